/*
 * Drives the terms screen: it checks the network, fetches the terms and privacy texts for the
 * language code resource, and exposes them with two checkbox flags as LiveData. Agreement is then
 * recorded in the repository. Each Rx chain first runs the network check use case, which is fed an
 * Observable whose emitter is posted through networkCheckEvent, so the screen must drive that
 * emitter before work continues. A fetch failure goes to the UI through errorEvent and then ends
 * in TerminateException.
 */
package com.raltetix.remotecall.rtc.host.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.data.repository.TermsRepository
import com.raltetix.remotecall.rtc.host.domain.usecase.base.UseCase
import com.raltetix.remotecall.rtc.host.rest.data.ResponseTermsList
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import com.raltetix.remotecall.rtc.host.scheduler.SchedulerProvider
import com.raltetix.remotecall.rtc.host.ui.base.viewmodel.BaseViewModel
import com.raltetix.remotecall.rtc.host.util.EventLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class TermsOfAgreementViewModel(
    application: Application,
    private val repository: TermsRepository,
    private val checkNetworkConnectionUseCase: UseCase<Observable<Boolean>>,
    private val scheduler: SchedulerProvider
) : BaseViewModel(application) {

    /**
     * Set true when a chain is subscribed and false in doFinally, so it clears on success, error
     * or disposal.
     */
    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData
    /**
     * Starts as false, so the !! reads in the toggle methods find a value.
     */
    val termsChecked = MutableLiveData(false)
    private val termsTitle = MutableLiveData("")
    private val termsContent = MutableLiveData("")
    val privacyChecked = MutableLiveData(false)
    private val privacyTitle = MutableLiveData("")
    private val privacyContent = MutableLiveData("")

    val privacyTitleLive: LiveData<String> get() = privacyTitle
    val privacyContentLive: LiveData<String> = privacyContent

    val finishEvent = EventLiveData<Unit>()
    val terminateEvent = EventLiveData<Unit>()

    val networkCheckEvent = EventLiveData<ObservableEmitter<Boolean>>()
    val errorEvent = EventLiveData<Pair<Throwable, ObservableEmitter<Boolean>>>()

    val termsTitleLive: LiveData<String> get() = termsTitle
    val termsContentLive: LiveData<String> get() = termsContent

    /**
     * Only TerminateException reaches the UI, as terminateEvent; any other error is just printed.
     */
    private fun onError(error: Throwable) {
        error.printStackTrace()

        when (error) {
            is TerminateException -> {
                terminateEvent.call()
            }
        }
    }

    /**
     * defer holds back the repository call until subscription, which in loadTerms happens only
     * after the network check completes. On failure the error and a new emitter are posted on
     * errorEvent. The UI must emit one value (an error becomes true) and complete, and flatMap
     * then replaces that value with TerminateException, so a reported fetch failure ends the
     * screen.
     */
    private fun loadTermsList(): Single<ResponseTermsList> = Single.defer {
        repository.fetchTermsList(
            getApplication<Application>().getString(R.string.language_code)
        ).observeOn(scheduler.ui())
    }.onErrorResumeNext { error: Throwable ->
        // Let the UI report the error first, then terminate
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            errorEvent.postValue(error to emitter)
        })
            .onErrorReturn { true }
            .singleOrError()
            .flatMap { Single.error<ResponseTermsList>(TerminateException("could not connect server or response with error code")) }

    }

    /**
     * Each subscription posts a new emitter, and nothing is emitted until the observer of
     * networkCheckEvent drives it.
     */
    private fun networkCheckObservable(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            networkCheckEvent.postValue(emitter)
        })
    }

    private fun checkNetworkConnection(): Completable {
        return checkNetworkConnectionUseCase.execute(networkCheckObservable())
    }

    fun loadTerms() {
        // If terms were already agreed, fetching is skipped, and confirmAgreement still runs the
        // network check before finishing.
        if (repository.isTermsAgreed()) {
            confirmAgreement()
            return
        }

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
                .addTo(compositeDisposable)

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
        // Checks both unless both are already checked. For example, terms true and privacy false
        // give !(true && false) = true, so both become true, while true and true give false and
        // clear both.
        val isAllChecked = (termsChecked.value!! && privacyChecked.value!!).not()
        termsChecked.postValue(isAllChecked)
        privacyChecked.postValue(isAllChecked)
    }

    fun confirmAgreement() {
        checkNetworkConnection()
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .subscribe({
                    // Agreement is stored only after the network check completes, so a failed
                    // check leaves isTermsAgreed unchanged for the next loadTerms.
                    repository.setTermsAgreed(true)
                    finishEvent.call()
                }, ::onError)
                .addTo(compositeDisposable)
    }
}
