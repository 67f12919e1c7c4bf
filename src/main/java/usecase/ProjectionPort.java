package usecase;

import od.w_2;

public interface ProjectionPort {
    /**
     * Result goes to MainFlowPort.createProjection; ProjectionUseCase never passes a null context
     * here.
     */
    w_2<Object> getProjection(Object context);
}
