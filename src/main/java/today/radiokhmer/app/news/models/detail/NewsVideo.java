/*
 * The URL is fixed at construction and getUrl returns it as stored; there is no setter to replace
 * it.
 */
package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;

/**
 * Detail entry holding a video URL; it reports only isVideo() as true.
 */
public class NewsVideo implements ItemDetail {


    /**
     * Null is kept as given; nothing here checks it.
     */
    private String url;

    public NewsVideo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isTitle() {
        return false;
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
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
