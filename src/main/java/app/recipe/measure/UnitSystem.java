/*
 * Pairs each supported unit system with its one-letter symbol, which getSymbol returns.
 */
package app.recipe.measure;

public enum UnitSystem {
    METRIC("m");

    private final String symbol;

    UnitSystem(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
