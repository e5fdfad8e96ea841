/*
 * Activity that takes its layout from getContentViewId and, in initEvents, attaches click handlers
 * to a back image, a cancel area and six share images. The activity itself is the listener for
 * back and cancel, and onClick finishes the screen for either one.
 */
package com.peltalin.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.base.BaseTVActivity

class UploadOverActivity : BaseTVActivity(), View.OnClickListener {
    override fun getContentViewId(): Int = R.layout.alretra_new_cut_upload_video_over

    /**
     * Suppresses the lint check on the view-type casts made by the findViewById calls below.
     */
    @SuppressLint("WrongViewCast")
    override fun initEvents() {

        LogX.e("------------------------> 上传图片")

        findViewById<ImageView>(R.id.cutUploadOverBackImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.cutUploadOverCancelLay).setOnClickListener(this)

        findViewById<ImageView>(R.id.cutShareWechat).setOnClickListener{

        }
        findViewById<ImageView>(R.id.cutShareWechatmoments).setOnClickListener{

        }
        findViewById<ImageView>(R.id.cutShareSinaweibo).setOnClickListener{

        }
        findViewById<ImageView>(R.id.cutShareFacebook).setOnClickListener{

        }
        findViewById<ImageView>(R.id.cutShareInstagram).setOnClickListener{

        }
        findViewById<ImageView>(R.id.cutShareTwitter).setOnClickListener{

        }

    }


    override fun onClick(v: View?) {
        // v may be null, and a null or unmatched id falls through the when and does nothing.
        when (v?.id) {
            R.id.cutUploadOverBackImg -> {

                finish()

            }
            R.id.cutUploadOverCancelLay -> {

                finish()

            }
        }
    }


    override fun onDestroy() {
        LogX.e("=========>onDestroy")
        super.onDestroy()
    }

}
