/*
 * Declares a binding whose only variable is a nullable Boolean loading value, which subclasses
 * store and apply through setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTermsBinding extends ViewDataBinding {
  protected Boolean mLoading;

  protected TitleTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(@Nullable Boolean loading);
}
