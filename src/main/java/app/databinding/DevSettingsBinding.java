/*
 * Binds a developer settings screen that has no data variables: it only locates its views once and
 * hands them to the base class. The public constructor maps the view tree with viewIndexMap, and
 * the private constructor casts each array slot to its view type. invalidateAll then schedules a
 * rebind whose executeBindings does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class DevSettingsBinding extends SettingsBaseBinding {

    /**
     * No included layouts, so mapBindings only uses the id map below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexMap;
    /**
     * Starts non-zero so the binding counts as pending; the constructor's invalidateAll then
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and stores nothing.
        return true;
    }

    static {
        // Maps each view id to its slot in the bindings array, e.g. R.id.switch_use_audio lands in
        // slot 18; slot 0 has no id entry and holds the root LinearLayout passed to super.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.items_dev_settings, 1);
        viewIndexMap.put(R.id.items_test_settings, 2);
        viewIndexMap.put(R.id.textView_testmode_title, 3);
        viewIndexMap.put(R.id.constraintLayout_max_fps, 4);
        viewIndexMap.put(R.id.textView_max_fps_title, 5);
        viewIndexMap.put(R.id.textView_max_fps, 6);
        viewIndexMap.put(R.id.constraintLayout_max_bitrate, 7);
        viewIndexMap.put(R.id.textView_max_bitrate_title, 8);
        viewIndexMap.put(R.id.textView_max_bitrate, 9);
        viewIndexMap.put(R.id.constraintLayout_video_codec, 10);
        viewIndexMap.put(R.id.textView_video_codec_title, 11);
        viewIndexMap.put(R.id.textView_video_codec, 12);
        viewIndexMap.put(R.id.constraintLayout_resolution, 13);
        viewIndexMap.put(R.id.textView_resolution_title, 14);
        viewIndexMap.put(R.id.textView_resolution, 15);
        viewIndexMap.put(R.id.constraintLayout_use_audio, 16);
        viewIndexMap.put(R.id.textView_use_audio, 17);
        viewIndexMap.put(R.id.switch_use_audio, 18);
        viewIndexMap.put(R.id.switch_auto_click_pin_connect_button, 19);
        viewIndexMap.put(R.id.switch_user_accept_permissions_guide, 20);
        viewIndexMap.put(R.id.switch_haptic_feedback_on_pin_pad, 21);
    }

    public DevSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array, one more than the highest index (21) in
        // viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DevSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields (0). The casts must match each slot's view type and the base
        // constructor's parameter order, so changing viewIndexMap or the base parameters means
        // changing this list too.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (SwitchCompat) bindings[19]
                , (SwitchCompat) bindings[21]
                , (SwitchCompat) bindings[18]
                , (SwitchCompat) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );

        groupFooter.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views, so a rebind only clears the pending state that
            // hasPendingBindings reads.
            this.dirtyFlags = 0;
        }
    }
}
