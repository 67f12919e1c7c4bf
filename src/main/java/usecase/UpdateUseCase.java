package usecase;

import app.remote.UpdateApi;
import app.rtc.session.UpdateDataParam;
import app.usecase.SingleUseCase;

import com.raltetix.rc.updater.lib.data.UpdateResponseData;

import hf.p_2;

import od.w_2;

import scheduling.SchedulerContainer;

/**
 * Passes the parameters straight to UpdateApi.checkUpdate; no mapping or fallback happens here.
 */
public final class UpdateUseCase extends SingleUseCase<UpdateDataParam, UpdateResponseData> {
    private final UpdateApi repository;

    public UpdateUseCase(UpdateApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        p_2.h(repository, "repository");
        p_2.h(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected w_2<UpdateResponseData> buildSingle(UpdateDataParam value) {
        p_2.h(value, "value");
        return this.repository.checkUpdate(value);
    }
}
