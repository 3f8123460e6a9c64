/*
 * Compares the installed app's version name with the version the server reports and, when the
 * server's is higher, shows a non-cancelable update dialog that opens the store listing. A static
 * flag keeps a second dialog from stacking while one is open. The class also gathers ID samples
 * from ten reference model classes into one map. It relinks stored owners, houses, visit
 * acknowledgements and visit points inside one Realm transaction, rewriting each reference ID to
 * that of the row whose name matches. The version check works in an asynchronous callback; the
 * relink runs synchronously on the default Realm and then shows a success message.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.VersionService;
import sa.com.galvaren.vzool.aseel.model.AseelVersion;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.JobType;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;

public class VersionUtil {
    private static final String TAG = "VersionUtil";

    /**
     * Shared by every call to check: set right after a dialog is shown and cleared only in the
     * confirm handler. Because the dialog is not cancelable, confirming is the only way it is
     * reset, so repeated checks log a warning instead of opening more dialogs.
     */
    private static boolean is_update_message_shown = false;

    /**
     * Returns at once; the request is queued with Retrofit's enqueue and the comparison happens in
     * onResponse. With no network nothing is sent, and exceptions thrown while building the
     * request are logged, not rethrown.
     */
    public static void check(final Context context) {
        try {
            if(AseelApp.hasNetwork()) {
                AseelClient.getInstance(context)
                        .create(VersionService.class)
                        .check()
                        .enqueue(new Callback<AseelVersion>() {
                            @Override
                            public void onResponse(Call<AseelVersion> call, Response<AseelVersion> response) {
                                Log.d(TAG, "onResponse()");
                                try {
                                    // The context is captured when check starts and used later for
                                    // the dialog and the store intent, so a null context makes the
                                    // response be ignored.
                                    if (context != null) {
                                        if (response != null) {
                                            AseelVersion version = response.body();
                                            if (version != null) {

                                                // A return of 0.0 means the package info could not
                                                // be read. A version name that is not a number makes
                                                // parseDouble throw, which lands in the catch below
                                                // and only logs.
                                                Double deviceAndroidVersion = current_version(context);
                                                Log.d(TAG, "Device Version: " + deviceAndroidVersion);
                                                Log.d(TAG, "Server Version: " + version.getAndroid());

                                                // Skips the comparison when the installed version is
                                                // unknown, so no update prompt is shown in that
                                                // case.
                                                if (deviceAndroidVersion != 0.0) {
                                                    // Example: installed version name "2.3" parses to
                                                    // 2.3; if the server reports 2.4, then 2.3 < 2.4 and
                                                    // the dialog path runs. If the server reports 2.3 or
                                                    // lower, only the equal log line is written.
                                                    if (deviceAndroidVersion < version.getAndroid()) {
                                                        Log.e(TAG, "Device & Server Version NOT Equal");
                                                        if (!is_update_message_shown) {
                                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                                                    .setTitleText("تحديث التطبيق")
                                                                    .setContentText("تم إطلاق نسخة جديدة من التطبيق لتتوافق مع متطلبات العمل الميداني\n" +
                                                                            " نسختك الحالية: " + deviceAndroidVersion + "\n" +
                                                                            " النسخة المتوفرة: " + version.getAndroid() + "\n"
                                                                            + " يرجى التحديث فوراً لتفادي أي مشكلات مستقبلية بإذن الله تعالى")
                                                                    .setCustomImage(R.drawable.update_app_store_256dp)
                                                                    .setConfirmText("تحديث");
                                                            // Back presses and outside taps cannot dismiss the
                                                            // dialog, so the confirm button is its only exit.
                                                            sweetAlertDialog.setCancelable(false);
                                                            // Opens the store listing, then clears the flag so a
                                                            // later check may show the dialog again.
                                                            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                                                                openAseelPlayStore(context);
                                                                is_update_message_shown = false;
                                                            });
                                                            sweetAlertDialog.show();
                                                            // Set after show() so a later callback sees the
                                                            // dialog as already open.
                                                            is_update_message_shown = true;
                                                        } else {
                                                            Log.w(TAG, "Update dialog is shown");
                                                        }
                                                    } else {
                                                        Log.d(TAG, "Device & Server Version are Equal");
                                                    }
                                                }
                                            } else {
                                                Log.e(TAG, "version is NULL");
                                            }
                                        } else {
                                            Log.e(TAG, "response is NULL");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, String.valueOf(e.getMessage()));
                                }
                            }

                            // A failed request only logs; no dialog is shown and the flag is left
                            // unchanged.
                            @Override
                            public void onFailure(Call<AseelVersion> call, Throwable t) {
                                Log.e(TAG, "onFailure()");
                            }
                        });
            }else{
                Log.w(TAG, "Operation Canceled, No Internet Exists");
            }
        }catch (Exception e){
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Each IntegrityPointCheck result is merged into one map with putAll, so if two results share
     * a key, the later call's value replaces the earlier one. The merged map is returned as the
     * single entry "map" of the outer map.
     */
    public static HashMap<String, Object> verifyIDs(Realm realm){
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, ArrayList> overlap = new HashMap<>();
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "awareness_type", AwarenessType.class, AwarenessType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "country", Country.class, Country::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "device_type", DeviceType.class, DeviceType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "district", District.class, District::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "house_type", HouseType.class, HouseType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "job_type", JobType.class, JobType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "reproduction_area_type", ReproductionAreaType.class, ReproductionAreaType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "symptom_type", SymptomType.class, SymptomType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "treatment_type", TreatmentType.class, TreatmentType::getId));
        overlap.putAll(new IntegrityPointCheck().getSamples(realm, "visit_reason_type", VisitReasonType.class, VisitReasonType::getId));
        map.put("map", overlap);
        return map;
    }

    /**
     * Re-links stored records to their reference types by matching the stored names
     * and updating any IDs that are out of sync.
     */
    public static void syncLocalIDs(Context context) {
        Log.d(TAG, "syncLocalIDs()");
        // The transaction below runs synchronously on this instance, so the instance can be closed
        // as soon as executeTransaction returns.
        Realm realm = Realm.getDefaultInstance();
        // Each reference is looked up by its stored name, and the ID is rewritten when it differs
        // from the matching row. A name with no matching row is skipped, so the other records
        // still relink.
        realm.executeTransaction(realm1 -> {
            // Reset before each model's loop, so each model's copyToRealmOrUpdate runs only when
            // one of its own records was changed.
            boolean canRealmSync;
            RealmResults<Owner> owners = realm1.where(Owner.class).findAll();
            canRealmSync = false;
            // Owners are matched on country name and job type name. Job type is examined only
            // inside the country-name check, so an owner with no country name keeps its job type
            // ID as stored.
            for(Owner owner : owners){
                if(owner.getCountryName()!=null){
                    if(owner.getCountryName()!=null) {
                        Country country = realm1.where(Country.class).equalTo("name", owner.getCountryName()).findFirst();
                        // findFirst picks the first row with that name, so if several rows share a
                        // name, the first one found supplies the ID. A null result leaves the
                        // owner as it is.
                        if (country != null && !country.getId().equals(owner.getCountryId())) {
                            Log.d(TAG, "OUT OF SYNC FOUND( Country )");
                            Log.d(TAG, "ID: " + country.getId() + " != " + owner.getCountryId());
                            Log.d(TAG, "NAME: " + country.getName() + " != " + owner.getCountryName());
                            owner.setCountryId(country.getId());
                            canRealmSync = true;
                        }
                    }
                    if(owner.getJobTypeName()!=null) {
                        JobType jobType = realm1.where(JobType.class).equalTo("name", owner.getJobTypeName()).findFirst();
                        if (jobType != null && !jobType.getId().equals(owner.getJobTypeId())) {
                            Log.d(TAG, "OUT OF SYNC FOUND( JobType )");
                            Log.d(TAG, "ID: " + jobType.getId() + " != " + owner.getJobTypeId());
                            Log.d(TAG, "NAME: " + jobType.getName() + " != " + owner.getJobTypeName());
                            owner.setJobTypeId(jobType.getId());
                            canRealmSync = true;
                        }
                    }
                }
            }
            if(canRealmSync)
                realm1.copyToRealmOrUpdate(owners);

            // Houses are matched on district and on house type, each check independent of the
            // other.
            RealmResults<House> houses = realm1.where(House.class).findAll();
            canRealmSync = false;
            for(House house : houses){
                // A district is matched on its name and its city name together, so a house missing
                // either name is not relinked for district.
                if(house.getDistrictName()!=null && house.getCityName()!=null) {
                    District district = realm1.where(District.class).equalTo("name", house.getDistrictName())
                            .and()
                            .equalTo("cityName", house.getCityName()).findFirst();
                    if(district != null && !district.getId().equals(house.getDistrictId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( District )");
                        Log.d(TAG, "ID: "+district.getId()+" != "+house.getDistrictId());
                        Log.d(TAG, "NAME: "+district.getName()+" != "+house.getDistrictName());
                        house.setDistrictId(district.getId());
                        canRealmSync = true;
                    }
                }
                if(house.getHouseTypeName()!=null) {
                    HouseType houseType = realm1.where(HouseType.class).equalTo("name", house.getHouseTypeName()).findFirst();
                    if(houseType != null && !houseType.getId().equals(house.getHouseTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( HouseType )");
                        Log.d(TAG, "ID: "+houseType.getId()+" != "+house.getHouseTypeId());
                        Log.d(TAG, "NAME: "+houseType.getName()+" != "+house.getHouseTypeName());
                        house.setHouseTypeId(houseType.getId());
                        canRealmSync = true;
                    }
                }
            }
            if(canRealmSync) {
                realm1.copyToRealmOrUpdate(houses);
            }

            // Visit acknowledgements are matched only on visit reason type name.
            RealmResults<VisitAck> visitAcks = realm1.where(VisitAck.class).findAll();
            canRealmSync = false;
            for(VisitAck visitAck : visitAcks){
                if(visitAck.getVisitReasonTypeName()!=null) {
                    VisitReasonType visitReasonType = realm1.where(VisitReasonType.class).equalTo("name", visitAck.getVisitReasonTypeName()).findFirst();
                    if(visitReasonType != null && !visitReasonType.getId().equals(visitAck.getVisitReasonTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( VisitReasonType )");
                        Log.d(TAG, "ID: "+visitReasonType.getId()+" != "+visitAck.getVisitReasonTypeId());
                        Log.d(TAG, "NAME: "+visitReasonType.getName()+" != "+visitAck.getVisitReasonTypeName());
                        visitAck.setVisitReasonTypeId(visitReasonType.getId());
                        // Unlike the other models, the stored name is also rewritten from the
                        // matched row. Since the row was found by that exact name, the value
                        // written equals the one already stored.
                        visitAck.setVisitReasonTypeName(visitReasonType.getName());
                        canRealmSync = true;
                    }
                }
            }
            if(canRealmSync) {
                realm1.copyToRealmOrUpdate(visitAcks);
            }

            // Each visit point is checked against five references; each check is independent, so a
            // missing name or an unmatched row for one leaves the others to relink.
            RealmResults<VisitPoint> visitPoints = realm1.where(VisitPoint.class).findAll();
            canRealmSync = false;
            for(VisitPoint visitPoint : visitPoints) {
                if(visitPoint.getLarvaReproductionAreaTypeName()!=null) {
                    ReproductionAreaType reproductionAreaType = realm1.where(ReproductionAreaType.class).equalTo("name", visitPoint.getLarvaReproductionAreaTypeName()).findFirst();
                    if(reproductionAreaType != null && !reproductionAreaType.getId().equals(visitPoint.getLarvaReproductionAreaTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( ReproductionAreaType:larva_reproduction_area_type )");
                        Log.d(TAG, "ID: " + reproductionAreaType.getId() + " != " + visitPoint.getLarvaReproductionAreaTypeId());
                        Log.d(TAG, "NAME: " + reproductionAreaType.getName() + " != " + visitPoint.getLarvaReproductionAreaTypeName());
                        visitPoint.setLarvaReproductionAreaTypeId(reproductionAreaType.getId());
                        canRealmSync = true;
                    }
                }
                if(visitPoint.getLarvaTreatmentTypeName()!=null) {
                    TreatmentType treatmentType = realm1.where(TreatmentType.class).equalTo("name", visitPoint.getLarvaTreatmentTypeName()).findFirst();
                    if(treatmentType != null && !treatmentType.getId().equals(visitPoint.getLarvaTreatmentTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( TreatmentType:larva_treatment_type )");
                        Log.d(TAG, "ID: " + treatmentType.getId() + " != " + visitPoint.getLarvaTreatmentTypeId());
                        Log.d(TAG, "NAME: " + treatmentType.getName() + " != " + visitPoint.getLarvaTreatmentTypeName());
                        visitPoint.setLarvaTreatmentTypeId(treatmentType.getId());
                        canRealmSync = true;
                    }
                }
                if(visitPoint.getDeviceTypeName()!=null) {
                    DeviceType deviceType = realm1.where(DeviceType.class).equalTo("name", visitPoint.getDeviceTypeName()).findFirst();
                    if(deviceType != null && !deviceType.getId().equals(visitPoint.getDeviceTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( DeviceType )");
                        Log.d(TAG, "ID: " + deviceType.getId() + " != " + visitPoint.getDeviceTypeId());
                        Log.d(TAG, "NAME: " + deviceType.getName() + " != " + visitPoint.getDeviceTypeName());
                        visitPoint.setDeviceTypeId(deviceType.getId());
                        canRealmSync = true;
                    }
                }
                // Preventive treatment looks up the same TreatmentType model as larva treatment
                // but writes to its own ID field.
                if(visitPoint.getPreventiveTreatmentTypeName()!=null) {
                    TreatmentType preventiveTreatmentType = realm1.where(TreatmentType.class).equalTo("name", visitPoint.getPreventiveTreatmentTypeName()).findFirst();
                    if(preventiveTreatmentType != null && !preventiveTreatmentType.getId().equals(visitPoint.getPreventiveTreatmentTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( TreatmentType:preventive_treatment_type )");
                        Log.d(TAG, "ID: " + preventiveTreatmentType.getId() + " != " + visitPoint.getPreventiveTreatmentTypeId());
                        Log.d(TAG, "NAME: " + preventiveTreatmentType.getName() + " != " + visitPoint.getPreventiveTreatmentTypeName());
                        visitPoint.setPreventiveTreatmentTypeId(preventiveTreatmentType.getId());
                        canRealmSync = true;
                    }
                }
                if(visitPoint.getAwarenessTypeName()!=null) {
                    AwarenessType awarenessType = realm1.where(AwarenessType.class).equalTo("name", visitPoint.getAwarenessTypeName()).findFirst();
                    if(awarenessType != null && !awarenessType.getId().equals(visitPoint.getAwarenessTypeId())){
                        Log.d(TAG, "OUT OF SYNC FOUND( AwarenessType )");
                        Log.d(TAG, "ID: " + awarenessType.getId() + " != " + visitPoint.getAwarenessTypeId());
                        Log.d(TAG, "NAME: " + awarenessType.getName() + " != " + visitPoint.getAwarenessTypeName());
                        visitPoint.setAwarenessTypeId(awarenessType.getId());
                        canRealmSync = true;
                    }
                }
            }
            if(canRealmSync) {
                realm1.copyToRealmOrUpdate(visitPoints);
            }

        });
        // Closed only after the transaction has returned. Any exception from the transaction
        // propagates before this line, so neither the close nor the success message below runs
        // then.
        if(realm!=null)
            realm.close();
        // Reached once the transaction has finished without throwing, whether or not any ID was
        // changed.
        FormUtil.showSuccess(context);
    }

    /**
     * Reads this app's own package info and parses its version name as a decimal number; the
     * caller treats 0.0 as "unknown".
     */
    private static Double current_version(Context context) {
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Log.d(TAG, "PackageName = " + pInfo.packageName + "\nVersionCode = " + pInfo.versionCode
                    + "\nVersionName = " + pInfo.versionName + "\nPermissions = " + pInfo.permissions);
            // Only NameNotFoundException is caught here, so a NumberFormatException from a
            // non-numeric name reaches the caller.
            return Double.parseDouble(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return 0.0;
        }
    }

    /**
     * Tries the store app's market URI first; if no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same listing is opened as a web URL.
     */
    private static void openAseelPlayStore(Context context){
        final String appPackageName = context.getPackageName(); // الحصول على اسم الحزمة للبرنامج
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
