/*
 * Popup that counts ready–go: it starts on its layout image, switches to the go icon one second
 * in, and dismisses itself on completion about two seconds in. The timer is subscribed while the
 * content view is built in the constructor, so it runs from construction, not from when the popup
 * is shown; onDestroy disposes it.
 */
package com.solradex.aik.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solradex.aik.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class ReadyGoDialog extends BasePopupWindow {
    private Disposable disposable;

    public ReadyGoDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {

        View view = View.inflate(getContext(), R.layout.layout_pop_ready_go, null);

        ImageView content = view.findViewById(R.id.image);

        // intervalRange(0, 3, 0, 1, SECONDS) emits 0, 1 and 2 at 0 s, 1 s and 2 s, then completes;
        // results are handled on the main thread because they touch views.
        disposable = Flowable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Integer i = Integer.valueOf("" + aLong);
                        if (i == 1) {
                            // go
                            content.setImageDrawable(content.getResources().getDrawable(R.drawable.icon_go));
                        }
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                dismiss();
            }
        }).subscribe();


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

}
