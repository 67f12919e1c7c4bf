/*
 * Builds and sends one HTTP call through OkHttp. Callers chain addHeader, addFormField and
 * addFilePart, then execute turns the stored method, URL, query map, headers and optional
 * multipart form into an OkHttp Request. It runs that request synchronously on a client shared by
 * every instance and wraps the reply as an HttpResponse. The form builder is created lazily, so a
 * request with no parts sends no multipart body.
 */
package app.http;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpRequest {
    /**
     * Shared by all instances so calls reuse one connection pool; only the connect timeout of 10
     * seconds differs from OkHttp defaults.
     */
    private static final OkHttpClient client = new OkHttpClient().newBuilder()
            .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
            .build();

    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> headers;
    /**
     * Stays null until a form field or file part is added; until then buildRequest passes an
     * empty body for POST and PUT and no body otherwise.
     */
    private MultipartBody.Builder formBuilder = null;

    public HttpRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        // A later addHeader call with the same key overwrites the earlier value.
        this.headers = new HashMap<>();
    }

    private Request buildRequest() {
        Request.Builder requestBuilder = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noCache().build());

        // HttpUrl.get throws IllegalArgumentException for a malformed URL. queryParams must not be
        // null, and its entries are encoded and appended after any query already in the URL, in
        // map iteration order.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
            urlBuilder = urlBuilder.addQueryParameter(queryParam.getKey(), queryParam.getValue());
        }
        requestBuilder = requestBuilder.url(urlBuilder.build());

        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder = requestBuilder.header(header.getKey(), header.getValue());
        }

        MultipartBody.Builder form = this.formBuilder;
        MultipartBody formBody = form == null ? null : form.build();
        // OkHttp demands a body for POST and PUT, so they get an empty one when there is no form.
        // Form parts added to a GET make OkHttp reject the request with IllegalArgumentException.
        RequestBody body = formBody != null ? formBody
                : ("POST".equals(method.name()) || "PUT".equals(method.name()))
                        ? RequestBody.create(null, new byte[0]) : null;
        return requestBuilder.method(method.name(), body).build();
    }

    private MultipartBody.Builder ensureFormBuilder() {
        if (formBuilder == null) {
            formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        return formBuilder;
    }

    public HttpResponse execute() throws java.io.IOException {
        Request request = buildRequest();
        // Blocks the calling thread until the response arrives; network failures surface as
        // IOException.
        Response response = client.newCall(request).execute();

        return HttpResponse.fromResponse(response);
    }

    public HttpRequest addHeader(String headerKey, String headerValue) {
        headers.put(headerKey, headerValue);
        return this;
    }

    public HttpRequest addHeaderEntry(Map.Entry<String, String> header) {
        return addHeader(header.getKey(), header.getValue());
    }

    public String getMethod() {
        return method.name();
    }

    public HttpRequest addFormField(String formFieldKey, String formFieldValue) {
        this.formBuilder = ensureFormBuilder().addFormDataPart(formFieldKey, formFieldValue);

        return this;
    }

    public HttpRequest addFilePart(String name, String fileName, String mimeType, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.get(mimeType), file);

        this.formBuilder = ensureFormBuilder().addFormDataPart(name, fileName, requestBody);

        return this;
    }
}
