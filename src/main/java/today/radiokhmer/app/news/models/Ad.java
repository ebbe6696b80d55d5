/*
 * An ad entry that can appear both in a news list, as an Item, and in a detail, as an ItemDetail.
 * Every flag returns false except isAd. The constructor overwrites the empty-string defaults.
 */
package today.radiokhmer.app.news.models;

public class Ad implements Item, ItemDetail{

    private String id = "";
    private String url = "";
    private String link = "";

    public Ad(String id, String url, String link) {
        this.id = id;
        this.url = url;
        this.link = link;
    }

    @Override
    public boolean isAd() {
        return true;
    }

    @Override
    public boolean isContent() {
        return false;
    }

    @Override
    public boolean isImage() {
        return false;
    }

    @Override
    public boolean isNews() {
        return false;
    }

    @Override
    public boolean isTitle() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }
}
