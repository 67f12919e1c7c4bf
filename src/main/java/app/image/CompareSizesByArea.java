package app.image;

import android.util.Size;

import java.util.Comparator;

/** Orders camera output sizes by pixel count. */
public final class CompareSizesByArea implements Comparator<Size> {
    @Override
    public int compare(Size lhs, Size rhs) {
        // A long product keeps large sizes from overflowing.
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
    }
}
