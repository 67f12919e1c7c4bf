package com.raltetix.remotecall.rtc.host.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's screens: inflates getLayoutId() as a data binding, hands the view model to
 * the layout under getBindingVariableId() (none when null), then calls onBindView. Subscriptions
 * added to disposablesOnFragmentDestroyed live until the fragment is destroyed.
 */
abstract class DataBindingFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
        private set

    val viewModel: VM by lazy { createViewModel().value }

    val disposablesOnFragmentDestroyed = CompositeDisposable()

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariableId(): Int?

    abstract fun createViewModel(): Lazy<VM>

    abstract fun onBindView(viewModel: VM, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        getBindingVariableId()?.let { binding.setVariable(it, viewModel) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(viewModel, savedInstanceState)
    }

    /** Goes back as the system back key would (the activity's onBackPressed: the last screen closes the activity). */
    @Suppress("DEPRECATION")
    fun handleBackPressed() {
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        disposablesOnFragmentDestroyed.clear()
        super.onDestroy()
    }
}
