/*
 * Upgrades the on-device Realm schema one step at a time when the stored version is older than the
 * app's. migrate takes the editable schema from the DynamicRealm and walks a chain of if blocks,
 * each guarded by one old version number. Every block but the last bumps the local oldVersion
 * after its changes, so control falls into the next block. A database at version 3, for example,
 * runs the blocks for 3 through 9 in order. The steps only add fields, add the Complaint class or
 * make a field optional, so existing rows keep their data.
 */
package sa.com.galvaren.vzool.aseel.migration;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class AseelRealmMigration implements RealmMigration {

    private final String TAG = "AseelRealmMigration";

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // newVersion is only logged; which blocks run depends on oldVersion alone.
        Log.e(TAG, "MIGRATION - OLD_VERSION(" + oldVersion + ") - NEW_VERSION(" + newVersion + ")");

        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        Log.d(TAG, "oldVersion: " + oldVersion + " - newVersion: " + newVersion);

        // RealmVersion(0)
        if (oldVersion == 0) {
            // Each added field uses a boxed type such as String, Double or Integer, which Realm
            // stores as nullable, so existing rows get null in the new column and no default value
            // is needed.
            schema.get("VisitAck").addField("visitReasonTypeName", String.class);
            schema.get("VisitPoint")
                    .addField("larvaReproductionAreaTypeName", String.class)
                    .addField("deviceTypeName", String.class)
                    .addField("larvaTreatmentTypeName", String.class)
                    .addField("preventiveTreatmentTypeName", String.class)
                    .addField("awarenessTypeName", String.class);
            // This increment is what lets the next block's equality test match; without it the
            // chain would stop here and later fields would never be added.
            oldVersion++;
        }

        // RealmVersion(0,1)
        if (oldVersion == 1) {
            schema.get("House")
                    .addField("cityName", String.class);
            oldVersion++;
        }

        // RealmVersion(0,1,2)
        if (oldVersion == 2) {
            schema.get("Owner")
                    .addField("createdAt", String.class);
            schema.get("House")
                    .addField("createdAt", String.class);
            schema.get("VisitPoint")
                    .addField("createdAt", String.class);
            oldVersion++;
        }

        //  RealmVersion(0,1,2,3)
        if (oldVersion == 3) {
            schema.get("VisitPoint")
                    .addField("latitude", Double.class)
                    .addField("longitude", Double.class);

            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4)
        if (oldVersion == 4) {
            // Complaint is created with no primary key; its two coordinates are Double and every
            // other field is String, including isAssigned.
            schema.create("Complaint")
                    .addField("id", String.class)
                    .addField("createdAt", String.class)
                    .addField("visitRecordId", String.class)
                    .addField("isAssigned", String.class)
                    .addField("houseId", String.class)
                    .addField("houseName", String.class)
                    .addField("complaintLatitude", Double.class)
                    .addField("complaintLongitude", Double.class)
                    .addField("complaintWhat3words", String.class)
                    .addField("districtId", String.class)
                    .addField("districtName", String.class)
                    .addField("ownerId", String.class)
                    .addField("ownerName", String.class)
                    .addField("ownerMobile", String.class)
                    .addField("ownerEmail", String.class)
                    .addField("cityId", String.class)
                    .addField("cityName", String.class);

            schema.get("House")
                    .addField("what3words", String.class);

            schema.get("Visit")
                    .addField("what3words", String.class)
                    .addField("isComplaint", Integer.class);

            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4,5)
        if (oldVersion == 5) {
            schema.get("Visit")
                    .addField("isOffline", Integer.class);

            schema.get("VisitAck")
                    .addField("isOffline", Boolean.class);

            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4,5,6)
        if (oldVersion == 6) {
            schema.get("VisitPoint")
                    .addField("isStrayDogsWorks", Integer.class)
                    .addField("isRodentWorks", Integer.class);

            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4,5,6,7)
        if (oldVersion == 7) {
            // The isRequired guard makes this step do nothing when stickerCode is already
            // optional, so a schema in either state ends with a nullable stickerCode.
            if (schema.get("House").isRequired("stickerCode")) {
                schema.get("House")
                        .setRequired("stickerCode", false);
            }
            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4,5,6,7,8)
        if (oldVersion == 8) {
            schema.get("VisitPoint")
                    .addField("isStrayCatsWorks", Integer.class)
                    .addField("isCrawlingInsectsWorks", Integer.class);

            oldVersion++;
        }

        //  RealmVersion(0,1,2,3,4,5,6,7,8,9)
        if (oldVersion == 9) {
            // Unlike the earlier blocks, this one does not bump oldVersion, so a block added after
            // it is reached only if an increment is added here first.
            schema.get("VisitPoint")
                    .addField("isCleansing", Integer.class);
        }
    }
}
