package app.usecase;

import hf.p_2;

import od.w_2;

import scheduling.SchedulerContainer;

public abstract class SingleUseCase<T, R> {

    private final SchedulerContainer schedulers;

    public SingleUseCase(SchedulerContainer schedulerContainer) {
        p_2.h(schedulerContainer, "schedulerContainer");
        this.schedulers = schedulerContainer;
    }

    /**
     * Implementations return the work unscheduled because execute adds the schedulers.
     */
    protected abstract w_2<R> build(final T data);

    /**
     * This is final, so scheduling cannot be skipped, and each call builds a new Single from the
     * data.
     */
    public final w_2<R> execute(final T data) {
        w_2<R> result = this.build(data).i(schedulers.applySchedulers());
        p_2.g(result, "build(value)\n           \u2026tainer.applySchedulers())");
        return result;
    }
}
