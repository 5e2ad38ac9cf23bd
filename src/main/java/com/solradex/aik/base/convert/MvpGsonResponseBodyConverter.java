/*
 * Reads a response body fully as text, logs it, and checks its code through a BaseBean parse; a
 * non-zero code becomes a CustomeException with the BaseErrorBean message and that code, while
 * zero leads to a parse into the requested type.
 */
package com.solradex.aik.base.convert;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solradex.aik.base.BaseBean;
import com.solradex.aik.base.BaseErrorBean;
import com.solradex.aik.common.CustomeException;
import com.solradex.aik.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MvpGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;

    MvpGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public T convert(ResponseBody value) throws IOException {
        gson.newJsonReader(value.charStream());
        // Holds the whole body in memory; the same string is then parsed twice on either path.
        String result = value.string();
        LogUtils.d("请求结果：" + result);

        try {
            BaseBean bean = gson.fromJson(result,
                    BaseBean.class);
            // For a body whose code is 0 parsing continues below; a code such as 1 throws before
            // the typed parse.
            if (bean.getCode() !=0){
                LogUtils.d("HttpManager", "err==：" +result);
                BaseErrorBean baseErrorBean = gson.fromJson(result,
                        BaseErrorBean.class);
                throw new CustomeException(baseErrorBean.getMsg(), bean.getCode());
            }
            return  gson.fromJson(result,
                    type);
        } finally {
            // Runs on both the success and the thrown path.
            value.close();
        }
    }
}
