/*
 * Turns a RequestParams into a multipart form and posts it to the address HttpRequest.toService
 * builds from the url. The reply is then sorted into one of the three BaseView callbacks. A
 * transport error goes to onException; otherwise the body is flattened with JSONUtils, and its
 * code field decides between onComplete and onError.
 */
package alsavo.com.decorate.json;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.listener.ResponseListener;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Multipart form posts (text fields and files), sent through HttpRequest. The result reaches the
 * BaseView on the main thread, together with the url exactly as it was given.
 */
public class ApiTool2 {

    public void postApi(final String url, RequestParams params, final BaseView view) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (RequestParams.Part part : params.getParts()) {
            if (part.value instanceof File) {
                File file = (File) part.value;
                // File parts are sent with their file name and a generic binary type, whatever the
                // file holds.
                body.addFormDataPart(part.name, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                // A null value is sent as an empty field rather than left out.
                body.addFormDataPart(part.name, part.value == null ? "" : (String) part.value);
            }
        }
        Request request = new Request.Builder().url(HttpRequest.toService(url)).post(body.build()).build();
        HttpRequest.send(request, new ResponseListener() {
            @Override
            public void onResponse(String json, Exception error) {
                if (error != null) {
                    view.onException(error);
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
                // JSONUtils turns a numeric code 1 into the text "1", so {"code":1} and
                // {"code":"1"} both succeed; a reply that is not a JSON object gives an empty map
                // and lands in onError.
                if ("1".equals(map.get("code"))) {
                    view.onComplete(url, json);
                } else {
                    view.onError(url, map);
                }
            }
        });
    }
}
