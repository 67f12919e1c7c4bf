/*
 * Provides one shared no-op callback that receives whether flash is supported and ignores it.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default flash support callback; does nothing.
final class DefaultOnFlashChanged extends Lambda implements Function1 {

   public static final DefaultOnFlashChanged INSTANCE = new DefaultOnFlashChanged();

   DefaultOnFlashChanged() {
      super(1);
   }

   public final void onFlashChanged(boolean supported) {
   }

   @Override
   public Object invoke(Object supported) {
      // Unboxing the Boolean means a null argument throws a NullPointerException instead of
      // reaching the empty handler.
      this.onFlashChanged((Boolean) supported);
      return Unit.INSTANCE;
   }
}
