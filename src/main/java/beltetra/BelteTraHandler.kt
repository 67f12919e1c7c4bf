/*
 * Turns BelteTra drawing messages into actions on an AR scene controller that is bound to the
 * singleton support session's scene. handle reads the message id and re-parses the untyped payload
 * through Gson into the matching request class. It converts any screen ratio with
 * toDisplayPosition and then calls the controller. The controller, the first display and the
 * status bar dimension id are all taken at construction, so the session singleton must already
 * hold a scene by then.
 */
package beltetra

import app.adapters.ColorMapper
import app.adapters.ControlDump
import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import app.ar.ScreenPointConverter
import app.ar.SupportSession
import com.raltetix.remotecall.rtc.host.pns.data.MessageBelteTra
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition
import com.raltetix.remotecall.rtc.host.pns.data.MessageBelteTraKt.getBaseColor
import json.GsonProvider
import app.ar.overlay.ArSceneController
import app.ar.overlay.ObjectErrorCode
import app.protocol.StatusData
import app.status.BaseStatusHandler

class BelteTraHandler(context: Context, statusData: StatusData) : BaseStatusHandler(context, statusData) {
    /**
     * Built once per handler, so every message handled by this instance acts on the scene the
     * session had when the handler was created.
     */
    private val controller = ArSceneController(context, session().arScene())
    /**
     * The first display reported by DisplayManager; its real size is read again on each
     * conversion, so rotation or size changes are picked up.
     */
    private val display = (context.getSystemService(Context.DISPLAY_SERVICE)
            as DisplayManager).displays[0]
    /**
     * Resolved once at construction; Resources.getIdentifier returns 0 when the platform has no
     * such dimension.
     */
    private val statusBarHeightId =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")

    // Maps a ratio position on the viewer's screen to the projection area below the status bar
    private fun toDisplayPosition(position: ScreenPosition): ScreenPosition {
        val displayWidth: Int
        val displayHeight: Int
        // The status bar height is subtracted only from the vertical axis, since the projection
        // area starts below the bar.
        val heightOffset = context.resources.getDimensionPixelSize(statusBarHeightId)

        controller.arScene.projection.also {
            displayWidth = it.width; displayHeight = it.height
        }
        // getRealSize gives the full physical display size, including system decorations. For
        // example, yRatio 0.5 on a 2400-high display with an 80 offset and a 2320-high projection
        // gives (1200 - 80) / 2320 ≈ 0.483. The return inside the inline also block leaves
        // toDisplayPosition itself.
        Point().also {
            display.getRealSize(it)
            return ScreenPosition(
                position.xRatio * it.x / displayWidth,
                (position.yRatio * it.y - heightOffset) / displayHeight)
        }
    }


    /**
     * Every call fetches the singleton afresh rather than caching it.
     */
    private fun session(): SupportSession {
        return SupportSession.getInstance()
    }

    override fun canHandle(data: PnsData<*>): Boolean = PnsDataFilter.isBelteTra(data)

    /** The AR objects stay in the session's scene; only the controller's thread is ended. */
    override fun release() {
        controller.release()
    }

