package app.filestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Builds its whole UI as a ComposeView and wires the back action to the fragment's activity.
 * Written once in Kotlin for the decompiled FileTransferFragment.java / FileTransferNavigateUpLambda.java.
 */
class FileTransferFragment : HiltFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val fragment = this@FileTransferFragment
            // Navigate up: pop the back stack of the hosting activity (nothing when detached).
            val onBack = remember(fragment) { { fragment.activity?.supportFragmentManager?.popBackStack(); Unit } }
            FileTransferRoute(onBack = onBack)
        }
        return composeView
    }
}
