/*
 * Single use case that passes its UpdateDataParam straight to UpdateApi.checkUpdate and returns
 * the resulting Single as is. Its only own check is that the parameter is non-null; the
 * SchedulerContainer is handed to the SingleUseCase base class.
 */
package usecase;

import app.remote.UpdateApi;
import app.rtc.session.UpdateDataParam;
import app.usecase.SingleUseCase;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public final class UpdateUseCase extends SingleUseCase<UpdateDataParam, UpdateResponseData> {
    private final UpdateApi repository;

    public UpdateUseCase(UpdateApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected Single<UpdateResponseData> build(UpdateDataParam value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.repository.checkUpdate(value);
    }
}
