package com.lxj.feedback.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;

import java.util.Locale;

public class FeedbackAppLanguageUtils {
    private static final String PREFS = "feedback_language";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Keeps the language code picked in the app ("default" follows the phone) for the feedback
     * screens, which read it back in attachBaseContext.
     */
    public static void setAppLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * On Android N and later, returns a context with the library locale applied; on older versions
     * the context comes back unchanged.
     */
    public static Context attachBaseContext(Context context){
        String language = getAppLanguage(context);
        // 判断手机当前版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration(); // 获取设置对象
        Locale phone = LocaleLibUtil.getLocaleLanguageLib();
        Locale locale = language.equals(phone.getLanguage()) ? phone : new Locale(language);
        configuration.setLocale(locale); // 为应用设置(如果存在多语言… 可以根据指定的语言类型进行配置)
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Returns the language code set by setAppLanguage, else only the language code of the system
     * locale, without the region.
     */
    public static String getAppLanguage(Context context) {
        String language = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        if (language != null && !language.isEmpty() && !"default".equals(language)) {
            return language;
        }
        return LocaleLibUtil.getSysLanguage().getLanguage();
    }
}
