/*
 * Completable use case that hands its ProceedUpdateParam straight to UpdateApi.startUpdate and
 * returns that Completable unchanged. Its only own check is that the parameter is non-null; the
 * SchedulerContainer goes to the CompletableUseCase base class.
 */
package usecase;

import app.remote.UpdateApi;
import app.rtc.session.ProceedUpdateParam;
import app.usecase.CompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;

import scheduling.SchedulerContainer;

public final class RepositoryCallUseCase extends CompletableUseCase<ProceedUpdateParam> {
    private final UpdateApi repository;

    public RepositoryCallUseCase(UpdateApi repository, SchedulerContainer scheduler) {
        super(scheduler);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.repository = repository;
    }

    @Override
    protected Completable build(ProceedUpdateParam value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.repository.startUpdate(value);
    }
}
