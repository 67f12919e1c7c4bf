/*
 * Uploads stored error log entries to an HTTP endpoint and schedules the job that does so.
 * uploadAll reads pending entries from ErrorLogDatabase and hands each one to uploadItem.
 * uploadItem sends one multipart/form-data POST with the text fields and, if the file exists, the
 * attachment. Entries that upload successfully are marked uploaded and their attachment is
 * deleted. When an upload throws, the caller's callback decides whether the entry is removed or
 * stays pending.
 */
package errorlog

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import errorlog.ErrorLogger.Companion.tag
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

class ErrorLogUploader {
    /**
     * Builds a boundary from the fixed prefix plus 11 characters, since 0..10 is inclusive, each
     * taken from the 62-character alphabet. Each pick scales a random double to 0..100, rounds it
     * and reduces it modulo 62; for example 0.734 gives 73, and 73 % 62 = 11 picks 'l'.
     */
    private fun createBoundary(): String {
        val selection = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        val boundary = StringBuffer("----------ELUploadBoundary")
        for (i in 0..10) {
            val x = (Math.random() * 100).roundToInt() % selection.length
            boundary.append(selection[x])
        }
        return boundary.toString()
    }

    /**
     * A callable object of type (boundary, name, value) -> ByteArray. It frames one text/plain
     * form part, opening with the boundary delimiter and closing with CRLF after the value, and
     * encodes it with the supplied function.
     */
    private class FormFieldWriter(val encode: (String)-> ByteArray) : (String, String, String) -> ByteArray
    {
        override operator fun invoke(boundary: String, name: String, value: String): ByteArray {
            return encode("--$boundary$newline" +
                    "Content-Type: text/plain; charset=UTF-8${newline}" +
                    "Content-Disposition: form-data; name=\"$name\"${newline}${newline}" +
                    value + newline)
        }
    }

    /**
     * Returns true only when the server answers 200; any other status is logged and returns false.
     * Exceptions are logged and rethrown so uploadAll can pass them to its callback. The finally
     * block disconnects on every path.
     */
    private fun uploadItem(uploadUrl: String, error: LogEntry): Boolean {
        val utf8 = { s: String -> s.toByteArray(Charsets.UTF_8) }
        val boundary = this.createBoundary()
        var urlConnection: HttpURLConnection? = null
        try {
            val contentType = "multipart/form-data; boundary=$boundary"
            val url = URL(uploadUrl)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "POST"
            urlConnection.doInput = true
            urlConnection.doOutput = true
            urlConnection.addRequestProperty("Content-Type", contentType)
            // The JSON goes into a single header value, where a CR or LF would end the header, so
            // line breaks are removed.
            val clientInfo = error.clientInfo.toJson().replace(Regex("[\\r\\n]"), "")
            urlConnection.addRequestProperty("X-Client-Info", clientInfo)
            val ostream = urlConnection.outputStream
            val writeField = FormFieldWriter(utf8)
            ostream.write(writeField(boundary, "errorCode", error.errorInfo.errorCode))
            ostream.write(writeField(boundary, "errorMessage", error.errorInfo.errorMessage))
            ostream.write(writeField(boundary, "timestamp", error.errorInfo.timestamp.toString()))
            ostream.write(writeField(boundary, "correlationId", error.errorInfo.correlationId))
            ostream.write(writeField(boundary, "errorDetail", error.errorInfo.errorDetail))
            val logFilePath = error.errorInfo.filePath
            if (logFilePath.isNotEmpty()) {
                val logFile = File(logFilePath)
                // A missing file is only logged, and the request still goes out with the text
                // fields alone.
                if (logFile.exists()) {
                    Log.i(tag, "Attachment: $logFilePath")
                    // Attachment file: application/octet-stream
                    ostream.write(utf8("--" + boundary + newline))
                    ostream.write(utf8("Content-Type: application/octet-stream$newline"))
                    ostream.write(utf8("Content-Disposition: form-data; filename=\"" + logFile.name + "\"; name=\"file\"$newline$newline"))
                    FileInputStream(logFile).use { fistream ->
                    val buffer = ByteArray(1048576)
                    while (true) {
                        val readSize = fistream.read(buffer)
                        if (readSize <= 0)
                            break
                        ostream.write(buffer, 0, readSize)
                    }
                    }
                    // Ends the file body with CRLF so the closing delimiter starts on its own
                    // line.
                    ostream.write(utf8(newline))
                }
                else {
                    Log.w(tag, "Attachment set, but file not exists: $logFilePath")
                }
            }
            // EOF
            ostream.write(utf8("--" + boundary + "--" + newline))
            ostream.flush()

            if (urlConnection.responseCode == 200) {
                val responseBytes = urlConnection.inputStream
                val reader = InputStreamReader(responseBytes, Charsets.UTF_8)
                val responseText = reader.readText()
                Log.i(tag, "ErrorLog upload response: $responseText")
                return true
            }
            else {
                Log.w(tag, "ErrorLog upload failed: HTTP ${urlConnection.responseCode} ${urlConnection.responseMessage}")
            }
        }
        catch (ex: Exception) {
            Log.w(tag, "ErrorLog exception: $ex")
            throw ex
        }
        finally {
            urlConnection?.disconnect()
        }
        return false
    }

