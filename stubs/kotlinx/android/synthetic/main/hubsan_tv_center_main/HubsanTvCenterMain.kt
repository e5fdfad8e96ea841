// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, withdrawn from
// Kotlin): the synthetic view properties of the user-centre layout (R.layout.quaneno_center_main
// and the layouts it includes), looked up on the activity that shows it (ids as
// AlretraTvCenterMainBinding and the bindings of its included layouts name them).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.hubsan_tv_center_main

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R
import com.quaneno.widgets.MyScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Every property here calls findViewById on each access and throws a NullPointerException if the
 * activity lacks the id, whereas the plugin caches the views it finds per activity.
 */
val Activity.alretraTVCenDialogLay: FrameLayout get() = findViewById<FrameLayout>(R.id.alretraTVCenDialogLay)!!
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
/**
 * The plugin names each property exactly after its id, but here ll_tab reads R.id.llTab,
 * ll_sus_tab reads R.id.llSusTab and tvCenterUserInfo reads R.id.tv_center_user_info.
 */
val Activity.ll_tab: View get() = findViewById<View>(R.id.llTab)!!
val Activity.ll_sus_tab: View get() = findViewById<View>(R.id.llSusTab)!!
val Activity.scrollView: MyScrollView get() = findViewById<MyScrollView>(R.id.scrollView)!!
val Activity.testUploadVodLayout: FrameLayout get() = findViewById<FrameLayout>(R.id.testUploadVodLayout)!!
val Activity.title_divider: View get() = findViewById<View>(R.id.title_divider)!!
val Activity.tvCenterUserInfo: LinearLayout get() = findViewById<LinearLayout>(R.id.tv_center_user_info)!!
val Activity.tvContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.tvContainer)!!
val Activity.tvTitleLay: View get() = findViewById<View>(R.id.tvTitleLay)!!
val Activity.tvCenterArtwork: ImageView get() = findViewById<ImageView>(R.id.tvCenterArtwork)!!
val Activity.tvCenterArtworkLay: LinearLayout get() = findViewById<LinearLayout>(R.id.tvCenterArtworkLay)!!
val Activity.tvCenterArtworkPage: View get() = findViewById<View>(R.id.tvCenterArtworkPage)!!
val Activity.tvCenterChangeGridview: ImageView get() = findViewById<ImageView>(R.id.tvCenterChangeGridview)!!
val Activity.tvCenterChangeGridviewLay: LinearLayout get() = findViewById<LinearLayout>(R.id.tvCenterChangeGridviewLay)!!
val Activity.tvCenterChangeListview: ImageView get() = findViewById<ImageView>(R.id.tvCenterChangeListview)!!
val Activity.tvCenterChangeListviewLay: LinearLayout get() = findViewById<LinearLayout>(R.id.tvCenterChangeListviewLay)!!
val Activity.tvCenterFavorite: ImageView get() = findViewById<ImageView>(R.id.tvCenterFavorite)!!
val Activity.tvCenterFavoriteLay: LinearLayout get() = findViewById<LinearLayout>(R.id.tvCenterFavoriteLay)!!
val Activity.tvCenterFavoritePage: View get() = findViewById<View>(R.id.tvCenterFavoritePage)!!
val Activity.tvCenterLike: ImageView get() = findViewById<ImageView>(R.id.tvCenterLike)!!
val Activity.tvCenterLikeLay: LinearLayout get() = findViewById<LinearLayout>(R.id.tvCenterLikeLay)!!
val Activity.tvCenterLikePage: View get() = findViewById<View>(R.id.tvCenterLikePage)!!
val Activity.tvCenterTitleBack: ImageView get() = findViewById<ImageView>(R.id.tvCenterTitleBack)!!
val Activity.tvCenterTitleEdit: ImageView get() = findViewById<ImageView>(R.id.tvCenterTitleEdit)!!
val Activity.tvCenterTitleName: TextView get() = findViewById<TextView>(R.id.tvCenterTitleName)!!
val Activity.tvCenterUserArtwork: TextView get() = findViewById<TextView>(R.id.tvCenterUserArtwork)!!
val Activity.tvCenterUserFans: TextView get() = findViewById<TextView>(R.id.tvCenterUserFans)!!
val Activity.tvCenterUserFollow: TextView get() = findViewById<TextView>(R.id.tvCenterUserFollow)!!
val Activity.tvCenterUserLevel: TextView get() = findViewById<TextView>(R.id.tvCenterUserLevel)!!
val Activity.tvCenterUserName: TextView get() = findViewById<TextView>(R.id.tvCenterUserName)!!
val Activity.tvCenterUserPhoto: ImageView get() = findViewById<ImageView>(R.id.tvCenterUserPhoto)!!
