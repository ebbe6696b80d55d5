/*
 * Carries one article's full data, built either with every field at once or with only the body;
 * the getters return what was stored.
 */
package today.radiokhmer.app.news.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole article from the detail call: its HTML body and the images its img tags name, in
 * order.
 */
public class NewsDetail {

    private String id = "";
    private String title = "";
    private String date = "";
    private String image = "";
    private String type = "";
    private String category = "";
    private String link = "";
    private String json = "";
    private List<String> images = new ArrayList<>();
    private String content = "";

    public NewsDetail(String id, String title, String date, String image, String type, String category, String link, String json, List<String> images, String content) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.image = image;
        this.type = type;
        this.category = category;
        this.link = link;
        this.json = json;
        // The caller's list is stored itself rather than copied, so later changes to it show
        // through getImages, and passing null makes getImages return null.
        this.images = images;
        this.content = content;
    }

    /**
     * The other fields keep their defaults: "" for each text and an empty list for images.
     */
    public NewsDetail(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public List<String> getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }
}
