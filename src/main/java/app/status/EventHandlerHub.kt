/*
 * Routes incoming PNS event data to a fixed set of handlers and manages their shared lifecycle.
 * Control and clipboard handlers are always created, while the drawing, BelteTra and extra
 * handlers exist only if overlay drawing was permitted when the hub was built. subscribeEvents
 * must be called first. It gives each handler its own filtered subscription to the event stream
 * and wires the drawing and clipboard callbacks. It also adds every subscription to the caller's
 * CompositeDisposable, so disposing that stops them all. The remaining methods pass a command on
 * to the matching handlers.
 */
package app.status

import android.content.Context
import app.adapters.OverlayPermission
import app.ar.ScreenPointConverter
import app.clipboard.ClipboardEventHandler
import app.control.ControlHandler
import app.drawing.DrawingEventHandler
import app.drawing.Touchable
import app.extra.ExtraEventHandler
import app.protocol.StatusData
import beltetra.BelteTraHandler
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class EventHandlerHub(private val context: Context, statusData: StatusData) {

    private val baseHandlers: List<EventHandler> = listOf(ControlHandler(context, statusData),
                                      ClipboardEventHandler(context, statusData))

    /**
     * The permission is read once, here, so granting it later does not add these handlers to an
     * existing hub.
     */
    private val cameraHandlers: List<EventHandler> = when (OverlayPermission(context).canDrawOverlays()) {
        true -> listOf(DrawingEventHandler(context, statusData),
                       BelteTraHandler(context, statusData),
                       ExtraEventHandler(context, statusData))
        false -> listOf()
    }

    private val allHandlers = baseHandlers + cameraHandlers

    /**
     * 이벤트 핸들러 설정
     *
     * @param observable PNS 연결에서 수신되는 이벤트 스트림
     * @param onDisconneced 연결 종료 이벤트 스트림
     * @param coordinatesTranslator 좌표 변환기
     * @param disposables 구독 해제를 담당하는 CompositeDisposable
     * @param onHostClipboardData 호스트 클립보드 데이터 수신 콜백
     * @param tempExitDrawingModeListener 그리기 모드 임시 종료 리스너
     */
    fun subscribeEvents(observable: Observable<PnsData<*>>,
          onDisconneced: Observable<*>,
          coordinatesTranslator: ScreenPointConverter,
          disposables: CompositeDisposable,
          onHostClipboardData: (String) -> Unit,
          tempExitDrawingModeListener: () -> Unit) {
        allHandlers.forEach { handler ->
            observable.filter(handler::isFiltered)
                .observeOn(if (handler is ControlHandler) io.reactivex.rxjava3.schedulers.Schedulers.io() else AndroidSchedulers.mainThread())
                .subscribe(
                    { pnsData -> handler.handle(pnsData, coordinatesTranslator) },
                    ::handleEventSubscriptionError
                )
                .addTo(disposables)

            // 그리기 기능을 처리하는 경우 전용 리스너 설정과 연결 종료 시 캔버스 초기화를 위한 별도 처리 필요
            if (handler is DrawingEventHandler) {
                handler.setTempExitDrawingModeListener(tempExitDrawingModeListener)
                // Each disconnect event clears and redraws the drawing canvas on the main thread,
                // and its subscription goes into the same disposables as the event subscriptions.
                onDisconneced.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { handler.clearAndRefreshCanvas() }
                    .addTo(disposables)
            }

            if (handler is ClipboardEventHandler) {
                handler.setOnHostClipboardDataListener(onHostClipboardData)
            }
        }
    }

    fun setDrawingMode(enabled: Boolean) {
        // This relies on the overlay permission having been granted at construction, because
        // otherwise firstOrNull returns null and the cast throws.
        val drawingHandler = allHandlers.firstOrNull { it is DrawingEventHandler } as DrawingEventHandler
        drawingHandler.setDrawingMode(enabled)
    }

    fun releaseAll() {
        allHandlers.forEach {
            it.release()
        }
    }

    fun enableTouch() {
        allHandlers.filterIsInstance<Touchable>().forEach {
            it.enableTouch()
        }
    }

    fun disableTouch() {
        allHandlers.filterIsInstance<Touchable>().forEach {
            it.disableTouch()
        }
    }

    private fun handleEventSubscriptionError(throwable: Throwable) {
        // The error is rethrown unchanged from the subscriber's error callback.
        throw throwable
    }
}
