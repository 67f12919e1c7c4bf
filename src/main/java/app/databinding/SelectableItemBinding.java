/*
 * Abstract binding base for a selectable list row. It holds the row's root layout, the binding of
 * an included preview card and a title text, plus protected slots for a TextMessage and a selected
 * flag that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.TextMessage;

public abstract class SelectableItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final ItemCardBindingBase previewCard;

    public final TextView titleText;

    protected TextMessage viewModel;

    protected Boolean selected;

    protected SelectableItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, ItemCardBindingBase previewCard, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.previewCard = previewCard;
        this.titleText = titleText;
    }

    public abstract void setSelected(Boolean selected);
}
