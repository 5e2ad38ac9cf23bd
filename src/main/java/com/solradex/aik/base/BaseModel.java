package com.solradex.aik.base;

import com.solradex.aik.api.ApiRetrofit;
import com.solradex.aik.common.ApiService;
import com.solradex.aik.utils.GsonUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseModel {
    /**
     * Each model takes the API service from the ApiRetrofit singleton when it is constructed.
     */
    protected ApiService service = ApiRetrofit.getInstance().getRetrofitService();

    /**
     * A request body of map as JSON, for the API's POST routes.
     */
    protected static RequestBody jsonBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.getInstance().toJson(map));
    }
}
