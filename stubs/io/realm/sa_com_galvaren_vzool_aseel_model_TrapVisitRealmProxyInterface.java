/* Stand-in for the accessor interface that Realm generates for TrapVisit. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_TrapVisitRealmProxyInterface {
    String realmGet$districtName();
    Integer realmGet$duration();
    String realmGet$id();
    Integer realmGet$isDeployed();
    Integer realmGet$isDone();
    Double realmGet$latitude();
    Double realmGet$longitude();
    Integer realmGet$ref();
    String realmGet$startDeployDate();
    String realmGet$trapId();
    String realmGet$trapName();
    void realmSet$districtName(String value);
    void realmSet$duration(Integer value);
    void realmSet$id(String value);
    void realmSet$isDeployed(Integer value);
    void realmSet$isDone(Integer value);
    void realmSet$latitude(Double value);
    void realmSet$longitude(Double value);
    void realmSet$ref(Integer value);
    void realmSet$startDeployDate(String value);
    void realmSet$trapId(String value);
    void realmSet$trapName(String value);
}
