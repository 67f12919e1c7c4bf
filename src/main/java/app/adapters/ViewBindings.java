/*
 * Static helpers that push possibly-null values into views. Null text or errors become empty text,
 * null or false flags hide the view, and a null resource id becomes 0. bindText and bindError both
 * pass their text through HtmlKt.toSpanned before setting it.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.error.RcException;
import app.util.HtmlKt;

import com.raltetix.remotecall.rtc.host.R;

import errorlog.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {
    public static final ViewBindings instance = new ViewBindings();

    private ViewBindings() {
    }

    public static final void bindImage(AppCompatImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static final void bindImageResource(AppCompatImageView view, Integer num) {
        // A null id is passed on as 0.
        int intValue = num != null ? num.intValue() : 0;
        if (intValue == 0) {
            intValue = 0;
        }
        view.setImageResource(intValue);
    }

    public static final void bindText(TextView view, String str) {
        CharSequence spanned;
        // Both a null string and a null result from toSpanned end as empty text.
        if (str == null || (spanned = HtmlKt.toSpanned(str)) == null) {
            spanned = "";
        }
        view.setText(spanned);
    }

    public static final void setVisibleOrInvisible(View view, Boolean bool) {
        // Comparing with true treats null like false: true gives visibility 0, and false or null
        // gives 4.
        view.setVisibility(Intrinsics.areEqual((Object) bool, (Object) true) ? 0 : 4);
    }

    public static final void setVisibleOrGone(View view, Boolean bool) {
        // Same rule, but the hidden value is 8.
        view.setVisibility(Intrinsics.areEqual((Object) bool, (Object) true) ? 0 : 8);
    }

    public static final void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static final void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static final void setLinksClickable(TextView view, boolean clickable) {
        view.setLinksClickable(clickable);
        // True installs LinkMovementMethod so that links in the text respond to touches; false
        // removes any movement method.
        view.setMovementMethod(clickable ? LinkMovementMethod.getInstance() : null);
    }

    public static final void bindError(TextView view, Throwable th) {
        Context context = view.getContext();
        CharSequence spanned = "";
        if (th != null) {
            String text;
            // An RcException is logged through ErrorLogger each time it is bound and shown with
            // its own display text; other throwables are not logged.
            if (th instanceof RcException) {
                RcException rcException = (RcException) th;
                ErrorLogger.Companion.logError(rcException.getErrorCodeString(), rcException.resolveMessage(context), rcException.getCauseMessage());
                text = rcException.toDisplayString(context);
            } else {
                // Example: an IOException with message "timeout" shows the unknown_error string, a
                // space, then "timeout"; a null message leaves only the string and the space.
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.unknown_error));
                sb.append(' ');
                String str = "";
                String message = th.getMessage();
                if (message != null) {
                    str = message;
                }
                sb.append(str);
                text = sb.toString();
            }
            spanned = HtmlKt.toSpanned(text);
        }
        view.setText(spanned);
    }
}