    /**
     * Returns the number of entries whose upload threw and that isRemoveFunc chose to keep. An
     * upload that returns false (a non-200 reply) is neither counted nor removed, so the entry
     * stays pending. The !! operators require every loaded entry to have a logId.
     */
    fun uploadAll(context: Context, apiUrl: String, isRemoveFunc: (error: LogEntry, ex: Exception)->Boolean): Int {
        var notUploaded = 0
        val database = ErrorLogDatabase.Companion.getOrCreate(context)
        Log.i(tag, "Upload to $apiUrl")
        for (errorLog in database.loadPendingEntries()) {
            Log.i(tag, "Upload: ErrorItem '${errorLog.errorInfo.errorMessage}' at ${errorLog.errorInfo.timestamp}")
            try {
                if (this.uploadItem(apiUrl, errorLog)) {
                    Log.i(tag, "Uploaded OK")
                    // The attachment is deleted only after markUploaded succeeds; if marking
                    // fails, the file is kept.
                    if (database.markUploaded(errorLog.errorInfo.logId!!)) {
                        // Delete the attachment.
                        val attachPath = errorLog.errorInfo.filePath
                        // get attachment info
                        if (attachPath.isNotEmpty()) {
                            // Delete attachment
                            File(attachPath).delete()
                            Log.i(tag, "Delete attachment: $attachPath")
                        }
                    }
                }
            }
            catch (ex: Exception) {
                // True deletes the entry, and the result of that deletion decides whether the
                // attachment is removed. False keeps the entry and counts it as not uploaded.
                val isKillCurrent = if (isRemoveFunc(errorLog, ex)) {
                    Log.i(tag, "Delete current error log item...")
                    database.deleteErrorLog(errorLog.errorInfo.logId!!)
                }
                else {
                    ++notUploaded
                    false
                }

                if (isKillCurrent) {
                    // get attachment info
                    val attachPath = errorLog.errorInfo.filePath
                    if (attachPath.isNotEmpty()) {
                        // Delete attachment
                        File(attachPath).delete()
                        Log.i(tag, "Delete attachment: $attachPath")
                    }
                }
            }
        }
        return notUploaded
    }

    companion object {
        /**
         * Multipart framing needs CRLF line endings; FormFieldWriter and uploadItem both use this
         * value.
         */
        private val newline = "\r\n"
        /**
         * Every upload job uses this one id, so scheduling again replaces a pending upload job
         * rather than adding a second one.
         */
        private val _jobId = 100001234

        val jobId: Int
            get() = _jobId

        fun scheduleUpload(context: Context, serviceClassName: String, apiUrl: String, delay: Int) {
            Log.i(tag, "JobService...")
            scheduleJob(context, serviceClassName, apiUrl, delay.toLong())
        }

        /**
         * Puts only the API URL into the extras and sets a minimum latency in milliseconds. An
         * unknown class name makes Class.forName throw to the caller.
         */
        private fun scheduleJob(context: Context, className: String, intentUrl: String, latency: Long) {
            val extras = PersistableBundle()
            extras.putString(UploadIntentService.keys.apiUrlExtra, intentUrl)

            val serviceClass = Class.forName(className)
            val componentServiceName = ComponentName(context, serviceClass.name)
            val builder = JobInfo.Builder(jobId, componentServiceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .setMinimumLatency(latency)
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }
    }
}
