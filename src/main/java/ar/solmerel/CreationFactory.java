/*
 * Builds the creation contract from the context, the scene, four object layers, the input flows
 * and a coroutine scope. Every object argument is null-checked before construction, so a missing
 * dependency fails here with the parameter's name rather than later inside the implementation.
 * gestureInterval is a primitive and is passed on unchecked.
 */
package ar.solmerel;

import android.content.Context;

import app.selvotix.model.ArFrameState;
import app.selvotix.model.ArObjectGroup;
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class CreationFactory {

    public static final CreationContract create(Context context, ArFrameState scene, ArObjectGroup frameLayer, ArObjectGroup stickerLayer, ArObjectGroup numberLayer, ArObjectGroup freeLineLayer, Flow<CreationContract.Args> creatingFlow, Flow<ScreenPosition> movingCursorFlow, Flow<ScreenPosition> upCursorFlow, Flow<Unit> cancelFlow, CoroutineScope scope, int gestureInterval) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(frameLayer, "frameLayer");
        Intrinsics.checkNotNullParameter(stickerLayer, "stickerLayer");
        Intrinsics.checkNotNullParameter(numberLayer, "numberLayer");
        Intrinsics.checkNotNullParameter(freeLineLayer, "freeLineLayer");
        Intrinsics.checkNotNullParameter(creatingFlow, "creatingFlow");
        Intrinsics.checkNotNullParameter(movingCursorFlow, "movingCursorFlow");
        Intrinsics.checkNotNullParameter(upCursorFlow, "upCursorFlow");
        Intrinsics.checkNotNullParameter(cancelFlow, "cancelFlow");
        Intrinsics.checkNotNullParameter(scope, "scope");

        // Arguments are forwarded in the order they were received, and the caller sees the result
        // only through the CreationContract interface.
        return new CreatingFlowImpl(context, scene, frameLayer, stickerLayer, numberLayer, freeLineLayer, creatingFlow, movingCursorFlow, upCursorFlow, cancelFlow, scope, gestureInterval);
    }
}
