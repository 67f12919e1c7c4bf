package navigation

import about.AboutAction
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentViewerBinding2
import app.rtc.session.FileOutcome
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment
import com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Screen an About entry leads to: shows the text for the AboutAction (OPEN_SOURCE: the open-source
 * licence text from the app's assets) through ContentViewerViewModel; closing goes back.
 */
class DestinationFragment : DataBindingFragment<ContentViewerBinding2, ContentViewerViewModel>(),
    GeneratedComponentManagerHolder {

    companion object {
        private const val ARG_ACTION = "action"
        private const val OPEN_SOURCE_FILE = "open_source_licenses.txt"

        fun newInstance(action: AboutAction): DestinationFragment = DestinationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ACTION, action) }
        }
    }

    // Hilt: the fragment gets its own component, so its view model comes from the Hilt factory.
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getLayoutId() = R.layout.fragment_content_viewer

    override fun getBindingVariableId(): Int? = 10

    override fun createViewModel() = viewModels<ContentViewerViewModel>()

    override fun onBindView(viewModel: ContentViewerViewModel, savedInstanceState: Bundle?) {
        viewModel.finishEvent.observe(viewLifecycleOwner) { handleBackPressed() }
        when (requireArguments().getSerializable(ARG_ACTION) as AboutAction) {
            AboutAction.OPEN_SOURCE -> viewModel.fetchContent(
                requireContext(),
                FileOutcome.FileItem(getString(R.string.open_source_title), OPEN_SOURCE_FILE)
            )
        }
    }
}
