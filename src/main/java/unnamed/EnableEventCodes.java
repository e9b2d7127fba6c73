/*
 * Three constants, each carrying a fixed integer code that getCode returns unchanged.
 */
package unnamed;

public enum EnableEventCodes {
    REPORT(67253109), DETAIL(67283317), STRING(67276405);

    private final int code;

    EnableEventCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
