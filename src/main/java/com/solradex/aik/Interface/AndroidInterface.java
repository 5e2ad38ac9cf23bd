/*
 * Bridge whose methods a web page calls from JavaScript. WebView runs these calls on a background
 * thread, so each one wraps its work in a Runnable posted to a main-looper handler. On the main
 * thread the runnable builds an RxBusBean and posts it to the RxBus, so subscribers react on the
 * UI thread. The beans differ only in the fields set: an author id, or a download URL, type and
 * name.
 */
package com.solradex.aik.Interface;

import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.WeakHandler;
import com.solradex.aik.utils.rx.RxBus;

public class AndroidInterface {

    private AgentWeb agent;

    private Context context;

    /**
     * Bound to the main looper explicitly, so posted work runs on the UI thread whichever thread
     * makes the call.
     */
    private WeakHandler deliver = new WeakHandler(Looper.getMainLooper());

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void reportTheArticle(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RxBusBean rxBusBean = new RxBusBean();
                RxBus.getInstance().post(rxBusBean);
                deliver.removeCallbacks(this);
            }
        };

        deliver.post(runnable);
    }

    @JavascriptInterface
    public void toLogin(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RxBusBean rxBusBean = new RxBusBean();
                RxBus.getInstance().post(rxBusBean);
                deliver.removeCallbacks(this);
            }
        };

        deliver.post(runnable);
    }

    @JavascriptInterface
    public void goAuthorHomePage(final String id){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RxBusBean rxBusBean = new RxBusBean();
                // The author id is carried in the bean's articleId field.
                rxBusBean.setArticleId(id);
                RxBus.getInstance().post(rxBusBean);
                deliver.removeCallbacks(this);
            }
        };

        deliver.post(runnable);

    }

    @JavascriptInterface
    public void goBack(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RxBusBean rxBusBean = new RxBusBean();
                deliver.removeCallbacks(this);
            }
        };

        deliver.post(runnable);
    }

    @JavascriptInterface
    public void getDownloadData(final int type, final String url, final String name) {
        LogUtils.d("getDownloadData" + url + name);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RxBusBean rxBusBean = new RxBusBean();
                rxBusBean.setUrl(url);
                // Concatenation turns the int into a string, so 3 becomes "3".
                rxBusBean.setType("" + type);
                rxBusBean.setName(name);
                RxBus.getInstance().post(rxBusBean);
                deliver.removeCallbacks(this);
            }
        };

        deliver.post(runnable);
    }

}
