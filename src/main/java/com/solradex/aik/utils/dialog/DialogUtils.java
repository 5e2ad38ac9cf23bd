/*
 * Builds and shows a bottom-sheet picker with take-photo, choose-from-album and cancel entries,
 * and returns the dialog already visible. The two photo entries post an RxBusBean of camera or
 * album type on the RxBus singleton and then dismiss; cancel only dismisses and posts nothing.
 */
package com.solradex.aik.utils.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solradex.aik.R;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.utils.rx.RxBus;
import com.solradex.aik.utils.rx.RxClick;

/**
 * 自定义Dialog
 */

public class DialogUtils {

    public interface OnDialogListener {
        void ensure(String name, String str);
    }

    /**
     * 弹出对话框
     */
    public static BottomSheetDialog showProtrictImage(Context mContext) {
        //底部选择弹窗
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogStyle);

        View view = View.inflate(mContext, R.layout.dialog_modification_userphoto, null);

        View photoTake = view.findViewById(R.id.btn_photo);
        View photoChoose = view.findViewById(R.id.btn_photo_album);
        View cancle = view.findViewById(R.id.cancle);

        RxClick.bindEvents(photoTake, v -> {
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setRxType(Constants.TYPE_PICKIMAGE_CAMERA);
            RxBus.getInstance().post(rxBusBean);
            // Posted before dismiss, so the subscriber learns which source was chosen even though
            // the sheet closes right after.
            dialog.dismiss();
        });

        RxClick.bindEvents(photoChoose, v -> {
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setRxType(Constants.TYPE_PICKIMAGE_PHOTO);
            RxBus.getInstance().post(rxBusBean);
            dialog.dismiss();
        });

        RxClick.bindEvents(cancle, v -> dialog.dismiss());
        dialog.setContentView(view);
        // Shown here, so a caller only needs the returned dialog to dismiss it later.
        dialog.show();

        return dialog;
    }
}
