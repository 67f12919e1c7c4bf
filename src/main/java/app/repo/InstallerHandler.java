/*
 * Takes the UpdateLauncher built by UpdateRepository.startUpdate and asks the session's
 * interaction callback whether to install. The callback's Maybe answer goes to
 * InstallCheckHandler, which chooses between skipping, failing and installing.
 */
package app.repo;

import app.rtc.session.ProceedUpdateParam;
import app.update.launcher.UpdateLauncher;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import kotlin.collections.CollectionsKt;

final class InstallerHandler extends Lambda<CompletableSource> implements Function1<UpdateLauncher, CompletableSource> {
    final ProceedUpdateParam param;
    final UpdateRepository repository;

    InstallerHandler(ProceedUpdateParam proceedUpdateParam, UpdateRepository updateRepository) {
        super(1);
        this.param = proceedUpdateParam;
        this.repository = updateRepository;
    }

    /**
     * Adapts the Rx lambda to a Kotlin Function1 and casts its result, so the wrapped function
     * must return a CompletableSource.
     */
    private static final CompletableSource invokeCompletable(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(value);
    }

    // Asks about the first candidate's package before installing.
    @Override
    public final CompletableSource invoke(UpdateLauncher installer) {
        Intrinsics.checkNotNullParameter(installer, "installer");
        // With no candidates there is nothing to ask about, so the flow completes without calling
        // the interaction callback.
        if (installer.getCandidates().isEmpty()) {
            return Completable.complete();
        }
        // Only the first candidate's package name is offered; other candidates are not asked
        // about. The result is cast to Maybe, so any other type fails here.
        Maybe answer = (Maybe) this.param.getOnInteraction().invoke(((UpdateResponseData.InstallFile) CollectionsKt.first(installer.getCandidates())).getPackageName());
        Function1 check = new InstallCheckHandler(installer, this.repository);
        // If the Maybe finishes empty, flatMapCompletable completes without calling
        // InstallCheckHandler, so no install starts.
        return answer.flatMapCompletable(o -> invokeCompletable(check, o));
    }
}
