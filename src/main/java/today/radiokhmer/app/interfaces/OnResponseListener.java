/*
 * Callback that reports only whether a request succeeded; any result data has to be read from
 * elsewhere.
 */
package today.radiokhmer.app.interfaces;

public interface OnResponseListener {

    void onResponded(boolean status);

}
