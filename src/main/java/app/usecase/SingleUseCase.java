/*
 * Base for operations that yield one value as a Single. Subclasses create the stream in build, and
 * execute applies the container's single transformer.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public abstract class SingleUseCase<T, R> {

    private final SchedulerContainer schedulers;

    public SingleUseCase(SchedulerContainer schedulerContainer) {
        // A missing scheduler container fails here, at construction, rather than later when
        // execute runs.
        Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
        this.schedulers = schedulerContainer;
    }

    protected abstract Single<R> build(final T data);

    public final Single<R> execute(final T data) {
        Single<R> result = this.build(data).compose(schedulers.singleTransformer());
        // Fails at once if compose returned null.
        Intrinsics.checkNotNullExpressionValue(result, "build(value)\n           \u2026tainer.applySchedulers())");
        return result;
    }
}
