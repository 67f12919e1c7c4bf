/*
 * Loads the text of one terms document (open source notice, privacy policy or terms of service)
 * and exposes its title and message as LiveData, along with terminate and network-check events.
 * loadTermsContent passes a network-check observable to checkNetworkConnectionUseCase and chains
 * the result with termsUseCase.execute(param). The check's emitter is posted to
 * networkCheckEmitter, so whoever observes that event receives the emitter and can answer it.
 * Results fill title and message. Failures go to showError, which either fires terminateEvent or
 * shows a fallback title together with the error text.
 */
package com.raltetix.remotecall.rtc.host.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.domain.model.TermsParam
import com.raltetix.remotecall.rtc.host.domain.usecase.TermsUseCase
import com.raltetix.remotecall.rtc.host.domain.usecase.base.UseCase
import com.raltetix.remotecall.rtc.host.presentation.base.viewmodel.BaseViewModel
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import com.raltetix.remotecall.rtc.host.util.EventLiveData
import h.a.h0.f_2
import io.reactivex.Observable
import h.a.s
import kotlin.NoWhenBranchMatchedException

class ContentViewerViewModel constructor(
    application: Application,
    private val checkNetworkConnectionUseCase: UseCase<Observable<Boolean>>,
    private val termsUseCase: TermsUseCase
) : BaseViewModel(application) {

    private val terminateEvent = EventLiveData<Any>()

    private val networkCheckEmitter: EventLiveData<s<Boolean>> = EventLiveData<s<Boolean>>()

    private val titleData = MutableLiveData<String>()

    private val title: LiveData<String> = titleData

    private val messageData = MutableLiveData<String>()

    private val message: LiveData<String> = messageData

    private fun createNetworkCheckObservable(): Observable<Boolean> {
        // Observable.create runs this lambda on each subscription, so a new emitter is posted
        // every time the chain is subscribed, not when this method is called.
        return Observable.create { emitter ->
            networkCheckEmitter.postValue(emitter)
        }
    }

    fun loadTermsContent(context: Context, param: TermsParam) {
        val disposable = checkNetworkConnectionUseCase.execute(createNetworkCheckObservable())
            .e(termsUseCase.execute(param))
            .y(
                f_2 {
                    // postValue allows these to be set from any thread; the two values are posted
                    // separately, so observers may see the new title before the message.
                    titleData.postValue(it.title)
                    messageData.postValue(it.message)
                },
                f_2 { showError(context, param, it) }
            )
        h.a.n0.a.a(disposable, compositeDisposable())
    }

    private fun showError(context: Context, param: TermsParam, e: Throwable) {
        // A TerminateException skips the fallback text and only fires terminateEvent through
        // terminate().
        if (e is TerminateException) {
            terminate()

        } else {
            // The fallback title depends only on the param subtype; for example,
            // TermsParam.PrivacyPolicy resolves R.string.privacy_policy through context, while any
            // other subtype throws NoWhenBranchMatchedException from inside the error callback.
            val titleStringResId = when (param) {
                is TermsParam.OpenSource -> R.string.open_source_title
                is TermsParam.PrivacyPolicy -> R.string.privacy_policy
                is TermsParam.TermsOfService -> R.string.terms_of_service
                else -> throw NoWhenBranchMatchedException()
            }
            titleData.postValue(context.getString(titleStringResId))
            // e.message can be null, in which case null is posted as the message.
            messageData.postValue(e.message)
        }
    }

    fun getMessage(): LiveData<String> {
        return message
    }

    fun getTerminateEvent(): EventLiveData<Any> = terminateEvent

    fun getNetworkCheckEmitter(): EventLiveData<s<Boolean>> {
        return networkCheckEmitter
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    /**
     * showError also calls this for a TerminateException, so outside callers and that error path
     * fire the same event.
     */
    fun terminate() {
        terminateEvent.trigger()
    }
}
