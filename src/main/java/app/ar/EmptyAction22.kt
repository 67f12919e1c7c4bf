package app.ar

/** Empty action — () -> Unit. */
private object EmptyAction22 : () -> Unit {
    /**
     * Has no effect; fills a required () -> Unit slot with nothing.
     */
    override fun invoke() {}
}
