/*
 * Drives a Camera2 preview on a texture view during a remote support session, mirroring every
 * control across a portrait and a landscape layout binding. View-model events and flows start or
 * stop the camera and restyle the controls. Flash toggles are routed to the camera controller, the
 * view model and the shared SupportSession singleton. Session callbacks and Rx subscriptions are
 * collected in lifecycleEvents or dialogDisposables. The camera controller is built lazily on
 * first use, so it needs the view binding to exist; teardown releases the view model with the
 * view, and the controller, call timer and session disposables in onDestroy.
 */
package app.arcamera

import android.content.Context
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.Logger2
import com.raltetix.selvotix.ArEngine
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import app.ar.SupportSession
import java.util.concurrent.TimeUnit
import app.databinding.CameraFragmentBinding
import kotlinx.coroutines.flow.combine
import io.reactivex.rxjava3.core.Observable
import app.camera.Camera2Controller
import rc.CallTimer
import ui.fragment.BaseBindingFragment
import app.adapters.DisplayUtils
import app.adapters.TimeUtils
import app.adapters.replaceFragment

class CameraFragment : BaseBindingFragment<CameraFragmentBinding, ArViewModel>(R.layout.fragment_camera, 10) {

    /**
     * Set true whenever the camera is stopped here (resumeDrawing, showPauseState) and false
     * whenever it is started (pauseDrawing, showOnState).
     */
    private var paused = false

    /**
     * The intent extra (default 1), the not-CameraPause check, orientation, rotation and preview
     * size are read once, when drawingModel() is first called; later rotation reaches the
     * controller only through setDisplayRotation. The trailing callback ignores both arguments and
     * finishes the activity.
     */
    private val drawingModelLazy: Camera2Controller by lazy {
        Camera2Controller(
            binding.textureView,
            requireActivity().intent.getIntExtra(Camera2Controller.SIZE_CHOOSER.getExtraKey(), 1),
            viewModel.events.value != ArEvent.CameraPause,
            requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager,
            resources.configuration.orientation,
            DisplayUtils.getDisplayRotation(requireContext()),
            computePreviewSize()
        ) { _, _ ->
            requireActivity().finish()
        }
    }

    /**
     * Turns the point from DisplayUtils.realSize into width x and height y; for example, a point
     * of (1080, 2340) gives Size 1080x2340.
     */
    private fun computePreviewSize(): Size {
        val point = DisplayUtils.realSize(requireContext())

        return Size(point.x, point.y)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // For each orientation value, the controller's facing is set first and then the view model
        // applies its config.
        viewModel.orientation.observe(viewLifecycleOwner) {
            drawingModel().setFacing(it)
            viewModel.applyConfig()
        }

        // The orientation observer above is registered before initialize runs.
        viewModel.initialize()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A rotation re-reads the display rotation and swaps layouts, because isPortrait is
        // derived from that rotation.
        refreshOrientation()
    }

    override fun onDestroy() {
        // Releases the controller, stops the shared call timer and drops session subscriptions
        // before the base teardown; calling drawingModel() here builds the controller if it was
        // never used.
        drawingModel().release2()
        CallTimer.stop()

        getRemoteCallModel().releaseDisposables()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view model is released with the view, earlier than the controller, which lives until
        // onDestroy.
        viewModel.release()
        super.onDestroyView()
    }

