/*
 * Returns the session's current clientId, which may be null; the property is read on each call.
 */
package app.ar

internal class ClientIdGetter(private val session: SupportSession) : () -> String? by session::clientId
