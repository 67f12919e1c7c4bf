/*
 * Abstract data-binding holder for a control bar layout. A subclass passes each view into the
 * constructor, which stores them in public final fields, and receives an ArViewModel through
 * setControlModel. The getter block re-exposes most of those fields under the names a camera
 * screen uses, so both naming schemes reach the same view instances and a change made through one
 * is visible through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.arcamera.ArViewModel;

public abstract class ControlBarBinding extends ViewDataBinding {

    public final CheckBox mCheckBox;

    public final ImageButton mButtonFirst;

    public final ImageButton mButtonSecond;

    public final ImageButton mButtonThird;

    public final CheckBox mCheckBoxSecond;

    public final ImageView mImageFirst;

    public final ImageView mImageSecond;

    public final FrameLayout mFrame;

    public final ImageView mImageThird;

    public final TextView mTextFirst;

    public final ImageButton mButtonFourth;

    public final TextView mTextSecond;

    public final LinearLayout mContainer;

    /**
     * Starts null; setControlModel is the declared way for a subclass to fill it, and this class
     * never reads it.
     */
    protected ArViewModel mControlModel;

    /**
     * The Tv-prefixed parameters map one-to-one onto the m-prefixed fields in the order assigned
     * below, for example TvButtonCapture becomes mButtonSecond. _localFieldCount goes straight to
     * ViewDataBinding and sets how many observable sources the subclass may register.
     */
    protected ControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox TvCheckBoxDraw, ImageButton TvButtonDraw, ImageButton TvButtonCapture, ImageButton TvButtonRecord, CheckBox TvCheckBoxInspection, ImageView TvIconDraw, ImageView TvIconDrawSelected, FrameLayout TvIconRecordFrame, ImageView TvIconRecord, TextView TvTextDraw, ImageButton TvButtonShareScreen, TextView TvTextRecord, LinearLayout TvLayoutArContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCheckBox = TvCheckBoxDraw;
        this.mButtonFirst = TvButtonDraw;
        this.mButtonSecond = TvButtonCapture;
        this.mButtonThird = TvButtonRecord;
        this.mCheckBoxSecond = TvCheckBoxInspection;
        this.mImageFirst = TvIconDraw;
        this.mImageSecond = TvIconDrawSelected;
        this.mFrame = TvIconRecordFrame;
        this.mImageThird = TvIconRecord;
        this.mTextFirst = TvTextDraw;
        this.mButtonFourth = TvButtonShareScreen;
        this.mTextSecond = TvTextRecord;
        this.mContainer = TvLayoutArContainer;
    }

    /**
     * Each concrete subclass supplies the body; nothing in this class calls it.
     */
    public abstract void setControlModel(ArViewModel ControlModel);

    // ---- the camera screen's names for these views (CameraFragment) ----

    public final CheckBox getMicTogglePortrait() {
        return mCheckBox;
    }

    public final ImageButton getCloseButtonPortrait() {
        return mButtonFirst;
    }

    public final CheckBox getFlashTogglePortrait() {
        return mCheckBoxSecond;
    }

    public final ImageView getCircleAnimationPortrait() {
        return mImageFirst;
    }

    public final ImageView getStartPauseImagePortrait() {
        return mImageSecond;
    }

    /**
     * Returns the same FrameLayout as getPauseButtonPortrait, so a listener or visibility set
     * through either name applies to one view.
     */
    public final FrameLayout getCircleButtonPortrait() {
        return mFrame;
    }

    public final FrameLayout getPauseButtonPortrait() {
        return mFrame;
    }

    public final ImageView getCircleImagePortrait() {
        return mImageThird;
    }

    public final TextView getShareTextPortrait() {
        return mTextFirst;
    }

    public final TextView getTimerTextPortrait() {
        return mTextSecond;
    }

    public final LinearLayout getFlashLabelPortrait() {
        return mContainer;
    }
}
