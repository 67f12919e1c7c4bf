// Stand-in for rx_activity_result2.Result of the RxActivityResult library (com.github.VictorAlbertos,
// served only by JitPack, not by Maven Central): one activity result (only the result code is read).
package rx_activity_result2;

public final class Result<T> {
    private final int resultCode;

    Result(int resultCode) {
        this.resultCode = resultCode;
    }

    public int resultCode() {
        return resultCode;
    }
}
