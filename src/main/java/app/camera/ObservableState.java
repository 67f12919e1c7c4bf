package app.camera;

import androidx.lifecycle.MutableLiveData;

/**
 * The access code being typed on the PIN screen: digits only, at most getMaxLength() of them.
 * Starts empty; each setCode appends the given digits, so one key press adds one digit.
 */
public final class ObservableState extends MutableLiveData<String> {
    private final int maxLength = 6;

    public ObservableState() {
        super("");
    }

    public final int getMaxLength() {
        return maxLength;
    }

    /** Appends the digits; whatever goes beyond the maximum length is dropped. */
    public final void setCode(String digits) {
        String code = current() + digits;
        setValue(code.length() > maxLength ? code.substring(0, maxLength) : code);
    }

    public final void clear() {
        setValue("");
    }

    public final boolean isComplete() {
        return current().length() == maxLength;
    }

    /** Removes the last digit; an empty code stays empty. */
    public final void removeLast() {
        String code = current();
        if (code.length() > 0) {
            setValue(code.substring(0, code.length() - 1));
        }
    }

    private String current() {
        String code = getValue();
        return code != null ? code : "";
    }
}
