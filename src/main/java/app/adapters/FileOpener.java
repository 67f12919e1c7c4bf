/*
 * Opens a file in another app by starting an ACTION_VIEW activity. A given content Uri is used as
 * is, and when there is none the file path is turned into a Uri through FileProvider. Both routes
 * attach a MIME type and add the same two intent flags. openFileDefault serves callers that omit
 * trailing arguments: its mask bits null out the skipped ones before it calls openFile.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FileOpener {
    public static final FileOpener instance = new FileOpener();

    private FileOpener() {
    }

    private final String getMimeTypeFromPath(String path) {
        // substringAfterLast falls back to the whole path when there is no dot, so "notes" is
        // looked up as the extension "notes"; an unknown extension yields null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringsKt.substringAfterLast(path, '.', path));
    }

    // Generic "application/" types are replaced by the type derived from the file name, if one is given.
    private final String resolveMimeType(Context context, Uri uri, String fileName) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            return null;
        }
        // Example: a resolver type of application/octet-stream with fileName "report.pdf" is
        // replaced by the type for "pdf"; with no fileName the intent gets a null type.
        if (!StringsKt.contains(type, "application/", false)) {
            return type;
        }
        if (fileName == null) {
            return null;
        }
        return instance.getMimeTypeFromPath(fileName);
    }

    public static void openFileDefault(FileOpener fileOpener, Context context, String path, Uri uri, String fileName, int mask, Object obj) {
        // Bit 2 drops path, 4 drops uri and 8 drops fileName; no other bit and not obj is read.
        if ((mask & 2) != 0) {
            path = null;
        }
        if ((mask & 4) != 0) {
            uri = null;
        }
        if ((mask & 8) != 0) {
            fileName = null;
        }
        fileOpener.openFile(context, path, uri, fileName);
    }

    public final void openFile(Context context, String path, Uri uri, String fileName) {
        Object obj;
        if (path != null || uri != null) {
            Throwable failure;
            try {
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, resolveMimeType(context, uri, fileName));
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    obj = Unit.INSTANCE;
                } else {
                    obj = null;
                }
                if (obj == null) {
                    File file = new File(path);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // The authority is the package name plus a fixed suffix, so it must match a
                    // FileProvider declared for this app. getUriForFile throws when the file lies
                    // outside that provider's paths, and the catch below takes that failure.
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".content.ftp.provider", file);
                    Intrinsics.checkNotNull(path);
                    intent2.setDataAndType(uriForFile, getMimeTypeFromPath(path));
                    intent2.addFlags(1);
                    intent2.addFlags(268435456);
                    context.startActivity(intent2);
                }
                failure = null;
            } catch (Throwable th) {
                failure = th;
            }
            if (failure != null) {
                failure.printStackTrace();
                return;
            }
            return;
        }
        throw new IllegalArgumentException("path or uri should be provided.");
    }
}
