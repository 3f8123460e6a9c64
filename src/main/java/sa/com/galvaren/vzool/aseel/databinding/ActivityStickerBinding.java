/*
 * Wraps the activity_sticker layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required id beneath the root and stops at the first one that is absent; if all are
 * found, it builds the binding through the private constructor. A returned binding therefore has
 * every field non-null. A layout that lacks any id makes bind throw rather than return a partly
 * filled object, and the binding keeps no other state.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * Implements ViewBinding so code written against that interface can take its root through getRoot.
 * An instance can only be obtained from bind, either directly or by way of inflate.
 */
public final class ActivityStickerBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView for callers.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds a view that bind found by its layout id. None is null once a binding
   * exists, so callers need no null checks before using them.
   */
  @NonNull
  public final TextView activatedDate;

  @NonNull
  public final TextView archivedDate;

  @NonNull
  public final TextView archivedPerson;

  @NonNull
  public final LinearLayout archivedPersonLayout;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView isArchived;

  @NonNull
  public final TextView isExists;

  @NonNull
  public final TextView isJoined;

  @NonNull
  public final TextView isPrinted;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final TextView joinedPerson;

  @NonNull
  public final LinearLayout joinedPersonLayout;

  @NonNull
  public final TextView observer;

  @NonNull
  public final LinearLayout personTeamLayout;

  @NonNull
  public final TextView qrcode;

  @NonNull
  public final TextView ref;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView stickerStatus;

  @NonNull
  public final TextView stickerType;

  @NonNull
  public final TextView team;

  /**
   * Reached only from bind, after every lookup has succeeded. Arguments arrive in field order, and
   * many are TextViews of the same type, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  private ActivityStickerBinding(@NonNull ScrollView rootView, @NonNull TextView activatedDate,
      @NonNull TextView archivedDate, @NonNull TextView archivedPerson,
      @NonNull LinearLayout archivedPersonLayout, @NonNull TextView createdDate,
      @NonNull TextView isArchived, @NonNull TextView isExists, @NonNull TextView isJoined,
      @NonNull TextView isPrinted, @NonNull TextView joinDate, @NonNull TextView joinedPerson,
      @NonNull LinearLayout joinedPersonLayout, @NonNull TextView observer,
      @NonNull LinearLayout personTeamLayout, @NonNull TextView qrcode, @NonNull TextView ref,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView stickerStatus,
      @NonNull TextView stickerType, @NonNull TextView team) {
    this.rootView = rootView;
    this.activatedDate = activatedDate;
    this.archivedDate = archivedDate;
    this.archivedPerson = archivedPerson;
    this.archivedPersonLayout = archivedPersonLayout;
    this.createdDate = createdDate;
    this.isArchived = isArchived;
    this.isExists = isExists;
    this.isJoined = isJoined;
    this.isPrinted = isPrinted;
    this.joinDate = joinDate;
    this.joinedPerson = joinedPerson;
    this.joinedPersonLayout = joinedPersonLayout;
    this.observer = observer;
    this.personTeamLayout = personTeamLayout;
    this.qrcode = qrcode;
    this.ref = ref;
    this.refreshLayout = refreshLayout;
    this.stickerStatus = stickerStatus;
    this.stickerType = stickerType;
    this.team = team;
  }

  /**
   * Returns the same ScrollView on every call, ready to be handed to setContentView or added to a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null root, LayoutInflater does not build
   * layout params from the root element's XML attributes, so the container it is later placed in
   * decides its size.
   */
  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root gets layout params that suit it, always with
   * attachToRoot false, and then adds the view itself when attachToParent is set. Passing true
   * with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared, and the first one not found ends the
   * search. The error therefore names only that id, even when several are absent, and fixing it
   * can expose the next one on a later run.
   */
  @NonNull
  public static ActivityStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error code after it.
    // On success the method returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.activated_date;
      // findChildViewById searches the views below rootView and does not match rootView's own id,
      // so each of these ids must sit on a view inside the ScrollView.
      TextView activatedDate = ViewBindings.findChildViewById(rootView, id);
      if (activatedDate == null) {
        break missingId;
      }

      id = R.id.archived_date;
      TextView archivedDate = ViewBindings.findChildViewById(rootView, id);
      if (archivedDate == null) {
        break missingId;
      }

      id = R.id.archived_person;
      TextView archivedPerson = ViewBindings.findChildViewById(rootView, id);
      if (archivedPerson == null) {
        break missingId;
      }

      id = R.id.archived_person_layout;
      LinearLayout archivedPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (archivedPersonLayout == null) {
        break missingId;
      }

      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.is_archived;
      TextView isArchived = ViewBindings.findChildViewById(rootView, id);
      if (isArchived == null) {
        break missingId;
      }

      id = R.id.is_exists;
      TextView isExists = ViewBindings.findChildViewById(rootView, id);
      if (isExists == null) {
        break missingId;
      }

      id = R.id.is_joined;
      TextView isJoined = ViewBindings.findChildViewById(rootView, id);
      if (isJoined == null) {
        break missingId;
      }

      id = R.id.is_printed;
      TextView isPrinted = ViewBindings.findChildViewById(rootView, id);
      if (isPrinted == null) {
        break missingId;
      }

      id = R.id.join_date;
      TextView joinDate = ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.joined_person;
      TextView joinedPerson = ViewBindings.findChildViewById(rootView, id);
      if (joinedPerson == null) {
        break missingId;
      }

      id = R.id.joined_person_layout;
      LinearLayout joinedPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinedPersonLayout == null) {
        break missingId;
      }

      id = R.id.observer;
      TextView observer = ViewBindings.findChildViewById(rootView, id);
      if (observer == null) {
        break missingId;
      }

      id = R.id.person_team_layout;
      LinearLayout personTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTeamLayout == null) {
        break missingId;
      }

      id = R.id.qrcode;
      TextView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticker_status;
      ImageView stickerStatus = ViewBindings.findChildViewById(rootView, id);
      if (stickerStatus == null) {
        break missingId;
      }

      id = R.id.sticker_type;
      TextView stickerType = ViewBindings.findChildViewById(rootView, id);
      if (stickerType == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The ScrollView cast happens here, so
      // a root of any other type throws ClassCastException after the lookups have passed.
      return new ActivityStickerBinding((ScrollView) rootView, activatedDate, archivedDate,
          archivedPerson, archivedPersonLayout, createdDate, isArchived, isExists, isJoined,
          isPrinted, joinDate, joinedPerson, joinedPersonLayout, observer, personTeamLayout, qrcode,
          ref, refreshLayout, stickerStatus, stickerType, team);
    }
    // getResourceName turns the kept int id back into its full name. For example, a missing
    // join_date yields text of the form package:id/join_date, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return promise. inflate does not
    // catch this exception, so it reaches inflate's caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