    override fun onViewModelCreated(viewModel: ArViewModel) {
        super.onViewModelCreated(viewModel)

        updateOrientationViews()

        // combine emits once both flows have a value and again on each change; the work happens in
        // the transform, and the empty collect only keeps the collection running in
        // lifecycleScope. For example, paused true and enabled false leave both mic toggles
        // disabled and unchecked.
        lifecycleScope.launch {
            combine(viewModel.micPausedState, viewModel.micEnabledState) { micPaused: Boolean, micEnabled: Boolean ->
                Logger2.d("updateMicButton paused: $micPaused enabled: $micEnabled")
                setShareEnabled(!micPaused)
                setShareChecked(micEnabled)
            }.collect { }
        }

        // Only these four events act; any other event returns from the observer untouched.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // DrawStart stops the camera through resumeDrawing, and DrawStop restarts it
                // through pauseDrawing.
                ArEvent.DrawStart -> resumeDrawing()
                ArEvent.DrawStop -> pauseDrawing()
                ArEvent.CameraStart -> showOnState()
                ArEvent.CameraPause -> showPauseState()
                else -> return@observe
            }
        }

        viewModel.guideEvents.observe(viewLifecycleOwner) {
            showSwitchCameraDialog()
        }

        // A camera-stop event replaces this fragment with ArCameraFragment.create(true).
        viewModel.cameraStopEvents.observe(viewLifecycleOwner) {
            replaceFragment(ArCameraFragment.create(true))
        }

        bindToggleListener()

        // With flash available, the session is told, the toggle is shown and unchecked, the
        // session flash is set and the flag becomes false; without flash, the toggle is hidden and
        // the flag becomes null. Both paths end in updateState. Unchecking a toggle that was
        // checked fires its listener, so onToggleChanged(false) runs too.
        drawingModel().setFlashCallback {
            if (it) {
                getRemoteCallModel().onFlashAvailable()
                updateToggleVisibility(true)
                syncToggleState(false)
                getRemoteCallModel().setFlashLight()
                viewModel.setFlag(false)
            } else {
                getRemoteCallModel().onFlashUnavailable()

                updateToggleVisibility(false)
                viewModel.setFlag(null)
            }

            viewModel.updateState()
        }

        // A tap on the preview asks the controller to autofocus.
        binding.textureView.setOnClickListener {
            drawingModel().triggerAutoFocus()
        }

        bindCloseClick()
        bindCircleClick()

        // Each session registration returns a handle kept in lifecycleEvents. A remote flash
        // request only syncs the toggles; the resulting check listener drives the torch and
        // reports back to the session.
        getRemoteCallModel().onSessionFinished {
            requireActivity().finish()
        }.let(lifecycleEvents::add)
        getRemoteCallModel().onFlashOnRequested {
            syncToggleState(true)
        }.let(lifecycleEvents::add)
        getRemoteCallModel().onFlashOffRequested {
            syncToggleState(false)
        }.let(lifecycleEvents::add)
        // An AR check is answered by asking ArEngine whether this activity supports AR and storing
        // the result in the view model.
        getRemoteCallModel().arCheckEvent.listen {
            val supported = ArEngine.isSupported(requireActivity())
            viewModel.setArSupported(supported)
        }.let(lifecycleEvents::add)

        // Ticks can arrive after the fragment is detached, hence the isAdded guard. Hour 1, minute
        // 2 and second 5 format as "01 : 02 : 05".
        CallTimer.setOnTick { elapsed ->
            TimeUtils.toHourMinuteSecond(elapsed) { hour, minute, second ->
                if (isAdded) {
                    setTimerLabel(String.format("%02d : %02d : %02d", hour, minute, second))
                }
            }
        }
        // Draws the current elapsed time at once, so the label is filled before the first tick.
        TimeUtils.toHourMinuteSecond(CallTimer.elapsed) { hour, minute, second ->
            setTimerLabel(String.format("%02d : %02d : %02d", hour, minute, second))
        }

        getRemoteCallModel().onCameraViewReady()

        // Start draw mode shortly after the fragment is shown when the arguments ask for it
        Observable.just(arguments?.getBoolean("drawingMode") == true)
            .delay(2, TimeUnit.SECONDS)
            .filter { it }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                // Emitting DrawStart first lets the events observer stop the camera before
                // startDrawMode runs. The delay runs off the main thread, and observeOn moves the
                // emission back because LiveData setValue needs the main thread.
                viewModel.events.setValue(ArEvent.DrawStart)
            }
            .subscribe {
                viewModel.startDrawMode()
            }
            .let(lifecycleEvents::add)

        // The flag was already captured by Observable.just. Clearing the arguments means a
        // recreated fragment reads false and does not enter draw mode again.
        arguments?.clear()

        // Posts the starting orientation, shows the toast and starts the camera.
        showStartToast()
    }

    /**
     * The first call constructs the controller; every later call returns the same instance.
     */
    private fun drawingModel(): Camera2Controller = drawingModelLazy

    /**
     * Rotation 0 or 180 counts as portrait, and 90 or 270 as landscape; for example, ROTATION_270
     * gives false. This follows the display rotation, not the configuration orientation.
     */
    private val isPortrait: Boolean
        get() {
            val rotation = DisplayUtils.getDisplayRotation(requireContext())
            return rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270
        }

    /**
     * Rotation, visible layout and flash toggle visibility are all recomputed, because each
     * depends on isPortrait.
     */
    private fun refreshOrientation() {
        drawingModel().setDisplayRotation(DisplayUtils.getDisplayRotation(requireContext()))

        updateOrientationViews()

        updateToggleVisibility(drawingModel().isFlashSupported())
    }

    /**
     * Runs for user and programmatic changes alike. Checking the portrait toggle sets the
     * landscape one, whose listener re-enters here; the inner call finds both toggles matching, so
     * it applies the torch and remote state, and then the outer call applies them again with the
     * same value.
     */
    private fun onToggleChanged(z: Boolean) {
        syncToggleState(z)

        applyDrawingState(z)

        applyRemoteMute(z)
    }

    private fun syncToggleState(z: Boolean) {
        // Writing only on a mismatch is what ends the listener re-entry described above.
        if (binding.portraitBinding.flashTogglePortrait.isChecked != z) {
            binding.portraitBinding.flashTogglePortrait.isChecked = z
        }
        if (binding.landscapeBinding.flashToggleLandscape.isChecked != z) {
            binding.landscapeBinding.flashToggleLandscape.isChecked = z
        }
    }

    private fun applyDrawingState(z: Boolean) {
        // Without flash support the toggle changes nothing on the camera or in the flag.
        if (!drawingModel().isFlashSupported()) {
            return
        }

        val controller = drawingModel()
        if (z) {
            controller.turnFlashTorch()
        } else {
            controller.turnFlashOff()
        }

        // The flag holds true or false here, false on flash discovery, and null when flash is
        // absent.
        viewModel.setFlag(z)
    }

    private fun applyRemoteMute(z: Boolean) {
        // The remote session hears about toggle changes only when the controller reports flash
        // support.
        if (!drawingModel().isFlashSupported()) {
            return
        }

        getRemoteCallModel().setFlashLight(z)
    }

    private fun bindToggleListener() {
        binding.portraitBinding.flashTogglePortrait.setOnCheckedChangeListener { _, isChecked ->
            onToggleChanged(isChecked)
        }
        binding.landscapeBinding.flashToggleLandscape.setOnCheckedChangeListener { _, isChecked ->
            onToggleChanged(isChecked)
        }
    }

    /**
     * Both layouts get the same drawable, so switching orientation shows a consistent control.
     */
    private fun setStartImage(i: Int) {
        binding.portraitBinding.startPauseImagePortrait.setImageResource(i)
        binding.landscapeBinding.startPauseImageLandscape.setImageResource(i)
    }

    private fun bindCircleClick() {
        binding.portraitBinding.circleButtonPortrait.setOnClickListener {
            onCircleClick(it)
        }
        binding.landscapeBinding.circleButtonLandscape.setOnClickListener {
            onCircleClick(it)
        }
    }

    private fun bindCloseClick() {
        binding.portraitBinding.closeButtonPortrait.setOnClickListener {
            onCloseClick(it)
        }
        binding.landscapeBinding.closeButtonLandscape.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Despite the name, this stops the camera and sets paused to true. The flash toggle and label
     * enabled state then follows isPreviewing, read after the stop.
     */
    private fun resumeDrawing() {
        paused = true
        drawingModel().stop()
        setPlayEnabled(drawingModel().isPreviewing())
        setCloseEnabled(drawingModel().isPreviewing())
    }

    /**
     * Restarts the camera, then enables the flash controls according to isPreviewing after the
     * start.
     */
    private fun pauseDrawing() {
        paused = false
        drawingModel().start()
        setPlayEnabled(drawingModel().isPreviewing())
        setCloseEnabled(drawingModel().isPreviewing())
    }

    /**
     * Pause styling uses the pause string and color, the pause circle, a pause-colored timer and
     * the start selector on the start/pause image.
     */
    private fun showPauseState() {
        paused = true
        drawingModel().stop()
        setShareStatus(R.string.camera_share_pause_text, ContextCompat.getColor(requireContext(), R.color.cameraSharePauseColor))
        setCircleImage(R.drawable.camera_share_pause_circle)
        setTimerColor(ContextCompat.getColor(requireContext(), R.color.cameraSharePauseColor))
        setPlayEnabled(drawingModel().isPreviewing())
        setCloseEnabled(drawingModel().isPreviewing())
        setPauseEnabled(drawingModel().isPreviewing())
        setStartImage(R.drawable.camera_start_selector)
    }

    /**
     * Mirrors showPauseState in white, with the on circle and the pause selector.
     */
    private fun showOnState() {
        paused = false
        drawingModel().start()
        setShareStatus(R.string.camera_share_on_text, ContextCompat.getColor(requireContext(), android.R.color.white))
        setCircleImage(R.drawable.camera_share_on_circle)
        setTimerColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        setPlayEnabled(drawingModel().isPreviewing())
        setCloseEnabled(drawingModel().isPreviewing())
        setPauseEnabled(drawingModel().isPreviewing())
        setStartImage(R.drawable.camera_pause_selector)
    }

    /**
     * Mic toggles in both layouts are checked together.
     */
    private fun setShareChecked(z: Boolean) {
        binding.portraitBinding.micTogglePortrait.isChecked = z
        binding.landscapeBinding.micToggleLandscape.isChecked = z
    }

    /**
     * Mic toggles are enabled together; the mic flow passes the inverse of the paused state.
     */
    private fun setShareEnabled(z: Boolean) {
        binding.portraitBinding.micTogglePortrait.isEnabled = z
        binding.landscapeBinding.micToggleLandscape.isEnabled = z
    }

    /**
     * Despite the name, this enables the flash toggles.
     */
    private fun setPlayEnabled(z: Boolean) {
        binding.portraitBinding.flashTogglePortrait.isEnabled = z
        binding.landscapeBinding.flashToggleLandscape.isEnabled = z
    }

    /**
     * Enables the flash labels in both layouts.
     */
    private fun setCloseEnabled(z: Boolean) {
        binding.portraitBinding.flashLabelPortrait.isEnabled = z
        binding.landscapeBinding.flashLabelLandscape.isEnabled = z
    }

    private fun setTimerLabel(text: String) {
        binding.portraitBinding.timerTextPortrait.text = text
        binding.landscapeBinding.timerTextLandscape.text = text
    }

    private fun setTimerColor(i: Int) {
        binding.portraitBinding.timerTextPortrait.setTextColor(i)
        binding.landscapeBinding.timerTextLandscape.setTextColor(i)
    }

    private fun setPauseEnabled(z: Boolean) {
        binding.portraitBinding.pauseButtonPortrait.isEnabled = z
        binding.landscapeBinding.pauseButtonLandscape.isEnabled = z
    }

    private fun setCircleImage(i: Int) {
        binding.portraitBinding.circleImagePortrait.setImageResource(i)
        binding.landscapeBinding.circleImageLandscape.setImageResource(i)
    }

    /**
     * Takes a string resource id and a resolved color int, applied to both share labels.
     */
    private fun setShareStatus(text: Int, color: Int) {
        binding.portraitBinding.shareTextPortrait.setText(text)
        binding.portraitBinding.shareTextPortrait.setTextColor(color)
        binding.landscapeBinding.shareTextLandscape.setText(text)
        binding.landscapeBinding.shareTextLandscape.setTextColor(color)
    }

    private fun showStartToast() {
        // Posting the intent extra (default 1) triggers the orientation observer, which calls
        // setFacing and applyConfig before the camera starts below.
        viewModel.orientation.setValue(requireActivity().intent.getIntExtra(Camera2Controller.SIZE_CHOOSER.getExtraKey(), 1))
        Toast.makeText(requireContext(), R.string.camera_toast_screen_start, Toast.LENGTH_SHORT).show()
        drawingModel().start()
    }

    private fun onCloseClick(v: View) {
        // The dialog cannot be dismissed without a button; only the close button emits true and
        // passes the filter, which finishes the session.
        DialogBuilder<Boolean>(requireContext())
            .setTitle(getString(R.string.close_dialog_title))
            .setMessage(getString(R.string.close_dialog_content))
            .addButton(getString(R.string.close_dialog_cancel), false)
            .addButton(getString(R.string.close_dialog_close), true, true).setCancelable(false)
            .show()
            .filter { it }
            .subscribe { getRemoteCallModel().finishSession(requireContext(), true) }
            .let(lifecycleEvents::add)
    }

    private fun onCircleClick(v: View) {
        // The animation starts before the session toggles between paused and resumed.
        playCircleAnimation()
        if (getRemoteCallModel().isPaused()) {
            getRemoteCallModel().resumeSession()
        } else {
            getRemoteCallModel().pauseSession()
        }
    }

    private fun playCircleAnimation() {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.supporting_circle_open_repeat
        )
        // The overlay is visible from animation start to end; repeats need no handling.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                updateOverlay(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                updateOverlay(false)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // Only the button of the layout that is currently visible is animated.
        if (isPortrait) {
            binding.portraitBinding.circleButtonPortrait
        } else {
            binding.landscapeBinding.circleButtonLandscape
        }.startAnimation(animation)
    }

    /**
     * Portrait or landscape is chosen by isPortrait each time this is called, not when the
     * animation started.
     */
    private fun updateOverlay(show: Boolean) {
        if (isPortrait) {
            binding.portraitBinding.circleAnimationPortrait
        } else {
            binding.landscapeBinding.circleAnimationLandscape
        }.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Changes only the visible layout's toggle; refreshOrientation recomputes it after a rotation.
     */
    private fun updateToggleVisibility(show: Boolean) {
        if (isPortrait) {
            binding.portraitBinding.flashTogglePortrait
        } else {
            binding.landscapeBinding.flashToggleLandscape
        }.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showSwitchCameraDialog() {
        // A cancelable dialog. OK switches the camera in the view model and then accepts the
        // switch in the session; Cancel cancels it. The subscription goes to dialogDisposables,
        // not lifecycleEvents.
        DialogBuilder<Boolean>(requireContext())
            .setTitle(getString(R.string.switch_camera_title))
            .setMessage(getString(R.string.switch_camera_content))
            .addButton(getString(R.string.cancel), false, false)
            .addButton(getString(R.string.ok), true, true).setCancelable(true)
            .show()
            .toSingle()
            .subscribe { ok ->
                if (ok) {
                    viewModel.switchCamera()

                    getRemoteCallModel().acceptCameraSwitch()
                } else {
                    getRemoteCallModel().cancelCameraSwitch()
                }
            }
            .let(dialogDisposables::add)
    }

    private fun updateOrientationViews() {
        val portrait = isPortrait

        // The session is told the orientation before the layouts swap.
        getRemoteCallModel().setPortrait(portrait)

        if (portrait) {
            // The hidden layout is INVISIBLE rather than GONE, so it keeps its place in the
            // layout.
            binding.portraitBinding.root.visibility = View.VISIBLE
            binding.landscapeBinding.root.visibility = View.INVISIBLE
        } else {
            binding.portraitBinding.root.visibility = View.INVISIBLE
            binding.landscapeBinding.root.visibility = View.VISIBLE
        }
    }

    private fun getShareStatusText(): TextView = if (isPortrait) {
        binding.portraitBinding.shareTextPortrait
    } else {
        binding.landscapeBinding.shareTextLandscape
    }

    /**
     * Every session call goes to the same SupportSession singleton.
     */
    private fun getRemoteCallModel() = SupportSession.getInstance()

    override fun getViewModelClass(): Class<ArViewModel> = ArViewModel::class.java

    companion object {
        /**
         * drawingMode is stored only when it is not null, and a missing key reads as false;
         * newInstance(true) starts draw mode two seconds after setup.
         */
        fun newInstance(drawingMode: Boolean? = null): CameraFragment {
            val fragment = CameraFragment()

            val bundle = Bundle()
            if (drawingMode != null) {
                bundle.putBoolean("drawingMode", drawingMode)
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
