package alsavo.com.decorate.json;

import administrator.example.com.framing.HttpRequest;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart form posts (text fields and files). The result reaches the BaseView on the main
 * thread, together with the url exactly as it was given.
 */
public class ApiTool2 {

    private static final OkHttpClient client = new OkHttpClient();

    public void postApi(final String url, RequestParams params, final BaseView view) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (RequestParams.Part part : params.getParts()) {
            if (part.value instanceof File) {
                File file = (File) part.value;
                body.addFormDataPart(part.name, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                body.addFormDataPart(part.name, part.value == null ? "" : (String) part.value);
            }
        }
        Request request = new Request.Builder().url(HttpRequest.toService(url)).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onException(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String json = response.body().string();
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code() + ": " + json));
                        return;
                    }
                    final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(map.get("code"))) {
                                view.onComplete(url, json);
                            } else {
                                view.onError(url, map);
                            }
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
