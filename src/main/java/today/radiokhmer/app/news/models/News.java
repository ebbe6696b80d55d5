/*
 * Holds one list item for the news and book screens. Each of the three constructors fills a
 * different set of fields and leaves the rest at their defaults. Author, cover, count and the
 * category object are set afterwards through setters. As an Item it reports isNews true and isAd
 * false.
 */
package today.radiokhmer.app.news.models;

import java.io.Serializable;

import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.ui.book.models.User;

/**
 * A news article or a book, as the list calls return it. The link is the book's PDF or the
 * article's address; json keeps the source object so a bookmark can rebuild the item.
 */
public class News implements Item, Serializable {

    private String id = "";
    private String title = "";
    private String date = "";
    private String image = "";
    private String type = "";
    private String category = "";
    private String link = "";
    private String content = "";
    private String json = "";
    private String cover = "";
    /**
     * Stays 0 unless setCount is called.
     */
    private int count = 0;
    /**
     * Null until setUser is called, so getUser returns null for an item built without an author.
     */
    private User user;
    private Category categories;

    public News(String id, String title, String date, String image, String type, String category, String link, String content, String json) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.image = image;
        this.type = type;
        this.category = category;
        this.link = link;
        this.content = content;
        this.json = json;
    }

    /**
     * Every field but the image keeps its default: "" for text, 0 for count, and null for user and
     * category.
     */
    public News(String image) {
        this.image = image;
    }

    /**
     * Id, image, type, content and json stay "", so getJson gives "" until setJson is called.
     */
    public News(String title, String date, String link, String category) {
        this.title = title;
        this.date = date;
        this.link = link;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCategories(Category categories) {
        this.categories = categories;
    }

    @Override
    public boolean isNews() {
        // Answered without looking at any field, so every News instance counts as news.
        return true;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
