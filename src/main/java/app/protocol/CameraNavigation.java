/*
 * Maps thirteen camera-guidance commands to codes 0 to 12, each with an optional drawable and an
 * optional string resource for display. The first nine codes form a 3x3 grid read row by row, from
 * NorthWest 0 to SouthEast 8, with Ok in the centre at 4. Codes 9 to 12 carry text only. Incoming
 * codes are turned back into constants through the static factory's fromValue.
 */
package app.protocol;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CameraNavigation {
    NorthWest(0, Integer.valueOf(R.drawable.left_up), Integer.valueOf(R.string.camera_navigation_north_west)),
    North(1, Integer.valueOf(R.drawable.up), Integer.valueOf(R.string.camera_navigation_up_wards)),
    NorthEast(2, Integer.valueOf(R.drawable.right_up), Integer.valueOf(R.string.camera_navigation_north_east)),
    West(3, Integer.valueOf(R.drawable.left), Integer.valueOf(R.string.camera_navigation_left_wards)),
    /**
     * Ok has an icon but no text, so getTextRes returns null for it.
     */
    Ok(4, Integer.valueOf(R.drawable.ok), null),
    East(5, Integer.valueOf(R.drawable.right), Integer.valueOf(R.string.camera_navigation_right_wards)),
    SouthWest(6, Integer.valueOf(R.drawable.left_down), Integer.valueOf(R.string.camera_navigation_south_west)),
    South(7, Integer.valueOf(R.drawable.down), Integer.valueOf(R.string.camera_navigation_down_wards)),
    SouthEast(8, Integer.valueOf(R.drawable.right_down), Integer.valueOf(R.string.camera_navigation_south_east)),
    /**
     * From here on iconRes is null, so callers that show icons must check it first.
     */
    Far(9, null, Integer.valueOf(R.string.camera_navigation_far)),
    Closely(10, null, Integer.valueOf(R.string.camera_navigation_closely)),
    FaceUp(11, null, Integer.valueOf(R.string.camera_navigation_faceUp)),
    FaceDown(12, null, Integer.valueOf(R.string.camera_navigation_faceDown));
    
    public static final CameraNavigationFactory factory = new CameraNavigationFactory(null);
    private final Integer iconRes;
    private final int value;
    private final Integer textRes;

    private CameraNavigation(int value, Integer iconRes, Integer textRes) {
        this.value = value;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final int getValue() {
        return this.value;
    }

    public final Integer getTextRes() {
        return this.textRes;
    }

    public static final class CameraNavigationFactory {
        private CameraNavigationFactory() {
        }

        public CameraNavigationFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear scan over values() comparing each code. Any code with no constant, such as 13 or
         * -1, returns null, so callers must handle null.
         */
        public final CameraNavigation fromValue(int value) {
            CameraNavigation[] values = CameraNavigation.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                CameraNavigation cameraNavigation = values[i];
                if (value == cameraNavigation.getValue()) {
                    return cameraNavigation;
                }
                i++;
            }
        }
    }
}
