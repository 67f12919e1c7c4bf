/*
 * Wraps a FileTransferFragment as a no-argument function that pops its activity's support fragment
 * back stack. FileTransferFragment's content keeps one per fragment and hands it to the screen
 * route. invoke runs navigateUp and returns Unit.INSTANCE.
 */
package app.filestatus;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class FileTransferNavigateUpLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The fragment is kept rather than the activity, so each call reads whatever activity the
     * fragment has at that moment.
     */
    final FileTransferFragment fragment;

    FileTransferNavigateUpLambda(FileTransferFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Does nothing when fragment.getActivity() returns null or that activity's getSupportFragmentManager() does.
     */
    public final void navigateUp() {
        FragmentManager fragmentManager;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public Object invoke() {
        navigateUp();
        return Unit.INSTANCE;
    }
}
