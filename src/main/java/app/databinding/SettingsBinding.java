/*
 * Abstract settings binding that holds an optional action button, a status text view and a
 * SettingsViewModel, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class SettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Marked nullable, so callers must check it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageButton actionButton;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * Set through the subclass's setViewModel.
     */
    protected com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel viewModel;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton actionButton
        , android.widget.TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    public abstract void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel viewModel);
}
