/*
 * Saves ad settings from an AdmobParams object into one private preferences file and reads them
 * back one value at a time; it also fills a view container with a banner ad. Each getter sees only
 * what saveAdmobParams wrote under the same file name and key, and returns its fixed default until
 * a save has happened.
 */
package com.jallania.ligar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import android.view.ViewGroup;

import com.jallania.ligar.R;
import com.jallania.ligar.models.AdmobParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobHelper {


	/**
	 * The writer and every getter share this file name and these keys, so renaming any of them
	 * leaves stored values unread and the getters fall back to their defaults.
	 */
	private static final String PREFERENCE_FILE = "admob_preference";
	private static final String SHOW_INTERSTITIALS_1_KEY  = "show_interstitial_1";
	private static final String SHOW_INTERSTITIALS_2_KEY  = "show_interstitial_2";
	private static final String BACK_INTERSTITIAL_CONST_KEY = "back_interstitial_const";
	private static final String RATE_CONST_KEY = "rate_const_key";

	public static void saveAdmobParams(Context ctx, AdmobParams param) {
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(SHOW_INTERSTITIALS_1_KEY, param.isShowInterstitials1());
		editor.putBoolean(SHOW_INTERSTITIALS_2_KEY, param.isShowInterstitials2());
		editor.putInt(BACK_INTERSTITIAL_CONST_KEY, param.getBackInterstitialConst());
		editor.putInt(RATE_CONST_KEY, param.getRateConst());
		// commit writes synchronously, so the getters see the new values once this returns; its
		// boolean success result is ignored.
		editor.commit();
	}

	public static boolean showInterstitials1(Context ctx) {
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE);
		// Reads false until a save has stored a value.
		return sharedPref.getBoolean(SHOW_INTERSTITIALS_1_KEY, false);
	}

	public static boolean showInterstitials2(Context ctx) {
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE);
		return sharedPref.getBoolean(SHOW_INTERSTITIALS_2_KEY, false);
	}

	public static int getBackInterstitialConst(Context ctx) {
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE);
		// Returns 2 until a save has stored a value.
		return sharedPref.getInt(BACK_INTERSTITIAL_CONST_KEY, 2);
	}

	public static int getRateConst(Context ctx) {
		SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE_FILE,
				Context.MODE_PRIVATE);
		// Returns 3 until a save has stored a value.
		return sharedPref.getInt(RATE_CONST_KEY, 3);
	}

	/**
	 * Puts a banner ad, and nothing else, into the placeholder.
	 */
	public static void loadAdView(Context ctx, ViewGroup placeholder) {
		AdView adView = new AdView(ctx);
		adView.setAdUnitId(ctx.getString(R.string.admob_banner_id));
		placeholder.removeAllViews();
		placeholder.addView(adView);
		// The request is built only after the view is attached, and the ad unit id comes from the
		// app's string resources.
		adView.loadAd(new AdRequest.Builder().build());
	}
}
