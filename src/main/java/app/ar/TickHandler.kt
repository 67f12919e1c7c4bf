/*
 * On each tick, asks the session to update its elapsed time from its startTime; the tick value is
 * ignored.
 */
package app.ar

internal class TickHandler(private val session: SupportSession) : (Long) -> Unit {
    override fun invoke(time: Long) = onTick(time)

    fun onTick(time: Long) {
        session.updateElapsedTime(session.startTime)
    }
}
