/*
 * Shows one fragment in a single container, chosen at startup from the intent extras and from
 * whether a support session is active. While the activity is started it also collects the view
 * model's FTP request flow. A request with files leads either to a storage-permission explanation
 * dialog or to a file-list confirmation dialog, and the user's answer goes back through the view
 * model. Each dialog clears the shared DisposableBag before adding its own subscription.
 * SupportSession is handed a weak reference to the activity on create and released on destroy, and
 * its banner pauses and resumes with the activity.
 */
package com.raltetix.remotecall.rtc.host.scene.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.adapters.FragmentHelper
import app.ar.SupportSession
import app.base.ShowStatusFragment
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.common.DialogBuilder
import com.raltetix.remotecall.rtc.host.scene.common.ListDialogBuilder
import com.raltetix.remotecall.rtc.host.view_model.MainActivityViewModel
import control.GetPermissionsFragment
import disposables.DisposableBag
import app.filestatus.FileTransferFragment
import ftp.FtpRequest
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.remote.PreferenceStore
import rx.RxUtils
import rx.subscribeNext
import app.splash.SplashFragment

class MainActivity : MainActivityBase(), ShowStatusFragment.OnFragmentInteractionListener {

    companion object {
        /**
         * Clearing the task leaves this activity alone in a new task, and with no extras
         * setupContent falls through to the splash or status fragment.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        fun startNewConnection(context: Context) {
            context.startActivity(
                Intent(
                    context, MainActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ).also {
                    // setupContent reads this key, and when it is true the splash is skipped and
                    // the permission fragment opens directly.
                    it.putExtra("EXTRA_NEW_CONNECTION", true)
                }
            )
        }

        fun startWithAccessCode(context: Context, accessCode: String) {
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).also {
                it.putExtra("EXTRA_ACCESS_CODE", accessCode)
            })
        }
    }

    @Inject
    lateinit var appSettings: PreferenceStore

    /**
     * Holds the subscription of the dialog currently shown. It is cleared before each new dialog,
     * when an empty request arrives, and on destroy.
     */
    private val loadingDialog = DisposableBag()
    /**
     * Keeps onResume from launching a second collector for this instance, while flowWithLifecycle
     * already stops and restarts collection as the activity leaves and re-enters STARTED.
     */
    private var ftpRequestJob: Job? = null
    private val mainViewModel: MainActivityViewModel by viewModels()

    /**
     * Looks up the singleton on every access instead of caching it in a field.
     */
    private val bannerController: SupportSession
        get() = SupportSession.getInstance()

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun setupContent() {
        val isNewConnection = intent?.getBooleanExtra("EXTRA_NEW_CONNECTION", false) ?: false

        if (isNewConnection) {
            // Launch GetPermissionsFragment directly for new connection
            FragmentHelper.replaceFragment(this, GetPermissionsFragment.newInstance(), R.id.fragment_layout)
        } else if (intent.hasExtra("link_ftp_fragment")) {
            showFtpFragment()
        } else {
            // A running session resumes on the status fragment rather than going back through the
            // splash.
            val fragment = if (SupportSession.isSessionActive()) {
                ShowStatusFragment.newInstance()
            } else {
                SplashFragment()
            }

            FragmentHelper.replaceFragment(this, fragment, R.id.fragment_layout)
        }

        // A lifecycle observer added late is brought up to the current state, so its onCreate
        // still runs and registers this activity with SupportSession.
        lifecycle.addObserver(lifeCycleObserver)
    }

    override fun onRequestClose() {
        // Re-runs the latest request value. With an empty file list and both permission checks
        // passing, showFtpTransferDialog skips the dialog and simply opens the file transfer
        // fragment.
        handleFtpRequest(mainViewModel.ftpRequestFlow.value)
    }

    private val lifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            bannerController.setActivity(WeakReference(this@MainActivity))
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // release banner controller's reference, unless a newer instance has already replaced it
            bannerController.clearActivity(this@MainActivity)
            loadingDialog.clear()
        }
    }

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started. The callback re-reads the current request and does nothing if it has been
     * emptied in the meantime.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        val ftpRequest = mainViewModel.ftpRequestFlow.value
        if (ftpRequest.files.isNotEmpty()) {
            if (isGranted) {
                showFtpTransferDialog(ftpRequest)
            } else {
                mainViewModel.clearFtpRequestAndSendFtpResponse(false, ftpRequest)
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        // From Android Q on, this returns true without a runtime check. Below Q it checks
        // WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            val granted = PackageManager.PERMISSION_GRANTED
            granted == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showFtpFragment() {
        FragmentHelper.replaceFragment(this, FileTransferFragment(), R.id.fragment_layout)
    }

    private fun handleFtpRequest(ar: FtpRequest) {
        // Both the view model flag and the OS permission must hold, and either one being false
        // routes to the explanation dialog.
        if (!mainViewModel.isPermissionGranted || !hasStoragePermission()) {
            // show file write permission message
            showFileWriteDialog(ar)
        } else {
            showFtpTransferDialog(ar)
        }
    }

    @SuppressLint("CheckResult")
    private fun showFileWriteDialog(ar: FtpRequest) {
        loadingDialog.clear()
        val disposable = DialogBuilder<Boolean>(this@MainActivity).setTitle(
            getString(R.string.file_write_dialog_title)
        ).setMessage(
            getString(R.string.file_write_dialog_content)
        ).addButton(
            getString(R.string.cancel), false
        ).addButton(
            getString(R.string.ok), true, true
        ).setCancelable(
            false
        ).show().subscribeNext { selectedPositiveButton: Boolean ->
            if (selectedPositiveButton) {
                mainViewModel.clearPermission()
                if (!hasStoragePermission()) {
                    // The result comes back in permissionLauncher, which either shows the transfer
                    // dialog or sends a declined response.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    showFtpTransferDialog(ar)
                }
            } else {
                // Cancel sends a negative response for this request.
                mainViewModel.clearFtpRequestAndSendFtpResponse(false, ar)
            }
        }
        RxUtils.addTo(disposable, loadingDialog)
    }

    private fun showFtpTransferDialog(ftpRequest: FtpRequest) {
        Logger.debug("showFtpDialog!")
        loadingDialog.clear()
        // An empty request gets no dialog and no response, only the transfer fragment.
        if (ftpRequest.files.isEmpty()) {
            showFtpFragment()
            return
        }
        val disposable = ListDialogBuilder<Boolean>(this@MainActivity).setItems(ftpRequest.files)
            .addButton(
                getString(R.string.cancel), false
            )
            .addButton(
                getString(R.string.file_transfer_ok), true, true
            )
            .setCancelable(false)
            .show()
            .subscribeNext { ok: Boolean ->
                if (ftpRequest.files.isNotEmpty()) {
                    // The response carries the user's choice, but the transfer fragment is opened
                    // only when they accept.
                    mainViewModel.clearFtpRequestAndSendFtpResponse(ok, ftpRequest)
                }
                if (ok) {
                    showFtpFragment()
                }
            }
        RxUtils.addTo(disposable, loadingDialog)
    }

    override fun onPause() {
        if (SupportSession.isSessionActive()) {
            // A failure while releasing the banner is only logged, so onPause still reaches
            // super.onPause.
            runCatching {
                bannerController.releaseDisposables()
            }.onFailure {
                Logger.warn("top banner is not ready")
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (SupportSession.isSessionActive()) {
            bannerController.resumeBanner()
        }

        if (ftpRequestJob == null) ftpRequestJob = lifecycleScope.launch {
            mainViewModel.ftpRequestFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { ftpRequest: FtpRequest ->
                    Logger.debug("FTPRequest! size=" + ftpRequest.files.size + ", " + this@MainActivity)
                    // A cleared request arrives here with no files, and clearing the bag then
                    // disposes any dialog still shown for the earlier request.
                    if (ftpRequest.files.isNotEmpty()) {
                        handleFtpRequest(ftpRequest)
                    } else {
                        loadingDialog.clear()
                    }
                }
        }
    }
}
