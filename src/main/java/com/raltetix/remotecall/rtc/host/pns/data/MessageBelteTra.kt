package com.raltetix.remotecall.rtc.host.pns.data

import logging.Logger2

/**
 * PNS에서 주고받는 AR 드로잉 메시지를 정의한 클래스입니다.
 */
sealed class MessageBelteTra : BaseMessage() {

  // PNS에서 AR 관련하여 공용으로 사용되는 기본 값들입니다.
  object Tag {
    // Request tag (int) : 특정 객체(또는 전체)를 지정하기 위한 식별자
    const val ALL: Int = 0
    // Request tag (int) : 특정 객체(또는 전체)를 지정하기 위한 식별자
    const val LAST: Int = -1
  }

  // 정의된 Object Type 입니다.
  object ObjectType {
    const val POINT: Int = 0
    const val CIRCLE: Int = 1
    const val FREEDRAW: Int = 2
    const val ARROW: Int = 3
    const val GPS: Int = 4
  }

  // 정의된 Button Action 의 종류입니다.
  object ButtonAction {
    const val editComment: Int = 0
    const val deleteComment: Int = 1
  }

  // 객체 변형(Transform) action 의 종류입니다.
  object TransformAction {
    /**
     * This set has no MOVE step; intermediate movement is expressed only through
     * CreateOrTransformAction.
     */
    const val BEGIN: Int = 0
    const val END: Int = 1
    const val CANCEL: Int = 2
  }

  // 객체 변형(Transform) type 의 종류입니다.
  object TransformType {
    const val TRANSLATE: Int = 0
    const val SCALE: Int = 1
    const val ROTATE: Int = 2
  }

  // 객체 생성/변형 시 action 의 종류입니다.
  object CreateOrTransformAction {
    /**
     * Numbering differs from TransformAction: CANCEL is 0 here but 2 there, and BEGIN is 1 here
     * but 0 there, so an action value is meaningful only with its own set.
     */
    const val CANCEL: Int = 0
    const val BEGIN: Int = 1
    const val MOVE: Int = 2
    const val END: Int = 3
  }

  /**
   * AR 공통 이벤트입니다. reason 또는 reasonMessage 가 있으면 로그로 남깁니다.
   */
  data class CommonEvent(override val tag: Int?,
                         override val reason: Int?,
                         override val reasonMessage: String?)
    : MessageBelteTra(), HasArCommonMessage {

    /**
     * Runs on every construction, so each copy() of a CommonEvent logs its reason and message
     * again; a null tag alone logs nothing.
     */
    init {
      reason?.let { r -> Logger2.i("create error ar common event : reason ${r.toInt()}") }
      reasonMessage?.let { m -> Logger2.i("create error ar common event : message $m") }
    }
  }

  // AR 모드 시작 요청
  data class RequestStartArMode(override val accept: Int) : MessageBelteTra(), HasArAccept

  // Object 생성(화면터치 위치를 기반으로)
  class CreateObjectRequest(val targetObject: TargetObject) : MessageBelteTra() {

    data class TargetObject(val type: Int,
                            val screenPosition: ScreenPosition,
                            override val color: Int,
                            val action: Int
    ) : HasArColor
  }

  // 특정 Object 삭제
  class DeleteObjectRequest(val targetObject: TargetObject) : MessageBelteTra() {

    /**
     * Each request declares its own TargetObject, so these nested types share a name but are not
     * interchangeable.
     */
    data class TargetObject(val tag: Int)
  }

  // 특정 Object 의 comment 편집
  class EditCommentRequest(val targetObject: TargetObject) : MessageBelteTra() {

    data class TargetObject(val tag: Int,
                            val comment: String
    )
  }

  // 특정 Object에 대한 변형(화면터치 위치를 기반으로)
  class TransformObjectRequest(val targetObject: TargetObject) : MessageBelteTra() {

    data class TargetObject(val tag: Int,
                            val type: Int,
                            val screenPosition: ScreenPosition,
                            val action: Int
    )
  }

  // Object 터치 요청에 대한 응답
  class TouchObjectResponse(val resultObject: ResultObject?) : MessageBelteTra() {

    data class ResultObject(val tag: Int,
                            val action: Int?,
                            val comment: String?
    )
  }

  // 화면 터치 위치의 Object 요청
  data class TouchObjectRequest(val screenPosition: ScreenPosition): MessageBelteTra()

  // 일반적인(공통)으로 사용되는 응답
  class CommonResponse(val resultObject: ResultObject?,
                       val error: ErrorMessage?
  ) : MessageBelteTra() {

    /**
     * Distinct from TouchObjectResponse.ResultObject, which also carries action and comment; this
     * one holds only the tag.
     */
    data class ResultObject(val tag: Int)

    data class ErrorMessage(val code: Int,
                            val displayMessage: String?,
                            val debugMessage: String?
    )
  }

  // 실시간 커서 위치
  data class LiveCursor(val screenPosition: ScreenPosition) : MessageBelteTra()
}
