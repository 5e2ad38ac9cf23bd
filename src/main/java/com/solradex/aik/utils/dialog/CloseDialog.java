/*
 * Popup whose two image buttons publish an RxBusBean on the RxBus singleton, close with TYPE_CLOSE
 * and continue with TYPE_CONTINUE; the popup never dismisses itself, so a subscriber must react to
 * either event.
 */
package com.solradex.aik.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solradex.aik.R;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.utils.rx.RxBus;

import razerdp.basepopup.BasePopupWindow;

public class CloseDialog extends BasePopupWindow {
    public CloseDialog(Context context) {
        super(context);
        // The content view is built once, here, so both click handlers are bound before the popup
        // is first shown.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {

        View view = View.inflate(getContext(), R.layout.layout_close_pop, null);

        ImageView continueButton = view.findViewById(R.id.btn_continue);

        ImageView close = view.findViewById(R.id.btn_close);

        // Close posts TYPE_CLOSE (101) and continue posts TYPE_CONTINUE (102); these numbers are
        // what RxBus receivers match on.
        close.setOnClickListener(v -> {

            // A new bean per click, so each post carries its own object.
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setRxType(Constants.TYPE_CLOSE);
            RxBus.getInstance().post(rxBusBean);
        });

        continueButton.setOnClickListener(v -> {

            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setRxType(Constants.TYPE_CONTINUE);
            RxBus.getInstance().post(rxBusBean);

        });

        return view;
    }


}
