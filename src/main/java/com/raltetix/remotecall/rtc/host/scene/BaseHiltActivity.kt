/*
 * Hilt-injected base activity whose onCreate locks portrait unless the repository allows rotation,
 * and sets the subclass layout when getLayoutId returns one. It then calls showInitialScreen on a
 * fresh start, or removes every restored fragment when the activity is recreated from saved state.
 */
package com.raltetix.remotecall.rtc.host.scene

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.raltetix.remotecall.rtc.host.data.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseHiltActivity : BaseActivity() {

    @Inject
    protected lateinit var repository: SettingsRepository

    abstract fun getLayoutId(): Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects repository during super.onCreate, so it may only be read after that call.
        if (!repository.isRotationAllowed()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        getLayoutId()?.apply(this::setContentView)

        if (savedInstanceState != null) {
            //-- 테스트 필요 : setContentView 하기 전에 붙어있는 fragment를 제거하지 않아도 되는지 여부.
            removeAllFragments()
        }else {
            showInitialScreen()
        }
    }

    abstract fun showInitialScreen()

    private fun removeAllFragments() {
        supportFragmentManager.fragments.forEach { fragment ->
            // Remove any Fragment Stack that was added during configuration change
            supportFragmentManager.beginTransaction().apply {
                hide(fragment)
                remove(fragment)
                commit()
            }
        }
    }
}
