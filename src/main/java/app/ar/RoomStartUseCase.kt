/*
 * Starts a support session for a room as one lazy Completable: it opens the session, fetches the
 * shared instance, then starts it with the room response, context and intent.
 */
package app.ar

import android.content.Context
import android.content.Intent
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import usecase.MainFlowPort

class RoomStartUseCase : MainFlowPort {

    override fun createProjection(context: Any, responseRoomInformation: ResponseRoomInformation, intent: Any?): Completable {
        // Open runs before getInstance, and nothing runs until subscription.
        return Completable.fromAction { SupportSession.open() }
            .andThen(Single.fromCallable { SupportSession.getInstance() })
            .flatMapCompletable { mainFlow ->
                deferFlow(mainFlow, context, responseRoomInformation, intent)
            }
    }

    private fun deferFlow(
        mainFlow: SupportSession,
        context: Any,
        responseRoomInformation: ResponseRoomInformation,
        intent: Any?
    ): Completable {
        // Defer turns a failed cast or a throw from startWithPinResponse into an error for the
        // subscriber.
        return Completable.defer {
            runMainFlow(mainFlow, context, responseRoomInformation, intent)
        }
    }

    private fun runMainFlow(mainFlow: SupportSession, context: Any, responseRoomInformation: ResponseRoomInformation, intent: Any?): CompletableSource {
        // Context must be a Context and intent a non-null Intent.
        return mainFlow.startWithPinResponse(context as Context, responseRoomInformation, intent as Intent)
    }
}
