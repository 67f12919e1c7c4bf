/*
 * Shows a dialog from any Context by launching a transparent activity that hosts it, then passes
 * the outcome back through a broadcast. Subscribing to the Maybe from AnyContextBuilder.show makes
 * a random action string, starts the activity with that action and the serialized attributes, and
 * registers a receiver for the action. In onCreate the activity shows the dialog through
 * DialogBuilder, broadcasts a success, error or empty extra, and finishes. The receiver maps that
 * extra onto the Maybe emitter, and disposal unregisters it.
 */
package com.raltetix.remotecall.rtc.host.scene.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable
import java.util.NoSuchElementException
import java.util.UUID

class RxDialogForAnyContext : AppCompatActivity() {

    companion object {
        private const val EXTRA_INPUT_PARAMETERS = "EXTRA_INPUT_PARAMETERS"
        private const val EXTRA_BROADCAST_ID = "EXTRA_BROADCAST_ID"
        private const val ACTION_RESULT = "ACTION_RESULT"
        private const val ACTION_ERROR = "ACTION_ERROR"
        private const val ACTION_EMPTY = "ACTION_EMPTY"

        /**
         * These names serve as extra keys inside the result broadcast; the broadcast's action is
         * the per-call random id.
         */
        val actionResult get() = RxDialogForAnyContext.ACTION_RESULT
        val actionError get() = RxDialogForAnyContext.ACTION_ERROR
        val actionEmpty get() = RxDialogForAnyContext.ACTION_EMPTY
        val extraBroadcastId get() = RxDialogForAnyContext.EXTRA_BROADCAST_ID
        val extraInputParameters get() = RxDialogForAnyContext.EXTRA_INPUT_PARAMETERS

        /**
         * Matches the random action and also lists the three fixed names as actions, although the
         * activity only sends with the random action.
         */
        private fun createIntentFilter(action: String): IntentFilter = IntentFilter(action).apply {
            addAction(RxDialogForAnyContext.actionResult)
            addAction(RxDialogForAnyContext.actionError)
            addAction(RxDialogForAnyContext.actionEmpty)
        }

        // Starts the dialog activity and relays its outcome back through a broadcast.
        private fun <T : Serializable> buildObservable(context: Context, attribute: DialogBuilder.Attributes<T>): Maybe<T> = Maybe.create { emitter ->
            startDialogActivity(context, attribute, emitter)
        }

        private fun <T : Serializable> startDialogActivity(context: Context, attribute: DialogBuilder.Attributes<T>, emitter: MaybeEmitter<T>) {
            // A fresh UUID per subscription becomes the broadcast action, so concurrent dialogs do
            // not receive each other's outcomes.
            val broadcastAction = UUID.randomUUID().toString()

            val intent = Intent(context, RxDialogForAnyContext::class.java).apply {
                // NEW_TASK lets a Context that is not an Activity start the activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(extraBroadcastId, broadcastAction)
                putExtra(extraInputParameters, attribute)
            }

            context.startActivity(intent)
            registerResultReceiver(context, broadcastAction, emitter)
        }

        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        private fun <T : Serializable> registerResultReceiver(context: Context, action: String, emitter: MaybeEmitter<T>) {
            val resultReceiver = ResultReceiver<T>(emitter)
            // Below API 33 the four-argument overload is used; from API 33 the exported flag is
            // passed explicitly. In both branches only senders holding the named permission are
            // delivered.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    resultReceiver,
                    createIntentFilter(action),
                    "com.raltetix.remotecall.rtc.host.broadcast.permission.ACTION_PERMISSION",
                    null
                )
            } else {
                context.registerReceiver(
                    resultReceiver,
                    createIntentFilter(action),
                    "com.raltetix.remotecall.rtc.host.broadcast.permission.ACTION_PERMISSION",
                    null,
                    Context.RECEIVER_EXPORTED
                )
            }
            // Runs when the subscriber disposes and, with RxJava's create emitter, after a
            // terminal signal, so the receiver is unregistered once per call.
            emitter.setCancellable { context.unregisterReceiver(resultReceiver) }
        }

        private class ResultReceiver<T : Serializable>(private val emitter: MaybeEmitter<T>) : BroadcastReceiver() {

            @Suppress("UNCHECKED_CAST")
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast that arrives after disposal is dropped.
                if (emitter.isDisposed)
                    return

                // Result is checked first, so an intent carrying several of the extras counts as
                // success. An intent with none of them is ignored and the Maybe keeps waiting.
                if (intent?.hasExtra(RxDialogForAnyContext.actionResult) == true) {
                    emitter.onSuccess(intent.getSerializableExtra(RxDialogForAnyContext.actionResult) as T)
                } else if (intent?.hasExtra(RxDialogForAnyContext.actionError) == true) {
                    // Only the message string crosses the broadcast, so the original exception
                    // type is lost here.
                    emitter.onError(RuntimeException(intent.getStringExtra(RxDialogForAnyContext.actionError)!!))
                } else if (intent?.hasExtra(RxDialogForAnyContext.actionEmpty) == true) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Both getters read the launch intent on every access, and a missing broadcast id throws on
     * first use.
     */
    private val broadcastId get() = intent.getStringExtra(RxDialogForAnyContext.extraBroadcastId)!!
    private val attributes
        get() =
            intent.getSerializableExtra(RxDialogForAnyContext.extraInputParameters) as DialogBuilder.Attributes<Serializable>

    /**
     * Holds the dialog subscription so onDestroy can drop it if the activity dies before the
     * dialog ends.
     */
    private val disposables = CompositeDisposable()

    /**
     * A full-screen transparent view keeps the activity invisible behind the dialog.
     */
    private fun setTransparentContentView() {
        val view = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(this@RxDialogForAnyContext, android.R.color.transparent))
        }

        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentContentView()

        // toSingle turns an empty Maybe into NoSuchElementException, which the error branch maps
        // back to the empty signal.
        DialogBuilder<Serializable>(this)
            .setAttributes(attributes)
            .show()
            .toSingle()
            .subscribe(
                {
                    val broadcastIntent = Intent(broadcastId).apply {
                        putExtra(
                            RxDialogForAnyContext.actionResult,
                            it
                        )
                    }
                    sendBroadcast(broadcastIntent)
                    finish()
                },
                {
                    if (it is NoSuchElementException) {
                        val broadcastIntent = Intent(broadcastId).apply {
                            putExtra(
                                RxDialogForAnyContext.actionEmpty,
                                true
                            )
                        }
                        sendBroadcast(broadcastIntent)
                    } else {
                        // Falling back to toString keeps the string non-null, which the receiver's
                        // non-null assertion relies on.
                        val broadcastIntent = Intent(broadcastId).apply {
                            putExtra(
                                RxDialogForAnyContext.actionError,
                                it.message ?: it.toString()
                            )
                        }
                        sendBroadcast(broadcastIntent)
                    }
                    // Finishing after the broadcast on either path closes the host activity once
                    // the dialog ends.
                    finish()
                }).also { disposables.add(it) }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    class AnyContextBuilder<T : Serializable>(context: Context) : DialogBuilder<T>(context) {
        /**
         * Routes show through the hosting activity instead of the builder's own context; nothing
         * launches until the Maybe is subscribed.
         */
        override fun show(): Maybe<T> = RxDialogForAnyContext.buildObservable(context, attributes)
    }

    override fun onPause() {
        // Zero animations make the transparent activity appear and vanish without a visible
        // transition.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onResume() {
        overridePendingTransition(0, 0)
        super.onResume()
    }
}
