/*
 * Records application errors as database entries, each with a logcat dump attached, and schedules
 * their upload. initialize creates a single ErrorLogger, which stores the client info once and
 * keeps the returned id. Each later logError call files its entry under that id. Construction and
 * every saved error both schedule the upload job under ErrorLogUploader's fixed job id. Without a
 * ServiceProvider, errors are still stored but no job is scheduled.
 */
package errorlog

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import yc.FieldAvailability
import java.io.File
import java.util.UUID

/**
 * The constructor is private, so only initialize creates an instance, and the init block publishes
 * it as the shared one.
 */
class ErrorLogger private constructor(context: Context, product: ProductInfo, appType: AppType, version: String, serviceProvider: ServiceProvider?)
{
    interface ServiceProvider {
        fun getServiceClassName() : String
        fun getServiceName() : String
    }

    /**
     * The id returned by insertClientInfo; saveErrorLog files every entry under it.
     */
    private var errorLogId : Long = -1
    private var deviceId = ""

    private var appContext : Context? = null
    private var serviceInfo : ServiceProvider? = null
    private val prefsName : String
    private val androidIdKey : String

    /**
     * errorLogId must be set before _instance, because logError acts as soon as _instance is
     * non-null and saveErrorLog then reads errorLogId.
     */
    init {
        prefsName = "rserrorlog"
        androidIdKey = "pref_android_id"

        // Initialize
        appContext = context
        serviceInfo = serviceProvider

        // Obtain ANDROID_ID
        val androidId = this.getAndroidId(context)

        // Store the client info to obtain its id
        val database = ErrorLogDatabase.Companion.getOrCreate(context)
        errorLogId = database.insertClientInfo(product, appType, version, androidId)

        deviceId = ""
        _instance = this
        Log.i(tag, "ErrorLog initialized. android_id=$androidId")
        this.scheduleUpload()
    }

    // save the current log
    private fun dumpLogcat(): String? {
        // Each dump gets its own file under the app's files/logs directory, named by the current
        // time in milliseconds.
        val logDir = File(this.appContext?.filesDir?.absolutePath + "/logs/" + System.currentTimeMillis() + ".log")
        // Returns null, which means no attachment, when the directory exists but cannot be written
        // or cannot be created.
        if (logDir.parentFile.exists()) {
            if (!logDir.parentFile.canWrite()) {
                Log.i(tag, "No write permission on ${logDir.parentFile.absolutePath}")
                return null
            }
        } else if (!logDir.parentFile.mkdirs()) {
            Log.i(tag, "mkdir failed on ${logDir.parentFile.absolutePath}")
            return null
        }
        val pid = android.os.Process.myPid()
        // save logs for current pid
        val cmd = arrayOf("logcat", "-v", "threadtime", "--pid=$pid", "-d", "-f", logDir.absolutePath)
        // A host without a logcat program (Robolectric) gives no dump: no attachment.
        try { java.lang.Runtime.getRuntime().exec(cmd) } catch (e: java.io.IOException) { return null }
        Log.i(tag, "Dump current logs to ${logDir.absolutePath}")
        return logDir.absolutePath
    }

    /**
     * When peek() yields null the entry is not stored, but an upload is still scheduled.
     */
    private fun saveErrorLog(errorCode: String, errorMessage: String, reason: String) {
        val errorInfo = ErrorInfo(errorCode, errorMessage)
        errorInfo.timestamp = System.currentTimeMillis()
        errorInfo.correlationId = deviceId
        errorInfo.errorDetail = reason
        // An empty path tells the uploader that there is no attachment.
        errorInfo.filePath = this.dumpLogcat() ?: ""
        ErrorLogDatabase.Companion.peek()?.insertErrorLog(errorLogId, errorInfo)
        this.scheduleUpload()
    }

    /**
     * Returns early when there is no provider, and a missing service class is only logged. No
     * latency is set, so the job may run once any network is available.
     */
    private fun scheduleUpload() {
        val serviceData = serviceInfo
        if (serviceData == null) {
            // No provider
            return
        }
        try {
            val serviceClassName = serviceData.getServiceClassName()
            Log.i(tag, "JobService class name: $serviceClassName")
            val serviceClass = Class.forName(serviceClassName)
            val extras = PersistableBundle()
            val keys = UploadIntentService.keys
            extras.putString(keys.apiUrlExtra, serviceData.getServiceName())
            extras.putString(keys.classNameExtra, serviceClassName)
            val jobId = ErrorLogUploader.jobId
            val context = this.appContext!!
            val componentServiceName = ComponentName(context, serviceClass.name)
            val builder = JobInfo.Builder(jobId, componentServiceName)
                .setExtras(extras)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder.build())
        }
        catch (notFound: ClassNotFoundException) {
            Log.w(tag, Log.getStackTraceString(notFound))
        }
    }

    /**
     * A value already saved in preferences wins. Otherwise ANDROID_ID is read, replaced by a
     * random UUID when FieldAvailability.isRestricted reports it, saved and returned. If an
     * exception occurs, the value read so far is returned, or the empty string if nothing was
     * read.
     */
    fun getAndroidId(context: Context): String {
        var androidId = ""
        // If ANDROID_ID is not allowed to be exposed, generate a UUID.
        try {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            if (prefs.contains(androidIdKey)) {
                androidId = prefs.getString(androidIdKey, "") ?: ""
                Log.d(tag, "android_id from stored set: $androidId")
                return androidId
            }
            androidId = android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""
            if (FieldAvailability.isRestricted(androidId)) {
                androidId = UUID.randomUUID().toString()
                Log.d(tag, "Generate random UUID as android_id: $androidId")
            }
            else {
                Log.d(tag, "android_id: $androidId")
            }

            try {
                // Save android_id or UUID
                val editor = prefs.edit()
                editor.putString(androidIdKey, androidId)
                // commit writes synchronously, so the id is persisted before the caller continues.
                editor.commit()
            } catch (ex: Exception) {
                Log.w(tag, "Failed to generate android_id")
            }
        }
        catch (ex: Exception) {
            Log.w(tag, "Failed to generate android_id")
        }
        return androidId
    }

    companion object {
        val tag = "RSErrorLog"
        /**
         * Volatile so that a logger published on one thread is visible to logError on other
         * threads.
         */
        @Volatile
        private var _instance: ErrorLogger? = null

        val instance: ErrorLogger?
            get() = _instance

        /**
         * Later calls return the first instance and ignore their arguments.
         */
        fun initialize(context: Context,
                       product: ProductInfo,
                       appType: AppType,
                       version: String,
                       serviceProvider: ServiceProvider?): ErrorLogger {
            val existingInstance = _instance
            if (existingInstance != null)
                return existingInstance
            return ErrorLogger(context, product, appType, version, serviceProvider)
        }

        /**
         * Does nothing until initialize has run.
         */
        fun logError(errorCode: String, errorMessage: String, reason: String) {
            val existingInstance = _instance
            if (existingInstance != null) {
                existingInstance.saveErrorLog(errorCode, errorMessage, reason)
            }
        }
    }
}
