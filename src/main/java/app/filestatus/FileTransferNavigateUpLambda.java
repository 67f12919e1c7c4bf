package app.filestatus;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class FileTransferNavigateUpLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    final FileTransferFragment fragment;

    FileTransferNavigateUpLambda(FileTransferFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Does nothing when fragment.l() returns null or that activity's p() does.
     */
    public final void navigateUp() {
        FragmentManager fragmentManager;
        FragmentActivity activity = fragment.l();
        if (activity != null && (fragmentManager = activity.p()) != null) {
            fragmentManager.Z0();
        }
    }

    @Override
    public Object invoke() {
        navigateUp();
        return Unit.a;
    }
}
