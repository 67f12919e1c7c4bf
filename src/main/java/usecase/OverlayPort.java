package usecase;

import od.b_2;

public interface OverlayPort {
    /**
     * ProjectionUseCase calls this while building, before any projection exists.
     */
    b_2 getOverlay(Object context);
}
