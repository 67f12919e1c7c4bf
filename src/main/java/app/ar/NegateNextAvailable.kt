/*
 * Returns the logical negation of nextAvailable: true gives false, and false gives true.
 */
package app.ar

internal object NegateNextAvailable : (Boolean) -> Boolean {
    override fun invoke(nextAvailable: Boolean): Boolean = !nextAvailable
}
