/* Stand-in for the accessor interface that Realm generates for EpidemiologicalSurvey. */
package io.realm;

import sa.com.galvaren.vzool.aseel.model.Visit;

public interface sa_com_galvaren_vzool_aseel_model_EpidemiologicalSurveyRealmProxyInterface {
    String realmGet$id();
    String realmGet$reporterName();
    String realmGet$reporterMobile();
    String realmGet$reporterDistrictName();
    String realmGet$reporterDistrictId();
    String realmGet$reporterRef();
    String realmGet$createdDate();
    int realmGet$ref();
    boolean realmGet$visitRecordCreated();
    boolean realmGet$visitRecordIsDone();
    Visit realmGet$visitRecord();
    void realmSet$id(String value);
    void realmSet$reporterName(String value);
    void realmSet$reporterMobile(String value);
    void realmSet$reporterDistrictName(String value);
    void realmSet$reporterDistrictId(String value);
    void realmSet$reporterRef(String value);
    void realmSet$createdDate(String value);
    void realmSet$ref(int value);
    void realmSet$visitRecordCreated(boolean value);
    void realmSet$visitRecordIsDone(boolean value);
    void realmSet$visitRecord(Visit value);
}
