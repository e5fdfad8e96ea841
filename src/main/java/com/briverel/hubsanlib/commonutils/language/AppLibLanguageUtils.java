/*
 * Applies the locale chosen by LocaleLibUtil.getLocaleLanguageLib() to an app's resources. Below
 * API 24, attachBaseContext rewrites the existing Resources configuration in place through
 * changeAppLanguage. From API 24 it builds a new configuration Context instead, so the caller must
 * use the returned Context.
 */
package com.briverel.hubsanlib.commonutils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppLibLanguageUtils {

    /**
     * 按照 LocaleLibUtil.getLocaleLanguageLib() 得到的语言更新 app 的 resources 配置
     *
     * @param context
     */
    public static void changeAppLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale localeLib = LocaleLibUtil.getLocaleLanguageLib();

        DisplayMetrics metrics = resources.getDisplayMetrics();

        configuration.setLocale(localeLib);
        // Setting the locale on the configuration object is not enough by itself;
        // updateConfiguration pushes it, with the unchanged display metrics, into the Resources so
        // later lookups use it.
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * 返回系统的 locale，而不是本 app 中设置的语言
     *
     * @return
     */
    public static Locale getSysLanguage() {
        return Resources.getSystem().getConfiguration().locale;
    }

    //android>=7.0 用 createConfigurationContext 生成新的 context，之前的版本直接更新 resources
    public static Context attachBaseContext(Context _context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return updateResources(_context);
        }
        changeAppLanguage(_context);
        return _context;
    }

    private static Context updateResources(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = LocaleLibUtil.getLocaleLanguageLib();
        config.setLocale(sysLocale);
        // The list holds only the chosen locale, replacing any other locales the configuration
        // listed.
        config.setLocales(new LocaleList(sysLocale));
        // createConfigurationContext leaves the passed context unchanged; only the returned
        // context resolves resources with the new locale.
        context = context.createConfigurationContext(config);
        return context;
    }
}
