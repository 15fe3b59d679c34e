package app.recipe.measure;

/**
 * The authorisation answer, read by Gson: label "ok", value the server time (yyyyMMddHHmmss),
 * symbol the token.
 */
public class Measurement {
    private String label;
    private String value;
    private String symbol;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getSymbol() {
        return symbol;
    }
}
