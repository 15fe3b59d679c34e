package app.recipe.measure;

/**
 * The authorisation answer, read by Gson into the fields the answer names: label the status
 * ("ok"), value the server time (yyyyMMddHHmmss), symbol the token.
 */
public class Measurement {
    private String label;
    private String value;
    private String symbol;

    public String getStatus() {
        return label;
    }

    public String getServerTime() {
        return value;
    }

    public String getToken() {
        return symbol;
    }
}
