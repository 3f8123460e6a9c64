/*
 * Wraps the fragment_offline_saved_data layout under a ScrollView root. It exposes four
 * LinearLayout sections (epidemiological survey, house, owner, visit), a TextView count for each,
 * a SwipeRefreshLayout and a sync button. inflate creates the view tree and hands it to bind,
 * which resolves the ten child views in order and either constructs the binding or throws, naming
 * the first absent id. The binding only holds references; setting the counts, handling the sync
 * button and driving the refresh indicator are left to the code that holds it.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentOfflineSavedDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout epidemiologicalSurvey;

  @NonNull
  public final TextView epidemiologicalSurveyCount;

  @NonNull
  public final LinearLayout house;

  @NonNull
  public final TextView houseCount;

  @NonNull
  public final LinearLayout owner;

  @NonNull
  public final TextView ownerCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final LinearLayout visit;

  @NonNull
  public final TextView visitCount;

  /**
   * Reachable only from bind, so every field refers to a view that was found. Argument order must
   * match the call in bind: several parameters share a type, so a swap would still compile but
   * bind fields to the wrong views.
   */
  private FragmentOfflineSavedDataBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout epidemiologicalSurvey,
      @NonNull TextView epidemiologicalSurveyCount, @NonNull LinearLayout house,
      @NonNull TextView houseCount, @NonNull LinearLayout owner, @NonNull TextView ownerCount,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Button syncButton,
      @NonNull LinearLayout visit, @NonNull TextView visitCount) {
    this.rootView = rootView;
    this.epidemiologicalSurvey = epidemiologicalSurvey;
    this.epidemiologicalSurveyCount = epidemiologicalSurveyCount;
    this.house = house;
    this.houseCount = houseCount;
    this.owner = owner;
    this.ownerCount = ownerCount;
    this.swipeRefresh = swipeRefresh;
    this.syncButton = syncButton;
    this.visit = visit;
    this.visitCount = visitCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineSavedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineSavedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offline_saved_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineSavedDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if house_count and
      // sync_button are both absent, id still holds R.id.house_count when the break happens, so
      // only that name appears in the exception.
      id = R.id.epidemiological_survey;
      LinearLayout epidemiologicalSurvey = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalSurvey == null) {
        break missingId;
      }

      id = R.id.epidemiological_survey_count;
      TextView epidemiologicalSurveyCount = ViewBindings.findChildViewById(rootView, id);
      if (epidemiologicalSurveyCount == null) {
        break missingId;
      }

      id = R.id.house;
      LinearLayout house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.house_count;
      TextView houseCount = ViewBindings.findChildViewById(rootView, id);
      if (houseCount == null) {
        break missingId;
      }

      id = R.id.owner;
      LinearLayout owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.owner_count;
      TextView ownerCount = ViewBindings.findChildViewById(rootView, id);
      if (ownerCount == null) {
        break missingId;
      }

      // The refresh layout is a SwipeRefreshLayout and the root is a ScrollView, so swipeRefresh
      // and getRoot always refer to different views.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.sync_button;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.visit;
      LinearLayout visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      id = R.id.visit_count;
      TextView visitCount = ViewBindings.findChildViewById(rootView, id);
      if (visitCount == null) {
        break missingId;
      }

      return new FragmentOfflineSavedDataBinding((ScrollView) rootView, epidemiologicalSurvey,
          epidemiologicalSurveyCount, house, houseCount, owner, ownerCount, swipeRefresh,
          syncButton, visit, visitCount);
    }
    // Reached only through a break, so id is the id of the lookup that failed. getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
