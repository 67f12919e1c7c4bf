package device;

import android.content.Context;

import com.raltetix.control.Controllable;

import app.adapters.ControllableHolder;

/**
 * Whether this device can be controlled remotely: true once the control permission flow has left a
 * controllable in ControllableHolder. Unsupported devices are sent to the assistant screen.
 */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    public static boolean isSupported(Context context) {
        Controllable controller = ControllableHolder.INSTANCE.getController();
        return controller != null && controller.isControllable();
    }
}
