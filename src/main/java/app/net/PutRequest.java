/*
 * Fixes the HTTP method to PUT, passing every other argument to BaseRequest unchanged.
 */
package app.net;

import app.http.HttpMethod;
import app.http.HttpRequestFactory;

public class PutRequest extends BaseRequest {
    public PutRequest(String domain, String url, HttpRequestFactory httpFactory, String body) {
        super(domain, url, httpFactory, HttpMethod.PUT, body);
    }
}
