/*
 * Requests Android runtime permissions through a helper activity and returns the outcome as an
 * RxJava Single<Boolean>. requestPermissions answers true at once when every permission is already
 * granted. Otherwise it starts this activity tagged with a random id and registers a receiver
 * whose filter includes that id as an action. The activity asks only for the still missing
 * permissions, broadcasts the result with that id as its action and finishes, which lets the
 * receiver complete the Single.
 */
package com.raltetix.remotecall.rtc.host.scene.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import app.ar.SupportSession
import com.raltetix.remotecall.rtc.host.scene.RepositoryActivity
import java.util.UUID
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Activity that requests runtime permissions and reports the outcome via a broadcast.
 */
internal class GetPermissionsActivity : RepositoryActivity() {

  companion object {
    private const val EXTRA_INPUT_PARAMETERS = "EXTRA_INPUT_PARAMETERS"
    private const val EXTRA_BROADCAST_ID = "EXTRA_BROADCAST_ID"
    private const val ACTION_RESULT = "ACTION_RESULT"
    private val ACTION_ERROR get() = "ACTION_ERROR"

    /**
     * An empty array yields true, because all() on an empty list is true, so requestPermissions
     * then returns true without starting anything.
     */
    private fun hasAllPermissions(
      ss: Array<out String>,
      context: Context,
    ) = ss.map {
      androidx.core.content.ContextCompat.checkSelfPermission(context, it)
    }.all { it == PackageManager.PERMISSION_GRANTED }

    private fun registerResultReceiver(
      context: Context,
      action: String,
      emitter: SingleEmitter<Boolean>,
    ) {
      val receiver = PermissionResultReceiver(emitter)
      // Android 13+ (API 33) requires an explicit export flag
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        // Only senders holding this permission string can deliver to the receiver, and the
        // exported flag lets it receive broadcasts from other apps.
        context.registerReceiver(
          receiver,
          intentFilter(action),
          "com.raltetix.remotecall.rtc.host.broadcast.permission.ACTION_PERMISSION",
          null,
          Context.RECEIVER_EXPORTED,
        )
      } else {
        @Suppress("UnspecifiedRegisterReceiverFlag")
        context.registerReceiver(
          receiver,
          intentFilter(action),
          "com.raltetix.remotecall.rtc.host.broadcast.permission.ACTION_PERMISSION",
          null,
        )
      }
      // Disposing the subscription unregisters the receiver, so it does not outlive the Single.
      emitter.setCancellable { context.unregisterReceiver(receiver) }
    }

    /**
     * Matches the per-request id action and the two shared actions; the receiver then decides by
     * the extras, not by the action.
     */
    private fun intentFilter(action: String) =
      IntentFilter(action).apply {
        addAction(ACTION_RESULT)
        addAction(ACTION_ERROR)
      }

    private fun startPermissionActivity(
      context: Context,
      attributes: Array<out String>,
      emitter: SingleEmitter<Boolean>,
    ) {
      // The activity uses this id as the action of its result broadcast, which ties that broadcast
      // to this call's receiver.
      val broadcastId = UUID.randomUUID().toString()
      val intent =
        Intent(context, GetPermissionsActivity::class.java).apply {
          // Required because context may not be an Activity, and starting an activity from a
          // non-Activity context needs a new task.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
          putExtra(EXTRA_BROADCAST_ID, broadcastId)
          putExtra(EXTRA_INPUT_PARAMETERS, attributes.toList().toTypedArray())
        }

      context.startActivity(intent)

      // The emitter is resolved by PermissionResultReceiver when the activity broadcasts its result.
      registerResultReceiver(context, broadcastId, emitter)
    }

    fun requestPermissions(
      context: Context,
      vararg attributes: String,
    ): Single<Boolean> =
      if (hasAllPermissions(attributes, context)) {
        Single.just(true)
      } else {
        // Nothing runs until subscription, and each subscriber gets its own activity launch and
        // receiver.
        Single.create { emitter -> startPermissionActivity(context, attributes, emitter) }
      }

    private class PermissionResultReceiver(
      private val emitter: SingleEmitter<Boolean>,
    ) : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent?,
      ) {
        // Once the subscriber has disposed, late broadcasts are ignored instead of signalling a
        // finished emitter.
        if (emitter.isDisposed) return

        when {
          // Success depends on the ACTION_RESULT extra being present, and a missing value reads as
          // false. A broadcast carrying neither extra leaves the Single pending.
          intent?.hasExtra(ACTION_RESULT) == true -> {
            emitter.onSuccess(intent.getBooleanExtra(ACTION_RESULT, false))
          }

          // The ACTION_ERROR extra's text becomes the exception message.
          intent?.hasExtra(ACTION_ERROR) == true -> {
            intent.getStringExtra(ACTION_ERROR).also {
              emitter.onError(RuntimeException(it!!))
            }
          }
        }
      }
    }
  }

  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

  private fun broadcastId(): String? {
    return intent?.getStringExtra(EXTRA_BROADCAST_ID)
  }

  /**
   * Reads the array that startPermissionActivity stored, which toTypedArray made a String array
   * for this cast.
   */
  private fun inputParameters(): List<String> {
    return intent
      ?.getSerializableExtra(EXTRA_INPUT_PARAMETERS)
      .let { it as Array<String> }
      .toList()
  }

  private fun sessionOf(): SupportSession {
    return SupportSession.getInstance()
  }

  /**
   * Created as a property initializer, so it is registered before the activity starts, as
   * registerForActivityResult requires.
   */
  private val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
      sessionOf().releaseDisposables()

      // releaseDisposables is paired with holdSession in setupContent, and the broadcast action is
      // the caller's id.
      val intent =
        Intent(broadcastId()).apply {
          // Example: {CAMERA=true, RECORD_AUDIO=false} contains a denial, so ACTION_RESULT is
          // false; only an all-true map gives true.
          val hasPermissionRejected = result.values.any { false == it }
          putExtra(ACTION_RESULT, !hasPermissionRejected)
        }
      sendBroadcast(intent)
      finish()
    }

  override fun getLayoutResId(): Int? = null

  /**
   * Re-checks each permission so the system dialog asks only for those still missing. If all of
   * them are granted, no request is launched.
   */
  override fun setupContent() {
    inputParameters()
      .filterNot {
        androidx.core.content.ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
      }.apply {
        if (isNotEmpty()) {
          sessionOf().holdSession()
          permissionLauncher.launch(toTypedArray())
        }
      }
  }

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  override fun onPause() {
    // Zero-duration transitions on pause and resume stop this helper screen from animating.
    overridePendingTransition(0, 0)
    super.onPause()
  }

  override fun onResume() {
    overridePendingTransition(0, 0)
    super.onResume()
  }
}
