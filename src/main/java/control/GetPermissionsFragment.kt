/*
 * Runs a permission screen: it collects events from the view model's uiState and turns each one
 * into a permission check, a system permission prompt, a dialog, navigation or app exit. The
 * launcher registered in onAttach reports grant or denial back to the view model, and the screen
 * reacts only to the events that follow. On API 33 and above, checkRuntimePermissions either
 * resets the permission state or accepts the guide. A trip to app settings with request code 1000
 * runs that check again on return. Overlay and control requests return their results through the
 * emitter carried by the event.
 */
package control

import app.adapters.ControllableHolder
import app.adapters.FragmentHelper
import app.adapters.OverlayPermission
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.assistant2.AssistantFragment
import com.raltetix.android.plugin.library.PackageUtil
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment
import com.raltetix.remotecall.rtc.host.scene.pin.PinFragment
import com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel
import config.BuildConfig
import app.databinding.PermissionsBaseBinding
import device.DeviceSupport
import ui.dialog.ResultHandler
import ui.dialog.TypedDialogRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import reactive.Completion
import app.remote.PreferenceStore

class GetPermissionsFragment : HiltBaseFragment<PermissionsBaseBinding, GetPermissionsViewModel>() {

    @Inject
    lateinit var settingsRepository: PreferenceStore
    @Inject
    lateinit var drawOverlaysPermission: OverlayPermission

    @Inject
    lateinit var dialogNetworkDisconnection: ResultHandler<TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest<Boolean>>

    /** 권한요청 콜백 */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /** 다른 앱 위에 표시 권한 다이얼로그 */
    @Inject
    lateinit var drawOverlaysPermissionDialog: DrawOverlaysPermissionDialog

    @Inject
    lateinit var controlPermission: PermissionController

    /**
     * The launcher is registered here because registration has to happen before the fragment is
     * started. Launching an unregistered launcher would fail.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        //권한요청 콜백 등록
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // The result only updates the view model, and any change on screen comes later
                // through uiState.
                viewModel.updatePermissionState()
            } else {
                viewModel.resetPermissionState()
            }
        }
    }

    override fun onBindView(viewModel: GetPermissionsViewModel, savedInstanceState: Bundle?) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { event ->
                when (event) {
                    is ControlEvent.Start -> checkRuntimePermissions()
                    is ControlEvent.Stop -> exitApp()
                    is ControlEvent.Granted -> showNextScene()
                    is ControlEvent.Denied -> requestPermission(Manifest.permission.POST_NOTIFICATIONS)
                    is ControlEvent.Retry -> requestPermission(Manifest.permission.RECORD_AUDIO)
                    is ControlEvent.Cancel -> showNextScene()
                    is ControlEvent.NetworkReconnect -> showNetworkDisconnectionDialog(event)
                    is ControlEvent.Dismiss -> updateViewState(viewModel)
                    is ControlEvent.RequestDrawOverlay -> showDrawOverlaysDialog(event)
                    is ControlEvent.RequestControl -> requestOverlayPermission(event, viewModel)
                }
            }
        }
    }

    private fun showNextScene() {
        val isChina =
            "asp".equals("china", ignoreCase = true)
        // 지원되지 않는 기기에서 플레이스토어 빌드이거나 중국 빌드이면 어시스턴트 화면으로 이동한다.
        val isPlayStore = BuildConfig.HAS_PLAY_STORE
        // Example: a supported device always gets PinFragment. An unsupported device gets
        // AssistantFragment when HAS_PLAY_STORE or isChina is true, and PinFragment otherwise.
        val fragment: DataBindingFragment<*, *> =
            if (!DeviceSupport.isSupported(requireContext())) {
                if (isPlayStore || isChina) {
                    AssistantFragment.Companion.newInstance()
                } else {
                    PinFragment.create()
                }
            } else {
                PinFragment.create()
            }
        FragmentHelper.replace(this, fragment)
    }

    private fun checkRuntimePermissions() {
        // Only API 33 and above passes. Below that, the call throws.
        if (Build.VERSION.SDK_INT >= 33) {
            val sdk34 = requireActivity()
                .checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            val sdk14 =
                viewModel.isAndroid14OrLater && requireActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            // Example: notifications are granted on Android 14 or later, but RECORD_AUDIO is
            // missing, so sdk14 is true and the state is reset. Only when both checks pass is the
            // guide accepted.
            if (!sdk34 || sdk14) {
                viewModel.resetPermissionState() // 권한 초기화
                return
            }
            viewModel.acceptToPermissionGuide() // 권한 확인
        } else {
            throw RuntimeException("os 13부터 호출 하므로 이 예외가 절대 발생 하지 않음.")
        }
    }

    private fun updateViewState(viewModel: GetPermissionsViewModel) {
        val isControl =
            ControllableHolder.INSTANCE.controller?.isControllable == true
        // A null controller counts as not controllable. In that case the permission list is shown
        // unless the no-Play-Store switch is off and the Play Store is present.
        if (!isControl) {
            val isHave = PackageUtil.hasPlayStore(requireContext())
            val isVisible = !settingsRepository.getNoPlayStore() && isHave
            if (!isVisible) {
                // This branch only makes the list visible and never hides it, so a list that is
                // already shown stays shown.
                binding.permissionList?.visibility = View.VISIBLE
            }
        }

        // 알림 권한
        if (Build.VERSION.SDK_INT < 33) {
            // Below API 33, the camera row and its spacer are hidden. The safe calls allow for
            // layouts that have no spacer.
            binding.permissionCamera.root.visibility = View.GONE
            binding.spacer?.visibility = View.GONE
        }
        // Resetting after the view update leaves the view model to emit the next step.
        viewModel.resetPermissionState()
    }

    /** 네트워크 단절 알림대화상자 표시 */
    private fun showNetworkDisconnectionDialog(event: ControlEvent.NetworkReconnect) {
        // An empty button list is passed, so the handler's defaults decide the buttons.
        dialogNetworkDisconnection.handle(
            TypedDialogRequest.EmitterRequest.ButtonsEmitterRequest(
                requireContext(),
                event.emitter,
                emptyList()
            )
        )
    }

