package errorlog;

/**
 * JSON 문자열 값으로 쓰기 위한 이스케이프 처리
 */
public interface JsonValueFormatter {
    String escape(String str);

    final class Defaults {
        public static String escapeValue(JsonValueFormatter self, String str) {
            // 백슬래시를 먼저 처리해야 따옴표 이스케이프가 깨지지 않는다
            return str.replace("\\", "\\\\").replace("\"", "\\\"");
        }

        public static String toJsonPair(JsonValueFormatter self, String key, String value) {
            // The key is not escaped. A null value becomes "". For example, a"b turns into "key":
            // "a\"b".
            return "\"" + key + "\": \"" + self.escape(value != null ? value : "") + "\"";
        }
    }
}
