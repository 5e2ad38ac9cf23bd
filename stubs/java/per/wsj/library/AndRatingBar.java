// Stand-in for com.github.wdsqjq:AndRatingBar (not served here): a star rating that only shows.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A framework RatingBar the user cannot change; setRating is inherited.
 */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
    }

    /** Also rescales the bar, which the framework leaves at the old star count (half-star steps). */
    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        setStepSize(0.5f);
    }
}
