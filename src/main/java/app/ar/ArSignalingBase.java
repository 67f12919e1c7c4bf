/*
 * Holds the session and the client-id supplier shared by the AR senders and listeners; the id is
 * fetched anew on every getClientId call, so a changed id shows up in later messages.
 */
package app.ar;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class ArSignalingBase {
    private final PnsSession signaling;
    private final Function0<String> clientIdProvider;

    public ArSignalingBase(@NotNull PnsSession signaling, @NotNull Function0<String> functionGetClientId) {
        this.signaling = signaling;
        this.clientIdProvider = functionGetClientId;
    }

    @NotNull
    protected final String getClientId() {
        return clientIdProvider.invoke();
    }

    @NotNull
    protected final PnsSession getSignaling() {
        return this.signaling;
    }
}
