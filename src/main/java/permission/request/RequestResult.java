/*
 * Closed two-case outcome of a request. The private constructor lets only the nested Granted and
 * Denied singletons extend it, so callers can test with instanceof or compare against each
 * INSTANCE.
 */
package permission.request;

public abstract class RequestResult {
    private RequestResult() {
    }

    public static final class Denied extends RequestResult {
        public static final Denied INSTANCE = new Denied();

        private Denied() {
            super();
        }
    }

    public static final class Granted extends RequestResult {
        public static final Granted INSTANCE = new Granted();

        private Granted() {
            super();
        }
    }
}
