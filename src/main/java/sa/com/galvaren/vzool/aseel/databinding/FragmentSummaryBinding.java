/*
 * Gives typed access to the 21 child views of the fragment_summary layout, whose root is a
 * LinearLayout. The inflate methods build the tree and hand its root to bind, and bind can also
 * take a root inflated elsewhere. bind looks up each view in turn and builds the object only once
 * all 21 have been found, so every field is non-null and fixed afterwards. Callers read counts,
 * titles and status images through the fields and reach the whole tree through getRoot.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four addedVisitsCount fields form one group: a 24h count, a status ImageView, a title and
   * an all-time count. The doneVisits, house and owner groups below repeat the same four kinds of
   * view, giving sixteen of the 21 fields.
   */
  @NonNull
  public final TextView addedVisitsCount24h;

  @NonNull
  public final ImageView addedVisitsCount24hStatus;

  @NonNull
  public final TextView addedVisitsCount24hTitle;

  @NonNull
  public final TextView addedVisitsCountAll;

  @NonNull
  public final TextView doneVisitsCount24h;

  @NonNull
  public final ImageView doneVisitsCount24hStatus;

  @NonNull
  public final TextView doneVisitsCount24hTitle;

  @NonNull
  public final TextView doneVisitsCountAll;

  /**
   * greenZone, orangeZone and redZone are three separate TextViews. Each one is required by bind,
   * like every other field.
   */
  @NonNull
  public final TextView greenZone;

  @NonNull
  public final TextView houseCount24h;

  @NonNull
  public final ImageView houseCount24hStatus;

  @NonNull
  public final TextView houseCount24hTitle;

  @NonNull
  public final TextView houseCountAll;

  @NonNull
  public final TextView orangeZone;

  @NonNull
  public final TextView ownerCount24h;

  @NonNull
  public final ImageView ownerCount24hStatus;

  @NonNull
  public final TextView ownerCount24hTitle;

  @NonNull
  public final TextView ownerCountAll;

  @NonNull
  public final TextView redZone;

  /**
   * The swipe-to-refresh container is found as a child view below the LinearLayout root; it is not
   * the root. getRoot therefore returns the LinearLayout, not this layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * visitLimit is the last view bind looks for, so it is reached only after the other twenty
   * lookups have succeeded.
   */
  @NonNull
  public final TextView visitLimit;

  /**
   * Private, and its parameters follow the order in which bind looks the views up, so instances
   * exist only once all 21 views are present.
   */
  private FragmentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedVisitsCount24h, @NonNull ImageView addedVisitsCount24hStatus,
      @NonNull TextView addedVisitsCount24hTitle, @NonNull TextView addedVisitsCountAll,
      @NonNull TextView doneVisitsCount24h, @NonNull ImageView doneVisitsCount24hStatus,
      @NonNull TextView doneVisitsCount24hTitle, @NonNull TextView doneVisitsCountAll,
      @NonNull TextView greenZone, @NonNull TextView houseCount24h,
      @NonNull ImageView houseCount24hStatus, @NonNull TextView houseCount24hTitle,
      @NonNull TextView houseCountAll, @NonNull TextView orangeZone,
      @NonNull TextView ownerCount24h, @NonNull ImageView ownerCount24hStatus,
      @NonNull TextView ownerCount24hTitle, @NonNull TextView ownerCountAll,
      @NonNull TextView redZone, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView visitLimit) {
    this.rootView = rootView;
    this.addedVisitsCount24h = addedVisitsCount24h;
    this.addedVisitsCount24hStatus = addedVisitsCount24hStatus;
    this.addedVisitsCount24hTitle = addedVisitsCount24hTitle;
    this.addedVisitsCountAll = addedVisitsCountAll;
    this.doneVisitsCount24h = doneVisitsCount24h;
    this.doneVisitsCount24hStatus = doneVisitsCount24hStatus;
    this.doneVisitsCount24hTitle = doneVisitsCount24hTitle;
    this.doneVisitsCountAll = doneVisitsCountAll;
    this.greenZone = greenZone;
    this.houseCount24h = houseCount24h;
    this.houseCount24hStatus = houseCount24hStatus;
    this.houseCount24hTitle = houseCount24hTitle;
    this.houseCountAll = houseCountAll;
    this.orangeZone = orangeZone;
    this.ownerCount24h = ownerCount24h;
    this.ownerCount24hStatus = ownerCount24hStatus;
    this.ownerCount24hTitle = ownerCount24hTitle;
    this.ownerCountAll = ownerCountAll;
    this.redZone = redZone;
    this.refreshLayout = refreshLayout;
    this.visitLimit = visitLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below does the attaching when asked. The parent
    // still supplies layout params when present, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with id naming the view that was not found.
    int id;
    missingId: {
      // Each lookup searches below the root, and the first one that finds nothing ends the block.
      // Because the order is fixed, a layout missing both green_zone and visit_limit reports
      // green_zone, the ninth lookup, and never reaches visit_limit.
      id = R.id.added_visits_count_24h;
      TextView addedVisitsCount24h = ViewBindings.findChildViewById(rootView, id);
      if (addedVisitsCount24h == null) {
        break missingId;
      }

      id = R.id.added_visits_count_24h_status;
      ImageView addedVisitsCount24hStatus = ViewBindings.findChildViewById(rootView, id);
      if (addedVisitsCount24hStatus == null) {
        break missingId;
      }

      id = R.id.added_visits_count_24h_title;
      TextView addedVisitsCount24hTitle = ViewBindings.findChildViewById(rootView, id);
      if (addedVisitsCount24hTitle == null) {
        break missingId;
      }

      id = R.id.added_visits_count_all;
      TextView addedVisitsCountAll = ViewBindings.findChildViewById(rootView, id);
      if (addedVisitsCountAll == null) {
        break missingId;
      }

      id = R.id.done_visits_count_24h;
      TextView doneVisitsCount24h = ViewBindings.findChildViewById(rootView, id);
      if (doneVisitsCount24h == null) {
        break missingId;
      }

      id = R.id.done_visits_count_24h_status;
      ImageView doneVisitsCount24hStatus = ViewBindings.findChildViewById(rootView, id);
      if (doneVisitsCount24hStatus == null) {
        break missingId;
      }

      id = R.id.done_visits_count_24h_title;
      TextView doneVisitsCount24hTitle = ViewBindings.findChildViewById(rootView, id);
      if (doneVisitsCount24hTitle == null) {
        break missingId;
      }

      id = R.id.done_visits_count_all;
      TextView doneVisitsCountAll = ViewBindings.findChildViewById(rootView, id);
      if (doneVisitsCountAll == null) {
        break missingId;
      }

      id = R.id.green_zone;
      TextView greenZone = ViewBindings.findChildViewById(rootView, id);
      if (greenZone == null) {
        break missingId;
      }

      id = R.id.house_count_24h;
      TextView houseCount24h = ViewBindings.findChildViewById(rootView, id);
      if (houseCount24h == null) {
        break missingId;
      }

      id = R.id.house_count_24h_status;
      ImageView houseCount24hStatus = ViewBindings.findChildViewById(rootView, id);
      if (houseCount24hStatus == null) {
        break missingId;
      }

      id = R.id.house_count_24h_title;
      TextView houseCount24hTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseCount24hTitle == null) {
        break missingId;
      }

      id = R.id.house_count_all;
      TextView houseCountAll = ViewBindings.findChildViewById(rootView, id);
      if (houseCountAll == null) {
        break missingId;
      }

      id = R.id.orange_zone;
      TextView orangeZone = ViewBindings.findChildViewById(rootView, id);
      if (orangeZone == null) {
        break missingId;
      }

      id = R.id.owner_count_24h;
      TextView ownerCount24h = ViewBindings.findChildViewById(rootView, id);
      if (ownerCount24h == null) {
        break missingId;
      }

      id = R.id.owner_count_24h_status;
      ImageView ownerCount24hStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerCount24hStatus == null) {
        break missingId;
      }

      id = R.id.owner_count_24h_title;
      TextView ownerCount24hTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerCount24hTitle == null) {
        break missingId;
      }

      id = R.id.owner_count_all;
      TextView ownerCountAll = ViewBindings.findChildViewById(rootView, id);
      if (ownerCountAll == null) {
        break missingId;
      }

      id = R.id.red_zone;
      TextView redZone = ViewBindings.findChildViewById(rootView, id);
      if (redZone == null) {
        break missingId;
      }

      // The refresh container is looked up like any other child. If it were missing, the message
      // would name refresh_layout even though all the count views were found.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.visit_limit;
      TextView visitLimit = ViewBindings.findChildViewById(rootView, id);
      if (visitLimit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all 21 children were found.
      return new FragmentSummaryBinding((LinearLayout) rootView, addedVisitsCount24h,
          addedVisitsCount24hStatus, addedVisitsCount24hTitle, addedVisitsCountAll,
          doneVisitsCount24h, doneVisitsCount24hStatus, doneVisitsCount24hTitle,
          doneVisitsCountAll, greenZone, houseCount24h, houseCount24hStatus, houseCount24hTitle,
          houseCountAll, orangeZone, ownerCount24h, ownerCount24hStatus, ownerCount24hTitle,
          ownerCountAll, redZone, refreshLayout, visitLimit);
    }
    // getResourceName gives a full name such as sa.com.galvaren.vzool.aseel:id/house_count_all,
    // which is added to the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
