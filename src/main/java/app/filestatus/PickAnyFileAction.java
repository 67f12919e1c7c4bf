package app.filestatus;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

final class PickAnyFileAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    final androidx.activity.compose.ManagedActivityResultLauncher<String, List<Uri>> $pickAnyFileLauncher;

    PickAnyFileAction(androidx.activity.compose.ManagedActivityResultLauncher<String, List<Uri>> activityResultLauncher) {
        super(0);
        this.$pickAnyFileLauncher = activityResultLauncher;
    }

    @Override
    public Unit invoke() {
        launchPicker();
        return Unit.a;
    }

    public final void launchPicker() {
        this.$pickAnyFileLauncher.a("*/*");
    }
}
