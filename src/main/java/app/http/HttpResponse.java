/*
 * Holds an OkHttp reply's status code, its fully read body text and its headers, built once by
 * fromResponse.
 */
package app.http;

import okhttp3.Response;
import okhttp3.Headers;

public class HttpResponse {
    private int statusCode;
    private String body;
    private Headers headers;

    HttpResponse(int statusCode, String body, Headers headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    static HttpResponse fromResponse(Response response) throws java.io.IOException {
        // string() reads the whole body into memory and closes it.
        String body = response.body() == null ? null : response.body().string();
        return new HttpResponse(response.code(), body, response.headers());
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHeader(String key) {
        // Case-insensitive lookup that returns the last matching value, or null.
        return this.headers.get(key);
    }
}
