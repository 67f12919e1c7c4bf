/*
 * Immutable holder that pairs a report with a name and a tag.
 */
package report;

public class ReportInfo {
  public final String name;
  public final String tag;
  public final Report report;

  public ReportInfo(String name, String tag, Report report) {
    this.name = name;
    this.tag = tag;
    this.report = report;
  }
}
