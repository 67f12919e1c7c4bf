/*
 * Checked exception whose only constructor sets code 1, so getMessage returns
 * "LoaderException{Package not available}"; any other code would read Unknown error.
 */
package loader;

public final class LoaderException extends Exception {
  private final int errorCode;

  public LoaderException() {
    this.errorCode = 1;
  }

  @Override
  public final String getMessage() {
    StringBuilder builder = new StringBuilder();
    String reason;
    if (this.errorCode != 1) {
      reason = "Unknown error";
    } else {
      reason = "Package not available";
    }

    builder.append(reason);
    builder.append("}");
    return "LoaderException{" + builder.toString();
  }
}
