package app.filestatus;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import hf.q_2;

import te.z_2;

final class FileTransferNavigateUpLambda extends q_2 implements gf.a_2 {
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
        return z_2.a;
    }
}
