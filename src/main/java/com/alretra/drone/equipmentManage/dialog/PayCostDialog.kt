/*
 * A bottom-anchored payment confirmation dialog for an OrderBean. The constructors store the
 * order, a mode flag and a callback, and initWidget hands off to initView. initView picks the tip
 * text, wires the close and confirm buttons, and fills in the payment method, amount and product
 * image from the order. The confirm listener only forwards the stored order to PayCallBack.payCall
 * and does not dismiss the dialog itself.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogPayCostBinding
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

class PayCostDialog : BaseDialog<DialogPayCostBinding> {
    private var mOrderBean: OrderBean? = null
    /**
     * If this is null, the confirm button does nothing.
     */
    private val mPayCallBack: PayCallBack?
    private var mType = 0

    /**
     * 0 换新，其他 购买
     */
    constructor(
        activity: FragmentActivity,
        orderBean: OrderBean?,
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
     * The three-argument constructor delegates here with R.style.dialog_style; callers that need a
     * different theme pass it explicitly.
     */
    constructor(
        activity: FragmentActivity,
        themeResId: Int,
        orderBean: OrderBean?,
        type: Int,
        callBack: PayCallBack?
    ) : super(activity, themeResId) {
        mOrderBean = orderBean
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
        // Only type 0 shows the replacement-service tip; any other value, negative ones included,
        // shows the purchase-cost tip.
        if (mType == 0) {
            binding.tvPayCostTip.text = activity!!.getString(R.string.this_replacement_service)
        } else {
            binding.tvPayCostTip.text = activity!!.getString(R.string.this_purchase_cost)
        }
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
                    mPayCallBack!!.payCall(mOrderBean)
                }
            }
        })

        //设置数据
        if (mOrderBean != null) {
            // The yuan sign is the default. Only currency_type exactly "usd" switches to "$ ",
            // hides the payment icon and labels the method as credit card. The match is
            // case-sensitive, so "USD" stays on the WeChat path along with empty, null or any
            // other currency. With a null order none of these fields are set.
            var coinType = "¥ "
            if (!TextUtils.isEmpty(mOrderBean!!.currency_type)) {
                if (mOrderBean?.currency_type == "usd") {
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
            // This joins the prefix to product_price's string form, so a usd order priced 199
            // reads "$ 199", or "$ 199.0" if the price is a Double.
            binding.tvPayAmount.text =
                coinType + mOrderBean!!.product_price.toString()

            // The whole SKU is the image key for DevicInfoUtil.obtainDevicImg; a null or empty SKU
            // falls back to the placeholder drawable.
            if (mOrderBean != null && !TextUtils.isEmpty(mOrderBean?.product_sku)) {
                binding.imgPayCost.setImageBitmap(
                    DevicInfoUtil.obtainDevicImg(
                        activity!!, mOrderBean?.product_sku!!
                    )
                )
            } else {
                binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
            }
        }

    }

    /**
     * The host implements the actual payment here and receives the order given at construction,
     * which may be null.
     */
    interface PayCallBack {
        fun payCall(mOrderBean: OrderBean?)
    }

    /**
     * Supplies Gravity.BOTTOM to the base dialog's placement hook.
     */
    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }
}
