/*
 * A detail entry for body text. The string is passed to the NewsDetail constructor, and isContent
 * is the only flag that returns true, so flag checks treat it as content.
 */
package today.radiokhmer.app.news.models.detail;

import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.NewsDetail;

public class NewsContent extends NewsDetail implements ItemDetail {

    public NewsContent(String content) {
        super(content);
    }

    @Override
    public boolean isTitle() {
        return false;
    }

    @Override
    public boolean isContent() {
        return true;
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
