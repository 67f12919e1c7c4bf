package com.raltetix.remotecall.rtc.host.view_model

import app.adapters.ControllableHolder
import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.raltetix.control.Controllable
import control.ControlEvent
import control.ControlEvent.Denied
import control.ControlEvent.Dismiss
import control.ControlEvent.Granted
import control.ControlEvent.NetworkReconnect
import control.ControlEvent.RequestControl
import control.ControlEvent.RequestDrawOverlay
import control.ControlEvent.Reset
import control.ControlEvent.Retry
import control.ControlEvent.Start
import control.ControlEvent.Stop
import exception.PermissionException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.remote.MediaControl
import app.usecase.CompletableUseCase
import app.viewmodel.BaseViewModel

class GetPermissionsViewModel(
    application: Application,
    private val repository: MediaControl,
    private val checkNetworkConnectionUseCase: CompletableUseCase<Observable<Boolean>>,
) : BaseViewModel(application) {

    val isAndroid14OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    val loadingState = MutableStateFlow(false)

    private val permissionState = MutableStateFlow<ControlEvent>(Dismiss.INSTANCE)
    val uiState = permissionState.asStateFlow()

    fun setVideoEnabled(enabled: Boolean) = repository.setVideoEnabled(enabled)

    init {
        initPermissionState()
    }

    /**
     * Never emits until the UI takes the emitter from RequestControl and supplies a Single.
     * flatMap then subscribes to that inner Single.
     */
    private fun createControllableSingle(): Single<Controllable> =
        Single.create<Single<Controllable>> { emitter ->
            permissionState.value =
                RequestControl(emitter, repository.isSpeaking)
        }.flatMap { it }

    /**
     * Completes only once the UI answers RequestDrawOverlay with a Completable, which
     * flatMapCompletable then runs.
     */
    private fun createFinishCompletable() =
        Single.create<Completable> { emitter ->
            permissionState.value = RequestDrawOverlay(emitter)
        }.flatMapCompletable { it }

    /**
     * The UI drives this stream through the emitter exposed in NetworkReconnect.
     */
    private fun createReconnectObservable() =
        Observable.create<Boolean> { emitter ->
            permissionState.value = NetworkReconnect(emitter)
        }

    private fun initPermissionState() {
        if (repository.isActive) {
            // Below Android 13 the chain starts at once. On 13 and later it waits in Start for the
            // UI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                acceptToPermissionGuide()
            } else {
                permissionState.value = Start.INSTANCE
            }
        }
    }

    fun resetPermissionState() {
        permissionState.value = Reset.INSTANCE
    }

    fun updatePermissionState() {
        // Retry is offered only when the last state was Denied on Android 14 or later.
        permissionState.value = if (uiState.value == Denied.INSTANCE && isAndroid14OrLater) {
            Retry.INSTANCE
        } else {
            Start.INSTANCE
        }
    }

    fun requestPermission() = viewModelScope.launch {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionState.value = Denied.INSTANCE
        } else if (isAndroid14OrLater) {
            permissionState.value = Retry.INSTANCE
        } else {
            acceptToPermissionGuide()
        }
    }

    fun acceptToPermissionGuide() {
        // Steps run in order: overlay, then the network check, then the controllable. loadingState
        // is cleared on success, error or dispose.
        createFinishCompletable()
            .doOnSubscribe { loadingState.value = true }
            .andThen(Completable.defer { checkNetworkConnectionUseCase.execute(createReconnectObservable()) })
            .andThen(createControllableSingle())
            .doFinally { loadingState.value = false }
            .subscribe({ controllable ->
                ControllableHolder.INSTANCE.controller = controllable
                repository.setMuted(true)
                permissionState.value = Granted.INSTANCE
            }, {
                it.printStackTrace()
                // Only a PermissionException moves to Stop. Other errors leave the state
                // unchanged.
                if (it is PermissionException) {
                    permissionState.value = Stop.INSTANCE
                }
            })
            .also { disposables.add(it) }
    }
}
