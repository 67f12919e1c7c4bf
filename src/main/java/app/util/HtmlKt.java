/*
 * Text helpers for showing user strings as HTML. They detect and extract web URLs with
 * PatternsCompat.AUTOLINK_WEB_URL and convert plain text to a Spanned. toSpanned runs text through
 * toHtmlLineBreaks, which uses containsHtmlTag to decide whether newlines still need turning into
 * <br/> tags.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.util.PatternsCompat;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class HtmlKt {

    private static final boolean containsHtmlTag(String text) {
        Iterable tags = CollectionsKt.listOf("<br>", "<br/>", "<p>", "<p/>");
        boolean found;
        if ((tags instanceof Collection) && ((Collection)tags).isEmpty()) {
            found = false;
        } else {
            Iterator iterator = tags.iterator();

            do {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }

                String tag = (String)iterator.next();
                // Case-sensitive substring test, so "<BR>" or "<br />" do not count.
                if (StringsKt.contains(text, tag, false)) {
                    found = true;
                    break;
                }
            } while(true);
        }

        return found;
    }

    public static final boolean isWebUrl(String text) {
        Pattern pattern = PatternsCompat.AUTOLINK_WEB_URL;
        return new Regex(pattern).containsMatchIn(text);
    }

    public static final String ensureHttpScheme(String text) {
        Matcher matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(text);
        // The find() result is ignored, so text must contain a web URL, which isWebUrl can check
        // first; otherwise group() throws IllegalStateException.
        matcher.find();
        String url = matcher.group();
        Pattern schemePattern = Pattern.compile("(?i:http|https|rtsp)://");
        Regex regex = new Regex(schemePattern);
        return !regex.containsMatchIn(url) ? "http://" + url : url;
    }

    public static final String toHtmlLineBreaks(String text) {
        // "a\nb" becomes "a<br/>b"; text that already holds one of the listed tags is left
        // untouched.
        return !containsHtmlTag(text) ? StringsKt.replace(text, "\n", "<br/>", false) : text;
    }

    public static final Spanned toSpanned(String text) {
        int sdk = Build.VERSION.SDK_INT;
        Spanned spanned;
        if (sdk >= 24) {
            spanned = Html.fromHtml(toHtmlLineBreaks(text), 0);
        } else {
            spanned = Html.fromHtml(toHtmlLineBreaks(text));
        }

        return spanned;
    }
}
