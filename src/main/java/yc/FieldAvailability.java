package yc;

/**
 * Tells whether a device identifier may be used as it is. ErrorLogger asks it about ANDROID_ID and
 * uses a random UUID when the value is restricted (empty, or the one fixed value that many devices
 * share and so identifies none).
 */
public final class FieldAvailability {
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private FieldAvailability() {
    }

    public static boolean isRestricted(String value) {
        return value == null || value.trim().isEmpty() || SHARED_ANDROID_ID.equals(value);
    }
}
