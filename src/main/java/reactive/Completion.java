package reactive;

import io.reactivex.rxjava3.core.Completable;

/**
 * A Completable that is already done (GetPermissionsFragment answers RequestDrawOverlay with it
 * when no overlay dialog is needed).
 */
public final class Completion {
    private Completion() {
    }

    public static Completable complete() {
        return Completable.complete();
    }
}
