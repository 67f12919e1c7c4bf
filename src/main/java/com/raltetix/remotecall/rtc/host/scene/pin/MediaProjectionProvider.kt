/*
 * Gets screen-capture consent and returns the granted Intent, widened to Any, for the
 * ProjectionPort. getProjection races the next item on results against a fresh request. That
 * request waits for the first launcher, launches the system capture intent with it and then takes
 * the next result. A result that is not OK or carries no data aborts the Single.
 */
package com.raltetix.remotecall.rtc.host.scene.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import exception.AbortException
import io.reactivex.rxjava3.core.Single
import usecase.ProjectionPort

internal class MediaProjectionProvider : LauncherProvider(), ProjectionPort {
  private fun requestAndWait(context: Context): Single<ActivityResult> {
    return launcher
      .firstOrError()
      .flatMap { launcher: ActivityResultLauncher<Intent> ->
        val service = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = createCaptureIntent(service)
        launcher.launch(intent)
        // The subscription to results starts only after launch, inside flatMap.
        results.firstOrError()
      }
  }

  private fun requireOkIntent(result: ActivityResult): Intent {
    val intent = result.data

    // A dismissed consent dialog returns RESULT_CANCELED, which surfaces as AbortException.
    if (result.resultCode != Activity.RESULT_OK || intent == null) {
      throw AbortException()
    }

    return intent
  }

  /**
   * This is an identity function. It only widens Intent to Any? to fit the port's Single<Any?> return
   * type.
   */
  private fun hideTypeForDomain(o: Any): Any = o

  private fun createCaptureIntent(service: MediaProjectionManager): Intent {
    // On API 34 and above, the config limits capture to the default display.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      service.createScreenCaptureIntent()
    } else {
      service.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
    }
  }

  override fun getProjection(context: Any): Single<Any> {
    val ctx = context as Context
    // ambWith keeps whichever Single signals first and disposes the other.
    return results
      .firstOrError()
      .ambWith(requestAndWait(ctx))
      .map(::requireOkIntent)
      .map(::hideTypeForDomain)
  }
}
