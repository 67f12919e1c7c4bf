package app.filestatus;

import android.net.Uri;

import hf.q_2;

import java.util.List;

import te.z_2;

final class PickAnyFileFallbackAction extends q_2 implements gf.a_2<z_2> {
    final e.e_2<String, List<Uri>> $pickAnyFileLauncher;

    PickAnyFileFallbackAction(e.e_2<String, List<Uri>> activityResultLauncher) {
        super(0);
        this.$pickAnyFileLauncher = activityResultLauncher;
    }

    @Override
    public z_2 invoke() {
        launchPickerFallback();
        return z_2.a;
    }

    public final void launchPickerFallback() {
        this.$pickAnyFileLauncher.a("*/*");
    }
}