    /** 애플리케이션 상세 설정 */
    @Suppress("DEPRECATION")
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        // The state is reset before leaving for settings, so the check on return starts fresh.
        viewModel.resetPermissionState()
        // Request code 1000 must match the branch in onActivityResult, or the recheck after
        // settings never runs.
        requireActivity().startActivityFromFragment(this, intent, 1000)
    }

    private fun requestOverlayPermission(
        event: ControlEvent.RequestControl,
        viewModel: GetPermissionsViewModel
    ) {
        // Whatever request2 returns is handed to the emitter. The callback value separately sets
        // video enabled on the view model.
        event.emitter.onSuccess(controlPermission.request2(requireActivity(), event.isDebug) {
            viewModel.setVideoEnabled(it)
        })
    }

    /**
     * 다른 앱 위에 표시 권한 요청 여부
     */
    private fun showDrawOverlaysDialog(event: ControlEvent.RequestDrawOverlay) {
        // On Android R or newer, the emitter completes at once without a dialog. Otherwise it
        // receives the result of the dialog.
        event.emitter.onSuccess(
            if (drawOverlaysPermission.isAndroidROrNewer()) {
                Completion.complete()
            } else {
                drawOverlaysPermissionDialog.show(requireActivity())
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 1000 is handled, and any other request code is ignored.
        when (requestCode) {
            1000 -> {
                // 권한 설정 후 화면으로 돌아와 재확인.
                checkRuntimePermissions()
            }
        }
    }

    private fun requestPermission(permission: String) {
        // When a rationale is due, the user is sent to app settings instead of seeing the system
        // prompt again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                permission
            )
        ) {
            openAppSettings()
        } else {
            requestPermissionLauncher.launch(permission)
        }
    }

    /**
     * finishAffinity closes this activity and the activities below it in the same task.
     */
    private fun exitApp() = requireActivity().finishAffinity()
    override fun getLayoutId() = R.layout.fragment_get_permissions
    override fun getBindingVariableId() = 10
    override fun createViewModel() = viewModels<GetPermissionsViewModel>()

    companion object {
        /**
         * @return [GetPermissionsFragment]
         */
        fun newInstance(): GetPermissionsFragment {
            return GetPermissionsFragment().apply {
                // An empty arguments bundle is set, so arguments is not null after creation.
                arguments = Bundle()
            }
        }
    }
}
