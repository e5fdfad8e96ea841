/*
 * Shows a connecting animation of twelve bars that fill one by one and then reset. initWidget
 * first adds the bar views, then subscribes to a 500 ms RxJava interval whose ticks, observed on
 * the main thread, set how many bars are visible. The subscription's Disposable goes to
 * addSubscription, and an error or completion dismisses the dialog.
 */
package com.alretra.drone.equipmentManage.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogFcmakeConnentBinding

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class FCMakeConnentDialog @JvmOverloads constructor(activity: FragmentActivity, style: Int = R.style.dialog_style) : BaseDialog<DialogFcmakeConnentBinding>(activity, style) {

    override fun initViewBinding(): DialogFcmakeConnentBinding = DialogFcmakeConnentBinding.inflate(layoutInflater)

    override fun initWidget() {
        //添加界面条View
        addProcessView()

        // addProcessView must run first: onNext reads children 0 to 11 with getChildAt, which
        // would return null and throw if the bars were missing.
        Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {
                    // The visible count equals tick % 12; tick 5 shows children 0 to 4, tick 12
                    // hides all of them, so one cycle spans twelve ticks, or six seconds.
                    for (i in 0..11) {
                        binding.llProcessView.getChildAt(i).visibility =
                                if (aLong % 12 > i) View.VISIBLE else View.INVISIBLE
                    }

                }

                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onError(e: Throwable) {
                    dismiss()
                }

                override fun onComplete() {
                    dismiss()
                }
            })
    }

    //创建正在链接View
    private fun addProcessView() {
        for (i in 0..11) {
            val imageView = ImageView(activity)
            imageView.setImageResource(R.drawable.activation_activate)
            val layoutParams = LinearLayout.LayoutParams(
                activity.resources.getDimensionPixelSize(R.dimen.dp8),
                activity.resources.getDimensionPixelSize(R.dimen.dp10)
            )
            layoutParams.setMargins(activity.resources.getDimensionPixelSize(R.dimen.dp3), 0, 0, 0)
            imageView.visibility = View.INVISIBLE
            binding.llProcessView.addView(imageView, layoutParams)
        }
    }

    companion object {
        private const val POLL_TIME = 12000
    }
}
