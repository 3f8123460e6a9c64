/*
 * Gives typed access to the epidemiological survey list item layout, a LinearLayout root with six
 * TextViews: created date, district, ref, reporter mobile, reporter name and status. inflate()
 * builds the view tree and delegates to bind(), which searches for the six IDs in that fixed
 * order. The first ID not found ends the search, and its resource name is put into a
 * NullPointerException. Nothing is built from a partial match.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sa.com.galvaren.vzool.aseel.R;

/** Binding for R.layout.epidemiologicalsurvey_item; bind() throws when a view is missing. */
public final class EpidemiologicalsurveyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView ref;

  @NonNull
  public final TextView reporterMobile;

  @NonNull
  public final TextView reporterName;

  @NonNull
  public final TextView status;

  /**
   * Private so instances come only from bind(), where every argument has passed a null check.
   */
  private EpidemiologicalsurveyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView createdDate, @NonNull TextView district, @NonNull TextView ref, @NonNull TextView reporterMobile, @NonNull TextView reporterName, @NonNull TextView status) {
    this.rootView = rootView;
    this.createdDate = createdDate;
    this.district = district;
    this.ref = ref;
    this.reporterMobile = reporterMobile;
    this.reporterName = reporterName;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpidemiologicalsurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpidemiologicalsurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because an attaching inflate returns the parent. Attaching by hand
    // below keeps root as the item's own view.
    View root = inflater.inflate(R.layout.epidemiologicalsurvey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpidemiologicalsurveyItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the throw with id left at the failing ID, e.g. R.id.ref
    // when only that view is absent.
    missingId: {
      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.reporter_mobile;
      TextView reporterMobile = ViewBindings.findChildViewById(rootView, id);
      if (reporterMobile == null) {
        break missingId;
      }

      id = R.id.reporter_name;
      TextView reporterName = ViewBindings.findChildViewById(rootView, id);
      if (reporterName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new EpidemiologicalsurveyItemBinding((LinearLayout) rootView, createdDate, district, ref, reporterMobile, reporterName, status);
    }
    // getResourceName yields the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
