/*
 * Runs a foreground service that keeps an ongoing notification up while clients are bound to it.
 * ServiceBinding wraps binding and unbinding in Rx types. The bind Single emits the binder when
 * the system connects. A single companion-level serviceConnection field records whether a binding
 * is held, so binds and unbinds have to alternate. On creation the service sets up its
 * notification channel, enters the foreground with a type chosen by API level and posts a delayed
 * toast. On destruction it leaves the foreground and deletes the channel.
 */
package com.raltetix.remotecall.rtc.host.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import logging.Logger2
import app.logging.AppLogger
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class AndroidForegroundService : Service() {

    companion object {
        /**
         * Non-null from the moment a bind hands it to Context.bindService until the matching
         * unbind clears it; shared by every caller of binding.
         */
        private var serviceConnection: ServiceConnection? = null

        @JvmField
        val binding = ServiceBinding()

        /**
         * Written as an extension so the companion can reach the service's applicationContext and
         * string resources; called only from showHeadUpNotification.
         */
        @SuppressLint("ShowToast")
        private fun AndroidForegroundService.showHeadUpToast() {
            Toast.makeText(
                applicationContext,
                getString(R.string.head_up_notification_title_content),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    class ServiceBinding internal constructor() {
        /**
         * Nothing binds until the Single is subscribed, and each subscription starts a new bind.
         * Success comes from onServiceConnected, so the subscriber has to release the connection
         * later with createUnbindCompletable.
         */
        fun createBindObservable(context: Context): Single<IBinder> {
            return Single.create { emitter ->
                bindService(context, emitter)
            }
        }

        /**
         * The unbind runs on subscription; when nothing is bound, the thrown
         * IllegalArgumentException reaches the subscriber as an error.
         */
        fun createUnbindCompletable(context: Context): Completable {
            return Completable.fromAction { unbindService(context) }
        }

        private fun bindService(context: Context, emitter: SingleEmitter<IBinder>) {
            // A connection left over from an earlier bind is released first, synchronously, so the
            // new bind can go ahead instead of failing below.
            if (serviceConnection != null) {
                AppLogger.INSTANCE.logDefault("이전 서비스가 정상적으로 종료되지 않았습니다.")
                binding.createUnbindCompletable(context).blockingAwait()
            }

            // Anything thrown here inside Single.create is delivered to the subscriber through
            // onError.
            if (serviceConnection != null) {
                throw IllegalArgumentException("The android foreground service is already bound.")
            }

            // The field is set before bindService is called, so it already reflects the pending
            // binding while the system connects.
            serviceConnection = ServiceConnectionCallback(emitter)
            context.bindService(
                Intent(context, AndroidForegroundService::class.java),
                serviceConnection!!, Context.BIND_AUTO_CREATE
            )
        }

        private fun unbindService(context: Context) {
            if (serviceConnection == null) {
                throw IllegalArgumentException("The android foreground service is already unbound.")
            }

            context.unbindService(serviceConnection!!)

            // Clearing the field lets the next bind skip the leftover-cleanup path.
            serviceConnection = null
        }

        /**
         * Holds the emitter of one bind Single and completes it at most once, when the system
         * delivers the binder.
         */
        private class ServiceConnectionCallback internal constructor(
            private val emitter: SingleEmitter<IBinder>
        ) : ServiceConnection {

            override fun onServiceConnected(name: ComponentName, binder: IBinder?) {
                Logger2.d("##onServiceConnected $binder")

                // A disposed subscriber no longer wants the result, but the connection itself
                // stays bound until unbindService.
                if (emitter.isDisposed) {
                    return
                }

                if (binder == null) {
                    emitter.onError(RuntimeException("Invalid type for EmptyBinder"))
                    return
                }

                emitter.onSuccess(binder)
            }

            /**
             * Only logged, because the Single has already completed by then; a lost connection is
             * not passed on to the subscriber.
             */
            override fun onServiceDisconnected(name: ComponentName) {
                Logger2.d("##onServiceDisconnected $name")
            }
        }
    }

    /**
     * Identifies the ongoing notification given to startForeground; stopForeground(true) in
     * onDestroy removes it.
     */
    private val notificationId = 101

    /**
     * Shared by the builder and by the channel create and delete calls, so all three refer to the
     * same channel.
     */
    private val channelId = "REMOTECALL7_ONGOING_NOTIFICATION_CHANNEL_ID"

    /**
     * A plain Binder with no methods: a bound client gets a non-null binder, which satisfies the
     * null check in onServiceConnected, but no interface to call.
     */
    override fun onBind(intent: Intent): IBinder? {
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()

        // Runs once per service instance, when the first bind with BIND_AUTO_CREATE creates it.
        startForegroundNotification()
    }

    override fun onDestroy() {
        // The notification is removed before its channel is deleted.
        stopForeground(true)
        deleteNotificationChannel()
        super.onDestroy()
    }

    /**
     * Tapping the notification opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT reuses
     * a single PendingIntent, and FLAG_IMMUTABLE is added only from API 23, where it exists.
     */
    private fun createContentIntent() = PendingIntent.getActivity(
        this,
        0,
        Intent(this, MainActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    )

    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(smallIconRes)
            .setColor(ContextCompat.getColor(applicationContext, R.color.colorBlueMain))
            .setContentIntent(createContentIntent())
            .setDefaults(-1)
            .setPriority(1)
            .setOngoing(true)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_content))
            .build()
    }

    private fun createNotificationChannel() {
        // NotificationChannels are required for
        // notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val channelName: String = "RemoteCall7 Foreground Service"
            val importance: Int =
                NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second channel, so
            // repeated service starts reuse the same one.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun deleteNotificationChannel() {
        // NotificationChannels are required for
        // notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    private val smallIconRes: Int
        /**
         * Below API 23 the light status icon is used instead.
         */
        private get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) R.drawable.ic_icon_status else R.drawable.ic_icon_status_light

    // Media projection from Q, microphone added from R
    private val foregroundServiceType: Int
        /**
         * Built bit by bit from the API level: below Q it stays 0, on Q it is 0x20, and on R and
         * later both bits are set, giving 0xA0. It is read only on Q and later.
         */
        @JvmName("requiredForegroundServiceType") private get() {
            val level = Build.VERSION.SDK_INT
            var type = 0x0

            if (Build.VERSION_CODES.Q <= level) {
                type = type or 0x20
            }

            if (Build.VERSION_CODES.R <= level) {
                type = type or 0x80
            }

            return type
        }

    @SuppressLint("NewApi", "CheckResult")
    private fun showHeadUpNotification() {
        // Posted to the main looper with a 500 ms delay, so the toast is shown on the UI thread
        // after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({ showHeadUpToast() }, 500)
    }

    private fun startForegroundNotification() {
        // On API 26 and later the channel has to exist before the notification built for it is
        // posted.
        createNotificationChannel()

        // The startForeground overload that takes a type exists from API 29 (Q), so older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            startForeground(notificationId, buildNotification())
        } else {
            startForeground(notificationId, buildNotification(), foregroundServiceType)
        }

        showHeadUpNotification()
    }
}
