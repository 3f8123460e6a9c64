/*
 * Holds direct references to the views of the fragment_dashboard layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up eight RelativeLayouts and eight ImageViews by id and stops at the first one that is
 * absent. It builds the instance only after all of them are found, and because every field is
 * final an instance never changes which views it points at.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The layout's top-level view, handed back by getRoot. bind casts whatever root it is given to
     * ScrollView, so the layout's root element must stay a ScrollView or binding fails.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This field and each RelativeLayout or ImageView field below holds the view found under the
     * id of matching name, in snake_case where the name has several words (house_qrcode for
     * houseQrcode, team_attendance for teamAttendance) and unchanged for the imageView ids.
     */
    @NonNull
    public final RelativeLayout epidemiologicals;

    @NonNull
    public final RelativeLayout houseQrcode;

    @NonNull
    public final RelativeLayout houses;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView88;

    @NonNull
    public final ImageView imageView99;

    @NonNull
    public final RelativeLayout owners;

    @NonNull
    public final RelativeLayout teamAttendance;

    @NonNull
    public final RelativeLayout teamPlan;

    @NonNull
    public final RelativeLayout traps;

    @NonNull
    public final RelativeLayout visits;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument was found.
     */
    private FragmentDashboardBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout epidemiologicals, @NonNull RelativeLayout houseQrcode,
            @NonNull RelativeLayout houses, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull ImageView imageView7,
            @NonNull ImageView imageView8, @NonNull ImageView imageView88,
            @NonNull ImageView imageView99, @NonNull RelativeLayout owners,
            @NonNull RelativeLayout teamAttendance, @NonNull RelativeLayout teamPlan,
            @NonNull RelativeLayout traps, @NonNull RelativeLayout visits) {
        this.rootView = rootView;
        this.epidemiologicals = epidemiologicals;
        this.houseQrcode = houseQrcode;
        this.houses = houses;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView88 = imageView88;
        this.imageView99 = imageView99;
        this.owners = owners;
        this.teamAttendance = teamAttendance;
        this.teamPlan = teamPlan;
        this.traps = traps;
        this.visits = visits;
    }

    /**
     * Returns the same ScrollView on every call, and its narrowed return type lets callers use
     * ScrollView methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflated root gets no layout
     * params from a container, and the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent, while parent still supplies the LayoutParams for that root. Attaching is done by
        // hand below, so bind receives the layout root either way.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // Passing attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The lookups run in a fixed order and id is overwritten before each one, so on failure it
        // holds the first absent id in that order. For example, if both houses and traps are
        // missing, only houses is reported.
        missingId: {
            id = R.id.epidemiologicals;
            RelativeLayout epidemiologicals = ViewBindings.findChildViewById(rootView, id);
            if (epidemiologicals == null) {
                break missingId;
            }

            id = R.id.house_qrcode;
            RelativeLayout houseQrcode = ViewBindings.findChildViewById(rootView, id);
            if (houseQrcode == null) {
                break missingId;
            }

            id = R.id.houses;
            RelativeLayout houses = ViewBindings.findChildViewById(rootView, id);
            if (houses == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView88;
            ImageView imageView88 = ViewBindings.findChildViewById(rootView, id);
            if (imageView88 == null) {
                break missingId;
            }

            id = R.id.imageView99;
            ImageView imageView99 = ViewBindings.findChildViewById(rootView, id);
            if (imageView99 == null) {
                break missingId;
            }

            id = R.id.owners;
            RelativeLayout owners = ViewBindings.findChildViewById(rootView, id);
            if (owners == null) {
                break missingId;
            }

            id = R.id.team_attendance;
            RelativeLayout teamAttendance = ViewBindings.findChildViewById(rootView, id);
            if (teamAttendance == null) {
                break missingId;
            }

            id = R.id.team_plan;
            RelativeLayout teamPlan = ViewBindings.findChildViewById(rootView, id);
            if (teamPlan == null) {
                break missingId;
            }

            id = R.id.traps;
            RelativeLayout traps = ViewBindings.findChildViewById(rootView, id);
            if (traps == null) {
                break missingId;
            }

            id = R.id.visits;
            RelativeLayout visits = ViewBindings.findChildViewById(rootView, id);
            if (visits == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ScrollView, for example when bind is handed a child view
            // instead of the layout root.
            return new FragmentDashboardBinding((ScrollView) rootView, epidemiologicals,
                    houseQrcode, houses, imageView3, imageView4, imageView5, imageView6, imageView7,
                    imageView8, imageView88, imageView99, owners, teamAttendance, teamPlan, traps,
                    visits);
        }
        // getResourceName returns the package:type/entry form, so a missing houses view produces a
        // message ending in :id/houses.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a caller never receives a binding with
        // some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
