/*
 * Base result pairing an integer status code with a message.
 */
package oblanex;

public class StatusResult {

  public final int status;
  public final String message;

  public StatusResult(final int status, final String message) {
    this.status = status;
    this.message = message;
  }
}
