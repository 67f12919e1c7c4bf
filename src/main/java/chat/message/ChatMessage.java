/*
 * Base type for chat messages. Each message has an id, date and sender type, and each subclass
 * defines content sameness through isSameAs.
 */
package chat.message;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ChatMessage {
    public abstract long getId();
    public abstract Date getDate();
    public abstract SenderType getType();

    public abstract boolean isSameAs(ChatMessage item);
    public final String getTimeText() {
        // The pattern puts the AM/PM marker before 12-hour time, so 14:05 formats as "PM 02:05" in
        // an English locale.
        final String timeText =
            new SimpleDateFormat("a hh:mm", Locale.getDefault()).format(getDate());

        Intrinsics.checkNotNullExpressionValue(timeText, "SimpleDateFormat(\"a hh:m\u2026etDefault()).format(date)");
        return timeText;
    }
}
