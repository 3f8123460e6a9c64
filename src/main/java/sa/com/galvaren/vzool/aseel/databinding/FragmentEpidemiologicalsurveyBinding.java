/*
 * Gives typed access to the seven child views of the fragment_epidemiologicalsurvey layout, whose
 * root is a ScrollView. Both inflate overloads end in bind, and bind can also be called directly
 * on a root inflated elsewhere. bind looks up every view before the private constructor runs, so
 * an instance exists only when all seven were found, and every field is then non-null. If the
 * layout lacks any of the ids, bind throws instead of returning.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentEpidemiologicalsurveyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so the layout's
   * top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView epidemiologicalsurveyEmptyText;

  @NonNull
  public final LinearLayout epidemiologicalsurveyMessageView;

  @NonNull
  public final SwipeRefreshLayout epidemiologicalsurveyRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout epidemiologicalsurveySwipeRefreshEmptyLayout;

  @NonNull
  public final FloatingActionButton fabAddEpidemiologicalsurvey;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView requestStatus;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked each
   * argument against the layout.
   */
  private FragmentEpidemiologicalsurveyBinding(@NonNull ScrollView rootView,
      @NonNull TextView epidemiologicalsurveyEmptyText,
      @NonNull LinearLayout epidemiologicalsurveyMessageView,
      @NonNull SwipeRefreshLayout epidemiologicalsurveyRefreshLayout,
      @NonNull SwipeRefreshLayout epidemiologicalsurveySwipeRefreshEmptyLayout,
      @NonNull FloatingActionButton fabAddEpidemiologicalsurvey, @NonNull RecyclerView list,
      @NonNull TextView requestStatus) {
    this.rootView = rootView;
    this.epidemiologicalsurveyEmptyText = epidemiologicalsurveyEmptyText;
    this.epidemiologicalsurveyMessageView = epidemiologicalsurveyMessageView;
    this.epidemiologicalsurveyRefreshLayout = epidemiologicalsurveyRefreshLayout;
    this.epidemiologicalsurveySwipeRefreshEmptyLayout = epidemiologicalsurveySwipeRefreshEmptyLayout;
    this.fabAddEpidemiologicalsurvey = fabAddEpidemiologicalsurvey;
    this.list = list;
    this.requestStatus = requestStatus;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root receives no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static FragmentEpidemiologicalsurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpidemiologicalsurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; the parent still lends its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_epidemiologicalsurvey, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view: lookups search beneath it, and the final cast fails
   * with ClassCastException if it is not a ScrollView.
   */
  @NonNull
  public static FragmentEpidemiologicalsurveyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.epidemiologicalsurvey_empty_text;
      TextView epidemiologicalsurveyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalsurveyEmptyText == null) {
        break missingId;
      }

      id = R.id.epidemiologicalsurvey_message_view;
      LinearLayout epidemiologicalsurveyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalsurveyMessageView == null) {
        break missingId;
      }

      id = R.id.epidemiologicalsurvey_refresh_layout;
      SwipeRefreshLayout epidemiologicalsurveyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalsurveyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.epidemiologicalsurvey_swipe_refresh_empty_layout;
      SwipeRefreshLayout epidemiologicalsurveySwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalsurveySwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fab_add_epidemiologicalsurvey;
      FloatingActionButton fabAddEpidemiologicalsurvey = ViewBindings.findChildViewById(rootView, id);
      if (fabAddEpidemiologicalsurvey == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the new binding is null.
      return new FragmentEpidemiologicalsurveyBinding((ScrollView) rootView,
          epidemiologicalsurveyEmptyText, epidemiologicalsurveyMessageView,
          epidemiologicalsurveyRefreshLayout, epidemiologicalsurveySwipeRefreshEmptyLayout,
          fabAddEpidemiologicalsurvey, list, requestStatus);
    }
    // The numeric id left from the first failed lookup is turned into its resource name; because
    // lookups follow a fixed order, if list and request_status are both absent only list is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
