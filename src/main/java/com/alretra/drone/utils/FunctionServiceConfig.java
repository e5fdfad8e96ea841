/*
 * showFunction reads the stored setting on every call with no cache, so a newly saved
 * configuration applies on the next check.
 */
package com.alretra.drone.utils;

import android.text.TextUtils;

import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * Functions that the service configuration closes for some aircraft models. The configuration is
 * kept in the setting {@link #KEY} as "MODEL:function,function;MODEL:function" (the same
 * name:value;name:value form as the upgrade setting); no entry means every function is open.
 */
public class FunctionServiceConfig {

    public static final String KEY = "FUNCTION_SERVICE_CONFIG";

    public enum Function {
        /**
         * Matched against the configuration through name(), ignoring case.
         */
        fpv27k, CTNSHOOT, VERSHOT, APRON
    }

    /** True when the configuration lists the function as closed for this model. */
    public static boolean showFunction(String modelName, Function function) {
        if (TextUtils.isEmpty(modelName) || function == null) {
            return false;
        }
        String config = PreferencesUtils.getInstance().getString(KEY, "");
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        // E.g. with "H501M:APRON,VERSHOT;X:fpv27k", model " h501m " and APRON give true after
        // trimming and case-insensitive matching. An entry that does not split into exactly two
        // parts at ':' is skipped.
        for (String entry : config.split(";")) {
            String[] pair = entry.split(":");
            if (pair.length == 2 && modelName.trim().equalsIgnoreCase(pair[0].trim())) {
                for (String name : pair[1].split(",")) {
                    if (function.name().equalsIgnoreCase(name.trim())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
