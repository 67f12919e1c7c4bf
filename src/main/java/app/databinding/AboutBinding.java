/*
 * Holds typed references to the views of an about screen, plus a nested title-bar binding, so code
 * can reach them without looking them up by id. The class is abstract: a subclass hands the views
 * to the protected constructor and works with the viewModel field that this class only declares.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;

    public final AppCompatTextView titleText;

    public final LinearLayout contentLayout;

    public final AppCompatTextView copyrightText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView licenseText;

    public final AppCompatTextView openSourceText;

    public final AppCompatTextView privacyText;

    public final ConstraintLayout rootLayout;

    protected AboutViewModel viewModel;

    /**
     * Binding of an included title-bar layout; its back button, title and view model are reached
     * through it rather than through this class.
     */
    public final TitleBarBinding titleBarBinding;
    public final AppCompatTextView versionText;

    /**
     * Views arrive in parameter order, not field order, so a subclass must pass versionText as the
     * fourth view, right after contentLayout; viewModel is left null here.
     */
    protected AboutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, AppCompatTextView titleText, LinearLayout contentLayout, AppCompatTextView versionText, AppCompatTextView licenseText, AppCompatTextView privacyText, AppCompatTextView openSourceText, AppCompatTextView copyrightText, AppCompatTextView emailText, TitleBarBinding titleBarBinding, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.versionText = versionText;
        this.licenseText = licenseText;
        this.privacyText = privacyText;
        this.openSourceText = openSourceText;
        this.copyrightText = copyrightText;
        this.emailText = emailText;
        this.titleBarBinding = titleBarBinding;
        this.rootLayout = rootLayout;
    }
}
