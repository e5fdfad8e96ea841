// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, withdrawn from
// Kotlin): the synthetic view properties of the photo viewer layout (R.layout.quaneno_show_photo),
// looked up on the activity that shows it (ids as AlretraTvShowPhotoBinding names them).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.hubsan_tv_show_photo

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R
import com.quaneno.widgets.imagezoom.HackyViewPager

/**
 * Each property calls findViewById on every read and keeps no cache, whereas the Kotlin Android
 * Extensions plugin caches the views it has looked up for each activity.
 */
val Activity.mHackyViewPager: HackyViewPager get() = findViewById<HackyViewPager>(R.id.mHackyViewPager)!!
val Activity.tvShowBackLay: LinearLayout? get() = findViewById<LinearLayout>(R.id.tv_show_back_lay)
val Activity.tvShowDeleteItem: ImageView? get() = findViewById<ImageView>(R.id.tv_show_delete_item)
val Activity.tvShowFavoriteItem: ImageView? get() = findViewById<ImageView>(R.id.tv_show_favorite_item)
val Activity.tvShowFavoriteItemLay: LinearLayout? get() = findViewById<LinearLayout>(R.id.tv_show_favorite_item_lay)
val Activity.tvShowLikeItem: ImageView? get() = findViewById<ImageView>(R.id.tv_show_like_item)
val Activity.tvShowLikeItemLay: LinearLayout? get() = findViewById<LinearLayout>(R.id.tv_show_like_item_lay)
val Activity.tvShowMessageItem: ImageView? get() = findViewById<ImageView>(R.id.tv_show_message_item)
val Activity.tvShowShareItem: ImageView? get() = findViewById<ImageView>(R.id.tv_show_share_item)
val Activity.tvShowPhotoDate: TextView get() = findViewById<TextView>(R.id.tvShowPhotoDate)!!
val Activity.tvShowPhotoDes: TextView get() = findViewById<TextView>(R.id.tvShowPhotoDes)!!
