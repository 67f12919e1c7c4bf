/*
 * Shows the result screen for one support span. Launcher.start puts a begin and end Date into the
 * intent under fixed keys, and setupContent reads them back under the same keys and places a
 * ResultRequest fragment built from them into fragment_layout.
 */
package com.raltetix.remotecall.rtc.host.scene.support_result

import android.content.Context
import android.content.Intent
import app.adapters.FragmentHelper
import app.result.ResultRequest
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.RepositoryActivity
import java.util.Date

class SupportResultActivity : RepositoryActivity() {

    companion object {
        @JvmField
        val launcher = Launcher()
    }

    override fun getLayoutResId() = R.layout.activity_support_result

    override fun setupContent() {
        intent?.run {
            // The casts throw if either extra is missing or not a Date, so this activity has to be
            // started through Launcher.
            val beginTime = getSerializableExtra("EXTRA_BEGIN_TIME") as Date
            val endTime = getSerializableExtra("EXTRA_END_TIME") as Date

            FragmentHelper.showFragment(this@SupportResultActivity, ResultRequest.newInstance(beginTime, endTime), R.id.fragment_layout)
        }
    }

    class Launcher {
        fun start(context: Context, beginTime: Date, endTime: Date) {
            with(Intent(context, SupportResultActivity::class.java)) {
                // Clearing the task and starting a new one leaves this activity alone in a fresh
                // task, so Back does not return to the screens that launched it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("EXTRA_BEGIN_TIME", beginTime)
                putExtra("EXTRA_END_TIME", endTime)
                context.startActivity(this)
            }
        }
    }

}
