/*
 * Flags by which a news-list entry reports being news or an ad.
 */
package today.radiokhmer.app.news.models;

public interface Item {
    boolean isNews();
    boolean isAd();
}
