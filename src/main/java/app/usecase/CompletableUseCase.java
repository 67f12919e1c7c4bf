/*
 * Base for operations that produce a Completable. Subclasses supply the stream in build, and
 * execute wraps it with the container's completable scheduler transformer.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;

import scheduling.SchedulerContainer;

public abstract class CompletableUseCase<T> {

    private final SchedulerContainer schedulers;

    public CompletableUseCase(SchedulerContainer schedulerContainer) {
        // A missing scheduler container fails here, at construction, rather than later when
        // execute runs.
        Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
        this.schedulers = schedulerContainer;
    }

    protected abstract Completable build(T data);

    public final Completable execute(final T data) {
        Completable result = this.build(data).compose(schedulers.completableTransformer());
        // Fails at once if compose returned null.
        Intrinsics.checkNotNullExpressionValue(result, "build(value)\n           \u2026yCompletableSchedulers())");
        return result;
    }
}
