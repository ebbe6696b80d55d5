/*
 * Flags by which a detail entry reports its kind among five.
 */
package today.radiokhmer.app.news.models;

public interface ItemDetail {
    boolean isTitle();
    boolean isContent();
    boolean isImage();
    boolean isVideo();
    boolean isAd();
}
