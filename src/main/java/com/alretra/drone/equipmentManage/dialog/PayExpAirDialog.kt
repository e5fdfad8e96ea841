/*
 * A purchase-cost dialog for a TryOrderBean that reuses the DialogPayCostBinding layout. The
 * constructors keep the order, a type value and a callback, and initWidget runs initView. initView
 * sets the purchase tip, wires the close and confirm buttons, and shows the payment method, total
 * and a device image. The tip text does not depend on the type value, and the image key is the
 * first two characters of the serial number.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.TryOrderBean
import com.alretra.drone.databinding.DialogPayCostBinding
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

class PayExpAirDialog : BaseDialog<DialogPayCostBinding> {
    private var mTryOrderBean: TryOrderBean? = null
    /**
     * If this is null, confirming does nothing.
     */
    private val mPayCallBack: PayCallBack?
    private var mType = 0

    constructor(
        activity: FragmentActivity,
        orderBean: TryOrderBean?,
        type: Int,
        callBack: PayCallBack?
    ) : this(
        activity,
        R.style.dialog_style,
        orderBean,
        type,
        callBack
    )

    /**
     * The four-argument form delegates here with R.style.dialog_style as the theme.
     */
    constructor(
        activity: FragmentActivity,
        themeResId: Int,
        orderBean: TryOrderBean?,
        type: Int,
        callBack: PayCallBack?
    ) : super(activity, themeResId) {
        mTryOrderBean = orderBean
        mType = type
        mPayCallBack = callBack
    }

    override fun initViewBinding(): DialogPayCostBinding {
        return DialogPayCostBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        initView()
    }

    private fun initView() {
        // The tip is always the purchase-cost text here, whatever mType holds.
        binding.tvPayCostTip.text = activity!!.getString(R.string.this_purchase_cost)
        //点击关闭
        binding.imgDialogClose.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                dismiss()
            }
        })
        //点击确认支付
        binding.tvConfirmPay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (mPayCallBack != null) {
                    mPayCallBack!!.payCall(mTryOrderBean)
                }
            }
        })

        //设置数据
        if (mTryOrderBean != null) {
            // The yuan prefix stays unless currency is exactly "usd" (case-sensitive). That value
            // shows "$ ", hides the pay icon and labels the method as credit card; empty, null or
            // other currencies show WeChat pay with the icon. A null try order leaves all of these
            // fields unset.
            var coinType = "¥ "
            if (!TextUtils.isEmpty(mTryOrderBean!!.currency)) {
                if (mTryOrderBean?.currency == "usd") {
                    binding.imgPayMode.visibility = View.GONE
                    binding.tvPayMode.text = activity.getString(R.string.Credit_Card)
                    coinType = "$ "
                } else {
                    binding.imgPayMode.visibility = View.VISIBLE
                    binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
                }
            } else {
                binding.imgPayMode.visibility = View.VISIBLE
                binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
            }
            // total passes through toFloat before printing, so a usd total of 12.5 reads "$ 12.5"
            // and a total of 30 reads "$ 30.0".
            binding.tvPayAmount.text =
                coinType + mTryOrderBean?.total?.toFloat().toString()

            // 设备图片按序列号前两位查找
            if (mTryOrderBean != null && !TextUtils.isEmpty(mTryOrderBean?.serial_number)
                && mTryOrderBean?.serial_number?.length!! >= 2
            ) {
                // A serial of "AB1234" looks up the image with "AB". The length check keeps
                // substring(0,2) from throwing, so a null, empty or one-character serial shows the
                // placeholder drawable instead.
                binding.imgPayCost.setImageBitmap(
                    DevicInfoUtil.obtainDevicImg(
                        activity!!, mTryOrderBean?.serial_number!!.substring(0,2)
                    )
                )
            } else {
                binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
            }
        }
    }

    /**
     * This receives the try order passed at construction, possibly null, when the user confirms.
     */
    interface PayCallBack {
        fun payCall(mTryOrderBean: TryOrderBean?)
    }

    /**
     * The dialog is placed at the bottom, the same as the order payment dialog.
     */
    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }


}
