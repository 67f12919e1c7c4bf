/*
 * Base for chat preview item bindings built around a text message. It keeps the model and the
 * selected flag as protected fields. It exposes the root layout, the included card binding and the
 * title text, which subclasses fill through the constructor. setSelected is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.message.TextMessage;

public abstract class ChatPreviewItemBinding extends ViewDataBinding {

  protected TextMessage mPreviewItemModel;
  protected Boolean mSelected;
  public final LinearLayout rootLayout;
  public final ItemCardBindingBase previewItem;
  public final TextView titleText;

  protected ChatPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ItemCardBindingBase previewItem, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.previewItem = previewItem;
    this.titleText = titleText;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
