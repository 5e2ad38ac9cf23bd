package com.solradex.aik.base;

import com.solradex.aik.api.ApiRetrofit;
import com.solradex.aik.common.ApiService;

public class BaseModel {
    /**
     * Each model takes the API service from the ApiRetrofit singleton when it is constructed.
     */
    protected ApiService service = ApiRetrofit.getInstance().getRetrofitService();
}
