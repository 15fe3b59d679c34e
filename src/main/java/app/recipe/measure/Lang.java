/*
 * Pairs each supported language with its short code string, which getCode returns.
 */
package app.recipe.measure;

public enum Lang {
    ZH_HANS("zh");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
