package state

/**
 * Progress of the assistant plugin install: progress (percent) while running; once finished,
 * success tells how it ended.
 */
data class AssistantInstallState(
    val finished: Boolean,
    val success: Boolean = false,
    val progress: Int = 0
)
