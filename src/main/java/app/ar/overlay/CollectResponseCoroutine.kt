package app.ar.overlay

import ar.solmerel.CreationContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * Runs five response flows to completion only for their side effects, discarding every value they
 * emit.
 */
internal suspend fun collectResponse(
    responseError: Flow<Int>,
    objectSuccess: Flow<CreationContract.CreatedObject>,
    selvoTixSuccess: Flow<CreationContract.CreatedObject>,
    createError: Flow<CreationContract.Args>,
    cancelSuccess: Flow<Unit>
) {
    // merge collects all sources concurrently and suspends until each has completed.
    merge(
        responseError, objectSuccess, selvoTixSuccess,
        createError, cancelSuccess
    ).collect(NoopCollector)
}
