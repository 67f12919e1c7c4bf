/*
 * A report backed by a directory: its files are the directory's current entries and its identifier
 * is the directory name. Its metadata, file name and single file are null.
 */
package report;

import java.io.File;
import java.util.Map;

import logging.Logger;

public class NativeReport implements Report {
  private final File directory;

  public NativeReport(File directory) {
    this.directory = directory;
  }

  @Override
  public Map<String, String> getMetadata() {
    return null;
  }

  @Override
  public File[] getFiles() {
    // listFiles returns null if the directory is missing or unreadable, and remove treats that as
    // zero files.
    return this.directory.listFiles();
  }

  @Override
  public String getFileName() {
    return null;
  }

  @Override
  public String getIdentifier() {
    return this.directory.getName();
  }

  @Override
  public File getFile() {
    return null;
  }

  @Override
  public ReportType getType() {
    return ReportType.NATIVE;
  }

  @Override
  public void remove() {
    File[] files = this.getFiles();
    int count = files == null ? 0 : files.length;

    for(int i = 0; i < count; ++i) {
      File file = files[i];
      Logger.getLogger().debug("Removing native report file at " + file.getPath());
      file.delete();
    }

    // The children are deleted first because File.delete removes a directory only when it is
    // empty.
    Logger.getLogger().debug("Removing native report directory at " + this.directory);
    this.directory.delete();
  }
}
