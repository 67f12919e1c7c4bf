/*
 * Shows the assistant install screen and reacts to each install status from the view model's flow.
 * While the install is unfinished, the status only moves the progress bar. On success the screen
 * is replaced by AssistantFragment, and MainActivity is brought back to the front if this fragment
 * is not resumed. On failure a dialog that cannot be cancelled is shown, and its subscription is
 * kept in a CompositeDisposable that is cleared in onDestroy.
 */
package app.assistant2

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity
import com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel

import app.databinding.AssistantInstallBinding

import logging.Logger2

import kotlinx.coroutines.launch

import app.adapters.replaceFragment

class AssistantInstallFragment :
    BaseBindingFragmentV2<AssistantInstallBinding, AssistantInstallViewModel>() {
    private val layoutResId: Int = R.layout.fragment_assistant_install
    private val progressMax: Int = 10

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getBindingVariableId(): Int? = progressMax

    override fun createViewModel(): Lazy<AssistantInstallViewModel> {
        return viewModels<AssistantInstallViewModel>()
    }

    override fun onBindView(viewModel: AssistantInstallViewModel, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // lifecycleScope cancels this collection when the fragment's lifecycle is destroyed,
            // so statuses are handled only until then.
            viewModel.installFlow.collect { installStatus ->
                Logger2.d("installStatus: $installStatus")

                // A finished status chooses between success and failure. Only unfinished statuses
                // reach the progress bar.
                if (installStatus.finished) {
                    if (installStatus.success) {
                        this@AssistantInstallFragment.replaceFragment(AssistantFragment())
                        // When not in the foreground, bring MainActivity back to the top
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            // context is null once the fragment is detached, and in that case no
                            // activity is started.
                            context?.let {
                                it.startActivity(
                                    Intent(
                                        it,
                                        MainActivity::class.java
                                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                            }
                        }
                    } else {
                        showFailDialog()
                    }
                } else {
                    // The status progress is written to the bar as is, with no scaling.
                    binding.progressBar.progress = installStatus.progress
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing disposes the dialog subscription, so its callbacks cannot run after the
        // fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    private fun showFailDialog() {
        DialogBuilder<Boolean>(requireContext(), io.reactivex.rxjava3.core.Completable.never())
            .setMessage(getString(R.string.guide_install_fail))
            .addButton(getString(R.string.assistant_ok), true, true)
            .setCancelable(false)
            .show()
            .defaultIfEmpty(false)
            .subscribe(
                {
                    // Any emitted value, including the false default when the dialog emits
                    // nothing, leads back to AssistantFragment.
                    replaceFragment(AssistantFragment())
                },
                {
                    // An error from the dialog stream finishes the whole activity instead.
                    requireActivity().finish()
                },
            ).let {
                disposables.add(it)
            }
    }
}
