/*
 * Holds one parsed hourly forecast: callers set the result code, B line, labels and list of hours,
 * then read back the result code and the hours. Accessors keep field names apart from what the
 * fields hold, so getHours works on sections and each Section getter on a differently named field.
 * No getter returns the recipe or the labels. Of a Section's 14 strings, only time, temperature,
 * icon code and text can be read back.
 */
package app.recipe.ingredients;

import app.recipe.Labels;
import app.recipe.Recipe;
import app.recipe.measure.ResultCode;

import java.util.List;

/**
 * An hourly forecast: result code, B line, labels and one section per H record. Paper stores
 * these objects by field name, so the fields keep their names and the accessors say what they hold.
 */
public class Sections {
    /**
     * unit carries the ResultCode despite its name and is null until setResultCode runs.
     */
    private ResultCode unit;
    private Recipe recipe;
    private Labels labels;
    /**
     * getHours returns this list itself, so edits by a caller change the stored object. It is null
     * until setHours runs.
     */
    private List<Section> sections;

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

    public List<Section> getHours() {
        return sections;
    }

    public void setHours(List<Section> sections) {
        this.sections = sections;
    }

    /**
     * One H record, its 14 fields in record order: heading the time (yyyy-MM-ddTHH:mm+zone),
     * subtitle the temperature, body the icon code, summary the weather text.
     */
    public static class Section {
        /**
         * heading keeps the whole time string, zone part included. Nothing here parses it.
         */
        private String heading;
        /**
         * subtitle is the temperature as text. Parse it before any numeric comparison.
         */
        private String subtitle;
        private String body;
        private String summary;
        /**
         * author through image have setters only; no getter returns them.
         */
        private String author;
        private String color;
        private String order;
        private String link;
        private String level;
        private String caption;
        private String captionText;
        private String tags;
        private String footer;
        private String image;

        public String getTime() {
            return heading;
        }

        public void setTime(String heading) {
            this.heading = heading;
        }

        public String getTemp() {
            return subtitle;
        }

        public void setTemp(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getIconCode() {
            return body;
        }

        public void setIconCode(String body) {
            this.body = body;
        }

        public String getText() {
            return summary;
        }

        public void setText(String summary) {
            this.summary = summary;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setCaptionText(String captionText) {
            this.captionText = captionText;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
