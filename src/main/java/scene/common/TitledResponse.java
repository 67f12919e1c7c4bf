/*
 * Serializable holder, with final fields and getters, of a title, a response of any Serializable
 * type and a success flag.
 */
package scene.common;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 제목, 응답 객체와 상태 플래그를 담는 공용 래퍼 모델.
 */
public class TitledResponse <T extends Serializable> implements Serializable {
    private final String title;
    private final T response;
    private final boolean success;

    public TitledResponse(String title, T response, boolean success) {
        // checkNotNullParameter throws on a null title or response, so a constructed instance
        // holds non-null values for both; the primitive success needs no such check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(response, "response");
        this.title = title;
        this.response = response;
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final T getResponse() {
        return response;
    }

    public final String getTitle() {
        return title;
    }
}
