/*
 * A detail entry for an image. The URL goes to the single-argument News constructor, and the
 * position is kept in a private field. Through News it is also an Item, and isImage is its only
 * true detail flag.
 */
package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.News;

public class NewsImage extends News implements ItemDetail {

    private int position = 0;

    public NewsImage(String imageUrl, int position) {
        super(imageUrl);
        this.position = position;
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
        return true;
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
