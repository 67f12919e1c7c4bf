/*
 * Converts a Compose locale into the Java Locale that its platform locale wraps.
 */
package text.locale

import androidx.compose.ui.text.intl.AndroidLocale
import java.util.Locale

fun androidx.compose.ui.text.intl.Locale.toLocale(): Locale = (platformLocale as AndroidLocale).javaLocale
