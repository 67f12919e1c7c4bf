/*
 * Holds the view references and view model shared by popup bindings, each view in a final field
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.arcamera.ArCameraViewModel2;
import com.raltetix.remotecall.rtc.host.fragment_util.camera.AutoFitTextureView;

public abstract class CameraPopupBindingBase extends ViewDataBinding {
    /**
     * Any of these may be null. CameraPopupBinding passes null for mPopupLayout, mContainer,
     * mScrollView, mInfoLayout and mBackground, so code reading them must check first.
     */
    public final LinearLayout mPopupLayout;
    public final TextView mTitleText;
    public final TextView mMessageText;
    public final ImageButton mCloseButton;
    public final AutoFitTextureView mTextureView;
    public final FrameLayout mContainer;
    public final ScrollView mScrollView;
    public final LinearLayout mInfoLayout;
    public final View mBackground;

    /**
     * Set by subclasses; CameraPopupBinding stores it but never reads it back.
     */
    protected ArCameraViewModel2 mViewModel;

    protected CameraPopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , final LinearLayout popupLayout
         , final TextView titleText
         , final TextView messageText
         , final ImageButton closeButton
         , final AutoFitTextureView textureView
         , final FrameLayout container
         , final ScrollView scrollView
         , final LinearLayout infoLayout
         , final View background
        ) {
        // _localFieldCount tells the base how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mPopupLayout = popupLayout;
        this.mTitleText = titleText;
        this.mMessageText = messageText;
        this.mCloseButton = closeButton;
        this.mTextureView = textureView;
        this.mContainer = container;
        this.mScrollView = scrollView;
        this.mInfoLayout = infoLayout;
        this.mBackground = background;
    }
}
