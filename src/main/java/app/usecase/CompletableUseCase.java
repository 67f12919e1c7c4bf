package app.usecase;

import hf.p_2;

import od.b_2;

import scheduling.SchedulerContainer;

public abstract class CompletableUseCase<T> {

    private final SchedulerContainer schedulers;

    public CompletableUseCase(SchedulerContainer schedulerContainer) {
        p_2.h(schedulerContainer, "schedulerContainer");
        this.schedulers = schedulerContainer;
    }

    /**
     * Subclasses only describe the work and leave the threading to execute.
     */
    protected abstract b_2 build(T data);

    /**
     * This is final, so every subclass result gets the container's schedulers, and build runs
     * again on each call.
     */
    public final b_2 execute(final T data) {
        b_2 result = this.build(data).l(schedulers.applyCompletableSchedulers());
        p_2.g(result, "build(value)\n           \u2026yCompletableSchedulers())");
        return result;
    }
}
