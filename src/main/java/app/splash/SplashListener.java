/*
 * Callback contract for receiving a SplashFragment instance through attach.
 */
package app.splash;

public interface SplashListener {
    void attach(SplashFragment fragment);
}
