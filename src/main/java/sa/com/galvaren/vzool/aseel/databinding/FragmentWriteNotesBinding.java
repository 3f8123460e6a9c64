/*
 * Binds the fragment_write_notes layout, a ScrollView root, to an offline note TextView, a save
 * Button and a notes EditText. inflate creates the tree and bind resolves the three ids in order.
 * bind builds the instance only when all three exist and otherwise throws a NullPointerException
 * with the missing resource name.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentWriteNotesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView offlineNote;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText writeNotesEditText;

  private FragmentWriteNotesBinding(@NonNull ScrollView rootView, @NonNull TextView offlineNote,
      @NonNull Button saveButton, @NonNull EditText writeNotesEditText) {
    this.rootView = rootView;
    this.offlineNote = offlineNote;
    this.saveButton = saveButton;
    this.writeNotesEditText = writeNotesEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The root joins it only through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_write_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteNotesBinding bind(@NonNull View rootView) {
    int id;
    // The offline note is looked up first, so if it and the EditText are both missing, only
    // offline_note is reported.
    missingId: {
      id = R.id.offline_note;
      TextView offlineNote = ViewBindings.findChildViewById(rootView, id);
      if (offlineNote == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.write_notes_edit_text;
      EditText writeNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (writeNotesEditText == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root view is not a ScrollView.
      return new FragmentWriteNotesBinding((ScrollView) rootView, offlineNote, saveButton,
          writeNotesEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
