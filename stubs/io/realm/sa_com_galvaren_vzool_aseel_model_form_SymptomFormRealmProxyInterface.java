/* Stand-in for the accessor interface that Realm generates for SymptomForm. */
package io.realm;

public interface sa_com_galvaren_vzool_aseel_model_form_SymptomFormRealmProxyInterface {
    String realmGet$appearanceDate();
    Integer realmGet$isGradual();
    Integer realmGet$isSudden();
    String realmGet$symptomTypeId();
    String realmGet$symptomTypeName();
    void realmSet$appearanceDate(String value);
    void realmSet$isGradual(Integer value);
    void realmSet$isSudden(Integer value);
    void realmSet$symptomTypeId(String value);
    void realmSet$symptomTypeName(String value);
}
