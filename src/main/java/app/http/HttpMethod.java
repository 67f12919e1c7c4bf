/*
 * The four verbs whose name() HttpRequest passes to OkHttp as the method.
 */
package app.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE;
}
