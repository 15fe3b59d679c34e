package app.recipe.steps;

import app.recipe.Labels;
import app.recipe.Recipe;
import app.recipe.measure.ResultCode;

import java.util.List;

/**
 * An air forecast: result code, B line, labels and one step per F record.
 */
public class Instructions {
    private ResultCode unit;
    private Recipe recipe;
    private Labels labels;
    private List<Step> steps;

    public ResultCode getResultCode() {
        return unit;
    }

    public void setResultCode(ResultCode unit) {
        this.unit = unit;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    public List<Step> getDays() {
        return steps;
    }

    public void setDays(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * One air record: image the date, note the index, time the level, text the category, tip the
     * main pollutant.
     */
    public static class Step {
        private String image;
        private String note;
        private String time;
        private String text;
        private String tip;

        public void setImage(String image) {
            this.image = image;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCategory() {
            return text;
        }

        public void setCategory(String text) {
            this.text = text;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
