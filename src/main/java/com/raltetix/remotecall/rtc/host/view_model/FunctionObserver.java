package com.raltetix.remotecall.rtc.host.view_model;

import androidx.lifecycle.Observer;

import gf.l_2;

import hf.j_2;
import hf.p_2;

import te.c_2;

/**
 * Adapts a function to a LiveData Observer so that it can be added as a mediator source.
 */
final class FunctionObserver implements Observer, j_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final c_2<?> a() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash are based on the wrapped function rather than on the wrapper instance.
        return other instanceof Observer && other instanceof j_2 ? p_2.c(a(), ((j_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
