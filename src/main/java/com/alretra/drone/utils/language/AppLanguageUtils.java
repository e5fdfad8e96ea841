package com.alretra.drone.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PreferenceUtils;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;

import java.util.Locale;

/**
 * The language the app shows: the one chosen in the language screen (setting
 * Constants.APP_SET_LANGUAGE: "zh", "en", "ja", "fr", "de", "ru"), or the phone's when it is
 * "default".
 */
public class AppLanguageUtils {

    public static final String DEFAULT = "default";

    /** The chosen language code, or the phone's language code when none is chosen. */
    public static String getAppLanguage(Context context) {
        String language = PreferenceUtils.getPrefString(context, Constants.APP_SET_LANGUAGE, DEFAULT);
        if (language == null || language.isEmpty() || DEFAULT.equals(language)) {
            return LocaleLibUtil.getSysLanguage().getLanguage();
        }
        return language;
    }

    /** The locale for the chosen language; the phone's (as the resources know it) for "default". */
    public static Locale getLocale(String language) {
        if (language == null || language.isEmpty() || DEFAULT.equals(language)) {
            return LocaleLibUtil.getLocaleLanguageLib();
        }
        return new Locale(language);
    }

    /** A context whose resources use the app language, for Activity.attachBaseContext. */
    public static Context attachBaseContext(Context context) {
        String language = PreferenceUtils.getPrefString(context, Constants.APP_SET_LANGUAGE, DEFAULT);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(language));
        return context.createConfigurationContext(configuration);
    }
}
