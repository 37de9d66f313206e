// Part of the backend stand-in (see BackendStandIn): unit changes and open-bar applications.
// Applications to open a place are made or resubmitted by a branch (status 32) and passed (33) or
// failed (34) by the city. Each place has a change record
// a year, waiting (17), which a branch bureau saves (status 21) or submits (18) with the changed items ticked,
// and a city bureau passes (19, the place then takes the new values), fails (20) or takes back
// (21). Every save and review is kept in the place's history.
package com.dralatec.standin;

import static com.dralatec.standin.BackendStandIn.list;
import static com.dralatec.standin.BackendStandIn.result;
import static com.dralatec.standin.BackendStandIn.slice;
import static com.dralatec.standin.BackendStandIn.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UnitChangeStandIn {

    private static final Set<String> METHODS = new HashSet<>(Arrays.asList("getFjSwitchServiceList", "getSjSwitchServiceList",
            "getFjSwitchServiceDetail", "saveFjSwitchServiceInfo", "saveSjAuditSwitchServiceInfo", "getFjSwitchServiceHistoryList",
            "getFjNewServiceList", "getSjBeAuditedList", "getFjBePostAuditedService", "getSjBeAuditedService", "saveNewOpenService",
            "saveFjAuditNewService", "saveSjBeAuditedService"));
    /** the changeable items: the form's field, the app's change name, the place's field */
    private static final String[][] ITEMS = {
            {"placeName", "serviceName", "placeName"}, {"siteAddress", "serviceAddr", "placeAdd"},
            {"serviceArea", "serviceArea", "serviceArea"}, {"filingHostCount", "serviceHostCount", "bakHostNum"},
            {"securityOfficerCount", "serviceSecurityCount", "securityOfficerCount"},
            {"relationshipAccount", "servicePhone", "contactTel"}, {"ip", "serviceIp", "ip"},
            {"lawPrincipalName", "serviceLegalName", "legalPerson"}, {"lawPrincipalCertificateId", "serviceLegalCard", "legalPersonId"},
            {"legalPersonContacts", "serviceLegalPhone", "contactTel"}};

    private final BackendStandIn mBackend;
    private final Store mStore;
    /** the change records by service code and year, and the earlier states of them */
    private final Map<String, JsonObject> mRecords = new LinkedHashMap<>();
    private final List<JsonObject> mHistory = new ArrayList<>();

    UnitChangeStandIn(BackendStandIn backend, Store store) {
        mBackend = backend;
        mStore = store;
    }

    /** @return the answer of a unit-change method, or null when it is not one */
    Object form(String method, JsonObject params) {
        if (!METHODS.contains(method)) {
            return null;
        }
        Store.User user = mStore.userById(text(params, "userid"));
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        synchronized (mStore) {
            switch (method) {
                case "getFjSwitchServiceList":
                case "getSjSwitchServiceList":
                    return page(records(user, params, "getSjSwitchServiceList".equals(method)), params);
                case "getFjSwitchServiceDetail":
                    JsonObject record = record(user, text(params, "serviceCode"), text(params, "year"));
                    return record == null ? result("404", "场所不存在", list()) : result("200", "success", list(record));
                case "saveFjSwitchServiceInfo":
                    return save(user, params);
                case "saveSjAuditSwitchServiceInfo":
                    return review(user, params);
                case "getFjNewServiceList":
                case "getSjBeAuditedList":
                    return page(applications(user, params), params);
                case "getFjBePostAuditedService":
                case "getSjBeAuditedService":
                    JsonObject application = application(user, text(params, "serviceCode"));
                    return application == null ? result("404", "申请不存在", list()) : result("200", "success", list(application));
                case "saveNewOpenService":
                case "saveFjAuditNewService":
                    return apply(user, params);
                case "saveSjBeAuditedService":
                    return audit(user, params);
                default:
                    List<JsonObject> states = new ArrayList<>();
                    for (JsonObject earlier : mHistory) {
                        if (text(earlier, "serviceCode").equals(text(params, "serviceCode"))) {
                            states.add(0, earlier);
                        }
                    }
                    return page(states, params);
            }
        }
    }

    /** Whether an application lies in the user's care: a city's all, a branch's or station's in its area. */
    private boolean ofUser(Store.User user, JsonObject application) {
        if ("2".equals(user.ownUnitType)) {
            return true;
        }
        for (Store.Unit unit : mStore.units) {
            if (unit.stationId.equals(text(application, "policStation"))
                    && (unit.stationId.equals(user.ownUnitId) || unit.areaId.equals(user.ownUnitId) || "1".equals(user.ownUnitType))) {
                return true;
            }
        }
        return false;
    }

    /** The applications of a status ("c32", "d33": the letter is the list's; "c" or "d" alone all), area, business state
     * (bizStatus: the operatingStatus the form sent), keyword. */
    private List<JsonObject> applications(Store.User user, JsonObject params) {
        String status = text(params, "status").replaceFirst("^[a-z]", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject application : mStore.openApplications) {
            if (ofUser(user, application) && (status.isEmpty() || status.equals(text(application, "checkStatus")))
                    && (text(params, "areaCode").isEmpty() || text(params, "areaCode").equals(text(application, "areaCode")))
                    && (text(params, "bizStatus").isEmpty() || text(params, "bizStatus").equals(text(application, "operatingStatus")))
                    && (text(application, "serviceName") + text(application, "serviceCode")).contains(text(params, "keyword"))) {
                rows.add(application);
            }
        }
        return rows;
    }

    private JsonObject application(Store.User user, String serviceCode) {
        for (JsonObject application : mStore.openApplications) {
            if (text(application, "serviceCode").equals(serviceCode) && ofUser(user, application)) {
                return application;
            }
        }
        return null;
    }

    /** A new application, or a branch's resubmission of one: it waits for the city (32). */
    private Map<String, Object> apply(Store.User user, JsonObject params) {
        if (text(params, "serviceName").isEmpty() || text(params, "policStation").isEmpty()) {
            return result("500", "申请信息不全", list());
        }
        JsonObject application = text(params, "serviceCode").isEmpty() ? null : application(user, text(params, "serviceCode"));
        if (application == null) {
            application = new JsonObject();
            application.addProperty("serviceCode", "N" + System.nanoTime() % 100000);
            application.addProperty("checkYear", String.valueOf(LocalDate.now().getYear()));
            mStore.openApplications.add(application);
        }
        for (Map.Entry<String, com.google.gson.JsonElement> field : params.entrySet()) {
            if (!"userid".equals(field.getKey()) && !"platformid".equals(field.getKey()) && !"serviceCode".equals(field.getKey())) {
                application.add(field.getKey(), field.getValue());
            }
        }
        application.addProperty("placeName", text(application, "serviceName"));
        application.addProperty("lawPrincipalName", text(application, "legalPerson"));
        application.addProperty("lawPrincipalCertificateId", text(application, "idCard"));
        for (Store.Unit unit : mStore.units) {
            if (unit.stationId.equals(text(application, "policStation"))) {
                application.addProperty("areaCode", unit.areaId);
                application.addProperty("policeName", unit.strationName);
            }
        }
        application.addProperty("checkStatus", "32");
        return result("200", "success", list());
    }

    /** A city's verdict on a submitted application: 33 pass, 34 fail. */
    private Map<String, Object> audit(Store.User user, JsonObject params) {
        JsonObject application = application(user, text(params, "serviceCode"));
        if (application == null || !"2".equals(user.ownUnitType) || !"32".equals(text(application, "checkStatus"))
                || !Arrays.asList("33", "34").contains(text(params, "checkStatus"))) {
            return result("500", "无法审核", list());
        }
        application.addProperty("checkStatus", text(params, "checkStatus"));
        return result("200", "success", list());
    }

    /** Gives a new record (a change or a yearly check) the place's values: the changeable items,
     * its position, station, area and a copy of its security officers. */
    static void fromPlace(JsonObject record, JsonObject place) {
        for (String[] item : ITEMS) {
            record.addProperty(item[0], text(place, item[2]));
        }
        record.addProperty("latitude", text(place, "latitude"));
        record.addProperty("longitude", text(place, "longitude"));
        record.addProperty("policeStation", text(place, "stationId"));
        record.addProperty("policeName", text(place, "stationName"));
        record.addProperty("stationName", text(place, "stationName"));
        record.addProperty("areaCode", text(place, "areaId"));
        record.add("securityOfficerList", place.has("securityOfficerList") ? place.get("securityOfficerList").deepCopy() : new JsonArray());
    }

    /** The record of a place a year, made from the place (its security officers too) when new. */
    private JsonObject record(Store.User user, String serviceCode, String year) {
        for (JsonObject place : mBackend.placesOf(user)) {
            if (text(place, "placecode").equals(serviceCode)) {
                String checkYear = year.isEmpty() || "0".equals(year) ? String.valueOf(LocalDate.now().getYear() - 1) : year;
                return mRecords.computeIfAbsent(serviceCode + "/" + checkYear, key -> {
                    JsonObject made = new JsonObject();
                    made.addProperty("serviceCode", serviceCode);
                    made.addProperty("checkCode", serviceCode);
                    made.addProperty("checkYear", checkYear);
                    made.addProperty("checkStatus", "17"); // 待变更: a branch may change it
                    fromPlace(made, place);
                    made.add("checkedItems", new JsonArray());
                    made.add("checkedArea", new JsonObject());
                    JsonObject station = new JsonObject();
                    station.addProperty("areaCode", text(place, "areaId"));
                    station.addProperty("areaName", text(place, "areaName"));
                    station.addProperty("policeStation", text(place, "stationId"));
                    station.addProperty("policeName", text(place, "stationName"));
                    made.add("policeStationUpd", station);
                    made.add("changeList", new JsonArray());
                    return made;
                });
            }
        }
        return null;
    }

    /** A branch's places (status 0: all) or a city's records of a status (0: those it can take back). */
    private List<JsonObject> records(Store.User user, JsonObject params, boolean city) {
        String status = text(params, "status");
        List<String> revocable = Arrays.asList("19", "22", "23", "24");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject place : mBackend.placesOf(user)) {
            JsonObject record = record(user, text(place, "placecode"), text(params, "queryYear"));
            String state = text(record, "checkStatus");
            boolean inStatus = "0".equals(status) ? !city || revocable.contains(state) : status.isEmpty() || status.equals(state);
            if (inStatus && (text(params, "areaCode").isEmpty() || text(params, "areaCode").equals(text(record, "areaCode")))
                    && (text(record, "placeName") + text(record, "serviceCode")).contains(text(params, "keyword"))) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static Map<String, Object> page(List<JsonObject> rows, JsonObject params) {
        return result("200", "success", slice(rows, params, 10));
    }

    /** A branch's change: the ticked items (box "1") become the record's changes; the officers it sends are kept. */
    private Map<String, Object> save(Store.User user, JsonObject params) {
        JsonObject record = record(user, text(params, "serviceCode"), text(params, "checkYear"));
        if (record == null || !Arrays.asList("18", "21").contains(text(params, "checkStatus"))) {
            return result("500", "变更状态不对", list());
        }
        JsonArray changes = new JsonArray();
        for (String[] item : ITEMS) {
            String box = text(params, item[0] + "Box");
            String changed = text(params, item[0] + "New");
            if (("1".equals(box) || box.isEmpty()) && !changed.isEmpty() && !changed.equals(text(record, item[0]))) {
                changes.add(change(item[1], text(record, item[0]), changed));
            }
        }
        for (String position : new String[]{"longitude", "latitude", "policeStation"}) {
            if (!text(params, position).isEmpty() && !text(params, position).equals(text(record, position))) {
                changes.add(change(position, text(record, position), text(params, position)));
            }
        }
        record.add("checkedItems", changes);
        JsonObject ticked = new JsonObject();
        for (String box : new String[]{"placeName", "serviceArea", "filingHostCount", "securityOfficerCount", "relationshipAccount",
                "siteAddress", "ip"}) {
            ticked.addProperty(box + "Box", "1".equals(text(params, box + "Box")) ? 1 : 0);
        }
        ticked.addProperty("lawPrincipalBox", "1".equals(text(params, "lawPrincipalNameBox")) ? 1 : 0);
        record.add("checkedArea", ticked);
        record.addProperty("checkStatus", text(params, "checkStatus"));
        record.addProperty("fjOperator", user.userName);
        if (params.has("securityOfficerList")) {
            record.add("securityOfficerList", params.get("securityOfficerList"));
        }
        mHistory.add(record.deepCopy());
        return result("200", "success", list());
    }

    private static JsonObject change(String name, String before, String after) {
        JsonObject change = new JsonObject();
        change.addProperty("changeFieldName", name);
        change.addProperty("oldChangeContent", before);
        change.addProperty("newChangeContent", after);
        return change;
    }

    /** A city's review of a submitted change; passing it gives the place the new values and officers. */
    private Map<String, Object> review(Store.User user, JsonObject params) {
        JsonObject record = record(user, text(params, "serviceCode"), text(params, "checkYear"));
        String verdict = text(params, "checkStatus");
        if (record == null || !Arrays.asList("19", "20", "21").contains(verdict) || text(params, "comment").isEmpty()) {
            return result("500", "审核信息不全", list());
        }
        record.addProperty("checkStatus", verdict);
        record.addProperty("sjCheckContent", text(params, "comment"));
        if ("19".equals(verdict)) {
            for (JsonObject place : mStore.places) {
                if (text(place, "placecode").equals(text(record, "serviceCode"))) {
                    for (String[] item : ITEMS) {
                        if (!text(params, item[0]).isEmpty()) {
                            place.addProperty(item[2], text(params, item[0]));
                            record.addProperty(item[0], text(params, item[0]));
                        }
                    }
                    place.add("securityOfficerList", record.get("securityOfficerList").deepCopy());
                }
            }
        }
        mHistory.add(record.deepCopy());
        return result("200", "success", list());
    }
}
