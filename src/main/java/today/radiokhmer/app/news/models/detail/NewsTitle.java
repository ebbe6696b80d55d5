package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.News;

/**
 * Header of a news detail holding id, title, type and date; it reports only isTitle() as true.
 */
public class NewsTitle extends News implements ItemDetail {

    public NewsTitle(String id, String title, String type, String date) {
        super(id, title, type, date);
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
