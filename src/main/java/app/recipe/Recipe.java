package app.recipe;

/**
 * The B line of a response: title (update time) and description (link).
 */
public class Recipe {
    private String title;
    private String description;

    public String getUpdateTime() {
        return title;
    }

    public void setUpdateTime(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
