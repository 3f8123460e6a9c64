/* Stand-in for the accessor interface that Realm generates for AseelVersion. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_AseelVersionRealmProxyInterface {
    Double realmGet$android();
    Integer realmGet$awarenessType();
    Integer realmGet$country();
    Integer realmGet$deviceType();
    Integer realmGet$district();
    Integer realmGet$houseType();
    Integer realmGet$jobType();
    Integer realmGet$reproductionAreaType();
    Integer realmGet$symptomType();
    Integer realmGet$treatmentType();
    Integer realmGet$visitReasonType();
    void realmSet$android(Double value);
    void realmSet$awarenessType(Integer value);
    void realmSet$country(Integer value);
    void realmSet$deviceType(Integer value);
    void realmSet$district(Integer value);
    void realmSet$houseType(Integer value);
    void realmSet$jobType(Integer value);
    void realmSet$reproductionAreaType(Integer value);
    void realmSet$symptomType(Integer value);
    void realmSet$treatmentType(Integer value);
    void realmSet$visitReasonType(Integer value);
}
