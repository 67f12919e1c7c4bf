package syrorio.bridge;

/**
 * States of one connection. The RECONNECTING and RECONNECTED states cover a dropped link.
 */
public enum ConnectionState {
    DEFAULT_STATE,
    IDLE,
    CONNECTING,              // 접속중
    CONNECTED,               // 접속이 성공한후 변경
    RECONNECTING,            // 접속이 끊어지고, 재접속을 시도하는 상태
    RECONNECTED,             // 접속이 끊어지고, 재접속이 성공하여 바꾼다.
    DISCONNECTING,           // 접속 끊는중
    DISCONNECTED             // 접속 끊어진 후 변경
}
