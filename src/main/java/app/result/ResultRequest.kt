package app.result

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.AbstractSupportResultBinding
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment
import com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel
import java.util.Date

/**
 * Result screen shown when a support session ended: when it began and ended. The confirm button
 * (finishEvent) closes the screen.
 */
class ResultRequest : DataBindingFragment<AbstractSupportResultBinding, SupportResultViewModel>() {

    companion object {
        private const val ARG_BEGIN_TIME = "begin_time"
        private const val ARG_END_TIME = "end_time"

        @JvmStatic
        fun newInstance(beginTime: Date, endTime: Date): ResultRequest = ResultRequest().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_BEGIN_TIME, beginTime)
                putSerializable(ARG_END_TIME, endTime)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_support_result

    override fun getBindingVariableId(): Int? = 10

    override fun createViewModel() = viewModels<SupportResultViewModel>()

    override fun onBindView(viewModel: SupportResultViewModel, savedInstanceState: Bundle?) {
        val args = requireArguments()
        viewModel.updateTimes(args.getSerializable(ARG_BEGIN_TIME) as Date, args.getSerializable(ARG_END_TIME) as Date)
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }
}
