/*
 * Runs the AR camera screen by wiring the view model's streams and events into the portrait
 * layout, the mic button and the AR view. All wiring happens once, in onViewModelCreated. Pause
 * and resume events replace this fragment with a CameraFragment. A stop event asks the user to
 * confirm closing, and a start event finishes the activity. The optional "drawingMode" argument is
 * read at the end of that setup and then cleared, so a later setup pass finds no flag.
 */
package app.arcamera

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.fragment.BaseBindingFragment
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import app.databinding.ArCameraBindingBase
import logging.Logger2
import app.adapters.FragmentHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ArCameraFragment: BaseBindingFragment<ArCameraBindingBase, ArCameraViewModel>(R.layout.fragment_ar_camera, 10) {

    companion object Factory {
        /**
         * The key is written only for a non-null flag. For null, the later getBoolean returns its
         * default of false, so the AR session is not paused.
         */
        fun create(drawingMode: Boolean?): ArCameraFragment {
            return ArCameraFragment().apply {
                arguments = Bundle().apply {
                    drawingMode?.let {
                        putBoolean("drawingMode", it)
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<ArCameraViewModel> {
        return ArCameraViewModel::class.java
    }

    private fun updateTitle(s: String) {
        binding.cameraPortraitLayout.elapsedTimeText.text = s
    }

    private fun setIndicatorVisible(codeVisible: Boolean) {
        binding.cameraPortraitLayout.normalModeLayout.setVisibility(if(codeVisible) View.VISIBLE else View.GONE)
    }

    private fun setDrawingIndicatorVisible(visible: Boolean): Int {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.cameraPortraitLayout.drawingModeLayout.setVisibility(visibility)
        return visibility
    }

    override fun onViewModelCreated(viewModel: ArCameraViewModel) {
        super.onViewModelCreated(viewModel)

        val arContainer = binding.cameraPortraitLayout.actionButton
        arContainer.setEnabled(false)

        lifecycle.addObserver(viewModel.lifecycleObserver)
        val elapsedDisposable = viewModel.elapsedText.subscribe {
            updateTitle(it)
        }
        lifecycleEvents.add(elapsedDisposable)

        // The AR view joins the fragment lifecycle only from inside this callback, so it gets
        // lifecycle events only after the view model invokes it.
        viewModel.checkArCameraAvailable {
            lifecycle.addObserver(binding.arView)
        }

        binding.arView.engine.bindState(viewModel.arState)

        viewModel.pauseEvent.observe(viewLifecycleOwner) {
            FragmentHelper.replaceFragment(this, CameraFragment.newInstance(true))
        }

        viewModel.resumeEvent.observe(viewLifecycleOwner) {
            FragmentHelper.replaceFragment(this, CameraFragment.newInstance(false))
        }

        // The flag picks one of the two indicators. For example, true shows the drawing layout and
        // hides the normal one, so exactly one of them is visible.
        viewModel.belteTraFlag.observe(viewLifecycleOwner) {
            setIndicatorVisible(!it)
            setDrawingIndicatorVisible(it)
        }

        viewModel.stopEvent.observe(viewLifecycleOwner) {

            // Cancel carries false and Close carries true. The filter below passes only true, so
            // only Close starts the share dialog.
            val dialog = DialogBuilder<Boolean>(requireContext())
                .setTitle(getString(R.string.close_dialog_title))
                .setMessage(getString(R.string.close_dialog_content))
                .addButton(getString(R.string.close_dialog_cancel), false)
                .addButton(getString(R.string.close_dialog_close), true, true)
                .setCancelable(false)
                .show()

            // 종료 다이얼로그를 띄우고 사용자 입력을 받는다.
            val sub = dialog.filter { it }.subscribe {
                viewModel.startShareDialog()
            }

            lifecycleEvents.add(sub)
        }
        viewModel.startEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        lifecycleScope.launch {
            // combine waits until both flows have emitted, then runs again on each change. The
            // empty collect is what starts it. While paused the mic button is disabled, and its
            // checked state follows startEnabled.
            combine(viewModel.pauseEnabled, viewModel.startEnabled) { isPaused, micEnabled ->
                Logger2.d("isPaused: $isPaused micEnabled: $micEnabled")
                binding.cameraPortraitLayout.micButton.isEnabled = !isPaused
                binding.cameraPortraitLayout.micButton.isChecked = micEnabled
            }.collect { }
        }

        // For example, create(true) pauses the session here, while create(false) or create(null)
        // leaves it running.
        val oriPause = arguments?.getBoolean("drawingMode")
        if(oriPause == true) {
            viewModel.pauseArSession()
        }
        arguments?.clear()
    }
}
