package usecase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import od.b_2;

public interface MainFlowPort {
    /**
     * From ProjectionUseCase, context is non-null and projection comes from getProjection.
     */
    b_2 createProjection(Object context, ResponseRoomInformation roomInformation, Object projection);
}
