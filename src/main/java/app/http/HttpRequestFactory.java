/*
 * Wraps the HttpRequest constructor so that requests can be obtained through an instance.
 */
package app.http;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequest create(HttpMethod method, String url, Map<String, String> queryParams) {
        return new HttpRequest(method, url, queryParams);
    }
}
