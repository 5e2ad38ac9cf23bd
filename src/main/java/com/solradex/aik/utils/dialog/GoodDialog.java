package com.solradex.aik.utils.dialog;

import android.content.Context;
import android.view.View;

import com.solradex.aik.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * "Good job" popup shown with the praise sound. It has no buttons; the fragments dismiss it.
 */
public class GoodDialog extends BasePopupWindow {
    public GoodDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return View.inflate(getContext(), R.layout.layout_good_pop, null);
    }
}
