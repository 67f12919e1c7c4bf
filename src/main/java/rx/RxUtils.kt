package rx

import disposables.DisposableBag
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable

object RxUtils {
    /** Keeps the subscription in bag, so clearing the bag disposes it. */
    @JvmStatic
    fun addTo(disposable: Disposable, bag: DisposableBag): Disposable {
        bag.add(disposable)
        return disposable
    }
}

/** Subscribes for the value only. */
fun <T : Any> Maybe<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }
