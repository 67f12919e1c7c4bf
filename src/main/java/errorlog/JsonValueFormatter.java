/*
 * Escapes strings for use inside JSON string literals; ClientInfo implements escape by delegating
 * to Defaults.
 */
package errorlog;

/**
 * JSON 문자열 값으로 쓰기 위한 이스케이프 처리
 */
public interface JsonValueFormatter {
    String escape(String str);

    final class Defaults {
        public static String escapeValue(JsonValueFormatter self, String str) {
            // 백슬래시를 먼저 처리해야 따옴표 이스케이프가 깨지지 않는다
            String escaped = str.replace("\\", "\\\\").replace("\"", "\\\"");
            StringBuilder sb = new StringBuilder(escaped.length());
            for (char c : escaped.toCharArray()) {
                if (c == '\n') sb.append("\\n");
                else if (c == '\r') sb.append("\\r");
                else if (c == '\t') sb.append("\\t");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            return sb.toString();
        }

        public static String toJsonPair(JsonValueFormatter self, String key, String value) {
            // Keys are not escaped; a null value becomes an empty string, e.g. key "a" with value
            // null gives "a": "".
            return "\"" + key + "\": \"" + self.escape(value != null ? value : "") + "\"";
        }
    }
}
