package com.alretra.drone.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;

import java.util.Locale;

/** Switches the language of the running app's resources. */
public class LocaleUtil {

    /** Shows the app in this language from now on ("default": the phone's language). */
    public static void changeAppLanguage(Context context, String newLanguage) {
        apply(context.getApplicationContext(), AppLanguageUtils.getLocale(newLanguage));
        apply(context, AppLanguageUtils.getLocale(newLanguage));
    }

    /** Brings the resources back to the app language when they show another (e.g. after the phone's language changed). */
    public static void checkSysLanguageC(Context context, String language) {
        if (context == null || language == null) {
            return;
        }
        Locale current = context.getResources().getConfiguration().getLocales().get(0);
        if (!language.equals(current.getLanguage())) {
            Locale phone = LocaleLibUtil.getLocaleLanguageLib();
            Locale locale = language.equals(phone.getLanguage()) ? phone : new Locale(language);
            apply(context.getApplicationContext(), locale);
            apply(context, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
