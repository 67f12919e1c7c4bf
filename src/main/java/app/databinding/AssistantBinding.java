/*
 * Abstract binding base that keeps an AssistantViewModel for subclasses and passes its root and
 * observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

abstract public class AssistantBinding extends androidx.databinding.ViewDataBinding {

    protected com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel viewModel;

    protected AssistantBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
