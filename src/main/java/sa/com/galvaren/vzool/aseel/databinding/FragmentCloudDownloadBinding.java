/*
 * Gives typed, named access to the views of the fragment_cloud_download layout. Both inflate
 * methods create the view tree from that layout and pass its root to bind, which searches the tree
 * for each expected id and hands the found views to the private constructor only when all of them
 * exist. The views form ten groups of a count TextView, a status ImageView and a version TextView,
 * plus a download Button and a SwipeRefreshLayout, under a LinearLayout root. No partly filled
 * binding can be made: the first id that bind cannot find ends it with a NullPointerException
 * naming that id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from; inflating again yields a new binding.
 */
public final class FragmentCloudDownloadBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts to it, and reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Opens the first of ten trios that share one shape: a Count TextView, a Status ImageView and a
   * Version TextView per group. Fields, constructor parameters and bind lookups all keep the same
   * group order, starting here with the awareness type group.
   */
  @NonNull
  public final TextView awarenessTypeCount;

  @NonNull
  public final ImageView awarenessTypeStatus;

  @NonNull
  public final TextView awarenessTypeVersion;

  @NonNull
  public final TextView deviceTypeCount;

  @NonNull
  public final ImageView deviceTypeStatus;

  @NonNull
  public final TextView deviceTypeVersion;

  @NonNull
  public final TextView districtCount;

  @NonNull
  public final ImageView districtStatus;

  @NonNull
  public final TextView districtVersion;

  /**
   * Stands outside the trios; this class attaches no listener to it, so any click handling must be
   * set by the code holding the binding.
   */
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView houseTypeCount;

  @NonNull
  public final ImageView houseTypeStatus;

  @NonNull
  public final TextView houseTypeVersion;

  @NonNull
  public final TextView jobTypeCount;

  @NonNull
  public final ImageView jobTypeStatus;

  @NonNull
  public final TextView jobTypeVersion;

  @NonNull
  public final TextView nationalityCount;

  @NonNull
  public final ImageView nationalityStatus;

  @NonNull
  public final TextView nationalityVersion;

  @NonNull
  public final TextView reproductionAreaTypeCount;

  @NonNull
  public final ImageView reproductionAreaTypeStatus;

  @NonNull
  public final TextView reproductionAreaTypeVersion;

  /**
   * Found by id below the root rather than being the root, so getRoot returns the enclosing
   * LinearLayout and not this refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView symptomTypeCount;

  @NonNull
  public final ImageView symptomTypeStatus;

  @NonNull
  public final TextView symptomTypeVersion;

  @NonNull
  public final TextView treatmentTypeCount;

  @NonNull
  public final ImageView treatmentTypeStatus;

  @NonNull
  public final TextView treatmentTypeVersion;

  @NonNull
  public final TextView visitReasonTypeCount;

  @NonNull
  public final ImageView visitReasonTypeStatus;

  @NonNull
  public final TextView visitReasonTypeVersion;

  private FragmentCloudDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awarenessTypeCount, @NonNull ImageView awarenessTypeStatus,
      @NonNull TextView awarenessTypeVersion, @NonNull TextView deviceTypeCount,
      @NonNull ImageView deviceTypeStatus, @NonNull TextView deviceTypeVersion,
      @NonNull TextView districtCount, @NonNull ImageView districtStatus,
      @NonNull TextView districtVersion, @NonNull Button downloadButton,
      @NonNull TextView houseTypeCount, @NonNull ImageView houseTypeStatus,
      @NonNull TextView houseTypeVersion, @NonNull TextView jobTypeCount,
      @NonNull ImageView jobTypeStatus, @NonNull TextView jobTypeVersion,
      @NonNull TextView nationalityCount, @NonNull ImageView nationalityStatus,
      @NonNull TextView nationalityVersion, @NonNull TextView reproductionAreaTypeCount,
      @NonNull ImageView reproductionAreaTypeStatus,
      @NonNull TextView reproductionAreaTypeVersion, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView symptomTypeCount, @NonNull ImageView symptomTypeStatus,
      @NonNull TextView symptomTypeVersion, @NonNull TextView treatmentTypeCount,
      @NonNull ImageView treatmentTypeStatus, @NonNull TextView treatmentTypeVersion,
      @NonNull TextView visitReasonTypeCount, @NonNull ImageView visitReasonTypeStatus,
      @NonNull TextView visitReasonTypeVersion) {
    // Plain reference stores: the fields point at the live views inside rootView's tree, so
    // changes made through them act on those same views.
    this.rootView = rootView;
    this.awarenessTypeCount = awarenessTypeCount;
    this.awarenessTypeStatus = awarenessTypeStatus;
    this.awarenessTypeVersion = awarenessTypeVersion;
    this.deviceTypeCount = deviceTypeCount;
    this.deviceTypeStatus = deviceTypeStatus;
    this.deviceTypeVersion = deviceTypeVersion;
    this.districtCount = districtCount;
    this.districtStatus = districtStatus;
    this.districtVersion = districtVersion;
    this.downloadButton = downloadButton;
    this.houseTypeCount = houseTypeCount;
    this.houseTypeStatus = houseTypeStatus;
    this.houseTypeVersion = houseTypeVersion;
    this.jobTypeCount = jobTypeCount;
    this.jobTypeStatus = jobTypeStatus;
    this.jobTypeVersion = jobTypeVersion;
    this.nationalityCount = nationalityCount;
    this.nationalityStatus = nationalityStatus;
    this.nationalityVersion = nationalityVersion;
    this.reproductionAreaTypeCount = reproductionAreaTypeCount;
    this.reproductionAreaTypeStatus = reproductionAreaTypeStatus;
    this.reproductionAreaTypeVersion = reproductionAreaTypeVersion;
    this.swipeRefresh = swipeRefresh;
    this.symptomTypeCount = symptomTypeCount;
    this.symptomTypeStatus = symptomTypeStatus;
    this.symptomTypeVersion = symptomTypeVersion;
    this.treatmentTypeCount = treatmentTypeCount;
    this.treatmentTypeStatus = treatmentTypeStatus;
    this.treatmentTypeVersion = treatmentTypeVersion;
    this.visitReasonTypeCount = visitReasonTypeCount;
    this.visitReasonTypeStatus = visitReasonTypeStatus;
    this.visitReasonTypeVersion = visitReasonTypeVersion;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, letting callers use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent and left
   * detached, so the caller decides where and when to attach it.
   */
  @NonNull
  public static FragmentCloudDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. A non-null parent still
    // lets the inflater build layout params for the root, and inflate then returns the layout's
    // own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_cloud_download, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree passes through bind, so a layout missing any expected id fails right at
    // inflation time.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. It succeeds only when rootView is a LinearLayout and
   * all 32 ids are found beneath it.
   */
  @NonNull
  public static FragmentCloudDownloadBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error path turns into a name.
    int id;
    // Each lookup either stores its view in a block-local variable or breaks out. Reaching the
    // return below means every lookup succeeded, and leaving by break skips the constructor
    // entirely.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.awareness_type_count;
      // findChildViewById is generic, so the declared type of each variable picks the returned
      // type. A view with this id but of another class would throw ClassCastException here, not
      // the missing-view error.
      TextView awarenessTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTypeCount == null) {
        break missingId;
      }

      id = R.id.awareness_type_status;
      ImageView awarenessTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTypeStatus == null) {
        break missingId;
      }

      id = R.id.awareness_type_version;
      TextView awarenessTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTypeVersion == null) {
        break missingId;
      }

      id = R.id.device_type_count;
      TextView deviceTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeCount == null) {
        break missingId;
      }

      id = R.id.device_type_status;
      ImageView deviceTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeStatus == null) {
        break missingId;
      }

      id = R.id.device_type_version;
      TextView deviceTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeVersion == null) {
        break missingId;
      }

      id = R.id.district_count;
      TextView districtCount = ViewBindings.findChildViewById(rootView, id);
      if (districtCount == null) {
        break missingId;
      }

      id = R.id.district_status;
      ImageView districtStatus = ViewBindings.findChildViewById(rootView, id);
      if (districtStatus == null) {
        break missingId;
      }

      id = R.id.district_version;
      TextView districtVersion = ViewBindings.findChildViewById(rootView, id);
      if (districtVersion == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.house_type_count;
      TextView houseTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeCount == null) {
        break missingId;
      }

      id = R.id.house_type_status;
      ImageView houseTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeStatus == null) {
        break missingId;
      }

      id = R.id.house_type_version;
      TextView houseTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeVersion == null) {
        break missingId;
      }

      id = R.id.job_type_count;
      TextView jobTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeCount == null) {
        break missingId;
      }

      id = R.id.job_type_status;
      ImageView jobTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeStatus == null) {
        break missingId;
      }

      id = R.id.job_type_version;
      TextView jobTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeVersion == null) {
        break missingId;
      }

      id = R.id.nationality_count;
      TextView nationalityCount = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCount == null) {
        break missingId;
      }

      id = R.id.nationality_status;
      ImageView nationalityStatus = ViewBindings.findChildViewById(rootView, id);
      if (nationalityStatus == null) {
        break missingId;
      }

      id = R.id.nationality_version;
      TextView nationalityVersion = ViewBindings.findChildViewById(rootView, id);
      if (nationalityVersion == null) {
        break missingId;
      }

      id = R.id.reproduction_area_type_count;
      TextView reproductionAreaTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (reproductionAreaTypeCount == null) {
        break missingId;
      }

      id = R.id.reproduction_area_type_status;
      ImageView reproductionAreaTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (reproductionAreaTypeStatus == null) {
        break missingId;
      }

      id = R.id.reproduction_area_type_version;
      TextView reproductionAreaTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (reproductionAreaTypeVersion == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.symptom_type_count;
      TextView symptomTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (symptomTypeCount == null) {
        break missingId;
      }

      id = R.id.symptom_type_status;
      ImageView symptomTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (symptomTypeStatus == null) {
        break missingId;
      }

      id = R.id.symptom_type_version;
      TextView symptomTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (symptomTypeVersion == null) {
        break missingId;
      }

      id = R.id.treatment_type_count;
      TextView treatmentTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeCount == null) {
        break missingId;
      }

      id = R.id.treatment_type_status;
      ImageView treatmentTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeStatus == null) {
        break missingId;
      }

      id = R.id.treatment_type_version;
      TextView treatmentTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeVersion == null) {
        break missingId;
      }

      id = R.id.visit_reason_type_count;
      TextView visitReasonTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (visitReasonTypeCount == null) {
        break missingId;
      }

      id = R.id.visit_reason_type_status;
      ImageView visitReasonTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (visitReasonTypeStatus == null) {
        break missingId;
      }

      id = R.id.visit_reason_type_version;
      TextView visitReasonTypeVersion = ViewBindings.findChildViewById(rootView, id);
      if (visitReasonTypeVersion == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a tree with every id but a root that is not a
      // LinearLayout fails here with ClassCastException rather than NullPointerException.
      return new FragmentCloudDownloadBinding((LinearLayout) rootView, awarenessTypeCount,
          awarenessTypeStatus, awarenessTypeVersion, deviceTypeCount, deviceTypeStatus,
          deviceTypeVersion, districtCount, districtStatus, districtVersion, downloadButton,
          houseTypeCount, houseTypeStatus, houseTypeVersion, jobTypeCount, jobTypeStatus,
          jobTypeVersion, nationalityCount, nationalityStatus, nationalityVersion,
          reproductionAreaTypeCount, reproductionAreaTypeStatus, reproductionAreaTypeVersion,
          swipeRefresh, symptomTypeCount, symptomTypeStatus, symptomTypeVersion,
          treatmentTypeCount, treatmentTypeStatus, treatmentTypeVersion, visitReasonTypeCount,
          visitReasonTypeStatus, visitReasonTypeVersion);
    }
    // Example: if district_status is absent, the lookups through district_count succeed and id
    // still holds R.id.district_status. getResourceName then turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that does
    // not match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
