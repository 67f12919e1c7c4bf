/*
 * Declares the view references and view-model slot of a screen with an agree button, three check
 * boxes, text and scroll views and two nested bindings. The constructor stores whatever the
 * subclass passes. Fields without @NonNull may be null: TermsOfAgreementBindingImpl passes null
 * for divider1, marketingScroll, privacyScroll and titleTerms.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;

public abstract class TermsOfAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final AppCompatCheckBox checkBoxAll;

  @NonNull
  public final AppCompatCheckBox checkBoxMarketing;

  @NonNull
  public final AppCompatCheckBox checkBoxPrivacy;

  public final View divider1;

  public final TermsBaseBinding loadingLayout;

  public final ScrollView marketingScroll;

  public final View privacyBody;

  public final ScrollView privacyScroll;

  public final AppCompatTextView statementText;

  public final View termsBody;

  public final TermsBaseBinding titleTerms;

  public final AppCompatTextView titleText;

  /**
   * TermsOfAgreementBindingImpl.setViewModel sets this field, and that class reads it on every
   * rebind, click and check-box write-back.
   */
  protected TermsOfAgreementViewModel mViewModel;

  /**
   * The parameters do not follow field-declaration order: after termsBody come marketingScroll,
   * privacyScroll, titleText and titleTerms. Callers must pass arguments in this signature's
   * order.
   */
  protected TermsOfAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton agreeButton, AppCompatCheckBox checkBoxAll,
      AppCompatCheckBox checkBoxMarketing, AppCompatCheckBox checkBoxPrivacy, View divider1,
      TermsBaseBinding loadingLayout, View privacyBody, AppCompatTextView statementText,
      View termsBody, ScrollView marketingScroll, ScrollView privacyScroll,
      AppCompatTextView titleText, TermsBaseBinding titleTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.checkBoxAll = checkBoxAll;
    this.checkBoxMarketing = checkBoxMarketing;
    this.checkBoxPrivacy = checkBoxPrivacy;
    this.divider1 = divider1;
    this.loadingLayout = loadingLayout;
    this.privacyBody = privacyBody;
    this.statementText = statementText;
    this.termsBody = termsBody;
    this.marketingScroll = marketingScroll;
    this.privacyScroll = privacyScroll;
    this.titleText = titleText;
    this.titleTerms = titleTerms;
  }
}
