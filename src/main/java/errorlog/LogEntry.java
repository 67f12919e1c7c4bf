/*
 * Pairs a ClientInfo with an ErrorInfo for one pending log row, as built by
 * ErrorLogDatabase.loadPendingEntries.
 */
package errorlog;

import java.util.Objects;

public final class LogEntry {
  private final ClientInfo clientInfo;
  private final ErrorInfo errorInfo;

  public LogEntry(ClientInfo clientInfo, ErrorInfo errorInfo) {
    this.clientInfo = clientInfo;
    this.errorInfo = errorInfo;
  }

  public final ClientInfo getClientInfo() {
    return this.clientInfo;
  }

  public final ErrorInfo getErrorInfo() {
    return this.errorInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LogEntry) {
        // Neither ClientInfo nor ErrorInfo overrides equals, so two entries are equal only when
        // they hold the same instances, or nulls.
        if (Objects.equals(this.clientInfo, ((LogEntry)other).clientInfo) && Objects.equals(this.errorInfo, ((LogEntry)other).errorInfo)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 * client + error, using 0 for a null part, consistent with
    // equals.
    int result = this.clientInfo != null ? this.clientInfo.hashCode() : 0;
    return result * 31 + (this.errorInfo != null ? this.errorInfo.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Client={" + this.clientInfo + "}, Error={" + this.errorInfo + '}';
  }
}
