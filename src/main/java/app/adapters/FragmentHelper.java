package app.adapters;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Screen navigation: every screen is a fragment in the activity's container, kept on the back stack
 * (BaseActivity finishes when the last entry is popped). The *$default methods are the
 * default-argument forms the Java callers use.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    /** Shows the fragment in the activity's container, on top of the back stack. */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        replaceFragment(activity, fragment, containerId, null);
    }

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void replaceFragment$default(FragmentActivity activity, Fragment fragment, int containerId, String tag, int mask, Object marker) {
        replaceFragment(activity, fragment, containerId, (mask & 4) != 0 ? null : tag);
    }

    /** Shows the fragment in place of the caller, in the caller's container. */
    public static void replaceFragment(Fragment from, Fragment fragment) {
        replace(from, fragment);
    }

    /** Shows the fragment as the only screen of the activity (no back stack entry under it). */
    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(activity, fragment, containerId);
    }

    /** Opens the next screen over the caller; back returns to the caller. */
    public static void replace(Fragment from, Fragment fragment) {
        from.getParentFragmentManager().beginTransaction()
                .replace(from.getId(), fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Shows a dialog fragment; any other fragment becomes the next root screen (as navigate), so back
     * from it leaves the activity rather than returning to the caller.
     */
    public static void showDialog(Fragment from, Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(from.getParentFragmentManager(), null);
        } else {
            navigate(from, fragment);
        }
    }

    /** Moves on to the next screen, which becomes the root: the back stack is cleared first. */
    public static void navigate(Fragment from, Fragment fragment) {
        FragmentManager manager = from.getParentFragmentManager();
        int containerId = from.getId();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void navigate$default(Fragment from, Fragment fragment, Object unused, int mask, Object marker) {
        navigate(from, fragment);
    }

    /** Opens a screen of the caller (About's entries) over it: back returns to the caller. */
    public static void navigate(Fragment from, Fragment fragment, Object unused1, Object unused2, int mask, Object marker) {
        replace(from, fragment);
    }
}
