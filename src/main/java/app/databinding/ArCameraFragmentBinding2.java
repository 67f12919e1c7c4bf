/*
 * Abstract data-binding base for an AR camera screen. It keeps final references to the screen's
 * buttons, check boxes, images, texts and layouts, plus a protected view model slot that the
 * abstract setViewModel fills. A group of final getters exposes some of these views under the
 * screen's own names without copying them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel;

public abstract class ArCameraFragmentBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;

    public final ImageButton backButton;

    public final ImageButton flipButton;

    public final ImageButton switchButton;

    public final ImageButton captureButton;

    public final ImageButton closeButton;

    public final CheckBox gridCheckBox;

    public final ImageView previewImage;

    public final AppCompatImageView iconImage;

    public final FrameLayout overlayLayout;

    public final ImageView frameImage;

    public final TextView statusText;

    public final ImageButton menuButton;

    public final TextView infoText;

    public final LinearLayout bottomLayout;

    public final TextView hintText;

    public final LinearLayout footerLayout;

    protected ArCameraViewModel viewModel;

    /**
     * This constructor only stores references. The subclass that finds the views must pass them in
     * exactly this order. There are six ImageButton and two CheckBox parameters, so swapping two
     * of them would still compile but would wire the wrong view.
     */
    protected ArCameraFragmentBinding2(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox, ImageButton backButton, ImageButton flipButton, ImageButton switchButton, ImageButton captureButton, ImageButton closeButton, CheckBox gridCheckBox, ImageView previewImage, AppCompatImageView iconImage, FrameLayout overlayLayout, ImageView frameImage, TextView statusText, ImageButton menuButton, TextView infoText, LinearLayout bottomLayout, TextView hintText, LinearLayout footerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.backButton = backButton;
        this.flipButton = flipButton;
        this.switchButton = switchButton;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.gridCheckBox = gridCheckBox;
        this.previewImage = previewImage;
        this.iconImage = iconImage;
        this.overlayLayout = overlayLayout;
        this.frameImage = frameImage;
        this.statusText = statusText;
        this.menuButton = menuButton;
        this.infoText = infoText;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
    }

    /**
     * This is left to the concrete subclass; nothing in this class reads viewModel.
     */
    public abstract void setViewModel(ArCameraViewModel viewModel);

    // ---- the AR screen's names for these views (ArCameraFragment) ----

    public final TextView getElapsedTimeText() {
        // Each getter here returns an existing field rather than a new view, so either name
        // reaches the same object. The elapsed time, for example, lives in infoText, not
        // statusText.
        return infoText;
    }

    public final LinearLayout getNormalModeLayout() {
        // The normal-mode controls are the footerLayout, and the drawing-mode controls are the
        // bottomLayout.
        return footerLayout;
    }

    public final LinearLayout getDrawingModeLayout() {
        return bottomLayout;
    }

    public final ImageButton getActionButton() {
        return menuButton;
    }

    /**
     * The mic toggle is the plain checkBox, not gridCheckBox.
     */
    public final CheckBox getMicButton() {
        return checkBox;
    }
}
