/* Stand-in for io.realm.internal.RealmObjectProxy; objects of the in-memory store are never proxies. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
