package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.util.PatternsCompat;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qf.j_2;
import qf.m_2;

import ue.q_2;

public final class HtmlKt {

    private static final boolean containsHtmlTag(String text) {
        // Text containing any of these four literal tags counts as HTML already, and its newlines
        // are left as they are.
        Iterable tags = q_2.l("<br>", "<br/>", "<p>", "<p/>");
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
                if (m_2.H(text, tag, false, 2, null)) {
                    found = true;
                    break;
                }
            } while(true);
        }

        return found;
    }

    public static final boolean isWebUrl(String text) {
        Pattern pattern = PatternsCompat.AUTOLINK_WEB_URL;
        return new j_2(pattern).a(text);
    }

    public static final String ensureHttpScheme(String text) {
        Matcher matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(text);
        // Precondition: text must contain a match for AUTOLINK_WEB_URL, or group() throws
        // IllegalStateException. Only the first match is used.
        matcher.find();
        String url = matcher.group();
        // The (?i:...) group makes the scheme check ignore case.
        Pattern schemePattern = Pattern.compile("(?i:http|https|rtsp)://");
        j_2 regex = new j_2(schemePattern);
        return !regex.a(url) ? "http://" + url : url;
    }

    public static final String toHtmlLineBreaks(String text) {
        return !containsHtmlTag(text) ? m_2.y(text, "\n", "<br/>", false, 4, (Object)null) : text;
    }

    public static final Spanned toSpanned(String text) {
        int sdk = Build.VERSION.SDK_INT;
        Spanned spanned;
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; below API 24 only the one-argument overload
        // exists.
        if (sdk >= 24) {
            spanned = Html.fromHtml(toHtmlLineBreaks(text), 0);
        } else {
            spanned = Html.fromHtml(toHtmlLineBreaks(text));
        }

        return spanned;
    }
}
