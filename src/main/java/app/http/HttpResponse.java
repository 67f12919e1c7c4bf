package app.http;

import dg.d0_2;
import dg.u_2;

/**
 * Keeps the status code, body text and headers of one completed response.
 */
public class HttpResponse {
    private int statusCode;
    private String body;
    private u_2 headers;

    HttpResponse(int statusCode, String body, u_2 headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    static HttpResponse fromResponse(d0_2 response) {
        // A null body object gives a null body string rather than an empty one.
        String body = response.b() == null ? null : response.b().w();
        return new HttpResponse(response.n(), body, response.B());
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHeader(String key) {
        return this.headers.b(key);
    }
}
