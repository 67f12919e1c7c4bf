package exception

/**
 * The user backed out of a step (for example the screen-capture prompt), so the chain stops.
 */
class AbortException : Exception()
