/*
 * Maps a file name to a thumbnail drawable resource id by its extension. The single INSTANCE has
 * one method, which takes the text after the last dot and matches it against fixed groups of
 * extensions. Anything it does not list gets a catch-all icon.
 */
package app.filestatus;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FileThumbnailMapper {
    public static final FileThumbnailMapper INSTANCE = new FileThumbnailMapper();

    private FileThumbnailMapper() {
    }

    public final int getThumbnailResId(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The third argument makes a name with no dot match as a whole, so "zip" gets the zip icon
        // while "Makefile" falls to default. Matching is case-sensitive, so "photo.JPG" gets the
        // etc icon. "a.tar.gz" checks only "gz", and "name." checks an empty string; both end at
        // default.
        switch (StringsKt.substringAfterLast(name, ".", name)) {
            case "m4r":
            case "m4a":
            case "mp3":
            case "wav":
            case "ape":
                return R.drawable.list_thumbnail_audio;
            case "c":
            case "cs":
            case "cpp":
            case "htm":
            case "html":
            case "mgt":
            case "php":
            case "xml":
                return R.drawable.list_thumbnail_code;
            case "doc":
            case "docx":
            case "log":
            case "pages":
            case "txt":
                return R.drawable.list_thumbnail_txt;
            case "dll":
            case "dmg":
            case "apk":
                return R.drawable.list_thumbnail_set;
            case "bmp":
            case "gif":
            case "heic":
            case "jfif":
            case "jpeg":
            case "jpg":
            case "png":
            case "tif":
                return R.drawable.list_thumbnail_image;
            case "key":
            case "ppt":
            case "pptx":
                return R.drawable.list_thumbnail_slide;
            case "xls":
            case "xlsx":
                return R.drawable.list_thumbnail_sheet;
            case "pdf":
                return R.drawable.list_thumbnail_img_txt;
            case "ai":
            case "eps":
            case "psd":
            case "svg":
                return R.drawable.list_thumbnail_graphic;
            case "cab":
            case "rar":
            case "zip":
                return R.drawable.list_thumbnail_zip;
            case "flv":
            case "mov":
            case "mp4":
                return R.drawable.list_thumbnail_video;
            // Reached for any extension not listed above, including upper-case spellings and the
            // empty extension.
            default:
                return R.drawable.list_thumbnail_etc;
        }
    }
}
