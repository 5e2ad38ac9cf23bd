/*
 * Builds one shared Retrofit service for the backend, together with the OkHttp client under it.
 * getInstance creates the singleton lazily, and its constructor takes the client from
 * getOkHttpClient, which builds it at most once and is also public for other callers. Every
 * request through that client passes TOKEN_INTERCEPTOR, which reads the saved login on each call
 * instead of keeping a copy of the token, so a login or logout applies from the next request.
 */
package com.solradex.aik.api;

import android.text.TextUtils;

import com.solradex.aik.Application;
import com.solradex.aik.R;
import com.solradex.aik.base.convert.MvpGsonConverterFactory;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.common.ApiService;
import com.solradex.aik.common.Constants;
import com.solradex.aik.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for the backend; the base URL is the api_base_url string resource.
 */
public class ApiRetrofit {

    /**
     * volatile, so a thread that sees a non-null instance in the unlocked first check also sees a
     * fully constructed object.
     */
    private static volatile ApiRetrofit instance;
    private static OkHttpClient okHttpClient;

    private final ApiService service;

    private ApiRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Application.getContext().getString(R.string.api_base_url))
                .client(getOkHttpClient())
                .addConverterFactory(MvpGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static ApiRetrofit getInstance() {
        if (instance == null) {
            synchronized (ApiRetrofit.class) {
                // The second check stops two threads that both passed the outer check from each
                // building an instance.
                if (instance == null) {
                    instance = new ApiRetrofit();
                }
            }
        }
        return instance;
    }

    public ApiService getRetrofitService() {
        return service;
    }

    /**
     * Synchronized on the class, so concurrent first calls still produce a single client; the
     * connect, read and write timeouts are each 15 seconds.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(TOKEN_INTERCEPTOR)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Sends the stored user's token in the "token" header; nothing is added when logged out.
     */
    private static final Interceptor TOKEN_INTERCEPTOR = chain -> {
        // header() replaces any token header already on the request rather than adding a second
        // one.
        Request request = chain.request();
        LoginBean user = SpUtils.getUserBena();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            request = request.newBuilder().header(Constants.TOKEN, user.getToken()).build();
        }
        return chain.proceed(request);
    };
}
