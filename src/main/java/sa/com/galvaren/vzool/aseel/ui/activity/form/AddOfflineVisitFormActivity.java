/*
 * Builds a visit acknowledgement for a house known only by its sticker, while offline. The sticker
 * arrives in the intent; the district comes from DistrictPickerActivity through onActivityResult,
 * and the coordinates from a one-shot location fix. save() requires all three, writes the
 * acknowledgement to the default Realm, and hands the same object to VisitFormActivity marked as
 * offline.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.Realm;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivityAddOfflineVisitFormBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DistrictPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * Starts a visit of a house known only by its sticker, without a connection: the sticker comes
 * from the scan ("HouseDetailsFormActivity"), the district is picked and the location read. The
 * visit is saved on the device and its form opened; the upload sends it later.
 */
public class AddOfflineVisitFormActivity extends AppCompatActivity {
    /**
     * Request code matched in onActivityResult for the district picker's result.
     */
    private static final int DISTRICT_REQUEST = 3423;

    private ActivityAddOfflineVisitFormBinding binding;
    private District district;
    /**
     * Boxed, so null means no location fix yet; save() tests that.
     */
    private Double latitude;
    private Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddOfflineVisitFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getString(R.string.add_visit_in_offline_mode));
        binding.houseSticker.setText(getIntent().getStringExtra(HouseDetailsFormActivity.class.getSimpleName()));
        binding.districtButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, DistrictPickerActivity.class), DISTRICT_REQUEST));
        // Both coordinates are set together in this callback, so after any fix either both are
        // present or neither is.
        binding.locationButton.setOnClickListener(v -> LocationUtil.getOneShotLocation(this, location -> {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            binding.houseLocation.setText(String.format(getString(R.string.location_format), latitude, longitude));
        }, null));
        binding.fab.setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DISTRICT_REQUEST && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen district under the "District" key.
            district = data.getParcelableExtra("District");
            binding.houseDistrict.setText(district.getName());
        }
    }

    private void save() {
        String sticker = String.valueOf(binding.houseSticker.getText()).trim();
        boolean valid = true;
        // Each check runs before returning, so every missing field is marked in one pass and the
        // note below is shown once.
        if (sticker.isEmpty()) {
            binding.houseSticker.setError(getString(R.string.field_required));
            valid = false;
        }
        if (district == null) {
            binding.houseDistrict.setError(getString(R.string.field_required));
            valid = false;
        }
        // Latitude alone stands for the fix, since the callback sets latitude and longitude
        // together.
        if (latitude == null) {
            binding.houseLocation.setError(getString(R.string.field_required));
            valid = false;
        }
        if (!valid) {
            FormUtil.showError(this, getString(R.string.save_visit_note_in_offline_mode));
            return;
        }
        VisitAck ack = new VisitAck();
        // Called before the setters, so anything it sets up comes first and the values below are
        // written over it.
        ack.init();
        ack.setSticker(sticker);
        ack.setDistrictName(district.getName());
        // No house name is known offline, so the sticker doubles as the name.
        ack.setHouseName(sticker);
        ack.setLatitude(latitude);
        ack.setLongitude(longitude);
        ack.setIsOffline(true);
        // The pattern yyyy-MM-dd HH:mm:ss uses the device's default locale and time zone; the
        // result then goes through ArabicUtil.formatNumbers before it is stored.
        ack.setEventDate(ArabicUtil.formatNumbers(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        Realm realm = Realm.getDefaultInstance();
        // Inserts the acknowledgement, or replaces a stored one with the same primary key, inside
        // one transaction.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(ack));
        // The Realm instance is opened only for this write and closed right after it.
        realm.close();
        // The form gets "IS_OFFLINE" and the acknowledgement under VisitAck's full class name.
        // Finishing here means Back from the form skips this screen.
        startActivity(new Intent(this, VisitFormActivity.class)
                .putExtra("IS_OFFLINE", true)
                .putExtra(VisitAck.class.getName(), ack));
        finish();
    }
}
