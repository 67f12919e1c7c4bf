/*
 * Port that ProjectionUseCase calls with a context, room information and a projection; it returns
 * a Completable.
 */
package usecase;

import com.raltetix.remotecall.rtc.host.rest.data.ResponseRoomInformation;

import io.reactivex.rxjava3.core.Completable;

public interface MainFlowPort {
    Completable createProjection(Object context, ResponseRoomInformation roomInformation, Object projection);
}
