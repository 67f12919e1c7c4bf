/*
 * Fixes the HTTP method to POST, passing domain, url, factory and body to BaseRequest unchanged.
 */
package app.net;

import app.http.HttpMethod;
import app.http.HttpRequestFactory;

public class PostRequest extends BaseRequest {
    public PostRequest(String domain, String url, HttpRequestFactory httpFactory, String body) {
        super(domain, url, httpFactory, HttpMethod.POST, body);
    }
}
