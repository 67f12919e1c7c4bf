package app.request;

import io.reactivex.rxjava3.core.Single;

/**
 * Fixes the result type to Single<R>, and request is inherited unchanged.
 */
public interface ActivitySingleFunction<T, R> extends ActivityFunction<T, Single<R>> {
}
