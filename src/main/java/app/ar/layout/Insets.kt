package app.ar.layout

/**
 * Space kept free around an AR object's content (left, top, right, bottom), none by default.
 */
data class Insets(val left: Float = 0f, val top: Float = 0f, val right: Float = 0f, val bottom: Float = 0f)
