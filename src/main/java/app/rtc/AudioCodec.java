/*
 * Declares the audio codec options as enum constants, including a NONE value.
 */
package app.rtc;

public enum AudioCodec {
    NONE,
    opus,
    ISAC,
    G711,
    G722
}
