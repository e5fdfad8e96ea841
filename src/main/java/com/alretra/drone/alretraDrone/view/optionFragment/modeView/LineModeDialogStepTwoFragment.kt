/*
 * Second step of the line mode dialog. Three buttons pass re-edit, start and close requests to a
 * LineStepTwoFragmentInterface that the host registers through setClicklistener. Each call goes
 * through a null-safe listener, so clicks made before registration are ignored.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mModeLineStep2DialogBinding
import com.bridalor.application.AlretraApplication

class LineModeDialogStepTwoFragment : Fragment() {
    private var mVDBind: H501mModeLineStep2DialogBinding? = null
    private var listener: LineStepTwoFragmentInterface? = null
    private var app: AlretraDroneApplication? = null

    interface LineStepTwoFragmentInterface {
        fun lineReEdit()
        fun lineStart()
        fun lmClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root view has no parent when it is returned to
        // the fragment.
        mVDBind = H501mModeLineStep2DialogBinding.inflate(inflater)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        initView()
        return mVDBind?.root
    }

    /**
     * Public, but it only works once mVDBind is assigned; if it is called before onCreateView, no
     * listeners are attached.
     */
    fun initView() {

        mVDBind?.reEdit?.setOnClickListener {
            listener?.lineReEdit()

        }
        mVDBind?.startLine?.setOnClickListener {
            listener?.lineStart()
        }
        mVDBind?.lmClose?.setOnClickListener {
            listener?.lmClose()
        }

    }

    /**
     * Replaces any earlier listener; this one instance receives all three callbacks.
     */
    fun setClicklistener(clickListenerInterface: LineStepTwoFragmentInterface) {
        listener = clickListenerInterface
    }
}
