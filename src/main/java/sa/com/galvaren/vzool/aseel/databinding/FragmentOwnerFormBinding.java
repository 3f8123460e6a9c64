/*
 * Holds typed references to the views of the owner form layout, so callers reach them without
 * their own id lookups. The inflate overloads build the tree from R.layout.fragment_owner_form and
 * pass its root to bind. bind finds the sixteen child views by id and hands them, with the root
 * cast to ScrollView, to the private constructor. A binding exists only when every lookup
 * succeeds; otherwise bind throws naming the first id it could not find.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentOwnerFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonGregorian;

  @NonNull
  public final Button buttonHijri;

  @NonNull
  public final Button buttonSelectCountry;

  @NonNull
  public final Button buttonSelectJobType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText ownerBirthdate;

  /**
   * ownerCountry and ownerJobType are Material TextInputEditText fields, while the other text
   * inputs are plain EditText.
   */
  @NonNull
  public final TextInputEditText ownerCountry;

  @NonNull
  public final EditText ownerEmail;

  @NonNull
  public final EditText ownerIdentity;

  @NonNull
  public final TextInputEditText ownerJobType;

  @NonNull
  public final EditText ownerMobile;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final Button saveOwnerButton;

  @NonNull
  public final Button sendOwnerButton;

  @NonNull
  public final Spinner sexSpinner;

  @NonNull
  public final TextView textView;

  /**
   * Private so instances come only from bind, which has already checked every view; the
   * constructor only stores the references.
   */
  private FragmentOwnerFormBinding(@NonNull ScrollView rootView, @NonNull Button buttonGregorian,
      @NonNull Button buttonHijri, @NonNull Button buttonSelectCountry,
      @NonNull Button buttonSelectJobType, @NonNull LinearLayout linearLayout,
      @NonNull EditText ownerBirthdate, @NonNull TextInputEditText ownerCountry,
      @NonNull EditText ownerEmail, @NonNull EditText ownerIdentity,
      @NonNull TextInputEditText ownerJobType, @NonNull EditText ownerMobile,
      @NonNull EditText ownerName, @NonNull Button saveOwnerButton, @NonNull Button sendOwnerButton,
      @NonNull Spinner sexSpinner, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonGregorian = buttonGregorian;
    this.buttonHijri = buttonHijri;
    this.buttonSelectCountry = buttonSelectCountry;
    this.buttonSelectJobType = buttonSelectJobType;
    this.linearLayout = linearLayout;
    this.ownerBirthdate = ownerBirthdate;
    this.ownerCountry = ownerCountry;
    this.ownerEmail = ownerEmail;
    this.ownerIdentity = ownerIdentity;
    this.ownerJobType = ownerJobType;
    this.ownerMobile = ownerMobile;
    this.ownerName = ownerName;
    this.saveOwnerButton = saveOwnerButton;
    this.sendOwnerButton = sendOwnerButton;
    this.sexSpinner = sexSpinner;
    this.textView = textView;
  }

  /**
   * Returns the root passed to bind, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentOwnerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so LayoutInflater returns the layout's own root rather than
   * the parent; the parent, if any, still supplies layout parameters. Attaching afterwards keeps
   * that root as the value bind casts.
   */
  @NonNull
  public static FragmentOwnerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_form, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id being tried, so a break leaves the block with the failing id still set.
   * Example: if button_gregorian and button_hijri are found but button_select_country is not, the
   * remaining lookups are skipped and the exception names button_select_country. Each typed local
   * casts the found view, so a view with the right id but another class throws ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentOwnerFormBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns inside this block, so code after it runs only after a break.
    missingId: {
      id = R.id.button_gregorian;
      // findChildViewById returns null, not an exception, when no child of the root has the id.
      Button buttonGregorian = ViewBindings.findChildViewById(rootView, id);
      if (buttonGregorian == null) {
        break missingId;
      }

      id = R.id.button_hijri;
      Button buttonHijri = ViewBindings.findChildViewById(rootView, id);
      if (buttonHijri == null) {
        break missingId;
      }

      id = R.id.button_select_country;
      Button buttonSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCountry == null) {
        break missingId;
      }

      id = R.id.button_select_jobType;
      Button buttonSelectJobType = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectJobType == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.owner_birthdate;
      EditText ownerBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (ownerBirthdate == null) {
        break missingId;
      }

      id = R.id.owner_country;
      TextInputEditText ownerCountry = ViewBindings.findChildViewById(rootView, id);
      if (ownerCountry == null) {
        break missingId;
      }

      id = R.id.owner_email;
      EditText ownerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmail == null) {
        break missingId;
      }

      id = R.id.owner_identity;
      EditText ownerIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ownerIdentity == null) {
        break missingId;
      }

      id = R.id.owner_jobType;
      TextInputEditText ownerJobType = ViewBindings.findChildViewById(rootView, id);
      if (ownerJobType == null) {
        break missingId;
      }

      id = R.id.owner_mobile;
      EditText ownerMobile = ViewBindings.findChildViewById(rootView, id);
      if (ownerMobile == null) {
        break missingId;
      }

      id = R.id.owner_name;
      EditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.save_owner_button;
      Button saveOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOwnerButton == null) {
        break missingId;
      }

      id = R.id.send_owner_button;
      Button sendOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOwnerButton == null) {
        break missingId;
      }

      id = R.id.sex_spinner;
      Spinner sexSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sexSpinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout's root element must be a ScrollView; any other type throws ClassCastException
      // here even though every child was found.
      return new FragmentOwnerFormBinding((ScrollView) rootView, buttonGregorian, buttonHijri,
          buttonSelectCountry, buttonSelectJobType, linearLayout, ownerBirthdate, ownerCountry,
          ownerEmail, ownerIdentity, ownerJobType, ownerMobile, ownerName, saveOwnerButton,
          sendOwnerButton, sexSpinner, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
