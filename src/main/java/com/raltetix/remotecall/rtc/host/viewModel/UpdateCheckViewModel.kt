/*
 * Runs the update check in order: network check, wifi check, fetching update data, then handing
 * that data with a popup callback to the proceed-update use case. It reports completion,
 * termination or an error message. Each user-facing step is an Rx source whose emitter is posted
 * on an EventLiveData, so the observing screen must complete or answer that emitter for the chain
 * to go on.
 */
package com.raltetix.remotecall.rtc.host.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltetix.remotecall.rtc.host.domain.param.ProceedUpdateParam
import com.raltetix.remotecall.rtc.host.domain.param.UpdateDataRequest
import com.raltetix.remotecall.rtc.host.domain.usecase.base.ParamUseCase
import com.raltetix.remotecall.rtc.host.domain.usecase.base.UseCase
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import com.raltetix.remotecall.rtc.host.ui.base.viewmodel.BaseViewModel
import com.raltetix.remotecall.rtc.host.util.EventLiveData
import com.raltetix.remotecall.rtc.host.util.RxUtil
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.rxkotlin.addTo

class UpdateCheckViewModel(
        application: Application,
        private val checkNetworkConnectionUseCase: UseCase<Observable<Boolean>>,
        private val checkWifiConnectionUseCase: UseCase<Completable>,
        private val getUpdateDataDataUseCase: ParamUseCase<UpdateDataRequest, f.c.e.a.a.b.c>,
        private val proceedUpdateUseCase: UseCase<ProceedUpdateParam>
) : BaseViewModel(application) {

    /**
     * Set with postValue, so value stays null until the posted false is applied on the main
     * thread.
     */
    private val loadingData = MutableLiveData<Boolean>().apply { postValue(false) }
    val loading: LiveData<Boolean> get() = loadingData
    val popupEvent = EventLiveData<Pair<String, MaybeEmitter<Boolean>>>()
    val completeEvent = EventLiveData<Unit>()
    val terminateEvent = EventLiveData<Unit>()
    val errorMessageEvent = EventLiveData<String>()

    val networkCheckEvent = EventLiveData<ObservableEmitter<Boolean>>()
    val wifiCheckEvent = EventLiveData<CompletableEmitter>()

    private fun wifiCheckCompletable(): Completable {
        return Completable.create {
            wifiCheckEvent.postValue(it)
        }
    }

    /**
     * Passed as a function reference into ProceedUpdateParam; the UI answers through the Maybe
     * emitter paired with the package name.
     */
    private fun showPopupToAskUpdate(packageName: String) =
            Maybe.create<Boolean> {
                popupEvent.postValue(packageName to it)
            }

    /**
     * The wifi step is passed as a lambda to RxUtil.andThenLazy rather than being built up front.
     */
    private fun checkForNetworkProcess() =
            RxUtil.andThenLazy(checkNetworkConnectionUseCase.execute(networkCheckObservable())) {
                checkWifiConnectionUseCase.execute(wifiCheckCompletable())
            }

    /**
     * flatMapCompletable feeds the fetched update info into the proceed step, so proceeding never
     * starts without it.
     */
    private fun proceedUpdateCompletable() = getUpdateDataDataUseCase
            .execute(UpdateDataRequest.create(getApplication()))
            .flatMapCompletable { updateInfo ->
                proceedUpdateUseCase.execute(ProceedUpdateParam(::showPopupToAskUpdate, updateInfo))
            }

    private fun onError(error: Throwable) {
        error.printStackTrace()
        when (error) {
            is TerminateException -> {
                terminateEvent.call()
            }
            else -> {
                // Falls back to the class name when the message is null; for example, a
                // NullPointerException with no message shows "NullPointerException".
                errorMessageEvent.postValue(error.message ?: error::class.java.simpleName)
            }
        }
    }

    private fun networkCheckObservable(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            networkCheckEvent.postValue(emitter)
        })
    }

    fun checkForUpdate() {
        // completeEvent fires only after every step completes, and a failure at any step goes to
        // onError.
        RxUtil.andThenLazy(checkForNetworkProcess()) { proceedUpdateCompletable() }
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .subscribe({
                    completeEvent.call()
                }, ::onError)
                .addTo(compositeDisposable)
    }

}
