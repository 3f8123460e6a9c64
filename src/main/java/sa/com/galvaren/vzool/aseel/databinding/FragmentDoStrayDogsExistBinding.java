/*
 * Binds the fragment_do_stray_dogs_exist layout, a ScrollView root that must contain a Button
 * under back_action. Both inflate overloads funnel into bind, which looks that one button up and
 * either builds the binding around it or throws NullPointerException naming the id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentDoStrayDogsExistBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under back_action, looked up among the views inside the root rather than from the
     * activity as a whole.
     */
    @NonNull
    public final Button backAction;

    private FragmentDoStrayDogsExistBinding(@NonNull ScrollView rootView,
            @NonNull Button backAction) {
        this.rootView = rootView;
        this.backAction = backAction;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoStrayDogsExistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoStrayDogsExistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself; the manual
        // addView below then attaches it, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_do_stray_dogs_exist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoStrayDogsExistBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.back_action;
            Button backAction = ViewBindings.findChildViewById(rootView, id);
            if (backAction == null) {
                break missingId;
            }

            // Casting to ScrollView ties this binding to the layout's root type; a different root
            // makes this line throw ClassCastException.
            return new FragmentDoStrayDogsExistBinding((ScrollView) rootView, backAction);
        }
        // With one lookup, id can only hold back_action here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
