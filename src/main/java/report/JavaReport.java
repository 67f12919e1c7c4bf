/*
 * A report made of one file: the file list, name and identifier all come from that file. Metadata
 * is copied at construction and exposed read-only, and remove deletes the single file.
 */
package report;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class JavaReport implements Report {
  private final File file;
  private final File[] files;
  private final Map<String, String> metadata;

  public JavaReport(File file) {
    this(file, Collections.emptyMap());
  }

  public JavaReport(File file, Map<String, String> metadata) {
    this.file = file;
    this.files = new File[]{file};
    // Because of the copy, later changes to the caller's map are not seen here; a null map throws
    // from the HashMap constructor.
    this.metadata = new HashMap<>(metadata);
  }

  @Override
  public Map<String, String> getMetadata() {
    return Collections.unmodifiableMap(this.metadata);
  }

  @Override
  public File[] getFiles() {
    return this.files;
  }

  @Override
  public String getFileName() {
    return this.getFile().getName();
  }

  @Override
  public String getIdentifier() {
    String fileName = this.getFileName();
    // Cuts at the last character with code 46; a name without it is returned whole.
    int extensionIndex = fileName.lastIndexOf(46);
    return extensionIndex < 0 ? fileName : fileName.substring(0, extensionIndex);
  }

  @Override
  public File getFile() {
    return this.file;
  }

  @Override
  public ReportType getType() {
    return ReportType.JAVA;
  }

  @Override
  public void remove() {
    Logger.getLogger().debug("Removing report at " + this.file.getPath());
    this.file.delete();
  }
}
