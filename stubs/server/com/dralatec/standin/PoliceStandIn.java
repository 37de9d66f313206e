// Part of the backend stand-in (see BackendStandIn): the police platform's methods over the
// store's places, alarms, early warnings, housing estates, clues and violations - the form
// methods of getIsecData.do and the proto services of getIsecProtoData.htm. Every count and list
// is worked out from those records for the user asking.
package com.dralatec.standin;

import static com.dralatec.standin.BackendStandIn.list;
import static com.dralatec.standin.BackendStandIn.result;
import static com.dralatec.standin.BackendStandIn.text;

import com.garbeto.proto.CommonProto;
import com.garbeto.proto.WarningProto;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PoliceStandIn {

    private final BackendStandIn mBackend;
    private final Store mStore;

    PoliceStandIn(BackendStandIn backend, Store store) {
        mBackend = backend;
        mStore = store;
    }

    private static boolean today(JsonObject record) {
        return record.get("daysAgo").getAsInt() == 0;
    }

    /** @return the records of the places the user oversees */
    private List<JsonObject> atPlaces(Store.User user, List<JsonObject> records) {
        Set<String> codes = new HashSet<>();
        for (JsonObject place : mBackend.placesOf(user)) {
            codes.add(text(place, "placecode"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (codes.contains(text(record, "placecode"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** @return the answer of a form method, or null when it is not one of these */
    Object form(String method, JsonObject params) {
        Store.User user = mStore.userById(text(params, "userid"));
        switch (method) {
            case "getPlaceOverviewInfo":
            case "getCaseAlertCount":
            case "getIllegalClueOverview":
            case "getOverTimeMemo":
                if (user == null) {
                    return result("600", "请重新登录", list());
                }
                break;
            default:
                return null;
        }
        synchronized (mStore) {
            switch (method) {
                case "getPlaceOverviewInfo":
                    return result("200", "success", list(placeOverview(user)));
                case "getCaseAlertCount":
                    return result("200", "success", alarmCounts(user, "1".equals(text(params, "isToday"))));
                case "getIllegalClueOverview":
                    return result("200", "success", list(clueOverview(user, "1".equals(text(params, "isToday")))));
                default:
                    return result("200", "success", list(violationOverview(user)));
            }
        }
    }

    /** The places by type (1 bar, 2 no business licence, 3 Wi-Fi) and by status (1 online, 0 offline, 3 exception). */
    private Map<String, String> placeOverview(Store.User user) {
        int[] types = new int[4];
        int[] states = new int[4];
        List<JsonObject> places = mBackend.placesOf(user);
        for (JsonObject place : places) {
            types[Integer.parseInt(text(place, "placeType"))]++;
            states[Integer.parseInt(text(place, "onlineStatus"))]++;
        }
        int notDealt = 0;
        for (JsonObject alarm : atPlaces(user, mStore.alarms)) {
            notDealt += "0".equals(text(alarm, "isRead")) ? 1 : 0;
        }
        Map<String, String> overview = new LinkedHashMap<>();
        overview.put("barPlaceNum", String.valueOf(types[1]));
        overview.put("noProfitPlaceNum", String.valueOf(types[2]));
        overview.put("wifiPlaceNum", String.valueOf(types[3]));
        overview.put("serviceCount", String.valueOf(places.size()));
        overview.put("notDealAlertCount", String.valueOf(notDealt));
        overview.put("onlinePlaceNum", String.valueOf(states[1]));
        overview.put("offlinePlaceNum", String.valueOf(states[0]));
        overview.put("exceptionPlaceNum", String.valueOf(states[3]));
        return overview;
    }

    /** The alarms at the user's places by case type 1-4. */
    private List<Object> alarmCounts(Store.User user, boolean onlyToday) {
        int[] counts = new int[5];
        for (JsonObject alarm : atPlaces(user, mStore.alarms)) {
            if (!onlyToday || today(alarm)) {
                counts[Integer.parseInt(text(alarm, "alertType"))]++;
            }
        }
        List<Object> rows = list();
        for (int type = 1; type <= 4; type++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("casetype", String.valueOf(type));
            row.put("count", String.valueOf(counts[type]));
            rows.add(row);
        }
        return rows;
    }

    private Map<String, String> clueOverview(Store.User user, boolean onlyToday) {
        int total = 0;
        int confirmed = 0;
        Set<String> places = new HashSet<>();
        for (JsonObject clue : atPlaces(user, mStore.clues)) {
            if (!onlyToday || today(clue)) {
                total++;
                confirmed += clue.get("confirmed").getAsBoolean() ? 1 : 0;
                places.add(text(clue, "placecode"));
            }
        }
        Map<String, String> overview = new LinkedHashMap<>();
        overview.put("totalNum", String.valueOf(total));
        overview.put("checkedNum", String.valueOf(confirmed));
        overview.put("placeNum", String.valueOf(places.size()));
        return overview;
    }

    /** The violations not handled yet, by kind. */
    private Map<String, String> violationOverview(Store.User user) {
        int[] kinds = new int[3];
        for (JsonObject violation : atPlaces(user, mStore.violations)) {
            if (!violation.get("handled").getAsBoolean()) {
                kinds[violation.get("kind").getAsInt()]++;
            }
        }
        Map<String, String> overview = new LinkedHashMap<>();
        overview.put("totalOverTime", String.valueOf(kinds[0]));
        overview.put("totalDataWarn", String.valueOf(kinds[1]));
        overview.put("totalOffLine", String.valueOf(kinds[2]));
        return overview;
    }

    // ---- proto services ----

    /** @return the answer of a proto service, or null when it is not served */
    byte[] proto(String service, byte[] message) throws IOException {
        switch (service) {
            case "warningnum":
                return known(CommonProto.CommonRequest.parseFrom(message).getUserId()) ? warningNumbers().toByteArray() : null;
            case "housingList":
                return known(CommonProto.CommonRequest.parseFrom(message).getUserId()) ? housings().toByteArray() : null;
            default:
                return null;
        }
    }

    private boolean known(String edaId) {
        return mStore.userById(edaId) != null;
    }

    /** The unread early warnings by kind. */
    private WarningProto.WarningNumberResponse warningNumbers() {
        int[] kinds = new int[4];
        synchronized (mStore) {
            for (JsonObject warning : mStore.warnings) {
                if (warning.get("readStatus").getAsInt() == 0) {
                    kinds[warning.get("warningType").getAsInt()]++;
                }
            }
        }
        return WarningProto.WarningNumberResponse.newBuilder()
                .setInterview(kinds[0]).setFalun(kinds[1]).setUygur(kinds[2]).setOther(kinds[3]).build();
    }

    /** Each housing estate with its residents and its unread early warnings by kind. */
    private WarningProto.HousingListResponse housings() {
        WarningProto.HousingListResponse.Builder reply = WarningProto.HousingListResponse.newBuilder();
        synchronized (mStore) {
            for (JsonObject housing : mStore.housings) {
                int[] kinds = new int[4];
                long latest = 0;
                for (JsonObject warning : mStore.warnings) {
                    if (text(warning, "housingId").equals(text(housing, "housingId")) && warning.get("readStatus").getAsInt() == 0) {
                        kinds[warning.get("warningType").getAsInt()]++;
                        latest = Math.max(latest, warning.get("time").getAsLong());
                    }
                }
                int resident = housing.get("resident").getAsInt();
                int nonResident = housing.get("nonResident").getAsInt();
                reply.addHousing(WarningProto.Housing.newBuilder()
                        .setHousingId(text(housing, "housingId")).setHousingName(text(housing, "housingName"))
                        .setTotalCount(resident + nonResident).setResident(resident).setNonResident(nonResident)
                        .setInterview(kinds[0]).setFalun(kinds[1]).setUygur(kinds[2]).setOtherWarning(kinds[3])
                        .setYesterdayVisitor(housing.get("yesterdayVisitor").getAsInt())
                        .setYesterdayNoSee(housing.get("yesterdayNoSee").getAsInt())
                        .setStatDate(System.currentTimeMillis()).setWarningDate(latest));
            }
        }
        return reply.build();
    }
}
