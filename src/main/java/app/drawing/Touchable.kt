package app.drawing

/** A handler whose view can let the host's touches through or take them. */
interface Touchable {
    fun enableTouch()
    fun disableTouch()
}
