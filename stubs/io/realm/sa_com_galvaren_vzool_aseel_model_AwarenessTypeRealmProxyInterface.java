/* Stand-in for the accessor interface that Realm generates for AwarenessType. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_AwarenessTypeRealmProxyInterface {
    String realmGet$id();
    String realmGet$name();
    void realmSet$id(String value);
    void realmSet$name(String value);
}
