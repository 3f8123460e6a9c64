/* Stand-in for the accessor interface that Realm generates for EpidemiologicalSurveyForm. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_form_EpidemiologicalSurveyFormRealmProxyInterface {
    String realmGet$districtId();
    String realmGet$districtName();
    String realmGet$houseId();
    String realmGet$houseName();
    Integer realmGet$isPositive();
    Boolean realmGet$isUploaded();
    Double realmGet$latitude();
    Double realmGet$longitude();
    String realmGet$ownerId();
    String realmGet$ownerName();
    String realmGet$placesVisitedByCitizen();
    String realmGet$reportId();
    String realmGet$signature();
    String realmGet$signatureHash();
    RealmList realmGet$symptomForm();
    void realmSet$districtId(String value);
    void realmSet$districtName(String value);
    void realmSet$houseId(String value);
    void realmSet$houseName(String value);
    void realmSet$isPositive(Integer value);
    void realmSet$isUploaded(Boolean value);
    void realmSet$latitude(Double value);
    void realmSet$longitude(Double value);
    void realmSet$ownerId(String value);
    void realmSet$ownerName(String value);
    void realmSet$placesVisitedByCitizen(String value);
    void realmSet$reportId(String value);
    void realmSet$signature(String value);
    void realmSet$signatureHash(String value);
    void realmSet$symptomForm(RealmList value);
}
