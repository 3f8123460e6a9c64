/*
 * Binds a symptom row whose three text views are appearanceDate, status and symptom. The inflate()
 * overloads build the row and call bind(), which finds the three views in that order and throws on
 * the first one absent. A binding therefore never holds a null view.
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

/** Binding for R.layout.symptom_form_item; bind() throws when a view is missing. */
public final class SymptomFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appearanceDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView symptom;

  private SymptomFormItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appearanceDate, @NonNull TextView status, @NonNull TextView symptom) {
    this.rootView = rootView;
    this.appearanceDate = appearanceDate;
    this.status = status;
    this.symptom = symptom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment apart.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.symptom_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomFormItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if status is missing, id holds R.id.status after the break and the message ends
    // with that id's resource name, even if symptom is missing too.
    missingId: {
      id = R.id.appearance_date;
      TextView appearanceDate = ViewBindings.findChildViewById(rootView, id);
      if (appearanceDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.symptom;
      TextView symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      return new SymptomFormItemBinding((LinearLayout) rootView, appearanceDate, status, symptom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
