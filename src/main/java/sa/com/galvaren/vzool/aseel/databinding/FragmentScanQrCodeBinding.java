/*
 * Gives typed access to the five child views of the fragment_scan_qr_code layout, which are three
 * TextViews and two Buttons under a ScrollView root. The inflate methods create the view tree and
 * hand its root to bind. bind finds every required child before constructing the object, so
 * callers can use the fields without null checks.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which keeps the ScrollView type for callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView errorQrcodeScanLocation;

  @NonNull
  public final Button goToQrcodeScannerButton;

  @NonNull
  public final TextView stickerNo;

  @NonNull
  public final TextView stickerNote;

  @NonNull
  public final Button updateQrcodeButton;

  /**
   * Private, so only bind can create instances, and only once each view has been found.
   */
  private FragmentScanQrCodeBinding(@NonNull ScrollView rootView,
      @NonNull TextView errorQrcodeScanLocation, @NonNull Button goToQrcodeScannerButton,
      @NonNull TextView stickerNo, @NonNull TextView stickerNote,
      @NonNull Button updateQrcodeButton) {
    this.rootView = rootView;
    this.errorQrcodeScanLocation = errorQrcodeScanLocation;
    this.goToQrcodeScannerButton = goToQrcodeScannerButton;
    this.stickerNo = stickerNo;
    this.stickerNote = stickerNote;
    this.updateQrcodeButton = updateQrcodeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that below, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with id naming the view that was not found.
    int id;
    missingId: {
      // error_qrcode_scan_location is checked first, so it is the name reported whenever it is
      // missing, even if later views are missing too.
      id = R.id.error_qrcode_scan_location;
      TextView errorQrcodeScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (errorQrcodeScanLocation == null) {
        break missingId;
      }

      id = R.id.go_to_qrcode_scanner_button;
      Button goToQrcodeScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (goToQrcodeScannerButton == null) {
        break missingId;
      }

      id = R.id.sticker_no;
      TextView stickerNo = ViewBindings.findChildViewById(rootView, id);
      if (stickerNo == null) {
        break missingId;
      }

      id = R.id.sticker_note;
      TextView stickerNote = ViewBindings.findChildViewById(rootView, id);
      if (stickerNote == null) {
        break missingId;
      }

      id = R.id.update_qrcode_button;
      Button updateQrcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (updateQrcodeButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView.
      return new FragmentScanQrCodeBinding((ScrollView) rootView, errorQrcodeScanLocation,
          goToQrcodeScannerButton, stickerNo, stickerNote, updateQrcodeButton);
    }
    // getResourceName yields a name such as sa.com.galvaren.vzool.aseel:id/sticker_no, which is
    // added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
