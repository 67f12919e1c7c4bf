package app.ar

/** Empty action lambda — () -> Unit. */
private object EmptyAction2 : () -> Unit {
    /**
     * Does nothing; supplies a () -> Unit where no reaction is needed.
     */
    override fun invoke() {}
}
