/*
 * Sets up a projection for a session from ConnectParams. It fetches a projection for the context,
 * passes it with the room information to MainFlowPort, and then runs OverlayPort's Completable.
 * Each step waits for the previous one to finish. A null context does not throw; instead the
 * returned Completable fails with IllegalArgumentException.
 */
package usecase;

import app.rtc.session.ConnectParams;
import app.usecase.CompletableUseCase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import scheduling.SchedulerContainer;

public final class ProjectionUseCase extends CompletableUseCase<ConnectParams> {
    private final ProjectionPort projectionPort;
    private final MainFlowPort mainFlowPort;
    private final OverlayPort overlayPort;
    private final SchedulerContainer scheduler;

    public ProjectionUseCase(ProjectionPort projectionPort, MainFlowPort mainFlowPort, OverlayPort overlayPort, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        Intrinsics.checkNotNullParameter(projectionPort, "projectionPort");
        Intrinsics.checkNotNullParameter(mainFlowPort, "mainFlowPort");
        Intrinsics.checkNotNullParameter(overlayPort, "overlayPort");
        Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
        this.projectionPort = projectionPort;
        this.mainFlowPort = mainFlowPort;
        this.overlayPort = overlayPort;
        this.scheduler = schedulerContainer;
    }

    @Override
    protected Completable build(ConnectParams value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object context = value.getContext();
        ResponseRoomInformation info = value.getResponseRoomInformation();
        Completable completable;
        if (context != null) {

            ProjectionUseCase useCase = this;
            // getProjection's result is delivered on the work scheduler before MainFlowPort builds
            // its Completable. Completion then moves to the main scheduler, so andThen subscribes
            // to the overlay Completable from there. Note that getOverlay(context) itself is
            // called now, while building, and only the subscription to its result waits.
            completable = projectionPort.getProjection(context).observeOn(scheduler.getWork()).flatMapCompletable(
                    projection -> createProjectionFlow(useCase, context, info, projection)
            ).observeOn(scheduler.getMain()).andThen(overlayPort.getOverlay(context));
            Intrinsics.checkNotNullExpressionValue(completable, "projectionPort.getProjec\u2026Port.getOverlay(context))");
        } else {
            completable = Completable.error(new IllegalArgumentException("context is null"));
            Intrinsics.checkNotNullExpressionValue(completable, "error(IllegalArgumentException(\"context is null\"))");
        }
        return completable;
    }

    /**
     * info is checked for null here, when the projection arrives, so a null room information fails
     * the stream rather than build(). context is passed on unchecked, but build() has already
     * excluded null.
     */
    private static CompletableSource createProjectionFlow(ProjectionUseCase useCase, Object context, ResponseRoomInformation info, Object projection) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(projection, "projection");
        return useCase.mainFlowPort.createProjection(context, info, projection);
    }
}
