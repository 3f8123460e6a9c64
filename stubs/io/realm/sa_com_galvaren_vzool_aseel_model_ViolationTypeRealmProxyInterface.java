/* Stand-in for the accessor interface that Realm generates for ViolationType. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_ViolationTypeRealmProxyInterface {
    String realmGet$desc();
    String realmGet$id();
    String realmGet$name();
    Integer realmGet$version();
    void realmSet$desc(String value);
    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$version(Integer value);
}
