/*
 * Identifies who sent a chat message: either VIEWER or USER.
 */
package chat.message;

public enum SenderType { VIEWER, USER }
