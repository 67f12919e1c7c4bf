/*
 * Declares the views and the view-model field shared by bindings of the assistant install layout.
 * A concrete subclass maps the install button and the progress bar, and this constructor stores
 * them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel;

public abstract class AssistantInstallBinding extends ViewDataBinding {

  protected AssistantInstallViewModel viewModel;
  public final Button installButton;
  public final ProgressBar progressBar;

  protected AssistantInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button installButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installButton = installButton;
    this.progressBar = progressBar;
  }
}
