/*
 * Immutable status with an error code, a message and a timestamp, whose class and builder are
 * generated by AutoValue. newBuilder sets the timestamp to 0, so only the code and the message
 * must be set. build throws if either of them is missing.
 */
package app.status2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppStatus {
  public static Builder newBuilder() {
    return new AutoValue_AppStatus.Builder().setTimestamp(0);
  }

  public abstract ErrorCode getErrorCode();
  public abstract String getMessage();
  public abstract long getTimestamp();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setErrorCode(ErrorCode code);
    public abstract Builder setMessage(String message);
    public abstract Builder setTimestamp(long timestamp);

    public abstract AppStatus build();
  }

  public enum ErrorCode {
    OK, BAD_CONFIG, AUTH_ERROR
  }
}
