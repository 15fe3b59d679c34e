package app.recipe;

import java.util.List;

/**
 * Label lists of a response: primary from the RS line, secondary from the RL line.
 */
public class Labels {
    private List<String> primary;
    private List<String> secondary;

    public void setPrimary(List<String> primary) {
        this.primary = primary;
    }

    public void setSecondary(List<String> secondary) {
        this.secondary = secondary;
    }
}
