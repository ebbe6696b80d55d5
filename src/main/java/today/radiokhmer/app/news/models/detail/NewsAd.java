/*
 * A detail entry for an ad that holds only the URL it was built with, and isAd is its only true
 * flag. It implements only ItemDetail, not Item, so it cannot go into an Item list.
 */
package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;

public class NewsAd implements ItemDetail {


    private String url;

    public String getUrl() {
        return url;
    }

    public NewsAd(String url) {
        this.url = url;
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
        return false;
    }

    @Override
    public boolean isAd() {
        return true;
    }


}
