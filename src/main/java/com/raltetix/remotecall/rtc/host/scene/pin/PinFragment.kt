/*
 * Shows the PIN entry screen and turns PinViewModel events into dialogs, navigation, vibration,
 * focus changes or closing the activity. Codes reach the view model in two ways. Hardware digit
 * keys arrive through an unhandled-key listener that is registered only between onResume and
 * onPause. An access code extra on the activity intent is read when the view is bound. Both the
 * demo cautions dialog and the activity view model's clearTrigger can lead to joinRoom, and their
 * subscriptions are added to disposablesOnFragmentDestroyed.
 */
package com.raltetix.remotecall.rtc.host.scene.pin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapters.FragmentHelper
import app.base.ShowStatusFragment
import app.databinding.PinInputBinding
import app.fragment.TermsOfAgreementFragment
import app.rtc.session.GetRoomInfoResponse
import app.settings.SettingsFragment
import about.ui.AboutFragment
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder as CommonDialogBuilder
import com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel
import com.raltetix.remotecall.rtc.host.view_model.PinViewModel
import event.PinEvent
import io.reactivex.rxjava3.core.ObservableEmitter
import javax.inject.Inject
import ui.dialog.ButtonItem
import ui.dialog.DialogBuilder

class PinFragment : HiltBaseFragment<PinInputBinding, PinViewModel>() {
    companion object Factory {
        fun create(): PinFragment = PinFragment()
    }

    @Inject
    lateinit var mediaProjectionLauncherProvider: LauncherProvider
    @Inject
    lateinit var drawOverlayLauncherProvider: LauncherProvider

    override fun getLayoutId() = R.layout.fragment_pin

    override fun getBindingVariableId(): Int? = 10

    override fun createViewModel() = viewModels<PinViewModel>()

    @SuppressLint("CheckResult")
    override fun onBindView(viewModel: PinViewModel, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so events stop being delivered once the fragment's
        // view is destroyed.
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            when (event) {
                PinEvent.ShowStatusDialog -> FragmentHelper.showDialog(this, ShowStatusFragment.newInstance(true))
                is PinEvent.NetworkError -> showNetworkErrorDialog(event.emitter)
                is PinEvent.Vibrate -> vibrate(event.duration)
                is PinEvent.DemoCautions -> showDemoCautionsDialog(event.response)
                PinEvent.Retry -> onRetryAction()
                PinEvent.FocusInput -> {
                    // Focus moves to the divider 300 ms after the event, posted on the root view's
                    // handler.
                    requireView().postDelayed({
                        binding.divider.requestFocus()
                    }, 300)
                }
                PinEvent.OpenAbout -> { FragmentHelper.replace(this, AboutFragment()) }
                PinEvent.OpenSettings -> { FragmentHelper.replace(this, SettingsFragment()) }
                is PinEvent.OpenTerms -> { FragmentHelper.replace(this, TermsOfAgreementFragment.create(event.response)) }
                // Close finishes the whole host activity, not only this fragment.
                PinEvent.Close -> requireActivity().finish()
            }
        }

        handleAccessCodeIntent()
    }

    override fun onResume() {
        super.onResume()
        val rootView = requireView()
        // The same keyListener instance must be passed on removal in onPause, so it is kept in a
        // field rather than created here.
        ViewCompat.addOnUnhandledKeyEventListener(rootView, keyListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaProjectionLauncherProvider.observeFragment(this)
        drawOverlayLauncherProvider.observeFragment(this)

        // Each clearTrigger emission re-runs joinRoom. The subscription lasts until the fragment
        // itself is destroyed, not just its view.
        mainViewModel.clearTrigger
            .subscribe {
                viewModel.joinRoom()
            }
            .also { disposablesOnFragmentDestroyed.add(it) }
    }

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    // Digit keys (KEYCODE_0..KEYCODE_9) enter the code, KEYCODE_DEL resets it
    private val keyListener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
        if (event.action != KeyEvent.ACTION_DOWN || event.keyCode !in (7..16) + 67) {
            false
        } else {
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                viewModel.deleteDigit()
            } else {
                // Maps the keycode to its digit character. For example, KEYCODE_3 is 10, so 10 - 7
                // + 48 gives 51, which is '3'.
                viewModel.onCodeChanged((event.keyCode - 7 + '0'.toInt()).toChar().toString())
            }
            true
        }
    }

    override fun onPause() {
        val rootView = requireView()
        // Removed before super.onPause so keys stop reaching the view model as soon as the
        // fragment leaves the foreground.
        ViewCompat.removeOnUnhandledKeyEventListener(rootView, keyListener)
        super.onPause()
    }

    private fun handleAccessCodeIntent() {
        activity?.intent?.let { intent ->
            intent.getStringExtra("EXTRA_ACCESS_CODE")?.also {
                // The extra is cleared before use, so later calls on the same intent find nothing
                // to submit. An empty string is dropped without calling onCodeEntered.
                intent.removeExtra("EXTRA_ACCESS_CODE")
                if (it.isNotEmpty()) {
                    viewModel.onCodeEntered(it)
                }
            }
        }
    }

    private fun onRetryAction() {

    }

    private fun showNetworkErrorDialog(emitter: ObservableEmitter<Boolean>) {
        val okButtonText = getString(R.string.retry)
        val buttons: ArrayList<ButtonItem<Boolean>> = ArrayList()
        // The single Retry button carries the value true.
        buttons.add(ButtonItem(okButtonText, true, true))

        val builder = DialogBuilder<Boolean>(requireContext())
            .setAttributes(
                DialogBuilder.DialogAttributes<Boolean>().copy(
                    getString(R.string.connect_to_network),
                    getString(R.string.error_on_network_please_try_again),
                    buttons,
                    false
                )
            )
        // The event's emitter is handed to showWithValue, so the chosen button value goes back
        // through the emitter supplied with the NetworkError event.
        builder.showWithValue(emitter, null, null)
    }

    @SuppressLint("CheckResult")
    private fun showDemoCautionsDialog(response: GetRoomInfoResponse) {
        val ctx = requireContext()
        CommonDialogBuilder<Boolean>(ctx)
            .setTitle(getString(R.string.demo_cautions_title))
            .setMessage(getString(R.string.notice_voice_fishing) + getString(R.string.demo_cautions_description))
            .addButton(getString(R.string.ok), true)
            .addButton(getString(R.string.cancel), false)
            .show()
            .filter { it }
            .subscribe {
                // When the room requires agreement first, the terms screen is opened with the
                // response; otherwise the room is joined directly.
                if (response.agreeBeforeMobileSupport) {
                    FragmentHelper.replace(this, TermsOfAgreementFragment.create(response))
                } else {
                    viewModel.joinRoom()
                }
            }
            .also { disposablesOnFragmentDestroyed.add(it) }
    }

    @Suppress("DEPRECATION")
    private fun vibrate(duration: Long) {
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later use a one-shot VibrationEffect at default amplitude. Older versions
        // fall back to the deprecated duration-only call, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration)
        }
    }
}
