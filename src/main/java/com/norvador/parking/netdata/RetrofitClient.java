/*
 * Builds the app's single Retrofit instance and its BaseApiService. The private constructor first
 * picks BASE_URL from the stored environment setting. It then builds an OkHttp client with
 * logging, two cookie interceptors and 30-second timeouts, and hands it to Retrofit with Gson
 * conversion and RxJava call adapters. The instance is created lazily through a holder class on
 * the first getInstance call, so the environment setting is read only once per process.
 */
package com.norvador.parking.netdata;

import android.content.Context;
import android.text.TextUtils;

import com.norvador.parking.common.BaseApplication;
import com.norvador.parking.netdata.cookie.GetCookiesInterceptor;
import com.norvador.parking.netdata.cookie.SetCookiesInterceptor;
import com.norvador.parking.util.Logger;
import com.norvador.parking.util.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述:   Retrofit生成器
 */

public class RetrofitClient {

    /**
     * Seconds, used for both the connect and read timeouts; the write timeout keeps OkHttp's
     * default.
     */
    private static final int DEFAULT_TIMEOUT = 30;//超时时长
    /**
     * Overwritten by sitAndUat when the singleton is built. Because Retrofit copies it at build
     * time, later writes to this public field do not change mBaseApiService.
     */
    public static String BASE_URL = "https://xapi.service.example";
    public BaseApiService mBaseApiService;
    private Retrofit retrofit;
    private BaseApplication baseApplication;

    private Context context;

    private RetrofitClient() {
        // Must run before the Retrofit builder below, because baseUrl reads BASE_URL at that
        // point.
        sitAndUat();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order added: the custom log interceptor, the two cookie
        // interceptors, and last the body-level logging interceptor added below.
        builder.addInterceptor(new HttpLogInterceptor())
                .addInterceptor(new GetCookiesInterceptor(BaseApplication.sContext))
                .addInterceptor(new SetCookiesInterceptor(BaseApplication.sContext))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置读取超时时间;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (TextUtils.isEmpty(message)) {
                    Logger.show("RetrofitLog", "Empty");

                } else {
                    Logger.show("RetrofitLog", message);
                }

            }
        });
        // BODY level passes request and response headers and bodies to the callback above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mBaseApiService = retrofit.create(BaseApiService.class);

    }

    // 根据保存的环境设置选择服务器地址
    private void sitAndUat() {
        baseApplication = BaseApplication.getInstance();
        context = baseApplication.sContext;
        // The stored "hj" value selects one of three hosts for 0, 1 or 2. Any other value leaves
        // BASE_URL at its initial value. The preference is read again for each comparison.
        if (SharePreferenceUtil.readInt(context, "hj") == 0) {
            BASE_URL = "https://xapi.service.example";
        } else if (SharePreferenceUtil.readInt(context, "hj") == 1) {
            BASE_URL = "http://192.168.1.235:8088";
        } else if (SharePreferenceUtil.readInt(context, "hj") == 2) {
            BASE_URL = "https://uapi.service.example";
        }
    }

    /**
     * 获取RetrofitClient单例
     */
    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;

    }

    /**
     * The JVM initialises this holder only when getInstance first touches INSTANCE, which gives
     * lazy, thread-safe construction without explicit locking.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();

    }

    private static ConnectionSpec getConnectionSpec() {
        return new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA)
                .build();
    }

}
