/*
 * Runs a one-shot repair-lottery draw in a dialog for one serial number. Tapping the image first
 * plays an animation and posts the serial number with the lottery type to the after-sale service.
 * The JSON reply is parsed on the UI thread; a prize moves the dialog to its result state, and any
 * other outcome shows a toast and closes it. The shared state field decides what a tap does: it
 * starts a draw, or it reports the result to mLotteryListener and closes.
 */
package com.alretra.drone.h717A.dialog

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogMaintenanceLotteryBinding
import com.alretra.drone.h717A.bean.PrizeBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MaintenanceLotteryDialog @JvmOverloads constructor(activity: FragmentActivity,private var sn:String,style: Int=R.style.dialog_style)
    :BaseDialog<DialogMaintenanceLotteryBinding>(activity,style){

    /**
     * Set to 2 in getLottery once a prize is shown; a tap in state 2 fires the listener instead of
     * starting a new draw.
     */
    private var state=0//0=抽奖前 1=抽奖Gif中

    interface LotteryListener {
        fun onLotteryResult()
    }

    /**
     * Holds the last parsed reply and is written and read only inside the UI-thread block of
     * getLottery.
     */
    private var prizeBean: BaseResponseBean<PrizeBean>? = null

    override fun initViewBinding(): DialogMaintenanceLotteryBinding {
        return DialogMaintenanceLotteryBinding.inflate(layoutInflater)
    }

    var mLotteryListener:LotteryListener?=null

    override fun initWidget() {
        initView()
    }

    private fun initView() {

        // With state still 0 this shows the pre-draw image; the coupon argument is only read in
        // state 2.
        initStateView(-1)

        // The listener is told only after a prize has been displayed, never on failure or close.
        binding.imgMaintenanceLottery.setOnClickListener {
            if (state==2){
                mLotteryListener?.onLotteryResult()
                dismiss()
            }else{
                state=1
                initStateView(-1)
                getLottery()
            }
        }

        binding.imgMaintenanceLotteryClose.setOnClickListener { dismiss() }
    }

    private fun getLottery() {

        var map= HashMap<String,String>()
        map["serial_number"] = sn
        map["lucky_id"] = "3"// 抽奖类型，3=维修抽奖

        OkHttpUtil.getInstance().postBody("https://after-sale.example/index/service/lucky.html",map,object : Callback {
            // Network failure: a generic error toast is shown and the dialog is closed without
            // notifying the listener.
            override fun onFailure(call: Call, e: IOException) {
                showToast(activity.getString(R.string.network_error))
                dismiss()
                LogX.e("prizeBean = $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here, off the main thread, before switching to the UI thread.
                // The body can be read only once.
                val jsonStr = try {
                    response.body!!.string()
                } catch (e: Exception) {
                    showToast(activity.getString(R.string.network_error))
                    activity.runOnUiThread { dismiss() }
                    return
                }
                // Parsing and every view change happen on the UI thread, because Glide and the
                // binding touch views.
                activity.runOnUiThread {
                    LogX.e("prizeBean jsonStr = $jsonStr")
                    try {
                        // The TypeToken keeps the generic argument so Gson builds a PrizeBean
                        // inside BaseResponseBean rather than a raw map.
                        val type = object : TypeToken<BaseResponseBean<PrizeBean>>() {}.type
                        prizeBean = Gson().fromJson(jsonStr, type)
                        if (prizeBean != null) {
                            LogX.e("prizeBean prizeBean = ${prizeBean.toString()}")
                            // Only code 1 counts as success; any other code shows the generic
                            // network error instead of the server message.
                            if (prizeBean?.code == 1) {
                                // A successful reply without a prize shows the server's own
                                // message and closes.
                                if (prizeBean?.data != null && prizeBean?.data?.prize != null) {
                                    state = 2
                                    // discount_id picks the result image, for example 4 loads
                                    // maintenance_lottery_4.
                                    initStateView(prizeBean?.data?.prize?.discount_id!!)
                                } else {
                                    showToast(prizeBean?.message!!)
                                    dismiss()
                                }
                            } else {
                                showToast(activity.getString(R.string.network_error))
                                dismiss()
                            }
                        } else {
                            showToast(activity.getString(R.string.network_error))
                            dismiss()
                        }
                    } catch (e: Exception) {
                        showToast(activity.getString(R.string.network_error))
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Posts to the UI thread so it can be called from the OkHttp callback thread.
     */
    private fun showToast(msg:String){
        activity.runOnUiThread { ToastUitl.showShort(msg) }
    }

    /**
     * In state 2, coupon values 1 to 9 map to the matching numbered image, 0 reuses the pre-draw
     * image, and any other value, such as 12, falls back to maintenance_lottery_0.
     */
    private fun initStateView(coupon:Int){
        when(state){
            0->{//    抽奖前
                Glide.with(activity).load(R.raw.maintenance_lottery).into(binding.imgMaintenanceLottery)
            }
            1->{//   抽奖Gif中
                Glide.with(activity).load(R.raw.maintenance_lottery_gif).into(binding.imgMaintenanceLottery)
            }
            2->{//    根据优惠券类型显示
                when(coupon){
                    0-> Glide.with(activity).load(R.raw.maintenance_lottery).into(binding.imgMaintenanceLottery)
                    1-> Glide.with(activity).load(R.raw.maintenance_lottery_1).into(binding.imgMaintenanceLottery)
                    2-> Glide.with(activity).load(R.raw.maintenance_lottery_2).into(binding.imgMaintenanceLottery)
                    3-> Glide.with(activity).load(R.raw.maintenance_lottery_3).into(binding.imgMaintenanceLottery)
                    4-> Glide.with(activity).load(R.raw.maintenance_lottery_4).into(binding.imgMaintenanceLottery)
                    5-> Glide.with(activity).load(R.raw.maintenance_lottery_5).into(binding.imgMaintenanceLottery)
                    6-> Glide.with(activity).load(R.raw.maintenance_lottery_6).into(binding.imgMaintenanceLottery)
                    7-> Glide.with(activity).load(R.raw.maintenance_lottery_7).into(binding.imgMaintenanceLottery)
                    8-> Glide.with(activity).load(R.raw.maintenance_lottery_8).into(binding.imgMaintenanceLottery)
                    9-> Glide.with(activity).load(R.raw.maintenance_lottery_9).into(binding.imgMaintenanceLottery)
                    else-> Glide.with(activity).load(R.raw.maintenance_lottery_0).into(binding.imgMaintenanceLottery)
                }
            }
        }
    }
}
