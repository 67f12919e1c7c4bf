/*
 * Shared int result codes: 0 means success, -25 means proxy failure.
 */
package syrorio.bridge;

public class ResultCodes {
    public static int success = 0;

    public static int proxyError = -25;
}
