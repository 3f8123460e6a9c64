/*
 * Binds the three text views of one reproduction area item, content, createdDate and itemNumber,
 * under a LinearLayout root. The inflate overloads inflate
 * R.layout.fragment_reproduction_area_item detached and pass the root to bind. bind finds the
 * three views by id in that order and throws on the first one missing.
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

public final class FragmentReproductionAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView itemNumber;

  private FragmentReproductionAreaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView createdDate, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.createdDate = createdDate;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReproductionAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and attaching only when asked keeps the returned view the layout root;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentReproductionAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reproduction_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if content is found and created_date is missing, the break skips the item_number
   * lookup and the exception names created_date.
   */
  @NonNull
  public static FragmentReproductionAreaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentReproductionAreaItemBinding((LinearLayout) rootView, content, createdDate,
          itemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
