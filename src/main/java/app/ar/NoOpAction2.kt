package app.ar

/** Empty action lambda — () -> Unit. */
private object NoOpAction2 : () -> Unit {
    /**
     * Does nothing; fills a slot where a () -> Unit must be supplied.
     */
    override fun invoke() {}
}
