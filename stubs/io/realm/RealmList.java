/* Stand-in for io.realm.RealmList: a plain list of a model's linked objects. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
