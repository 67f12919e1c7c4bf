package app.adapters

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi

/**
 * Files in the public Downloads collection (used by FtpRepositoryImpl for received files).
 */
object MediaStoreFiles {

    /** A new Downloads entry named [fileName] (Android Q and later), or null when none was made. */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun createUri(context: Context, fileName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
    }

    /** Lets the media scanner index the file at [path]. */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
