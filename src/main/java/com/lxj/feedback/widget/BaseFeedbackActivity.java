/*
 * Base for feedback screens that applies the language chosen in FeedbackAppLanguageUtils to each
 * screen's context before the screen is built.
 */
package com.lxj.feedback.widget;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.lxj.feedback.utils.FeedbackAppLanguageUtils;

public abstract class BaseFeedbackActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<P, VB>{

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super runs, so every resource lookup uses the stored
        // language.
        super.attachBaseContext(FeedbackAppLanguageUtils.attachBaseContext(newBase));
    }
}