    /**
     * Ids 0 to 3 and 5 to 8 are handled, and 2 is accepted and dropped. Any other id, including 4,
     * throws with a JSON dump of the whole message. Payloads are round-tripped through a Gson JSON
     * tree, so any object Gson can serialize is mapped field by field into the request class.
     */
    override fun handle(data: PnsData<*>, translator: ScreenPointConverter) {
        when (data.messageId) {
            // Make mode
            0 -> controller.enableCreateMode()

            // Drop mode
            1 ->
                with(controller) {
                    session().arScene()
                    // Creation mode is stopped before the object with tag 0 is removed.
                    stopCreateMode()
                    deleteObject(0)
                }

            // Ignored
            2 -> {}

            // Click
            3 -> {
                val xlate = data.getMessage().let { msg ->
                    GsonProvider().create().let { gson ->
                        gson.fromJson(
                            gson.toJsonTree(msg),
                            MessageBelteTra.TouchObjectRequest::class.java)
                    }
                }
                // The tap is given in projection ratios, not in the viewer's raw ratios.
                controller.onTap(toDisplayPosition(xlate.screenPosition))
            }

            // Create objects
            5 ->
                with(controller) {
                    data.getMessage().let { msg ->
                        GsonProvider().create().let { gson ->
                            gson.fromJson(
                                gson.toJsonTree(msg),
                                MessageBelteTra.CreateObjectRequest::class.java
                            )
                        }
                    }.targetObject.also {
                        // A color the ColorMapper does not recognise is replaced by the base color
                        // derived from the target object.
                        val color =
                            if (ColorMapper.instance.isKnownColor(it.color)) {
                                it.color
                            } else {
                                getBaseColor(it)
                            }
                        // Actions 0 to 3 follow one creation gesture: cancel, start at a point,
                        // drag, finish. Any other action value does nothing.
                        when (it.action) {
                            0 ->
                                cancelCreateObject()

                            1 ->
                                createObject(it.type, color, toDisplayPosition(it.screenPosition))

                            2 ->
                                moveCreateObject(toDisplayPosition(it.screenPosition))

                            3 ->
                                endCreateObject(toDisplayPosition(it.screenPosition))
                        }
                    }
                }

            // Transform objects
            6 ->
                with(controller) {
                    data.getMessage().let { msg ->
                        GsonProvider().create().let { gson ->
                            gson.fromJson(
                                gson.toJsonTree(msg),
                                MessageBelteTra.TransformObjectRequest::class.java
                            )
                        }
                    }.targetObject.also {
                        // Each choice takes a tag and a converted position and returns the number
                        // of objects it affected; a type other than 0 to 2 is routed to typeError
                        // with the same signature.
                        val transformFunc: (tag: Int, position: ScreenPosition) -> Int =
                            when (it.type) {
                                0 -> controller::moveObjectsOffset

                                1 -> controller::scaleObjects

                                2 -> controller::rotateObjects

                                else -> controller::typeError
                            }
                        // Action 1 hands the chosen function to transformObjects, while actions 2
                        // and 3 call it directly so that they can inspect the returned count.
                        when (it.action) {
                            0 ->
                                checkObjectExists(it.tag)

                            1 ->
                                transformObjects(it.tag, toDisplayPosition(it.screenPosition), transformFunc)

                            // No object was transformed: report the missing tag
                            2 ->
                                if (transformFunc(it.tag, toDisplayPosition(it.screenPosition)) == 0)
                                    // The "{0}" placeholder in the error text is replaced by the
                                    // tag, so tag 7 yields the message with "7" in its place.
                                    view.sendError(
                                        ObjectErrorCode.TransformObjectNoTag.code, "",
                                        ObjectErrorCode.TransformObjectNoTag.message.replace("{0}", it.tag.toString()))

                            3 ->
                                if (transformFunc(it.tag, toDisplayPosition(it.screenPosition)).let { count ->
                                        if (count > 0) view.sendTransformSuccess(it.tag)
                                        // Only a count of exactly 0 leads to the error. A positive
                                        // count sends success, and a negative count sends neither
                                        // reply.
                                        count == 0
                                    })
                                    view.sendError(
                                        ObjectErrorCode.TransformObjectNoTag.code, "",
                                        ObjectErrorCode.TransformObjectNoTag.message.replace("{0}", it.tag.toString()))
                        }
                    }
                }

            // Comment edit
            7 -> {
                data.getMessage().let { msg ->
                    GsonProvider().create().let { gson ->
                        gson.fromJson(
                            gson.toJsonTree(msg),
                            MessageBelteTra.EditCommentRequest::class.java
                        )
                    }
                }.targetObject.also {
                    // The comment text is passed through unchanged, keyed by the object's tag.
                    controller.editObjectComment(it.tag, it.comment)
                }
            }

            // Object delete
            8 -> {
                data.getMessage().let { msg ->
                    GsonProvider().create().let { gson ->
                        gson.fromJson(gson.toJsonTree(msg), MessageBelteTra.DeleteObjectRequest::class.java)
                    }
                }.also {
                    // The tag is read from the request's targetObject, unlike the fixed tag 0 used
                    // by message 1.
                    controller.deleteObject(it.targetObject.tag)
                }
            }

            else -> throw RuntimeException("Unidentified drawing data ${ControlDump.toJson(data)}")
        }
    }

    override fun start() {
        // Visits only the objects already in the session's scene when start runs.
        session().arScene().apply {
            objects().onEach { arObject ->
                arObject.addListener(null)
                arObject.removeListener(null)
            }
        }
    }
}
