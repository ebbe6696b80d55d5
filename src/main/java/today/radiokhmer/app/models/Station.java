package today.radiokhmer.app.models;

import java.io.Serializable;

/**
 * A radio or TV station, or one media entry of a station. Every text field defaults to "" so
 * callers can compare and trim without null checks.
 */
public class Station implements Serializable {

    /**
     * Fields a constructor leaves out stay "". A media entry has no name, category or type, and a
     * live station has no title or link.
     */
    private String id = "";
    private String name = "";
    private String title = "";
    private String url = "";
    private String link = "";
    private String category = "";
    private String subcategory = "";
    private String image = "";
    private String type = "";
    private String external = "";
    /**
     * Both constructors leave this false; only setMedia changes it.
     */
    private boolean isMedia = false;

    public Station(String id, String name, String url, String category, String subcategory, String image, String type) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.category = category;
        this.subcategory = subcategory;
        this.image = image;
        this.type = type;
    }

    /**
     * A media entry: the link is also its url, the address it plays and resolves.
     */
    public Station(String id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
        // PlayerService plays getUrl() for every entry that is not a Facebook video, so a media
        // entry must carry its link here too.
        this.url = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setMedia(boolean isMedia) {
        this.isMedia = isMedia;
    }
}
