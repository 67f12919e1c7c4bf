/*
 * A stateless singleton action that does nothing when it is invoked.
 */
package app.ar

internal object EmptyAction : () -> Unit {
    override fun invoke() = doNothing()

    fun doNothing() {}
}
