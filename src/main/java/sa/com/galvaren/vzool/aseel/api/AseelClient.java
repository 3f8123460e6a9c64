package sa.com.galvaren.vzool.aseel.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import es.dmoral.prefs.Prefs;
import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sa.com.galvaren.vzool.aseel.util.URL;

/**
 * The REST client. Each instance takes the base URL from URL.GetBase, since the server host is a
 * preference the sign-in screen can change; all share one OkHttp client with its disk cache. The
 * session's auth header is added as each call is made, so call.request() carries it.
 */
public class AseelClient {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk for cached HTTP responses.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static Context appContext;
    private static OkHttpClient httpClient;
    private static File cacheDir;

    private final Retrofit retrofit;

    private AseelClient(Context context) {
        // The call factory signs each request when the call is made, so a token saved after this
        // client was built is still sent.
        retrofit = new Retrofit.Builder()
                .baseUrl(URL.GetBase(context))
                .callFactory(request -> httpClient().newCall(signed(context, request)))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks of enqueued calls touch views, so they run on the main thread.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /** The context may be null, as from a detached fragment; the last one given is used then. */
    public static AseelClient getInstance(Context context) {
        // A null context keeps the previous one. A new client is built on every call, so a changed
        // base URL applies at once.
        if (context != null) appContext = context.getApplicationContext();
        return new AseelClient(appContext);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Empties the HTTP client's cache. */
    public static void deleteCache(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        try {
            // The shared client is always built with a cache. A failed eviction is ignored and may
            // leave entries behind.
            httpClient().cache().evictAll();
        } catch (IOException ignored) {
        }
    }

    /** The shared client, made anew only when the app's cache folder is another one. */
    private static synchronized OkHttpClient httpClient() {
        File dir = new File(appContext.getCacheDir(), "http");
        // Rebuilt only when the cache folder path differs, so otherwise all clients share one
        // connection pool and cache.
        if (httpClient == null || !dir.equals(cacheDir)) {
            cacheDir = dir;
            httpClient = new OkHttpClient.Builder().cache(new Cache(dir, CACHE_SIZE)).build();
        }
        return httpClient;
    }

    /** The request with the auth header of the session, if one is signed in. */
    private static Request signed(Context context, Request request) {
        String name = Prefs.with(context).read("AUTH_TOKEN_HEADER");
        String token = Prefs.with(context).read("AUTH_TOKEN");
        // Without a non-empty header name and a stored token, the request goes out unsigned.
        if (name == null || name.isEmpty() || token == null) return request;
        Headers auth = URL.AUTH_Headers(context);
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header already on the request keeps its value alongside the new
        // one.
        for (String header : auth.names()) builder.addHeader(header, auth.get(header));
        return builder.build();
    }
}
