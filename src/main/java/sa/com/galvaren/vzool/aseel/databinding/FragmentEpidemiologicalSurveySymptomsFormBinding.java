/*
 * Binds the fragment_epidemiological_survey_symptoms_form layout: a ScrollView root holding a
 * LinearLayout, a TextView, a RecyclerView and two SwipeRefreshLayouts, all required. Both inflate
 * overloads end in bind. bind finds the five views in the order message_view, owner_empty_text,
 * recycler_list, swipe_refresh_empty_layout, swipe_refresh_layout, and builds the instance only
 * when all of them are present. The two SwipeRefreshLayout fields come from two separate ids, so
 * the layout has to define both.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentEpidemiologicalSurveySymptomsFormBinding implements ViewBinding {
    /**
     * Exposed by getRoot. bind casts the given root to ScrollView, so any other root type breaks
     * binding with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under message_view; each field below likewise takes the snake_case id of its name,
     * such as recycler_list for recyclerList.
     */
    @NonNull
    public final LinearLayout messageView;

    @NonNull
    public final TextView ownerEmptyText;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Looked up under swipe_refresh_empty_layout, an id separate from swipe_refresh_layout, so the
     * two SwipeRefreshLayout fields are filled from different lookups.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshEmptyLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind once all five lookups have succeeded.
     */
    private FragmentEpidemiologicalSurveySymptomsFormBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout messageView, @NonNull TextView ownerEmptyText,
            @NonNull RecyclerView recyclerList,
            @NonNull SwipeRefreshLayout swipeRefreshEmptyLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.ownerEmptyText = ownerEmptyText;
        this.recyclerList = recyclerList;
        this.swipeRefreshEmptyLayout = swipeRefreshEmptyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySymptomsFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySymptomsFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind; parent only
        // lends layout params unless attachToParent asks for the addView below, which needs it
        // non-null.
        View root = inflater.inflate(R.layout.fragment_epidemiological_survey_symptoms_form, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySymptomsFormBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The order matters only for reporting. If recycler_list and swipe_refresh_layout are both
        // missing, the break happens at recycler_list and that is the id named.
        missingId: {
            id = R.id.message_view;
            LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.owner_empty_text;
            TextView ownerEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (ownerEmptyText == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_empty_layout;
            SwipeRefreshLayout swipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshEmptyLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached when all five views were found; the cast fails if rootView is not a
            // ScrollView, for example when a child view is passed instead of the root.
            return new FragmentEpidemiologicalSurveySymptomsFormBinding((ScrollView) rootView,
                    messageView, ownerEmptyText, recyclerList, swipeRefreshEmptyLayout,
                    swipeRefreshLayout);
        }
        // Turns the id left by the break into its package:id/entry name, for example one ending in
        // :id/message_view, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
