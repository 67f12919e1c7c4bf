/*
 * Shows a status screen whose view model's events drive animations, navigation, a confirmation
 * dialog and a mic indicator. Lifecycle callbacks call into the view model in turn: onBindView
 * subscribes to events and starts progress updates, onPause clears subscriptions, onStop toggles
 * file transfer, and onResume either leaves the screen or stops sharing. The hosting context must
 * implement OnFragmentInteractionListener, checked in onAttach, and close events are passed to it.
 * The keep-screen-on window flag lasts only as long as the view.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapters.showFragment
import app.ar.SupportSession
import app.databinding.ShowStatusBinding
import chatting.ui.ChattingFragment
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ShowStatusFragment : BaseHiltFragment<ShowStatusBinding, ShowStatusViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_show_status
    override fun getBindingVariableId(): Int? = 10
    override fun createViewModel() = viewModels<ShowStatusViewModel>()

    /**
     * Loaded once per fragment instance on first use, so the fragment must be attached by then;
     * the isAdded checks below guard this.
     */
    private val responseOpenAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.supporting_circle_open)
    }
    private val responseCloseAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.supporting_circle_close)
    }

    /**
     * No-op default, replaced in onAttach by the host context.
     */
    private var listener: OnFragmentInteractionListener = object : OnFragmentInteractionListener {
        override fun onRequestClose() = Unit
    }

    interface OnFragmentInteractionListener {
        fun onRequestClose()
    }

    companion object {
        /**
         * The flag is read in onResume and removed there, so it acts at most once per fragment
         * instance.
         */
        fun newInstance(openHomeScreen: Boolean = false): ShowStatusFragment {
            return ShowStatusFragment().apply {
                arguments = Bundle().apply { putBoolean("OPEN_HOME_SCREEN", openHomeScreen) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing the key before posting means a later resume takes the stopSharing branch
        // instead of leaving again. If the view is null, nothing is posted.
        if (arguments?.getBoolean("OPEN_HOME_SCREEN", false) == true) {
            requireArguments().remove("OPEN_HOME_SCREEN")
            // Leave the screen after a short delay
            view?.postDelayed({
                handleBackPressed()
            }, 300L)
        } else {
            viewModel.stopSharing()
        }
    }

    override fun onBindView(viewModel: ShowStatusViewModel, savedInstanceState: Bundle?) {

        // This flag is added here and cleared in onDestroyView.
        if (SupportSession.shouldKeepScreenOn()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        viewModel.subscribeEvents()
        viewModel.startUpdateProgress()

        // A separate instance from the lazy close animation; each event replaces its listener
        // before restarting it.
        val closeAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.supporting_circle_close)
        viewModel.animationListenerEvent
            .observe(viewLifecycleOwner) {
                closeAnim.setAnimationListener(it)
                binding.statusHintIcon.startAnimation(closeAnim)
            }

        viewModel.finishEvent
            .observe(viewLifecycleOwner) {
                handleBackPressed()
            }

        viewModel.progressAction
            .observe(viewLifecycleOwner) {
                // A null action shows no dialog.
                it?.run { buildCloseDialog(it) }
            }

        viewModel.pauseEvent
            .observe(viewLifecycleOwner) {
                if (isAdded) {
                    binding.statusBadgeIcon.startAnimation(responseOpenAnimation)
                }
            }

        viewModel.resumeEvent
            .observe(viewLifecycleOwner) {
                if (isAdded) {
                    binding.statusBadgeIcon.startAnimation(responseCloseAnimation)
                }
            }

        viewModel.stopEvent
            .observe(viewLifecycleOwner) {
                this@ShowStatusFragment.showFragment(
                    ChattingFragment.newInstance()
                )
            }

        viewModel.closeEvent
            .observe(viewLifecycleOwner) {
                listener.onRequestClose()
            }

        // Collection is suspended while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.autoPauseState.combine(viewModel.autoPauseFlag) { isPause, isFlag ->

                val result = isPause.not() && isFlag

                updateMicState(viewModel, result)
            }.collect()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host does not implement the interface, so a host lacking it fails at
        // attach time, not later.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onStop() {
        super.onStop()
        viewModel.toggleFileTransfer()
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearSubscriptions()
    }

    private fun buildCloseDialog(progressAction: () -> Unit) {
        // The disposable is tracked so the dialog subscription is released with the fragment.
        disposablesOnFragmentDestroyed.add(DialogBuilder<Boolean>(requireContext())
            .setTitle(getString(R.string.close_dialog_title))
            .setMessage(getString(R.string.close_dialog_content))
            .addButton(getString(R.string.close_dialog_cancel), false)
            .addButton(getString(R.string.close_dialog_close), true, true)
            .setCancelable(false)
            .show()
            .filter { it }
            .subscribe {
                progressAction()
            })
    }

    // Updates the mic label and icon
    private fun updateMicState(viewModel: ShowStatusViewModel, isMicOn: Boolean) {
        if (isMicOn) {
            viewModel.micText.value = getString(R.string.mic_on)
            binding.statusIcon.setImageResource(R.drawable.icon_mp_micon)
        } else {
            viewModel.micText.value = getString(R.string.mic_off)
            binding.statusIcon.setImageResource(R.drawable.icon_mp_micoff)
        }
    }
}
