/*
 * Builds and caches a single Retrofit instance on an OkHttp client with one-minute connect and
 * read timeouts and an HTTP logging interceptor.
 */
package today.radiokhmer.app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

class RetrofitClient {

    private static Retrofit mInstance = null;

    /**
     * Synchronized so that concurrent first calls build one instance. Only the first call's
     * baseUrl takes effect, and later arguments are ignored.
     */
    static synchronized Retrofit getClient(String baseUrl) {
        if (mInstance == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // With SHOW_LOG false, the interceptor is still added but keeps its default level,
            // which logs nothing.
            if (ApiHelper.SHOW_LOG){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(1, TimeUnit.MINUTES);
            httpClient.connectTimeout(1, TimeUnit.MINUTES);
            httpClient.addInterceptor(logging);

            mInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient.build())
                    .build();
        }

        return mInstance;
    }

}
