package app.recipe.measure;

/**
 * The result code on the first line of a response. Codes without a constant of their own read as
 * UNKNOWN, which is neither OK nor NO_DATA.
 */
public enum ResultCode {
    OK("200"), NO_DATA("204"), BAD_REQUEST("400"), UNAUTHORIZED("401"), NOT_FOUND("404"), UNKNOWN("");

    private final String code;

    ResultCode(String code) {
        this.code = code;
    }

    public static ResultCode fromCode(String code) {
        for (ResultCode c : values()) {
            if (c.code.equals(code.trim())) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
