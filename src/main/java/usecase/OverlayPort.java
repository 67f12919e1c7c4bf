/*
 * Port whose Completable ProjectionUseCase runs last, after the main-flow projection completes.
 */
package usecase;

import io.reactivex.rxjava3.core.Completable;

public interface OverlayPort {
    Completable getOverlay(Object context);
}
