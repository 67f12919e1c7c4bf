/*
 * Abstract base for a detail row binding that exposes its root LinearLayout; subclasses implement
 * the three setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout rootLayout;
   /**
    * Protected slots where subclasses keep the icon and the two strings.
    */
   protected Drawable icon;
   protected String title;
   protected String subtitle;

   protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
   }

   public abstract void setDescription(@Nullable String title);

   public abstract void setIcon(@Nullable Drawable icon);

   public abstract void setTitle(@Nullable String subtitle);
}
