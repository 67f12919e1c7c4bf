/*
 * Drives the draw-over-other-apps permission flow. requestOverlayPermission chains three stages:
 * the overlay step, whose emitter is posted to overlayEmitter; the network check, whose emitter is
 * posted to networkCheckEmitter; and the permission request, whose emitter is posted to
 * permissionRequests together with repository.overlayRequest(). Whoever observes these events
 * receives the emitters and can answer them. On success the result is logged, the repository is
 * marked granted and permissionResultEvent fires; a TerminateException fires terminateEvent
 * instead.
 */
package com.raltetix.remotecall.rtc.host.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raltetix.remotecall.rtc.host.domain.repository.PermissionRepository
import com.raltetix.remotecall.rtc.host.domain.usecase.base.UseCase
import com.raltetix.remotecall.rtc.host.presentation.base.viewmodel.BaseViewModel
import com.raltetix.remotecall.rtc.host.scene.common.exception.TerminateException
import com.raltetix.remotecall.rtc.host.util.EventLiveData
import com.raltetix.remotecall.rtc.host.util.PermissionLogger
import com.raltetix.remotecall.rtc.host.util.rx.andThenDeferred
import f.c.a.b
import h.a.a0
import h.a.h0.f_2
import io.reactivex.Observable
import h.a.s
import io.reactivex.Single
import kotlin.Pair

class GetPermissionsViewModel constructor(
    application: Application,
    private val repository: PermissionRepository,
    private val checkNetworkConnectionUseCase: UseCase<Observable<Boolean>>
) : BaseViewModel(application) {

    /**
     * 네트워크 연결 체크를 위한 네트워크 연결체크 observable emitter
     */
    val networkCheckEmitter: EventLiveData<s<Boolean>> = EventLiveData<s<Boolean>>()

    /**
     * 팝업으로 권한을 요청하기 위한 이벤트 트리거 및 팝업에 따른 결과를 임시로 저장한다.
     */
    private val permissionRequests = EventLiveData<Pair<a0<Single<b>>, Boolean>>()

    /**
     * overlay permission request가 완료되었다는 것을 알리기 위한 completabele emitter
     */
    private val overlayEmitter = EventLiveData<a0<h.a.b>>()

    private val permissionResultEvent = EventLiveData<Any>()

    private val terminateEvent = EventLiveData<Any>()

    private val loading = MutableLiveData<Boolean>(false)

    // region request permission

    fun requestOverlayPermission() {

        // loading is set to true from a lambda on the overlay stage and set back to false from one
        // near the end of the same chain.
        val overlayCompletable = requestDrawOverlayPermission()
            .o { loading.postValue(true) }
        // request draw over other apps permission
        val disposable = overlayCompletable
            .andThenDeferred { checkNetworkConnectionUseCase.execute(createNetworkCheckObservable()) }
            .e(createPermissionSingle())
            .h { loading.postValue(false) }
            .y(
                f_2 {
                    // The granted flag is stored before permissionResultEvent fires, so an
                    // observer that reacts to the event by reading the repository finds the
                    // permission granted.
                    PermissionLogger.log(it)
                    repository.setGranted(true)
                    permissionResultEvent.trigger()
                },
                f_2 {
                    it.printStackTrace()
                    // Only a TerminateException reaches the view; any other error is printed and
                    // produces no event, and nothing here retries.
                    if (it is TerminateException) {
                        terminateEvent.trigger()
                    }
                })
        h.a.n0.a.a(disposable, compositeDisposable())

    }

    // endregion for permemission

    // region observables

    private fun createPermissionSingle(): Single<b> {
        // Each subscription posts a new pair: the emitter that should receive the Single to run,
        // and the Boolean from repository.overlayRequest() read at that moment. SingleFlattener
        // then returns that inner Single unchanged.
        return Single.f<Single<b>> { emitter ->
            permissionRequests.postValue(emitter to repository.overlayRequest())
        }.n(SingleFlattener)
    }

    private fun requestDrawOverlayPermission(): h.a.b {
        // Follows the same pattern for the overlay step: the emitter is posted to overlayEmitter,
        // and CompletableFlattener returns the inner value unchanged.
        return Single.f<h.a.b> { emitter ->
            overlayEmitter.postValue(emitter)
        }.o(CompletableFlattener)
    }

    private fun createNetworkCheckObservable(): Observable<Boolean> {
        // Observable.create runs this lambda per subscription, so a fresh emitter is posted each
        // time.
        return Observable.create<Boolean> { emitter ->
            networkCheckEmitter.postValue(emitter)
        }
    }

    // endregion for observables

    fun getPermissionResult(): EventLiveData<Any> = permissionResultEvent

    /**
     * Returned as MutableLiveData, so callers can write to it as well; within this class it is
     * written only around the permission chain.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * Observers get the emitter to answer as the first element, paired with the overlayRequest
     * flag as read when the request was created.
     */
    fun getPermissionRequests(): EventLiveData<Pair<a0<Single<b>>, Boolean>> {
        return permissionRequests
    }

    fun getOverlayEmitter(): EventLiveData<a0<h.a.b>> {
        return overlayEmitter
    }

    fun getTerminateEvent() = terminateEvent

    fun setSkipPermission(skip: Boolean) {
        // Only forwards the value to the repository; it neither starts nor cancels a running
        // request.
        repository.setSkipPermission(skip)
    }

    /**
     * The request chain starts only when the repository does not yet report the permission as granted.
     */
    fun requestIfNeeded() {
        if (!repository.isPermissionGranted()) {
            requestOverlayPermission()
        }
    }

}
