package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.News;

/**
 * Header of a news detail holding title, date, link and category; it reports only isTitle() as true.
 */
public class NewsTitle extends News implements ItemDetail {

    public NewsTitle(String title, String date, String link, String category) {
        super(title, date, link, category);
    }

    @Override
    public boolean isTitle() {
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
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
