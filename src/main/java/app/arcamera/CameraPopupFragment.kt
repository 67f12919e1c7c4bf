/*
 * Shows a back-camera preview on a texture view through a Camera2Controller. The user can either
 * close the shared SupportSession or confirm camera mode and hand off to CameraActivity. The
 * controller starts in onResume and stops in onPause, while onStart and onStop switch the view
 * model's camera-ready state on and off. The view model's orientation value, observed from
 * onActivityCreated, is fed into the controller's facing. A camera error or a denied permission
 * both close the session and finish the activity.
 */
package app.arcamera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Size
import android.widget.Toast
import ui.fragment.BaseBindingFragment
import app.camera.Camera2Controller
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.camera.CameraActivity
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import app.databinding.CameraPopupBindingBase
import logging.Logger2
import app.ar.SupportSession
import app.adapters.DisplayUtils

class CameraPopupFragment : BaseBindingFragment<CameraPopupBindingBase, ArCameraViewModel2>(R.layout.fragment_camera_popup, 10) {

    companion object Factory {
        fun create(): CameraPopupFragment {
            return CameraPopupFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Matched in onRequestPermissionsResult. Results that carry any other request code are ignored
     * there.
     */
    val permissionRequestCode = 1
    private fun getDisplaySize(): Size {
        val point = DisplayUtils.realSize(requireContext())
        return Size(point.x, point.y)
    }
    private fun getSupportSession(): SupportSession = SupportSession.getInstance()
    override fun getViewModelClass(): Class<ArCameraViewModel2> {
        return ArCameraViewModel2::class.java
    }

    /**
     * The controller is built on first access, which needs binding and an attached context, so it
     * must not be touched before the view exists. Display size, rotation and configuration
     * orientation are captured at that moment.
     */
    private val cameraController: Camera2Controller by lazy {
        Camera2Controller(
            binding.mTextureView,
            CameraCharacteristics.LENS_FACING_BACK,
            true,
            requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager,
            resources.configuration.orientation,
            DisplayUtils.getDisplayRotation(requireContext()),
            getDisplaySize(),
            { cameraDevice, errorId -> showCameraErrorDialog(cameraDevice, errorId) }
        )
    }

    /**
     * The only button yields true, and defaultIfEmpty(true) runs the same path if the dialog
     * completes without a value. Either way the session is closed and the activity finishes. An
     * error is only logged.
     */
    private fun showCameraErrorDialog(camera: CameraDevice, errorId: Int) {
        requireContext().let {
            DialogBuilder<Boolean>(it)
                .setTitle(getString(R.string.camera_init_error_title))
                .setMessage(getString(R.string.camera_init_error_content, "CAMERA ERROR: $errorId"))
                .addButton(getString(R.string.ok), true, true)
                .setCancelable(false)
                .show()
        }.defaultIfEmpty(true).subscribe({
            getSupportSession().closeSession()
            requireActivity().finish()
        }, {
            Logger2.logError(it)
        })
    }

    private fun clearSession() {
    }

    private fun restoreSession() {
    }

    override fun onPause() {
        clearSession()
        cameraController.stop()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty result, as when the request is cancelled, is treated the same as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                getSupportSession().closeSession()
                Toast.makeText(requireContext(), getString(R.string.camera_permission_text), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        restoreSession()
        cameraController.start()
    }

    override fun onStart() {
        super.onStart()
        viewModel.enableCameraReady()
    }

    override fun onStop() {
        viewModel.disableCameraReady()
        super.onStop()
    }

    override fun onViewModelCreated(viewModel: ArCameraViewModel2) {
        super.onViewModelCreated(viewModel)
        // The close button does not close anything. It toggles the view model's orientation, which
        // the observer in onActivityCreated copies into the controller's facing.
        binding.mCloseButton.setOnClickListener {
            viewModel.toggleOrientation()
        }
        binding.mMessageText.setOnClickListener {
            // The view is disabled first, so repeated taps cannot close the session and finish the
            // activity twice.
            binding.mMessageText.setEnabled(false)
            getSupportSession().closeSession()
            requireActivity().finish()
        }
        binding.mTitleText.setOnClickListener {
            binding.mTitleText.setEnabled(false)
            getSupportSession().confirmCameraMode()
            // When facing equals 0, the value of CameraCharacteristics.LENS_FACING_FRONT, the
            // session switches to the front camera. It passes false if the controller reports
            // flash support and null otherwise. The current facing is then handed to
            // CameraActivity.
            if (cameraController.facing == 0) {
                getSupportSession().changeToFrontCamera(if (cameraController.isFlashSupported) false else null)
            }
            CameraActivity.LAUNCHER.launch(requireActivity(), cameraController.facing)
            requireActivity().finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each orientation value is assigned straight to the controller's facing. This is the
        // first access if no earlier call has built the controller.
        viewModel.orientation.observe(viewLifecycleOwner) {
            cameraController.facing = it
        }
    }
}
