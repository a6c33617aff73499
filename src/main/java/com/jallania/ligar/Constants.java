/*
 * Fixed values shared across the app: an ads switch, numeric counts, category ids and
 * server-relative resource paths.
 */
package com.jallania.ligar;

public class Constants {
    public static final boolean SHOW_ADS = true;

    /**
     * The two category ids are sent as the category argument of the posts and tips requests.
     */
    public static final int APPS_ANALYSIS_CATEGORY = 61;
    public static final int TIPS_CATEGORY = 71;

    public static final int AD_INTERSTITIAL_CONST = 7;

    public static final int AUTOPROMO_DIALOG_COUNT = 2;

    //LESBIANAS PATH CONST
    public static final String ADMOB_JSON_PATH = "/apps/ligar/lesbianas/admob_android.json";
    public static final String PHRASES_JSON_PATH = "/apps/ligar/lesbianas/frases/love.php";
    public static final String COMPLIMENTS_JSON_PATH = "/apps/ligar/lesbianas/piropos/ligar_piropos.php";
}
