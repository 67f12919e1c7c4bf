package com.raltetix.remotecall.rtc.host.view_model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.SingleEventLiveData
import app.remote.TermsApi
import app.rtc.session.GetRoomInfoResponse
import app.usecase.CompletableUseCase
import app.usecase.SingleUseCase
import app.viewmodel.BaseViewModel
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import scheduling.SchedulerContainer

/**
 * Terms screen of one room (the room answer is put into serverInfo by the screen). initialize
 * checks the network and loads the terms from the room's server; both boxes must be checked before
 * agree reports agreement (after a network check); cancelAgree gives up.
 */
class TermsOfAgreementViewModel(
    application: Application,
    private val repository: TermsApi,
    private val checkNetworkConnectionUseCase: CompletableUseCase<Observable<Boolean>>,
    private val networkStateUseCase: SingleUseCase<Completable, Boolean>,
    private val scheduler: SchedulerContainer
) : BaseViewModel(application) {

    val serverInfo = MutableLiveData<GetRoomInfoResponse>()

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData
    val termsChecked = MutableLiveData(false)
    private val termsTitle = MutableLiveData("")
    private val termsContent = MutableLiveData("")
    val privacyChecked = MutableLiveData(false)
    private val privacyTitle = MutableLiveData("")
    private val privacyContent = MutableLiveData("")

    /** True while both boxes are checked. */
    val allChecked: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: Boolean? -> value = termsChecked.value == true && privacyChecked.value == true }
        addSource(termsChecked, update)
        addSource(privacyChecked, update)
    }

    val termsTitleLive: LiveData<String> get() = termsTitle
    val termsContentLive: LiveData<String> get() = termsContent
    val privacyTitleLive: LiveData<String> get() = privacyTitle
    val privacyContentLive: LiveData<String> get() = privacyContent

    val cancelEvent = SingleEventLiveData<Void>()
    val agreeEvent = SingleEventLiveData<Void>()

    /** The terms could not be loaded and the user was told: the screen is to be closed. */
    val errorEvent = SingleEventLiveData<Void>()

    /**
     * The UI gets the emitter and must answer through it, or the network check never finishes.
     */
    val termsEmitter = SingleEventLiveData<ObservableEmitter<Boolean>>()
    val networkEvents = SingleEventLiveData<CompletableEmitter>()
    val errorEmitter = SingleEventLiveData<Pair<Throwable, ObservableEmitter<Boolean>>>()
    val guideEvent = SingleEventLiveData<CompletableEmitter>()

    private fun onError(error: Throwable) {
        error.printStackTrace()

        when (error) {
            is TerminateException -> {
                // Only TerminateException reaches the UI; all other errors are just printed.
                errorEvent.postValue(null)
            }
        }
    }

    /**
     * Deferred so the fetch starts only on subscription, which here is after the network check
     * completes. On failure, the error and an emitter go to the UI, and the chain waits until the
     * UI emits a value and completes. An emitter error counts as a value, so every failed fetch
     * ends in TerminateException.
     */
    private fun loadTermsList(): Single<ResponseTermsList> = Single.defer {
        repository.fetchTerms(
            serverInfo.value?.authServer,
            getApplication<Application>().getString(R.string.language_code)
        ).observeOn(scheduler.main)
    }.onErrorResumeNext { error: Throwable ->
        // Let the UI report the error first, then terminate
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            errorEmitter.postValue(error to emitter)
        })
            .onErrorReturn { true }
            .firstOrError()
            .flatMap { Single.error<ResponseTermsList>(TerminateException("could not connect server or response with error code")) }

    }

    private fun networkCheckObservable(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            termsEmitter.postValue(emitter)
        })
    }

    private fun checkNetworkConnection(): Completable {
        return checkNetworkConnectionUseCase.execute(networkCheckObservable())
    }

    fun initialize() {
        // If the network check fails, the terms are never fetched and the failure goes straight to
        // onError.
        checkNetworkConnection()
                .andThen(loadTermsList())
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .subscribe({ list ->
                    termsTitle.postValue(list.termsTitle)
                    termsContent.postValue(list.termsContent)
                    privacyTitle.postValue(list.privacyTitle)
                    privacyContent.postValue(list.privacyContent)
                }, ::onError)
                .also { disposables.add(it) }

    }

    fun toggleTerms() {
        val terms = termsChecked.value!!
        termsChecked.postValue(!terms)
    }

    fun togglePrivacy() {
        val privacy = privacyChecked.value!!
        privacyChecked.postValue(!privacy)
    }

    fun toggleAll() {
        // Both checked clears both; otherwise both become checked.
        val isAllChecked = (termsChecked.value!! && privacyChecked.value!!).not()
        termsChecked.postValue(isAllChecked)
        privacyChecked.postValue(isAllChecked)
    }

    /**
     * Without both boxes checked the guide is shown. Otherwise agreement is reported once the
     * network is there (the UI is told when it is not).
     */
    fun agree() {
        if (termsChecked.value != true || privacyChecked.value != true) {
            Completable.create { guideEvent.postValue(it) }
                .subscribe({}, ::onError)
                .also { disposables.add(it) }
            return
        }
        networkStateUseCase.execute(Completable.create { networkEvents.postValue(it) })
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .subscribe({ connected ->
                    if (connected) {
                        agreeEvent.postValue(null)
                    }
                }, ::onError)
                .also { disposables.add(it) }
    }

    fun cancelAgree() {
        cancelEvent.postValue(null)
    }
}
