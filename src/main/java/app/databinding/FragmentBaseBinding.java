/*
 * Abstract binding base with no fields of its own; it only passes its constructor arguments on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {

   protected FragmentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
