/*
 * Turns the user's answer about an update into the Completable that finishes the update flow. A
 * yes starts the UpdateLauncher with listeners that complete or fail the emitter. A no either
 * completes or fails, depending on FlagHolder. The launcher is cancelled once the install
 * Completable ends.
 */
package app.repo;

import app.update.launcher.UpdateLauncher;

import exceptions.UpdateDeniedException;

import flags.FlagHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;

final class InstallCheckHandler extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    final UpdateLauncher installer;
    final UpdateRepository repository;

    InstallCheckHandler(UpdateLauncher updateLauncher, UpdateRepository updateRepository) {
        super(1);
        this.installer = updateLauncher;
        this.repository = updateRepository;
    }

    // Declining completes quietly unless the flag is set, in which case it fails.
    @Override
    public final CompletableSource invoke(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "ok");
        // Traced cases: false with the flag clear completes, false with the flag set fails with
        // UpdateDeniedException, and true installs whatever the flag holds.
        return !bool.booleanValue() && !FlagHolder.instance.getState().booleanValue() ? Completable.complete()
                : !bool.booleanValue() ? Completable.error(new UpdateDeniedException("User denied update."))
                : Completable.create(emitter -> startInstall(this.installer, this.repository, emitter)).doFinally(() -> cancelInstall(this.installer));
    }

    private static final void startInstall(UpdateLauncher installer, UpdateRepository repository, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(installer, "$installer");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        installer.start(UpdateRepository.successListenerOf(repository, emitter), UpdateRepository.errorListenerOf(repository, emitter));
    }

    private static final void cancelInstall(UpdateLauncher installer) {
        Intrinsics.checkNotNullParameter(installer, "$installer");
        installer.cancel();
    }
}
