/*
 * Maps integer values between two forms, treating each of seven pairs of constants as one value.
 * toNamedColor returns the first member of a pair and toLegacyColor the second, and resolveColor
 * picks between them with its flag. Any input outside the fourteen constants makes both converters
 * throw a RuntimeException. isKnownColor checks membership in the same fourteen constants without
 * throwing.
 */
package app.adapters;

public final class ColorMapper {
    public static final ColorMapper instance = new ColorMapper();

    private ColorMapper() {
    }

    /**
     * z true routes to toNamedColor and false to toLegacyColor; either member of a pair is
     * accepted as input.
     */
    public final int resolveColor(int i, boolean z) {
        if (z) {
            return toNamedColor(i);
        }
        return toLegacyColor(i);
    }

    /**
     * Example: both -867573926 and -11935910 give -11935910, so converting a value that is already
     * in this form returns it unchanged.
     */
    public final int toLegacyColor(int i) {
        if (i != -872414977 && i != -16776961) {
            if (i == -867573926 || i == -11935910) {
                return -11935910;
            }
            if (i == -865309588 || i == -9671572) {
                return -9671572;
            }
            if (i == -864704513 || i == -9066497) {
                return -9066497;
            }
            if (i == -855678366 || i == -40350) {
                return -40350;
            }
            if (i == -855658144 || i == -20128) {
                return -20128;
            }
            if (i == -855638017 || i == -1) {
                return -1;
            }
            throw new RuntimeException("Unidentified color index: " + i);
        }
        return -16776961;
    }

    public final int toNamedColor(int i) {
        if (i != -872414977 && i != -16776961) {
            if (i != -867573926 && i != -11935910) {
                if (i != -865309588 && i != -9671572) {
                    // The two members of this pair are tested in separate nested ifs, but both
                    // fall through to return -864704513.
                    if (i != -864704513) {
                        if (i != -9066497) {
                            if (i != -855678366 && i != -40350) {
                                if (!(i == -855658144 || i == -20128)) {
                                    if (i == -855638017 || i == -1) {
                                        return -855638017;
                                    }
                                    throw new RuntimeException("Unidentified color index: " + i);
                                }
                                return -855658144;
                            }
                            return -855678366;
                        }
                    }
                    return -864704513;
                }
                return -865309588;
            }
            return -867573926;
        }
        return -872414977;
    }

    public final boolean isKnownColor(int i) {
        return i == -872414977 || i == -867573926 || i == -865309588 || i == -864704513 || i == -855678366 || i == -855658144 || i == -855638017 || i == -16776961 || i == -11935910 || i == -9671572 || i == -9066497 || i == -40350 || i == -20128 || i == -1;
    }
}
