package app.repo;

import app.rtc.session.ProceedUpdateParam;
import app.update.launcher.UpdateLauncher;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import od.b_2;
import od.f_2;
import od.k_2;

import kotlin.collections.CollectionsKt;

final class InstallerHandler extends Lambda<f_2> implements Function1<UpdateLauncher, f_2> {
    final ProceedUpdateParam param;
    final UpdateRepository repository;

    InstallerHandler(ProceedUpdateParam proceedUpdateParam, UpdateRepository updateRepository) {
        super(1);
        this.param = proceedUpdateParam;
        this.repository = updateRepository;
    }

    private static final f_2 invokeCompletable(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (f_2) function.invoke(value);
    }

    // Asks about the first candidate's package before installing.
    @Override
    public final f_2 invoke(UpdateLauncher installer) {
        Intrinsics.checkNotNullParameter(installer, "installer");
        // With no candidates, the interaction is never invoked.
        if (installer.getCandidates().isEmpty()) {
            return b_2.k();
        }
        // Only the first candidate's package name is offered; other candidates are not asked
        // about. The result is cast to k_2, so any other type fails here.
        k_2 answer = (k_2) this.param.getOnInteraction().invoke(((UpdateResponseData.InstallFile) CollectionsKt.V(installer.getCandidates())).getPackageName());
        Function1 check = new InstallCheckHandler(installer, this.repository);
        return answer.r(o -> invokeCompletable(check, o));
    }
}
