/*
 * Thin entry point to AppLibLanguageUtils: init hands it the Application once, and
 * changeContextLocale returns whatever context its attachBaseContext builds from the given one,
 * for an Activity to attach.
 */
package com.briverel.hubsanlib.commonutils.multilanguage;

import android.app.Application;
import android.content.Context;

import com.briverel.hubsanlib.commonutils.language.AppLibLanguageUtils;

/**
 * 多语言：应用启动时按偏好语言设置资源，Activity 在 attachBaseContext 时包装上下文。
 */
public class MultiLanguageService {

    public static void init(Application application) {
        AppLibLanguageUtils.changeAppLanguage(application);
    }

    /** The context to attach, carrying the preferred locale. */
    public static Context changeContextLocale(Context context) {
        return AppLibLanguageUtils.attachBaseContext(context);
    }
}
