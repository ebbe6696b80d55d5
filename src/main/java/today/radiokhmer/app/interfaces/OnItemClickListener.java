/*
 * Callback that receives a clicked item together with a flag object chosen by the caller.
 */
package today.radiokhmer.app.interfaces;

public interface OnItemClickListener {

    void OnItemClicked(Object item, Object flag);

}
