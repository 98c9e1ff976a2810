package com.talsania.car.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsania.car.databinding.FragmentPlayerActionBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PlayerActionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlayerActionFragment : BaseDialogFragment<FragmentPlayerActionBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * setOnActionClickerListener should be called before any button is clicked; otherwise a click
     * only closes the dialog.
     */
    private lateinit var mActionClickedListener: OnActionClickedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.ivClose.setOnClickListener { dismiss() }
        // Each action notifies the listener first, then closes the dialog.
        binding.btnBind.setOnClickListener {
            if (::mActionClickedListener.isInitialized) mActionClickedListener.onBind()
            dismiss()
        }
        binding.btnRemove.setOnClickListener {
            if (::mActionClickedListener.isInitialized) mActionClickedListener.onRemove()
            dismiss()
        }
        binding.btnMyself.setOnClickListener {
            if (::mActionClickedListener.isInitialized) mActionClickedListener.onBindMySelf()
            dismiss()
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlayerActionBinding {
        return FragmentPlayerActionBinding.inflate(layoutInflater)
    }

    interface OnActionClickedListener {
        fun onBind()
        fun onRemove()
        fun onBindMySelf()
    }

    /**
     * @param onActionClickedListener 添加事件监听器
     */
    fun setOnActionClickerListener(onActionClickedListener: OnActionClickedListener): PlayerActionFragment {
        mActionClickedListener = onActionClickedListener
        return this
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PlayerActionFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): PlayerActionFragment {
            return PlayerActionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }
}
