// Part of the backend stand-in (see BackendStandIn): the yearly check of places. Each place has a
// check of last year, waiting (status 1), which a branch bureau saves (2), submits (3) or marks as
// not joining (13), and a city bureau passes (4), fails (5) or sends back (1); every save is kept in the
// place's history. Branches group places into batches. The lists, counts and batches are worked
// out from these records for the user asking.
package com.dralatec.standin;

import static com.dralatec.standin.BackendStandIn.list;
import static com.dralatec.standin.BackendStandIn.result;
import static com.dralatec.standin.BackendStandIn.slice;
import static com.dralatec.standin.BackendStandIn.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class YearlyCheckStandIn {

    private static final Set<String> METHODS = new HashSet<>(Arrays.asList("getFjServiceYearCheckList", "getSjYearCheckList",
            "getFjServiceYearCheckDetail", "saveFjServiceYearCheck", "saveSjYearCheck", "getYearCheckHistoryList",
            "getYearBatchCheckList", "deleteYearBatchCheck", "preMergeYearBatchCheck", "saveYearBatchCheck", "getCountYearCheckList"));
    /** the statuses of each list tab: branch a-d, city a-d (d: all) */
    private static final Map<String, List<String>> TABS = new HashMap<>();
    /** the status of each of the tabs' filters as the app's lists name them (d1-d13: the status of
     * their number) */
    private static final Map<String, String> FILTERS = new HashMap<>();

    static {
        TABS.put("fja", Arrays.asList("1", "2", "5"));
        TABS.put("fjb", Arrays.asList("3", "13"));
        TABS.put("fjc", Arrays.asList("4", "10", "11", "12"));
        TABS.put("sja", Arrays.asList("3"));
        TABS.put("sjb", Arrays.asList("4", "10", "11", "12"));
        TABS.put("sjc", Arrays.asList("13"));
        String[] filters = {"fja1", "1", "fja2", "2", "fja3", "5", "fjb1", "13", "fjb2", "3", "fjc1", "10", "fjc2", "11", "fjc3", "12",
                "fjc4", "4", "sjb1", "10", "sjb2", "11", "sjb3", "12", "sjb4", "4"};
        for (int i = 0; i < filters.length; i += 2) {
            FILTERS.put(filters[i], filters[i + 1]);
        }
    }

    private final BackendStandIn mBackend;
    private final Store mStore;
    /** each place's check of last year, by service code, and the earlier saves of it */
    private final Map<String, JsonObject> mChecks = new LinkedHashMap<>();
    private final List<JsonObject> mHistory = new ArrayList<>();
    private final List<JsonObject> mBatches = new ArrayList<>();

    YearlyCheckStandIn(BackendStandIn backend, Store store) {
        mBackend = backend;
        mStore = store;
        for (JsonObject place : store.places) {
            JsonObject check = new JsonObject();
            check.addProperty("serviceCode", text(place, "placecode"));
            check.addProperty("checkCode", text(place, "placecode"));
            check.addProperty("serviceName", text(place, "placeName"));
            UnitChangeStandIn.fromPlace(check, place);
            check.addProperty("operatingStatus", text(place, "bizStatus"));
            check.addProperty("checkYear", String.valueOf(LocalDate.now().getYear() - 1));
            check.addProperty("checkStatus", "1");
            check.addProperty("isJoinCheck", "1");
            mChecks.put(text(place, "placecode"), check);
        }
    }

    /** @return the answer of a yearly-check method, or null when it is not one */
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
                case "getFjServiceYearCheckList":
                    return page(checks(user, params, "fj"), params);
                case "getSjYearCheckList":
                    return page(checks(user, params, "sj"), params);
                case "getFjServiceYearCheckDetail":
                    JsonObject check = mine(user, text(params, "serviceCode"));
                    return check == null ? result("404", "场所不存在", list()) : result("200", "success", list(check));
                case "saveFjServiceYearCheck":
                    return save(user, params, Arrays.asList("2", "3", "13"));
                case "saveSjYearCheck":
                    return save(user, params, Arrays.asList("1", "4", "5"));
                case "getYearCheckHistoryList":
                    List<JsonObject> saves = new ArrayList<>();
                    for (JsonObject earlier : mHistory) {
                        if (text(earlier, "serviceCode").equals(text(params, "serviceCode")) && mine(user, text(earlier, "serviceCode")) != null) {
                            saves.add(0, earlier);
                        }
                    }
                    return page(saves, params);
                case "getYearBatchCheckList":
                    List<JsonObject> batches = new ArrayList<>();
                    for (JsonObject batch : mBatches) {
                        if (text(batch, "checkYear").equals(text(params, "checkYear")) && text(batch, "userid").equals(user.edaId)) {
                            batches.add(batch);
                        }
                    }
                    return page(batches, params);
                case "deleteYearBatchCheck":
                    return mBatches.removeIf(batch -> text(batch, "id").equals(text(params, "batchId")))
                            ? result("200", "success", list()) : result("404", "批次不存在", list());
                case "preMergeYearBatchCheck":
                    return batchInfo(user, text(params, "batchId"));
                case "saveYearBatchCheck":
                    return saveBatch(user, params);
                default:
                    return result("200", "success", counts(user));
            }
        }
    }

    private JsonObject mine(Store.User user, String serviceCode) {
        for (JsonObject place : mBackend.placesOf(user)) {
            if (text(place, "placecode").equals(serviceCode)) {
                return mChecks.get(serviceCode);
            }
        }
        return null;
    }

    /** The checks of a tab (status a-d) or of the filter chosen, in the area, holding the keyword. */
    private List<JsonObject> checks(Store.User user, JsonObject params, String unit) {
        String status = text(params, "status");
        String reason = text(params, "noCheckReason");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject place : mBackend.placesOf(user)) {
            JsonObject check = mChecks.get(text(place, "placecode"));
            String state = text(check, "checkStatus");
            boolean inTab = TABS.containsKey(unit + status) ? TABS.get(unit + status).contains(state)
                    : FILTERS.containsKey(unit + status) ? FILTERS.get(unit + status).equals(state)
                    : "d".equals(status) || status.isEmpty() || status.equals("d" + state);
            if (inTab && (text(params, "areaId").isEmpty() || text(params, "areaId").equals(text(check, "areaCode")))
                    && (reason.isEmpty() || "0".equals(reason) || reason.equals(text(check, "noCheckReason")))
                    && (text(check, "serviceName") + text(check, "serviceCode")).contains(text(params, "keyword"))) {
                rows.add(check);
            }
        }
        return rows;
    }

    private static Map<String, Object> page(List<JsonObject> rows, JsonObject params) {
        return result("200", "success", slice(rows, params, 10));
    }

    /** Takes what the form sends into the place's check and keeps the save in its history. */
    private Map<String, Object> save(Store.User user, JsonObject params, List<String> allowed) {
        JsonObject check = mine(user, text(params, "serviceCode"));
        if (check == null || !allowed.contains(text(params, "checkStatus"))) {
            return result("500", "年检状态不对", list());
        }
        for (Map.Entry<String, JsonElement> field : params.entrySet()) {
            if (!"userid".equals(field.getKey()) && !"platformid".equals(field.getKey())) {
                check.add(field.getKey(), field.getValue());
            }
        }
        check.addProperty("checkDate", LocalDate.now().toString());
        mHistory.add(check.deepCopy());
        return result("200", "success", list());
    }

    private Map<String, Object> batchInfo(Store.User user, String batchId) {
        Map<String, Object> info = new LinkedHashMap<>();
        JsonObject batch = null;
        for (JsonObject known : mBatches) {
            batch = text(known, "id").equals(batchId) ? known : batch;
        }
        List<String> inBatch = batch == null ? new ArrayList<>() : Arrays.asList(text(batch, "serviceCode").split(","));
        List<Object> places = list();
        for (JsonObject place : mBackend.placesOf(user)) {
            JsonObject row = mChecks.get(text(place, "placecode")).deepCopy();
            row.addProperty("isChecked", inBatch.contains(text(place, "placecode")));
            places.add(row);
        }
        info.put("batchNo", batch == null ? "" : text(batch, "batchNo"));
        info.put("batchTitle", batch == null ? "" : text(batch, "batchTitle"));
        info.put("insertBatchNo", String.valueOf(mBatches.size() + 1));
        info.put("serviceList", places);
        return result("200", "success", list(info));
    }

    /** A new batch, or the batch of batchId changed; one without a year goes under last year's. */
    private Map<String, Object> saveBatch(Store.User user, JsonObject params) {
        if (text(params, "serviceCode").isEmpty() || text(params, "batchTitle").isEmpty()) {
            return result("500", "批次信息不全", list());
        }
        JsonObject batch = null;
        for (JsonObject known : mBatches) {
            batch = text(known, "id").equals(text(params, "batchId")) ? known : batch;
        }
        if (batch == null) {
            batch = new JsonObject();
            batch.addProperty("id", "B" + (mBatches.size() + 1) + "-" + System.nanoTime() % 1000);
            batch.addProperty("createName", user.userName);
            batch.addProperty("createDate", LocalDate.now().toString());
            batch.addProperty("areaName", user.ownUnitName);
            batch.addProperty("userid", user.edaId);
            mBatches.add(batch);
        }
        batch.addProperty("batchNo", text(params, "batchNo"));
        batch.addProperty("batchTitle", text(params, "batchTitle"));
        batch.addProperty("serviceCode", text(params, "serviceCode"));
        batch.addProperty("checkYear", text(params, "checkYear").isEmpty()
                ? String.valueOf(LocalDate.now().getYear() - 1) : text(params, "checkYear"));
        return result("200", "success", list());
    }

    /** The checks of each area by state, and its applications to open a place. */
    private List<Object> counts(Store.User user) {
        List<Object> rows = list();
        for (Store.Area area : mStore.areas) {
            int[] counts = new int[6];
            int total = 0;
            int applications = 0;
            for (JsonObject application : mStore.openApplications) {
                applications += area.areaId.equals(text(application, "areaCode")) ? 1 : 0;
            }
            for (JsonObject place : mBackend.placesOf(user)) {
                JsonObject check = mChecks.get(text(place, "placecode"));
                if (area.areaId.equals(text(check, "areaCode"))) {
                    total++;
                    int index = Arrays.asList("1", "2", "3", "4", "5", "13").indexOf(text(check, "checkStatus"));
                    counts[index < 0 ? 0 : index]++;
                }
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("areaName", area.areaName);
            row.put("xsb", String.valueOf(applications));
            row.put("dnj", String.valueOf(counts[0]));
            row.put("ybc", String.valueOf(counts[1]));
            row.put("ytj", String.valueOf(counts[2]));
            row.put("tg", String.valueOf(counts[3]));
            row.put("wtg", String.valueOf(counts[4]));
            row.put("ydy", "0");
            row.put("klz", "0");
            row.put("yfz", "0");
            row.put("bcjnj", String.valueOf(counts[5]));
            row.put("total", String.valueOf(total));
            rows.add(row);
        }
        return rows;
    }
}
