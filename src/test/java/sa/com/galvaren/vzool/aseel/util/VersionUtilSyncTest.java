/*
 * Tests VersionUtil.syncLocalIDs, which replaces stale lookup ids on saved owners and houses with
 * the ids of lookups stored under matching names. The Realm is wiped before each test, the lookups
 * are seeded, and then records with old ids are stored. After the call, the ids read back must be
 * the seeded ones.
 */
package sa.com.galvaren.vzool.aseel.util;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilSyncTest {
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void wipe() {
        DebugUtil.nukeRealm(realm);
    }

    /**
     * Builds an unsaved Owner that carries only a country name and a country id.
     */
    private Owner owner(String countryName, String countryId) {
        Owner owner = new Owner();
        owner.init();
        owner.setCountryName(countryName);
        owner.setCountryId(countryId);
        return owner;
    }

    /**
     * Seeds country "c2" and district "d1" with its city name: the ids the stale records must be
     * relinked to.
     */
    private void lookups() {
        Country egypt = new Country();
        egypt.setId("c2");
        egypt.setName("مصر");
        District olaya = new District();
        olaya.setId("d1");
        olaya.setName("العليا");
        olaya.setCityName("الرياض");
        realm.executeTransaction(r -> {
            r.copyToRealm(egypt);
            r.copyToRealm(olaya);
        });
    }

    @Test
    public void staleIdsAreRelinkedByTheirStoredNames() {
        lookups();
        Owner owner = owner("مصر", "old-country");
        House house = new House();
        house.init();
        // The house carries both the district name and the city name of the seeded district, under
        // a stale district id.
        house.setDistrictName("العليا");
        house.setCityName("الرياض");
        house.setDistrictId("old-district");
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(owner);
            r.copyToRealmOrUpdate(house);
        });
        // Runs with the application context, after which both stale ids must be replaced by "c2"
        // and "d1".
        VersionUtil.syncLocalIDs(RuntimeEnvironment.getApplication());
        assertEquals("c2", realm.where(Owner.class).findFirst().getCountryId());
        assertEquals("d1", realm.where(House.class).findFirst().getDistrictId());
    }
}
