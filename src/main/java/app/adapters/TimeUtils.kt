package app.adapters

/** Splits a count of seconds into hours, minutes and seconds. */
object TimeUtils {
    fun toHourMinuteSecond(seconds: Long, block: (Long, Long, Long) -> Unit) {
        block(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
