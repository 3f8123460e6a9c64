/*
 * Tests IntegrityPointCheck.getSamples and DebugUtil.nukeRealm on the AwarenessType table. Each
 * test starts from a Realm wiped by nukeRealm. Stored ids are compared with the samples returned
 * under the table's key.
 */
package sa.com.galvaren.vzool.aseel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;

@RunWith(RobolectricTestRunner.class)
public class IntegrityPointCheckTest {
    /**
     * One default Realm instance per test object, shared by the wipe, the store helper and every
     * assertion.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void wipe() {
        DebugUtil.nukeRealm(realm);
    }

    private void store(String... ids) {
        List<AwarenessType> items = new ArrayList<>();
        // Each id gets a matching name "n" plus the id, and all rows are copied in a single
        // transaction.
        for (String id : ids) items.add(new AwarenessType().withId(id).withName("n" + id));
        realm.executeTransaction(r -> r.copyToRealm(items));
    }

    @Test
    public void samplesAtMostThreeIdsInStoredOrder() {
        // Four ids are stored, and only the first three come back, in stored order, under the
        // "awareness_type" key.
        store("a", "b", "c", "d");
        HashMap<String, ArrayList> samples = new IntegrityPointCheck()
                .getSamples(realm, "awareness_type", AwarenessType.class, AwarenessType::getId);
        assertEquals(List.of("a", "b", "c"), samples.get("awareness_type"));
    }

    @Test
    public void emptyTableLeavesTheKeyOut() {
        HashMap<String, ArrayList> samples = new IntegrityPointCheck()
                .getSamples(realm, "awareness_type", AwarenessType.class, AwarenessType::getId);
        // An empty table adds no entry at all, rather than an empty list.
        assertFalse(samples.containsKey("awareness_type"));
    }

    @Test
    public void nukeRealmWipesEveryTableEvenFromAClosedInstance() {
        store("a");
        // A second instance is closed before being passed to nukeRealm. The still-open instance
        // must then see the table empty.
        Realm closed = Realm.getDefaultInstance();
        closed.close();
        DebugUtil.nukeRealm(closed);
        assertTrue(realm.where(AwarenessType.class).findAll().isEmpty());
    }
}
