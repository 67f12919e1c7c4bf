package app.http;

import dg.b0_2;
import dg.c0_2;
import dg.d0_2;
import dg.d_2;
import dg.v_2;
import dg.x_2;
import dg.y_2;
import dg.z_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Collects method, URL, query parameters, headers and optional form parts, then builds and runs
 * one request. All instances share the static client below.
 */
public class HttpRequest {
    /**
     * Built once for every request; the 10_000 ms value passed here is 10 seconds.
     */
    private static final z_2 client = new z_2().C()
            .c(10_000L, TimeUnit.MILLISECONDS)
            .b();

    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> headers;
    /**
     * Stays null until a form field or file part is added, and then buildRequest passes a null
     * body.
     */
    private y_2.a_2 formBuilder = null;

    public HttpRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private b0_2 buildRequest() {
        b0_2.a_2 requestBuilder = new b0_2.a_2()
                .c(new d_2.a_2().d().a());

        v_2.a_2 urlBuilder = v_2.m(url).k();
        // The queryParams map is the caller's own reference, not a copy, and is read only at build
        // time.
        for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
            urlBuilder = urlBuilder.a(queryParam.getKey(), queryParam.getValue());
        }
        requestBuilder = requestBuilder.p(urlBuilder.c());

        // Headers live in a map, so adding the same key twice keeps only the last value.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder = requestBuilder.f(header.getKey(), header.getValue());
        }

        y_2.a_2 form = this.formBuilder;
        y_2 formBody = form == null ? null : form.e();
        b0_2 request = requestBuilder.h(method.name(), formBody).b();
        return request;
    }

    /**
     * Created on first use and then reused, so fields and file parts all go into one builder in
     * call order.
     */
    private y_2.a_2 ensureFormBuilder() {
        if (formBuilder == null) {
            formBuilder = new y_2.a_2().f(y_2.l);
        }
        return formBuilder;
    }

    public HttpResponse execute() {
        b0_2 request = buildRequest();
        d0_2 response = client.a(request).b();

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
        this.formBuilder = ensureFormBuilder().a(formFieldKey, formFieldValue);

        return this;
    }

    public HttpRequest addFilePart(String name, String fileName, String mimeType, File file) {
        c0_2 requestBody = c0_2.c(x_2.g(mimeType), file);

        this.formBuilder = ensureFormBuilder().b(name, fileName, requestBody);

        return this;
    }
}
