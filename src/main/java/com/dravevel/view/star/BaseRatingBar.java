/*
 * Lays out five 16dp star images in a row. A rating is shown by switching the first round(rating)
 * stars to the filled drawable and the rest to the empty one.
 */
package com.dravevel.view.star;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a whole-number rating.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, new LayoutParams(size, size));
        }
        // Gives every star an image at construction, so none is blank before the first setRating
        // call.
        setRating(0);
    }

    public void setRating(float rating) {
        for (int i = 0; i < NUM_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
