/*
 * Holds one parsed daily forecast: a caller fills it through the setters and reads back the result
 * code, the B line and the list of days. Each accessor reads or writes one private field under a
 * different name, so getResultCode works on unit and getDays on items. The nested Ingredient keeps
 * one record as 27 strings. Only date, day text, high, low and icon code can be read back from it;
 * every other field has a setter alone.
 */
package app.recipe.ingredients;

import app.recipe.Labels;
import app.recipe.Recipe;
import app.recipe.measure.ResultCode;

import java.util.List;

/**
 * A daily forecast: result code, B line, labels and one item per F record. Paper stores these
 * objects by field name, so the fields keep their names and the accessors say what they hold.
 */
public class Ingredients {
    /**
     * Holds the ResultCode and stays null until setResultCode runs, so a caller testing for OK
     * must allow for null.
     */
    private ResultCode unit;
    private Recipe recipe;
    /**
     * Written by setLabels, but no method here reads it.
     */
    private Labels labels;
    /**
     * getDays returns this same list, not a copy, so a caller's changes alter this object. It is
     * null until setDays runs.
     */
    private List<Ingredient> items;

    public ResultCode getResultCode() {
        return unit;
    }

    public void setResultCode(ResultCode unit) {
        this.unit = unit;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public void setLabels(Labels labels) {
        this.labels = labels;
    }

    public List<Ingredient> getDays() {
        return items;
    }

    public void setDays(List<Ingredient> items) {
        this.items = items;
    }

    /**
     * One F record, its 27 fields in the order the records carry them. Day forecast: name the date,
     * description the day's weather text, quantity the high, notes the low, code the icon code.
     */
    public static class Ingredient {
        /**
         * name keeps the date exactly as the record gives it. Nothing here parses or checks it, so
         * any format passes through.
         */
        private String name;
        /**
         * source, alias, category and weight have setters only and cannot be read back through
         * this class.
         */
        private String source;
        private String description;
        private String alias;
        private String category;
        private String weight;
        /**
         * quantity (the high) and notes (the low) are plain text, so parse them before comparing.
         * As strings, "9" sorts after "10".
         */
        private String quantity;
        private String notes;
        /**
         * Of unit and the fields after it, only code has a getter. The rest are set only.
         */
        private String unit;
        private String preparation;
        private String density;
        private String shelfLife;
        private String storage;
        private String calories;
        private String tag;
        private String origin;
        private String supplier;
        private String code;
        private String serving;
        private String substitute;
        private String brand;
        private String grade;
        private String vendor;
        private String color;
        private String volume;
        private String price;
        private String flavor;

        public String getDate() {
            return name;
        }

        public void setDate(String name) {
            this.name = name;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTextDay() {
            return description;
        }

        public void setTextDay(String description) {
            this.description = description;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTempMax() {
            return quantity;
        }

        public void setTempMax(String quantity) {
            this.quantity = quantity;
        }

        public String getTempMin() {
            return notes;
        }

        public void setTempMin(String notes) {
            this.notes = notes;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPreparation(String preparation) {
            this.preparation = preparation;
        }

        public void setDensity(String density) {
            this.density = density;
        }

        public void setShelfLife(String shelfLife) {
            this.shelfLife = shelfLife;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        /**
         * Returns code unchanged. Any mapping from the code to an image is left to the caller.
         */
        public String getIconCode() {
            return code;
        }

        public void setIconCode(String code) {
            this.code = code;
        }

        public void setServing(String serving) {
            this.serving = serving;
        }

        public void setSubstitute(String substitute) {
            this.substitute = substitute;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setFlavor(String flavor) {
            this.flavor = flavor;
        }
    }
}
