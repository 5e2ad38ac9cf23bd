// Stand-in for com.lihang:ShadowLayout (not served here): a FrameLayout whose selected state shows.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a rounded card: white with a grey border, or amber while selected. A
 * background set in XML is kept as it is.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, card(0xFFFFB300, 0xFFFF8F00));
            states.addState(new int[0], card(0xFFFFFFFF, 0xFFDDDDDD));
            setBackground(states);
        }
    }

    private GradientDrawable card(int fill, int stroke) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(fill);
        card.setStroke(Math.max(1, (int) density), stroke);
        card.setCornerRadius(8 * density);
        return card;
    }
}
