/*
 * Base for chat link-preview bindings. It holds the preview message and the selected flag, plus
 * the four views a subclass maps, one of which is the included card binding. The selected flag is
 * set only through the abstract setSelected, so each subclass decides how a change in selection
 * updates its views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.message.LinkMessage;

public abstract class ChatPreviewBinding extends ViewDataBinding {

  protected LinkMessage mPreviewModel;
  protected Boolean mSelected;
  public final LinearLayout linkWrapper;
  public final LinearLayout contentLayout;
  public final ItemCardBindingBase previewItem;
  public final TextView titleText;

  protected ChatPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linkWrapper, LinearLayout contentLayout, ItemCardBindingBase previewItem,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkWrapper = linkWrapper;
    this.contentLayout = contentLayout;
    this.previewItem = previewItem;
    this.titleText = titleText;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
