/*
 * Holds final references to the views of a support-result layout (title, question, content and
 * info texts, a warning, a session-info line, a confirm button and their containers) plus a slot
 * for the result view model. A subclass constructor supplies every view once. The view fields are
 * public so callers read the views directly, while the view model stays protected for subclasses.
 */
package app.databinding;

import android.view.View;

import com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel;

public abstract class AbstractSupportResultBinding extends androidx.databinding.ViewDataBinding {
  /**
   * No setter is declared here, so a subclass must assign it; nothing in this class reads it.
   */
  protected SupportResultViewModel mViewModel;

  public final android.widget.Button confirmButton;
  public final android.view.View divider;
  public final android.widget.TextView textTitle;
  public final android.widget.TextView textQuestion;
  public final android.widget.LinearLayout layoutContent;
  public final android.widget.LinearLayout layoutActionButtons;
  public final android.widget.Space space4;
  public final android.widget.TextView textContent;
  public final android.widget.TextView textInfo;
  public final android.widget.TextView textInfo2;
  public final android.widget.TextView textInfo3;
  public final android.widget.TextView textSessionInfo;
  public final android.widget.TextView textWarning;
  public final android.widget.TextView textInfo4;
  public final android.widget.TextView textInfo5;

  protected AbstractSupportResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button confirmButton, android.view.View divider
      , android.widget.TextView textTitle, android.widget.TextView textQuestion
      , android.widget.LinearLayout layoutContent, android.widget.LinearLayout layoutActionButtons
      , android.widget.Space space4, android.widget.TextView textContent
      , android.widget.TextView textInfo, android.widget.TextView textInfo2
      , android.widget.TextView textInfo3, android.widget.TextView textSessionInfo
      , android.widget.TextView textWarning, android.widget.TextView textInfo4
      , android.widget.TextView textInfo5
  ) {
    // Passes the binding component, root view and count of observed local fields to the base
    // before storing the fifteen views, which as finals can only be assigned in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.textTitle = textTitle;
    this.textQuestion = textQuestion;
    this.layoutContent = layoutContent;
    this.layoutActionButtons = layoutActionButtons;
    this.space4 = space4;
    this.textContent = textContent;
    this.textInfo = textInfo;
    this.textInfo2 = textInfo2;
    this.textInfo3 = textInfo3;
    this.textSessionInfo = textSessionInfo;
    this.textWarning = textWarning;
    this.textInfo4 = textInfo4;
    this.textInfo5 = textInfo5;
  }
}
