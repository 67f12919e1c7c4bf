/*
 * Names the app kinds; ClientInfo stores the chosen constant's name() string.
 */
package errorlog;

public enum AppType {
  Agent,
  Viewer,
  Host
}
