/*
 * Picks and inspects locales for language handling, with only static methods and no shared state.
 * getLocaleLanguageLib reads the system locale through getSysLanguage and maps it to a
 * language-plus-country Locale when the country is one it lists, otherwise to a language-only
 * Locale, so that country resource folders such as values-zh-rTW can be matched;
 * AppLibLanguageUtils applies that result. getCurrentLocale reads the locale a given context
 * currently resolves with, and needUpdateLocale compares it with a wanted locale.
 * isContraryLanguage tests the system language, not the app's, for right-to-left languages.
 */
package com.briverel.hubsanlib.commonutils.language;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleLibUtil {
    /**
     * On API 24 and above the configuration holds a locale list whose first entry is the primary
     * one; older versions expose only the single deprecated locale field.
     */
    public static Locale getCurrentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Nougat(7.0) and above
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            // below Nougat(7.0)
            return context.getResources().getConfiguration().locale;
        }
    }

    public static boolean needUpdateLocale(Context context, Locale desiredLocale) {
        // Returns false for a null wanted locale. Locale.equals compares language, country and
        // variant together, so en_US against en_GB counts as needing an update, and so does en
        // against en_US.
        return desiredLocale != null && !getCurrentLocale(context).equals(desiredLocale);
    }

    /**
     * 返回系统的 locale，而不是本 app 中设置的语言
     *
     * @return
     */
    public static Locale getSysLanguage() {
        // Uses the deprecated single locale field, so on API 24 and above only the primary system
        // locale is seen.
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * 系统语言是否是从右到左的语言（希伯来语、乌尔都语、阿拉伯语、维吾尔语）
     *
     * @return
     */
    public static boolean isContraryLanguage() {
        // Reads the system locale, so a language applied to the app's resources through
        // AppLibLanguageUtils does not change the answer; codes are compared exactly and
        // case-sensitively.
        String language = getSysLanguage().getLanguage();
        return language.equals("iw") || language.equals("ur") || language.equals("ar") || language.equals("ug");
    }

    /**
     * 根据系统语言和国家得到 app 使用的 locale，用来识别 values-zh-rCN、values-zh-rTW 等资源目录
     *
     * @return
     */
    public static Locale getLocaleLanguageLib() {
        // Starts from the system locale; when no branch below matches, this same object is
        // returned unchanged, for example for ar_EG or zh_SG.
        Locale currentLocale = LocaleLibUtil.getSysLanguage();
        // Holds the country code of the system locale, such as "TW", and is empty when the system
        // locale has no country.
        String locale = currentLocale.getCountry();
        //currentLocale.getLanguage(); 返回的只是例如（zh eg：zh-rCN,只包含了zh,返回不包含TW CN了）,为了支持 zh-rCN和zh-rTW分别识别两个values-zh-rCN，values-zh-rTW
        String language = currentLocale.getLanguage();

        // These two tests compare the whole language string with tag forms such as zh-Hans; for a
        // plain zh system locale they do not match, and the country tests below decide.
        if (language.equals("zh_CN") || language.equals("zh-Hans")) {
            currentLocale = new Locale("zh", "CN");
        } else if (language.equals("zh_TW") || language.equals("zh-Hant")
                || language.equals("zh-Hant-TW")) {// zh-Hant TW的几种写法
            currentLocale = new Locale("zh", "TW");
        } else if (language.equals("zh") && !TextUtils.isEmpty(locale) && locale.equalsIgnoreCase("CN")) {// zh-rCN zh-rTW分别识别
            currentLocale = new Locale("zh", "CN");
        } else if (language.equals("zh") && !TextUtils.isEmpty(locale) && locale.equalsIgnoreCase("TW")) {// zh-rCN zh-rTW分别识别
            // For a zh_TW system, language is "zh" and country "TW": the tag tests and the CN test
            // fail, so this branch builds zh_TW. Country matching is case-insensitive, while
            // language matching is exact.
            currentLocale = new Locale("zh", "TW");
        } else if (language.equals("zh") && !TextUtils.isEmpty(locale) && locale.equalsIgnoreCase("HK")) {// zh-rCN zh-rTW分别识别
            // zh with any country other than CN, TW or HK matches none of these branches and keeps
            // the system locale as it is.
            currentLocale = new Locale("zh", "HK");
        } else if (language.equals("fr")) {
            // Every language block below follows one pattern: an empty country yields a
            // language-only Locale, a listed country yields language plus that country, and an
            // unlisted country falls back to language-only; the first matching country wins.
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("FR")) {
                    currentLocale = new Locale("fr", "FR");
                } else if (locale.equalsIgnoreCase("CH")) {
                    currentLocale = new Locale("fr", "CH");
                } else if (locale.equalsIgnoreCase("LU")) {
                    currentLocale = new Locale("fr", "LU");
                } else if (locale.equalsIgnoreCase("CA")) {
                    // Example: fr_CA maps to Locale("fr", "CA"), while fr_SN reaches the final
                    // else and becomes plain fr.
                    currentLocale = new Locale("fr", "CA");
                } else if (locale.equalsIgnoreCase("BE")) {
                    currentLocale = new Locale("fr", "BE");
                } else {
                    currentLocale = new Locale("fr");
                }
            } else {
                currentLocale = new Locale("fr");
            }
        } else if (language.equals("de")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("DE")) {
                    currentLocale = new Locale("de", "DE");
                } else if (locale.equalsIgnoreCase("LI")) {
                    currentLocale = new Locale("de", "LI");
                } else if (locale.equalsIgnoreCase("AT")) {
                    currentLocale = new Locale("de", "AT");
                } else if (locale.equalsIgnoreCase("LU")) {
                    currentLocale = new Locale("de", "LU");
                } else {
                    currentLocale = new Locale("de");
                }
            } else {
                currentLocale = new Locale("de");
            }
        } else if (language.equals("it")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("IT")) {
                    currentLocale = new Locale("it", "IT");
                } else if (locale.equalsIgnoreCase("CH")) {
                    currentLocale = new Locale("it", "CH");
                } else {
                    currentLocale = new Locale("it");
                }
            } else {
                currentLocale = new Locale("it");
            }
        } else if (language.equals("ja")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("JP")) {
                    currentLocale = new Locale("ja", "JP");
                } else {
                    currentLocale = new Locale("ja");
                }
            } else {
                currentLocale = new Locale("ja");
            }
        } else if (language.equals("ko")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("KR")) {
                    currentLocale = new Locale("ko", "KR");
                } else {
                    currentLocale = new Locale("ko");
                }
            } else {
                currentLocale = new Locale("ko");
            }
        } else if (language.equals("th")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("TH")) {
                    currentLocale = new Locale("th", "TH");
                } else {
                    currentLocale = new Locale("th");
                }
            } else {
                currentLocale = new Locale("th");
            }
        } else if (language.equals("es")) {//西班牙
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("ES")) {
                    currentLocale = new Locale("es", "ES");
                } else if (locale.equalsIgnoreCase("BO")) {
                    currentLocale = new Locale("es", "BO");
                } else if (locale.equalsIgnoreCase("AR")) {
                    currentLocale = new Locale("es", "AR");
                } else if (locale.equalsIgnoreCase("CL")) {
                    currentLocale = new Locale("es", "CL");
                } else if (locale.equalsIgnoreCase("CO")) {
                    currentLocale = new Locale("es", "CO");
                } else if (locale.equalsIgnoreCase("CR")) {
                    currentLocale = new Locale("es", "CR");
                } else if (locale.equalsIgnoreCase("DO")) {
                    currentLocale = new Locale("es", "DO");
                } else if (locale.equalsIgnoreCase("EC")) {
                    currentLocale = new Locale("es", "EC");
                } else if (locale.equalsIgnoreCase("GT")) {
                    currentLocale = new Locale("es", "GT");
                } else if (locale.equalsIgnoreCase("HN")) {
                    currentLocale = new Locale("es", "HN");
                } else if (locale.equalsIgnoreCase("MX")) {
                    currentLocale = new Locale("es", "MX");
                } else if (locale.equalsIgnoreCase("NI")) {
                    currentLocale = new Locale("es", "NI");
                } else if (locale.equalsIgnoreCase("PA")) {
                    currentLocale = new Locale("es", "PA");
                } else if (locale.equalsIgnoreCase("PE")) {
                    currentLocale = new Locale("es", "PE");
                } else if (locale.equalsIgnoreCase("PR")) {
                    currentLocale = new Locale("es", "PR");
                } else if (locale.equalsIgnoreCase("PY")) {
                    currentLocale = new Locale("es", "PY");
                } else if (locale.equalsIgnoreCase("SV")) {
                    currentLocale = new Locale("es", "SV");
                } else if (locale.equalsIgnoreCase("UY")) {
                    currentLocale = new Locale("es", "UY");
                } else if (locale.equalsIgnoreCase("VE")) {
                    currentLocale = new Locale("es", "VE");
                } else if (locale.equalsIgnoreCase("EE")) {
                    // EE is listed among the es countries, so es_EE keeps its country; any
                    // unlisted country such as es_US becomes plain es.
                    currentLocale = new Locale("es", "EE");
                } else {
                    currentLocale = new Locale("es");
                }
            } else {
                currentLocale = new Locale("es");
            }
        } else if (language.equals("ms")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("MY")) {
                    currentLocale = new Locale("ms", "MY");
                } else {
                    currentLocale = new Locale("ms");
                }
            } else {
                currentLocale = new Locale("ms");
            }
        } else if (language.equals("pl")) {
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("PL")) {
                    currentLocale = new Locale("pl", "PL");
                } else {
                    // An empty country string gives the same Locale as new Locale("pl") in the
                    // else branch, because the one-argument constructor also uses an empty
                    // country.
                    currentLocale = new Locale("pl", "");
                }
            } else {
                currentLocale = new Locale("pl");
            }
        }  else if (language.equals("fa")) {// 波斯语 伊朗的波斯语是语言代码 FA，伊朗国的国家代码是 IR，所以伊朗波斯语的本地化码是 FA_IR；阿富汗则是 AF，阿富汗波斯语的本地化码是 FA_AF
            if (!TextUtils.isEmpty(locale)) {
                // Countries FA, IR and AF are kept; any other, for example fa_TJ, becomes fa with
                // an empty country.
                if (locale.equalsIgnoreCase("FA")) {
                    currentLocale = new Locale("fa", "FA");
                } else if (locale.equalsIgnoreCase("IR")) {
                    currentLocale = new Locale("fa", "IR");
                } else if (locale.equalsIgnoreCase("AF")) {
                    currentLocale = new Locale("fa", "AF");
                } else {
                    currentLocale = new Locale("fa", "");
                }
            } else {
                currentLocale = new Locale("fa");
            }
        } else if (language.equals("pt")) {//葡萄牙语
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("PT")) {//Portugal
                    currentLocale = new Locale("pt", "PT");
                } else if (locale.equalsIgnoreCase("BR")) {//Brazil  巴西
                    currentLocale = new Locale("pt", "BR");
                } else {
                    // Example: pt_AO is neither PT nor BR, so it becomes pt with no country.
                    currentLocale = new Locale("pt", "");
                }
            } else {
                currentLocale = new Locale("pt");
            }
        } else if (language.equals("ru")) {//俄语
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("RU")) {//Russia
                    currentLocale = new Locale("ru", "RU");
                } else {
                    currentLocale = new Locale("ru", "");
                }
            } else {
                currentLocale = new Locale("ru");
            }
        } else if (language.equals("en")) {//英语
            // Unlike the other blocks, English without a listed country returns the shared
            // Locale.ENGLISH constant, which is language en with no country.
            if (!TextUtils.isEmpty(locale)) {
                if (locale.equalsIgnoreCase("AU")) {//Australia
                    currentLocale = new Locale("en", "AU");
                } else if (locale.equalsIgnoreCase("CA")) {//Canada
                    currentLocale = new Locale("en", "CA");
                } else if (locale.equalsIgnoreCase("GB")) {//United Kingdom
                    currentLocale = new Locale("en", "GB");
                } else if (locale.equalsIgnoreCase("IE")) {//Ireland   爱尔兰
                    currentLocale = new Locale("en", "IE");
                } else if (locale.equalsIgnoreCase("NZ")) {//New Zealand  新西兰
                    currentLocale = new Locale("en", "NZ");
                } else if (locale.equalsIgnoreCase("ZA")) {//South Africa  南非
                    currentLocale = new Locale("en", "ZA");
                } else if (locale.equalsIgnoreCase("US")) {//United States
                    currentLocale = new Locale("en", "US");
                } else {
                    // For example, en_IN ends here.
                    currentLocale = Locale.ENGLISH;
                }
            } else {
                currentLocale = Locale.ENGLISH;
            }
        } else if (isContraryLanguage() && language.equals("DEFAULT")) {
            // This branch needs both a right-to-left system language and a language string exactly
            // equal to "DEFAULT"; a system locale such as ar_SA passes only the first test and is
            // returned unchanged from the end of the method.
            currentLocale = Locale.ENGLISH;
        }
        // Only the mapped branches create a new Locale; otherwise the system Locale object itself
        // is returned.
        return currentLocale;
    }
}
