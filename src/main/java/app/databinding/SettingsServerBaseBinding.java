/*
 * Base for the server settings binding. It stores the settings view model for subclasses and
 * exposes the clear button, the divider, the address edit text and the included title binding as
 * public final fields. The subclass constructor passes all of these in after mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;

public abstract class SettingsServerBaseBinding extends ViewDataBinding {

  protected SettingsViewModel settingsModel;
  public final ImageView clearButton;
  public final View divider;
  public final AppCompatEditText serverEditText;
  public final SettingsBinding titleBinding;

  protected SettingsServerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, View divider, AppCompatEditText serverEditText,
      SettingsBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.divider = divider;
    this.serverEditText = serverEditText;
    this.titleBinding = titleBinding;
  }
}
