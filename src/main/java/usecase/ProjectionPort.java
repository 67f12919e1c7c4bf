/*
 * Port that supplies the projection object ProjectionUseCase hands on to MainFlowPort.
 */
package usecase;

import io.reactivex.rxjava3.core.Single;

public interface ProjectionPort {
    Single<Object> getProjection(Object context);
}
