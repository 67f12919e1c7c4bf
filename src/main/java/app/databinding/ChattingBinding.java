/*
 * Holds final references to six views of a data-bound layout plus a protected view-model slot that
 * ChattingBindingImpl fills in. The constructor passes the binding component, the root and the
 * count of observed fields to ViewDataBinding, then stores each view exactly as it was passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;

public abstract class ChattingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout title;

  /**
   * ChattingBindingImpl.setViewModel sets this field. It stays null until then, and every binding
   * step, click and text write-back in that class checks it for null before use.
   */
  protected ChattingViewModel mViewModel;

  protected ChattingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageButton imageButton, LinearLayout inputLayout,
      RecyclerView messageList, TextView textView, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageButton = imageButton;
    this.inputLayout = inputLayout;
    this.messageList = messageList;
    this.textView = textView;
    this.title = title;
  }
}
