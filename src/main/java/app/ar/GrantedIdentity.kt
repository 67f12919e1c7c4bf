/*
 * Identity function on Booleans that returns the granted flag unchanged.
 */
package app.ar

internal object GrantedIdentity : (Boolean) -> Boolean {
    override fun invoke(granted: Boolean): Boolean = granted
}
