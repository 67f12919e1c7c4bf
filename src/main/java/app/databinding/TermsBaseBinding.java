/*
 * Base for terms-of-agreement title bindings. It keeps the terms view model as a protected field
 * and exposes the back button and the title text. setModel is left abstract, so each subclass
 * controls how setting the model marks it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;

public abstract class TermsBaseBinding extends ViewDataBinding {

  protected TermsOfAgreementViewModel termsModel;
  public final AppCompatImageButton backButton;
  public final TextView titleText;

  protected TermsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable TermsOfAgreementViewModel model);
}
