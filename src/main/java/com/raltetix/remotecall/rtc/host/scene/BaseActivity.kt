/*
 * Base activity that ignores failures when setting orientation, and finishes itself instead of
 * popping when back is pressed with one back-stack entry left.
 */
package com.raltetix.remotecall.rtc.host.scene

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            // Any Throwable from the platform call is discarded.
            super.setRequestedOrientation(requestedOrientation)
        } catch (ignore: Throwable) {
        }
    }

    override fun onBackPressed() {
        supportFragmentManager.apply {
            if (backStackEntryCount == 1) {// 마지막 배치된 Screen에서 backkey 를 누르면 종료
                finish()
            }else {
                super.onBackPressed()
            }
        }
    }
}
