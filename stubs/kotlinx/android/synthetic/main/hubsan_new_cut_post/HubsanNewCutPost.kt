// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, withdrawn from
// Kotlin): the synthetic view properties of the upload-post layout (R.layout.alretra_new_cut_post),
// looked up on the activity that shows it.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.hubsan_new_cut_post

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.alretra.drone.R

/**
 * Each access calls findViewById anew and throws a NullPointerException if the activity lacks the
 * id, whereas the plugin caches the views it finds per activity.
 */
val Activity.cutPostTitle: LinearLayout get() = findViewById<LinearLayout>(R.id.cutPostTitle)!!
val Activity.cutUploadIsOpen: ImageView get() = findViewById<ImageView>(R.id.cutUploadIsOpen)!!
val Activity.cutUploadEditText: EditText get() = findViewById<EditText>(R.id.cutUploadEditText)!!
