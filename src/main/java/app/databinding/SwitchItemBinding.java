/*
 * Abstract base binding that holds the toggle switch and its status text view as final fields,
 * each set once from the view a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {

	public final SwitchCompat toggleSwitch;
	public final TextView statusText;

	protected SwitchItemBinding(Object bindingComponent, View view, int variables0
		, SwitchCompat toggleSwitch
		, TextView statusText
		) {
		super(bindingComponent, view, variables0);
		this.toggleSwitch = toggleSwitch;
		this.statusText = statusText;
	}
}
