/*
 * Base fragment that inflates the layout id a subclass returns, keeps it in mView, and calls the
 * subclass's initEvents once the view exists. It also posts an event on the default EventBus
 * asking for a centre dialog to be shown or hidden.
 */
package com.quaneno.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.bridalor.drone.AlretraDrone

import org.greenrobot.eventbus.EventBus

abstract class BaseTVFragment : Fragment() {

    var app: AlretraDroneApplication = AlretraDroneApplication.getInstance()!!
    /**
     * Read once when the fragment is constructed, so later changes to app.drone are not seen here.
     */
    var drone: AlretraDrone? = app.drone

    internal var mContext: Context? = null
    var mView: View? = null

    abstract fun getContentViewId(): Int
    abstract fun initEvents()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(getContentViewId(), null)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvents()
    }

    fun showOrHideDialog(isShow: Boolean) {
        if (isShow) {
            // The flag carried by the event is isShow itself; the two branches differ only in that
            // value.
            EventBus.getDefault().post(OSSMessageEvent(EventType.SHOW_OR_HIDE_DIALOG_CENTER.toString(), true))
        } else {
            EventBus.getDefault().post(OSSMessageEvent(EventType.SHOW_OR_HIDE_DIALOG_CENTER.toString(), false))
        }
    }
}
