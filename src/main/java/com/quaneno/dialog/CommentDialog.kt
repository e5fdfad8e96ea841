/*
 * Comment dialog that keeps its send button unclickable with a normal background while the text
 * field is empty, and makes it clickable with a pressed background once there is text. Tapping
 * send hands the EditText itself to the registered listener, which can read or clear it; with no
 * listener set, the tap does nothing. The back key cancels the dialog, and dismiss hides the soft
 * keyboard before closing.
 */
package com.quaneno.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.alretra.drone.R

class CommentDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var listener: OnCommitListener? = null

    /**
     * 设置提交内容监听
     * @param listener
     */
    fun setOnCommitListener(listener: OnCommitListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quaneno_comment_dialog_layout)
        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Reacts only to the first back event and ignores auto-repeats; returning false leaves the
        // key unconsumed.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                cancel()
            }
            false
        }

        val view = this.findViewById<EditText>(R.id.et_comment)
        if (view != null) {
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // Runs on every edit, so deleting the last character makes the button
                    // unclickable again.
                    if (!TextUtils.isEmpty(charSequence)) {
                        this@CommentDialog.findViewById<TextView>(R.id.tv_commit)!!.setBackgroundResource(R.drawable.quaneno_comment_pressed_send_bg)
                        this@CommentDialog.findViewById<TextView>(R.id.tv_commit)!!.isClickable = true
                    } else {
                        this@CommentDialog.findViewById<TextView>(R.id.tv_commit)!!.setBackgroundResource(R.drawable.quaneno_comment_normal_send_bg)
                        this@CommentDialog.findViewById<TextView>(R.id.tv_commit)!!.isClickable = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })
        }

        var tv_commit = this.findViewById<TextView>(R.id.tv_commit);
        if (tv_commit != null) {
            tv_commit.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    // The listener is read at click time, so a listener set after onCreate still
                    // takes effect.
                    listener!!.onCommit(this@CommentDialog.findViewById<EditText>(R.id.et_comment)!!)
                }
            })
        }
    }

    override fun dismiss() {
        // 关闭前收起软键盘
        val view = currentFocus
        // currentFocus may be null when nothing has focus, in which case a null token is passed.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        super.dismiss()
    }

    public interface OnCommitListener {
        fun onCommit(comment_et: EditText)
    }
}
