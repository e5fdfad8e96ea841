// Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: only the members the
// project calls. initialize keeps the application context for the database helpers.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
