/*
 * Queries and sets media state: active, muted, speaking, video, reset.
 */
package app.remote;

public interface MediaControl {

  boolean isActive();

  boolean isMuted();

  boolean isSpeaking();

  void reset();

  void setMuted(boolean mute);

  void setVideoEnabled(boolean enable);
}
