/*
 * Enumerates object-command errors, each pairing a numeric code with a Korean message template in
 * which {0} marks where a tag or type value goes.
 */
package app.ar.overlay;

public enum ObjectErrorCode {
  /**
   * Codes are shared across entries: missing-tag cases use 0, overflow uses 1, creation-state
   * conflicts use 10 and a bad transform type uses 11. The code alone therefore does not identify
   * the entry.
   */
  DeleteNoTag(0, "DeleteObject: {'tag': {0}}을 찾을 수 없음."),
  TransformObjectNoTag(0, "TransformObject: {'tag': {0}}를 찾을 수 없음."),
  EditNoTag(0, "EditComment: {'tag': {0}}을 찾을 수 없어 무시됨."),
  CreateObjectOverflow(1, "CreateObject: 스티커 생성 수가 12개를 넘김."),
  CreateObjectNotFinish(10,
      "CreateObject: 이전 동작이 끝나지 않음. \'action\' 값이 \'0(cancel)\', \'3(end)\'이 보냈는지 확인해주세요."),
  CreateObjectAlreadyEnd(10, "CreateObject: 이미 동작이 종료되어 무시됨."),
  CreateObjectClear(10, "CreateObject: {'tag' : {0}}오브젝트 생성중에 clear 호출됨."),
  TransformObjectTypeError(11,
      "TransformObject: {'type': {0}}을 받음. type은 0(translate), 1(scale), 2(rotate) 값을 받습니다.");

  private final int code;
  private final String message;

  private ObjectErrorCode(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public final int getCode() {
    return this.code;
  }

  public final String getMessage() {
    return this.message;
  }
}
