/*
 * Contract for protocol enums that expose an integer code; also Serializable.
 */
package app.protocol;

import java.io.Serializable;

public interface IntCoded extends Serializable {
    int intValue();
}
