/*
 * Mutable record for one ErrorLog row. ErrorLogDatabase.insertErrorLog binds its fields into a new
 * row, and loadPendingEntries fills a fresh instance from each pending row through the setters.
 * String fields default to empty strings rather than null.
 */
package errorlog;

/**
 * ErrorLog 테이블의 에러 항목
 */
public class ErrorInfo {
    /**
     * Stays -1 until a row's log_id is set; insertErrorLog does not bind this field and lets the
     * database assign the id.
     */
    private long logId = -1;
    private String errorCode = "";
    private String errorMessage = "";
    /**
     * Defaults to 0; the isStale checks in both upload services subtract it from
     * System.currentTimeMillis(), so it is read as milliseconds since the epoch.
     */
    private long timestamp;
    private String correlationId = "";
    private String errorDetail = "";
    private String filePath = "";

    public ErrorInfo() {
    }

    @SuppressWarnings("unused")
    public ErrorInfo(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "id=" + logId +
          ", errorCode=" + errorCode +
          ", errorMessage=" + errorMessage +
          ", timestamp=" + timestamp +
          ", correlationId=" + correlationId +
          ", errorDetail=" + errorDetail +
          ", filePath=" + filePath;
    }

    public final String getCorrelationId() {
        return correlationId;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getErrorDetail() {
        return errorDetail;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final long getLogId() {
        return logId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setLogId(long logId) {
        this.logId = logId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
