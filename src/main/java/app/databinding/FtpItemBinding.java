/*
 * Declares an item binding with an icon and two text views, inflated from view_ftp_item. Both
 * inflate methods return a binding whose root has no parent and is not attached. The one-argument
 * form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public abstract class FtpItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  protected FtpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  /**
   * The caller must add the returned root to a view group itself, because inflation uses no parent
   * and does not attach.
   */
  @NonNull
  public static FtpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed straight through to inflateInternal; null is accepted here.
    return ViewDataBinding.<FtpItemBinding>inflateInternal(inflater, R.layout.view_ftp_item, null, false, component);
  }
}
