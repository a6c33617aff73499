/*
 * Holds ad settings that Gson fills from the JSON returned by
 * RetrofitPhrasesService.getAdmobParams, with each field bound to the JSON key of the same name
 * and exposed through plain getters and setters.
 */
package com.jallania.ligar.models;

import com.google.gson.annotations.SerializedName;

public class AdmobParams {

    /**
     * A key missing from the JSON leaves its field at the Java default, so both flags read false
     * and both counts read 0.
     */
    @SerializedName("showInterstitials1")
    private boolean showInterstitials1;

    @SerializedName("showInterstitials2")
    private boolean showInterstitials2;

    @SerializedName("backInterstitialConst")
    private int backInterstitialConst;

    @SerializedName("rateConst")
    private int rateConst;

    public boolean isShowInterstitials1() {
        return showInterstitials1;
    }

    public void setShowInterstitials1(boolean showInterstitials1) {
        this.showInterstitials1 = showInterstitials1;
    }

    public boolean isShowInterstitials2() {
        return showInterstitials2;
    }

    public void setShowInterstitials2(boolean showInterstitials2) {
        this.showInterstitials2 = showInterstitials2;
    }

    public int getBackInterstitialConst() {
        return backInterstitialConst;
    }

    public void setBackInterstitialConst(int backInterstitialConst) {
        this.backInterstitialConst = backInterstitialConst;
    }

    public int getRateConst() {
        return rateConst;
    }

    public void setRateConst(int rateConst) {
        this.rateConst = rateConst;
    }

}
