/*
 * Declares the binding contract for a small popup layout: an icon and a title view fixed at
 * construction, and a view model slot that each subclass fills through setViewModel, as
 * StatusBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractCameraPopupBinding extends androidx.databinding.ViewDataBinding {
  protected app.arcamera.ArViewModelContract ViewModel;

  public final androidx.appcompat.widget.AppCompatImageView icon;
  public final TextView title;

  protected AbstractCameraPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView icon, TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
  public abstract void setViewModel(app.arcamera.ArViewModelContract ViewModel);
}
