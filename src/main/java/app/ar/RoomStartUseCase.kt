package app.ar

import android.content.Context
import android.content.Intent
import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation
import od.b_2
import od.f_2
import od.w_2
import usecase.MainFlowPort

class RoomStartUseCase : MainFlowPort {

    override fun start(context: Any, responseRoomInformation: ResponseRoomInformation, intent: Any?): b_2 {
        return b_2.x { SupportSession.open() }
            .i(w_2.w { SupportSession.getInstance() })
            .u { mainFlow ->
                deferFlow(mainFlow, context, responseRoomInformation, intent)
            }
    }

    private fun deferFlow(
        mainFlow: SupportSession,
        context: Any,
        responseRoomInformation: ResponseRoomInformation,
        intent: Any?
    ): b_2 {
        // runMainFlow sits inside a lambda, so startWithPinResponse is not called while deferFlow
        // builds its result.
        return b_2.o {
            runMainFlow(mainFlow, context, responseRoomInformation, intent)
        }
    }

    private fun runMainFlow(mainFlow: SupportSession, context: Any, responseRoomInformation: ResponseRoomInformation, intent: Any?): f_2 {
        // Both casts are unchecked: context must be an android Context and intent a non-null
        // Intent, otherwise this throws, although start declares them as Any and Any?.
        return mainFlow.startWithPinResponse(context as Context, responseRoomInformation, intent as Intent)
    }
}
