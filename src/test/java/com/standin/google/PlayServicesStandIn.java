// Stands in for Google Play services' sign-in on the Robolectric host: see the class comment.
package com.standin.google;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.common.ConnectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Google Play services on the Robolectric host, as a phone with them and a Google account has
 * them. The served libraries (play-services-basement, auth-base) run as they are but for two
 * calls that only Google's own packages answer on a phone:
 * <ul>
 * <li>{@link Availability}: on a host where a test installed the com.google.android.gms package,
 * the availability check answers from it: too old, disabled or there (Google's signature, which
 * the host can't have, is not checked, nor the app's manifest value, which Gradle's manifest merge
 * adds on a phone build); without it the served check runs as it is;</li>
 * <li>{@link SignIn}: GoogleAuthUtil.getToken gives the token that the host's account manager
 * holds for the Google account and scope (AccountManager.setAuthToken), as the sign-in service
 * would; an account without one is refused.</li>
 * </ul>
 * src/test/resources/robolectric.properties enables them for every test.
 */
public final class PlayServicesStandIn {
    /**
     * This is the only package Availability looks up. Installing a package under this name on
     * Robolectric's PackageManager switches the check away from the served code.
     */
    public static final String GMS = "com.google.android.gms";

    /**
     * The class holds only the two shadows and the constant, and is never instantiated.
     */
    private PlayServicesStandIn() {
    }

    @Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight", isInAndroidSdk = false)
    public static class Availability {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            try {
                PackageInfo gms = context.getPackageManager().getPackageInfo(GMS, 0);
                // getLongVersionCode is compared with the int minimum widened to long. This runs
                // before the enabled check, so version 100 against a minimum of 200 reports an
                // update as needed even when the package is disabled.
                if (gms.getLongVersionCode() < minApkVersion) return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
                // A package entry without applicationInfo counts as enabled.
                return gms.applicationInfo == null || gms.applicationInfo.enabled ? ConnectionResult.SUCCESS
                        : ConnectionResult.SERVICE_DISABLED;
            } catch (PackageManager.NameNotFoundException e) {
                // @Direct makes reflector call the served method itself rather than this shadow,
                // which would otherwise call back into itself without end.
                return reflector(Served.class).isGooglePlayServicesAvailable(context, minApkVersion);
            }
        }

        @ForType(className = "com.google.android.gms.common.GooglePlayServicesUtilLight")
        interface Served {
            @Static
            @Direct
            int isGooglePlayServicesAvailable(Context context, int minApkVersion);
        }
    }

    @Implements(className = "com.google.android.gms.auth.GoogleAuthUtil", isInAndroidSdk = false)
    public static class SignIn {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
            AccountManager accounts = AccountManager.get(context);
            // Only accounts of type com.google are searched. An account whose name matches but
            // holds no token for the scope is passed over, so with duplicate names the first one
            // holding a token answers.
            for (Account account : accounts.getAccountsByType("com.google")) {
                String token = account.name.equals(accountName) ? accounts.peekAuthToken(account, scope) : null;
                if (token != null) return token;
            }
            // Reached both when no account has the name and when none of them holds a token for
            // the scope.
            throw new GoogleAuthException("BadAuthentication");
        }
    }
}
