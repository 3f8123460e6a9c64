package sa.com.galvaren.vzool.aseel.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list scrolls within visibleThreshold items
 * of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static final String TAG = "EndlessRecyclerOnScrollListener";
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 1; // The minimum amount of items to have below your current scroll position before loading more.
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A shrunken dataset (for example after a refresh) resets the baseline so loading can be
        // detected again.
        if (totalItemCount < previousTotal) {
            previousTotal = 0;
            current_page = 1;
        }

        if (loading) {
            // Loading ends only when the count grows by more than one over the last baseline; a
            // single added item does not clear the flag.
            if (totalItemCount > previousTotal + 1) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: 20 items, 5 visible, first visible 14: 15 <= 15 triggers a load.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            onLoadMore(++current_page);
            loading = true;
        }
    }

    /**
     * Receives the incremented page, starting at 2 for the first call.
     */
    public abstract void onLoadMore(int current_page);
}
