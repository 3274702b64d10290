/*
 * Immutable outcome of one extraction. It adds a session id, a total byte count, a pack name and a
 * file path to the inherited status and message.
 */
package oblanex;

public final class ExtractionResult extends StatusResult {

  public final int sessionId;
  public final long bytesTotal;
  public final String packName;
  public final String filePath;

  public ExtractionResult(
      final int status,
      final String message,
      final int sessionId,
      final long bytesTotal,
      final String packName,
      final String filePath) {
    super(status, message);
    this.sessionId = sessionId;
    this.bytesTotal = bytesTotal;
    this.packName = packName;
    this.filePath = filePath;
  }
}
