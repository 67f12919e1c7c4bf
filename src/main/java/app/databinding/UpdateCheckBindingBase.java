/*
 * Holds the five view references and the view model shared by UpdateCheckBinding and
 * UpdateCheckFullBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel;

public abstract class UpdateCheckBindingBase extends ViewDataBinding {
    /**
     * UpdateCheckBinding passes null for logoImage, mAppIcon and mUpdateText, so these may be
     * null; both subclasses set mProgressBar.
     */
    public final AppCompatImageView logoImage;
    public final AppCompatImageView mAppIcon;
    public final TextView mUpdateText;
    public final  ProgressBar mProgressBar;
    public final TextView logoText;

    /**
     * Written by the subclasses' setViewModel and read in their executeBindings.
     */
    protected UpdateCheckViewModel mViewModel;

    protected UpdateCheckBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , final AppCompatImageView logoImage
         , final AppCompatImageView appIcon
         , final TextView updateText
         , final  ProgressBar progressBar
         , final TextView logoText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.mAppIcon = appIcon;
        this.mUpdateText = updateText;
        this.mProgressBar = progressBar;
        this.logoText = logoText;
    }
}
