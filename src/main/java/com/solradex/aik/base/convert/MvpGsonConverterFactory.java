/*
 * Retrofit converter factory that builds Gson-backed converters for each request and response
 * type, sharing one Gson instance across all of them. Response converters also receive the target
 * Type, which they use to parse the body.
 */
package com.solradex.aik.base.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MvpGsonConverterFactory extends Converter.Factory {

    /**
     * Uses a default Gson with no custom adapters or naming policy.
     */
    public static MvpGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MvpGsonConverterFactory create(Gson gson) {
        // Rejects null at creation so no converter ever holds a null Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MvpGsonConverterFactory(gson);
    }

    private final Gson gson;

    private MvpGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Looked up each time Retrofit asks for a converter for this type; Gson caches adapters
        // per type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MvpGsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MvpGsonRequestBodyConverter<>(gson, adapter);
    }
}
