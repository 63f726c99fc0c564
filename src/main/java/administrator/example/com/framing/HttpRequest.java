/*
 * Sends form-style HTTP requests through one shared OkHttpClient and hands each outcome back on
 * the main thread. POST and GET copy a Parameter into a form body or a query string and pass the
 * URL through toService, so the static serviceAddress can redirect all traffic; both then call
 * send. send queues the call on OkHttp's threads, and its failure and response paths both end in
 * deliver, which posts the listener call to the main looper. serviceAddress and DEBUGMODE are
 * static, so a change affects every request built after it.
 */
package administrator.example.com.framing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.Parameter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form requests over OkHttp. Each request runs in the background and its listener is called on
 * the main thread: (body, null) on an HTTP 2xx reply, (null, error) otherwise.
 */
public class HttpRequest {

    /**
     * When true, each request and its reply are logged at info level under TAG, with form values
     * and reply bodies written out in full.
     */
    public static boolean DEBUGMODE = false;

    /**
     * Server address such as "http://127.0.0.1:8765". When set, it replaces the scheme, host and
     * port of every request URL (path and query are kept); when null, URLs go out as written.
     */
    public static String serviceAddress;

    private static final String TAG = "HttpRequest";
    private static final OkHttpClient client = new OkHttpClient();

    public static String toService(String url) {
        HttpUrl service = serviceAddress == null ? null : HttpUrl.parse(serviceAddress);
        HttpUrl target = HttpUrl.parse(url);
        if (service == null || target == null) return url;
        return target.newBuilder().scheme(service.scheme()).host(service.host()).port(service.port()).build().toString();
    }

    public static void POST(Context context, String url, Parameter parameter, ResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            // A null value is sent as an empty field rather than dropped, so the key still reaches
            // the server.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        if (DEBUGMODE) Log.i(TAG, "POST " + url + " " + parameter);
        send(new Request.Builder().url(toService(url)).post(body.build()).build(), listener);
    }

    public static void GET(Context context, String url, Parameter parameter, ResponseListener listener) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so that error reaches
        // the caller here and not the listener. Parameters are appended after any query already in
        // url.
        HttpUrl.Builder builder = HttpUrl.get(toService(url)).newBuilder();
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        if (DEBUGMODE) Log.i(TAG, "GET " + url + " " + parameter);
        send(new Request.Builder().url(builder.build()).build(), listener);
    }

    /**
     * Sends a request that is already built (its URL already through toService).
     */
    public static void send(final Request request, final ResponseListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(request, listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so that a non-2xx reply still
                    // carries the server's text in its error.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(request, listener, body, null);
                    } else {
                        deliver(request, listener, null, new IOException("HTTP " + response.code() + ": " + body));
                    }
                } catch (IOException e) {
                    deliver(request, listener, null, e);
                } finally {
                    // Closing in finally frees the connection on every path, including when
                    // reading the body throws.
                    response.close();
                }
            }
        });
    }

    /**
     * Runs on OkHttp's callback thread; a main-looper Handler moves the listener call to the main
     * thread, so listener must not be null.
     */
    private static void deliver(Request request, final ResponseListener listener, final String body, final Exception error) {
        if (DEBUGMODE) Log.i(TAG, "reply " + request.url() + " " + (error == null ? body : error.toString()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(body, error);
            }
        });
    }
}
