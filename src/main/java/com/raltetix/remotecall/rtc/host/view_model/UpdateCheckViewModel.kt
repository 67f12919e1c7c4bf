package com.raltetix.remotecall.rtc.host.view_model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rtc.session.ProceedUpdateParam
import app.rtc.session.UpdateDataParam
import app.usecase.CompletableUseCase
import app.usecase.SingleUseCase
import com.raltetix.rc.updater.lib.data.UpdateResponseData
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import app.viewmodel.BaseViewModel
import app.adapters.SingleEventLiveData as EventLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class UpdateCheckViewModel(
        application: Application,
        private val checkNetworkConnectionUseCase: CompletableUseCase<Observable<Boolean>>,
        private val checkWifiConnectionUseCase: CompletableUseCase<Completable>,
        private val getUpdateDataDataUseCase: SingleUseCase<UpdateDataParam, UpdateResponseData>,
        private val proceedUpdateUseCase: CompletableUseCase<ProceedUpdateParam>
) : BaseViewModel(application) {

    /**
     * Posting leaves the value null until the main thread applies it, so early readers can see
     * null rather than false.
     */
    private val loadingData = MutableLiveData<Boolean>().apply { postValue(false) }
    val isLoading: LiveData<Boolean> get() = loadingData
    val packageCheckRequests = EventLiveData<Pair<String, MaybeEmitter<Boolean>>>()
    val completeSignal = EventLiveData<Unit>()
    val cancelSignal = EventLiveData<Unit>()
    val errorMessage = EventLiveData<String>()

    val networkCheckEmitter = EventLiveData<ObservableEmitter<Boolean>>()
    val wifiCheckEmitter = EventLiveData<CompletableEmitter>()

    /**
     * Completes only when the UI resolves the posted emitter.
     */
    private fun wifiCheckCompletable(): Completable {
        return Completable.create {
            wifiCheckEmitter.postValue(it)
        }
    }

    /**
     * The popup result reaches the update flow only after the UI resolves this MaybeEmitter.
     */
    private fun showPopupToAskUpdate(packageName: String) =
            Maybe.create<Boolean> {
                packageCheckRequests.postValue(packageName to it)
            }

    /**
     * The Wi-Fi check is deferred, so its Completable is created only after the network check
     * completes.
     */
    private fun checkForNetworkProcess() =
            checkNetworkConnectionUseCase.execute(networkCheckObservable()).andThen(Completable.defer {
                checkWifiConnectionUseCase.execute(wifiCheckCompletable())
            })

    /**
     * The popup factory is handed to the update use case, so the update step can wait on the
     * user's answer.
     */
    private fun proceedUpdateCompletable() = getUpdateDataDataUseCase
            .execute(UpdateDataParam.factory.create(getApplication()))
            .flatMapCompletable { updateInfo ->
                proceedUpdateUseCase.execute(ProceedUpdateParam(::showPopupToAskUpdate, updateInfo))
            }

    private fun onError(error: Throwable) {
        error.printStackTrace()
        when (error) {
            is TerminateException -> {
                cancelSignal.postValue(Unit)
            }
            else -> {
                // Uses the class's simple name when the error has no message.
                errorMessage.postValue(error.message ?: error::class.java.simpleName)
            }
        }
    }

    private fun networkCheckObservable(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            networkCheckEmitter.postValue(emitter)
        })
    }

    fun checkForUpdate2() {
        checkForNetworkProcess().andThen(Completable.defer { proceedUpdateCompletable() })
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .subscribe({
                    // Loading stays on through the network, Wi-Fi and update steps, including any
                    // time spent waiting on popups.
                    completeSignal.postValue(Unit)
                }, ::onError)
                .also { disposables.add(it) }
    }

}
