package app.ar

import android.graphics.Point

/** A touch of the agent, turned from screen ratios into this display's pixels. */
data class TranslatedTouch(val point: Point)
