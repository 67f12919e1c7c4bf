package chatting.ui

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import app.databinding.ChattingBinding
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel

/**
 * The chat screen of a running session (opened from ShowStatusFragment): the message list
 * (ChattingAdapter.setupList through the layout) and the input line bound to ChattingViewModel.
 */
class ChattingFragment : HiltChattingFragment<ChattingBinding, ChattingViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_chatting

    // Binding variable id of the view model in fragment_chatting.
    override fun getBindingVariableId(): Int? = 10

    override fun createViewModel(): Lazy<ChattingViewModel> = viewModels<ChattingViewModel>()

    override fun onBindView(viewModel: ChattingViewModel, savedInstanceState: Bundle?) {
        // A new message list scrolls to the newest message.
        viewModel.messages.observe(viewLifecycleOwner) { viewModel.requestScroll() }

        viewModel.scrollEvent.observe(viewLifecycleOwner) {
            val count = binding.messageList.adapter?.itemCount ?: 0
            if (count > 0) {
                binding.messageList.scrollToPosition(count - 1)
            }
        }

        // Closing the input hides the keyboard.
        viewModel.clearEvent.observe(viewLifecycleOwner) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            binding.root.clearFocus()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChattingFragment = ChattingFragment()
    }
}
