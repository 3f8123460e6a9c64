/*
 * Tests the three ways staff pick a house: decoding a QR sticker, listing houses near a location
 * fix, and searching by text. Each test drives the real activities under Robolectric and uses
 * helpers inherited from ServerTest, such as signIn, locateAt, deliverLocation, shownRow and
 * waitFor. Every list check polls until the adapter reaches the expected row count.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import org.junit.Test;
import org.robolectric.Robolectric;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;

public class HouseSearchTest extends ServerTest {
    @Test
    public void theScannerReturnsTheTextOfTheQrCodeItDecodes() throws Exception {
        // The permission is granted before the activity is built, so the scanner already holds
        // camera access while its setup runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QrCodeScanPickerActivity scanner = Robolectric.buildActivity(QrCodeScanPickerActivity.class).setup().get();
        // Encodes the sticker text as a 200 by 200 module matrix. The loop below then turns it
        // into ARGB pixels, black for a set module and white otherwise, in row-major order: pixel
        // (x=3, y=2) lands at index 2*200+3 = 403.
        BitMatrix code = new QRCodeWriter().encode("000000101", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) pixels[y * 200 + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Decoding real pixels yields a genuine ZXing Result. It is wrapped in a BarcodeResult
        // with no source image and passed straight to the scanner's callback, so no camera frame
        // is involved.
        Result decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        scanner.barcodeResult(new BarcodeResult(decoded, null));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text must come back unchanged under the "scannedData" extra.
        assertEquals("000000101", shadowOf(scanner).getResultIntent().getStringExtra("scannedData"));
    }

    @Test
    public void staffFindTheNearestHouseByLocation() {
        // MainActivity is set up with the intent that signIn returns before the picker is opened.
        Robolectric.buildActivity(sa.com.galvaren.vzool.aseel.ui.activity.MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup();
        // The position is set before the picker starts, and deliverLocation hands it over only
        // after setup.
        locateAt(24.6655, 46.7305);
        HousePickerByGPSActivity picker = Robolectric.buildActivity(HousePickerByGPSActivity.class).setup().visible().get();
        deliverLocation();
        RecyclerView list = picker.findViewById(R.id.recycler_list);
        // The other house lies more than 5 km away.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNearestFirst(list);
    }

    /** The nearest house comes first. */
    private void assertNearestFirst(RecyclerView list) {
        TextView first = shownRow(list, 0).findViewById(R.id.house_name);
        // The first row's house name must match the expected house nearest the coordinates given
        // to locateAt.
        assertEquals("منزل فهد - الملز", first.getText().toString());
    }

    @Test
    public void staffFindAHouseByText() {
        signIn(STAFF, STAFF_PASSWORD);
        HousePickerByTextSearchActivity picker = Robolectric.buildActivity(HousePickerByTextSearchActivity.class).setup().visible().get();
        // Calling the query listener directly stands in for typing in the search view and
        // submitting. The wait then expects exactly one matching house.
        picker.onQueryTextSubmit("سالم");
        RecyclerView list = picker.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
