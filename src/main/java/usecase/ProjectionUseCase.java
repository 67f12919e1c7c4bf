package usecase;

import app.rtc.session.ConnectParams;
import app.usecase.CompletableUseCase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import hf.p_2;

import od.b_2;
import od.f_2;

import scheduling.SchedulerContainer;

/**
 * Gets a projection for the context, builds the main flow from it, then the overlay; fails when
 * context is null.
 */
public final class ProjectionUseCase extends CompletableUseCase<ConnectParams> {
    private final ProjectionPort projectionPort;
    private final MainFlowPort mainFlowPort;
    private final OverlayPort overlayPort;
    private final SchedulerContainer scheduler;

    public ProjectionUseCase(ProjectionPort projectionPort, MainFlowPort mainFlowPort, OverlayPort overlayPort, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        p_2.h(projectionPort, "projectionPort");
        p_2.h(mainFlowPort, "mainFlowPort");
        p_2.h(overlayPort, "overlayPort");
        p_2.h(schedulerContainer, "schedulerContainer");
        this.projectionPort = projectionPort;
        this.mainFlowPort = mainFlowPort;
        this.overlayPort = overlayPort;
        this.scheduler = schedulerContainer;
    }

    @Override
    protected b_2 build(ConnectParams value) {
        p_2.h(value, "value");
        Object context = value.getContext();
        ResponseRoomInformation info = value.getResponseRoomInformation();
        b_2 completable;
        if (context != null) {

            ProjectionUseCase useCase = this;
            // getOverlay is called here while building, before any projection exists. The work
            // scheduler is applied before the projection step and the main one after it.
            completable = projectionPort.getProjection(context).A(scheduler.getWork()).u(
                    projection -> createProjectionFlow(useCase, context, info, projection)
            ).B(scheduler.getMain()).e(overlayPort.getOverlay(context));
            p_2.g(completable, "projectionPort.getProjec\u2026Port.getOverlay(context))");
        } else {
            // No port is called without a context; the error is returned, not thrown.
            completable = b_2.w(new IllegalArgumentException("context is null"));
            p_2.g(completable, "error(IllegalArgumentException(\"context is null\"))");
        }
        return completable;
    }

    /**
     * context is not null-checked here because build only reaches this with a non-null context.
     */
    private static f_2 createProjectionFlow(ProjectionUseCase useCase, Object context, ResponseRoomInformation info, Object projection) {
        p_2.h(useCase, "this$0");
        p_2.h(info, "$info");
        p_2.h(projection, "projection");
        return useCase.mainFlowPort.createProjection(context, info, projection);
    }
}
