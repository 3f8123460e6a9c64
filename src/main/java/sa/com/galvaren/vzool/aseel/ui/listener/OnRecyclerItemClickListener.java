/*
 * Callback for a tap and a long-press on an item of type T.
 */
package sa.com.galvaren.vzool.aseel.ui.listener;

public interface OnRecyclerItemClickListener<T> {

    void onClick(T data);

    boolean onLongClick(T data);
}
