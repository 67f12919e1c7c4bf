/*
 * Declares the icon, card, label and detail views of an item card, plus two protected variables, a
 * loading flag and a MetadataLoader.Metadata item, which subclasses accept through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapters.MetadataLoader;

public abstract class ItemCardBindingBase extends ViewDataBinding {

    // views
    public final ImageView iconView;
    public final CardView cardView;
    public final TextView labelText;
    public final TextView detailText;
    // variables
    protected java.lang.Boolean loading;
    protected MetadataLoader.Metadata item;

    /**
     * The loading field and setter use a boxed Boolean, so null is a possible value besides true
     * and false.
     */
    protected ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , CardView cardView
        , TextView labelText
        , TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.labelText = labelText;
        this.detailText = detailText;
    }
    //setters
    public abstract void setLoading(java.lang.Boolean loading);
    public abstract void setItem(MetadataLoader.Metadata item);
}
