package usecase;

import app.remote.UpdateApi;
import app.rtc.session.ProceedUpdateParam;
import app.usecase.CompletableUseCase;

import hf.p_2;

import od.b_2;

import scheduling.SchedulerContainer;

/**
 * Delegates straight to UpdateApi.startUpdate; its completion and errors reach callers unchanged.
 */
public final class RepositoryCallUseCase extends CompletableUseCase<ProceedUpdateParam> {
    private final UpdateApi repository;

    public RepositoryCallUseCase(UpdateApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        p_2.h(repository, "repository");
        p_2.h(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected b_2 build(ProceedUpdateParam value) {
        p_2.h(value, "value");
        return this.repository.startUpdate(value);
    }
}
