/*
 * Runs a single-shot QR scan with BarcodeView and returns the decoded text to the caller. The
 * camera follows the activity lifecycle, resuming in onResume and pausing in onPause. Menu actions
 * change three pieces of state: flash, auto-focus and the chosen camera id. The last two reach the
 * camera only through restartCamera, while the torch switches in place. After each menu action
 * invalidateOptionsMenu rebuilds the menu, so its titles match the flags.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ui.fragment.CameraSelectorDialogFragment;

/**
 * Scans a QR code with the camera and returns its text as "scannedData". The menu switches the
 * flash, the auto-focus and the camera. Callers ask for the camera permission first.
 */
public class QrCodeScanPickerActivity extends AppCompatActivity implements BarcodeCallback,
        CameraSelectorDialogFragment.CameraSelectorDialogListener {
    private BarcodeView barcodeView;
    private boolean flash;
    /**
     * Starts true, so the first menu shows auto-focus as on.
     */
    private boolean autoFocus = true;
    /**
     * Camera id passed to the selector dialog as the current choice; 0 until one is picked.
     */
    private int cameraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        setTitle(getString(R.string.scan_qrcode_title));
        barcodeView = findViewById(R.id.qrcode_scan);
        // decodeSingle reports only the first decoded code, so barcodeResult runs once per scan.
        barcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // finish follows at once, so the caller gets the text as soon as one code is read.
        setResult(RESULT_OK, new Intent().putExtra("scannedData", result.getText()));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qr_scan, menu);
        menu.findItem(R.id.menu_flash).setTitle(flash ? R.string.flash_on : R.string.flash_off);
        menu.findItem(R.id.menu_auto_focus).setTitle(autoFocus ? R.string.auto_focus_on : R.string.auto_focus_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_flash) {
            flash = !flash;
            barcodeView.setTorch(flash);
        } else if (id == R.id.menu_auto_focus) {
            autoFocus = !autoFocus;
            CameraSettings settings = barcodeView.getCameraSettings();
            settings.setAutoFocusEnabled(autoFocus);
            restartCamera(settings);
        } else if (id == R.id.menu_camera_selector) {
            CameraSelectorDialogFragment.newInstance(this, cameraId).show(getSupportFragmentManager(), "camera_selector");
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Rebuilds the menu, so onCreateOptionsMenu sets the titles from the new flag values.
        invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onCameraSelected(int cameraId) {
        this.cameraId = cameraId;
        CameraSettings settings = barcodeView.getCameraSettings();
        // Only the requested camera id changes; other fields of the same settings object, such as
        // auto-focus, are kept.
        settings.setRequestedCameraId(cameraId);
        restartCamera(settings);
    }

    private void restartCamera(CameraSettings settings) {
        // Camera settings take effect when the camera opens, so it is paused and resumed around
        // the change.
        barcodeView.pause();
        barcodeView.setCameraSettings(settings);
        barcodeView.resume();
    }
}
