package app.request;

import od.w_2;

/**
 * Fixes the result type to w_2<R>, and request is inherited unchanged.
 */
public interface ActivitySingleFunction<T, R> extends ActivityFunction<T, w_2<R>> {
}
