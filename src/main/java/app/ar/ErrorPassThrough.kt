/*
 * Ignores its Boolean input and returns a Completable that fails at once with the Throwable
 * captured at construction.
 */
package app.ar

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

/** Lambda returning Completable.error(parameter Throwable). */
private class ErrorPassThrough(private val error: Throwable) : (Boolean) -> CompletableSource {
    override fun invoke(ignored: Boolean): CompletableSource = Completable.error(error)
}
