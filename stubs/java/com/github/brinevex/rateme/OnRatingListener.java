/*
 * Stand-in for the rate-me library's listener (the library can't be had here).
 */
package com.github.brinevex.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {
    enum RatingAction {
        RATED, SHARED, DISMISSED
    }

    void onRating(RatingAction action, float rating);
}
