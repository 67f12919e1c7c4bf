package app.filestatus;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

final class PickAnyFileFallbackAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    final androidx.activity.compose.ManagedActivityResultLauncher<String, List<Uri>> $pickAnyFileLauncher;

    PickAnyFileFallbackAction(androidx.activity.compose.ManagedActivityResultLauncher<String, List<Uri>> activityResultLauncher) {
        super(0);
        this.$pickAnyFileLauncher = activityResultLauncher;
    }

    @Override
    public Unit invoke() {
        launchPickerFallback();
        return Unit.a;
    }

    public final void launchPickerFallback() {
        this.$pickAnyFileLauncher.a("*/*");
    }
}
