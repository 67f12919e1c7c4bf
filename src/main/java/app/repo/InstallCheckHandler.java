package app.repo;

import app.update.launcher.UpdateLauncher;

import exceptions.UpdateDeniedException;

import flags.FlagHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import od.b_2;
import od.c_2;
import od.f_2;

/**
 * Turns the user's answer into either no action, a denial error, or an install.
 */
final class InstallCheckHandler extends Lambda<f_2> implements Function1<Boolean, f_2> {
    final UpdateLauncher installer;
    final UpdateRepository repository;

    InstallCheckHandler(UpdateLauncher updateLauncher, UpdateRepository updateRepository) {
        super(1);
        this.installer = updateLauncher;
        this.repository = updateRepository;
    }

    // Declining completes quietly unless the flag is set, in which case it fails.
    @Override
    public final f_2 invoke(Boolean bool) {
        // A null answer fails this check.
        Intrinsics.checkNotNullParameter(bool, "ok");
        // The flag is read when the answer arrives, not when the handler is built.
        return !bool.booleanValue() && !FlagHolder.Companion.getState().booleanValue() ? b_2.k()
                : !bool.booleanValue() ? b_2.w(new UpdateDeniedException("User denied update."))
                : b_2.n(emitter -> startInstall(this.installer, this.repository, emitter)).r(() -> cancelInstall(this.installer));
    }

    private static final void startInstall(UpdateLauncher installer, UpdateRepository repository, c_2 emitter) {
        Intrinsics.checkNotNullParameter(installer, "$installer");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The success and error listeners report to the same emitter, so the install ends on
        // whichever fires first.
        installer.install(UpdateRepository.successListenerOf(repository, emitter), UpdateRepository.errorListenerOf(repository, emitter));
    }

    private static final void cancelInstall(UpdateLauncher installer) {
        Intrinsics.checkNotNullParameter(installer, "$installer");
        installer.cancel();
    }
}
