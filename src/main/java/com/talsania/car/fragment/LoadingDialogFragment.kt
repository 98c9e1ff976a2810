package com.talsania.car.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsania.car.databinding.FragmentLoadingDialogBinding

/**
 * File-private, so these names do not clash with LightFragment's in the same package.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A spinner with a message, shown while a request runs (LoadingUtils).
 */
class LoadingDialogFragment : BaseDialogFragment<FragmentLoadingDialogBinding>() {
    private var msg: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.tvMsg.text = msg
    }

    /** May come before the view exists (right after show()): the text is then set when it is created. */
    fun setMsg(msg: String) {
        this.msg = msg
        if (view != null) {
            binding.tvMsg.text = msg
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoadingDialogBinding {
        return FragmentLoadingDialogBinding.inflate(inflater)
    }
}
