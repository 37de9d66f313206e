// Part of the backend stand-in (see BackendStandIn): the police platform's methods over the
// store's places, alarms, early warnings, housing estates, clues and violations - the form
// methods of getIsecData.do and the proto services of getIsecProtoData.htm. Every count and list
// is worked out from those records for the user asking.
package com.dralatec.standin;

import static com.dralatec.standin.BackendStandIn.list;
import static com.dralatec.standin.BackendStandIn.result;
import static com.dralatec.standin.BackendStandIn.slice;
import static com.dralatec.standin.BackendStandIn.text;

import com.garbeto.proto.CommonProto;
import com.garbeto.proto.QueryProto;
import com.garbeto.proto.WarningProto;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PoliceStandIn {

    private final BackendStandIn mBackend;
    private final Store mStore;
    /** the access points sniffed by the phones */
    private final List<JsonObject> mAccessPoints = new ArrayList<>();
    /** the talk and inquiry records taken */
    private final List<JsonObject> mRecords = new ArrayList<>();
    /** the media uploaded for places */
    private final List<JsonObject> mMedia = new ArrayList<>();
    /** the warned persons as last edited, by IMSI */
    private final Map<String, WarningProto.EarlyWarningUserInfo> mPersons = new ConcurrentHashMap<>();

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

    /** Whether a place passes a place list's filters: type, area, station, status (4: an open alarm),
     * business status, and either the map's bounds (the map's request gives them and no page; the
     * lists share its request object) or the distance from the phone (metres). */
    boolean placeMatches(JsonObject place, JsonObject request) {
        String status = text(request, "placeStatus");
        boolean alarmed = false;
        for (JsonObject alarm : mStore.alarms) {
            alarmed |= text(alarm, "placecode").equals(text(place, "placecode")) && "0".equals(text(alarm, "isRead"));
        }
        double lat = Double.parseDouble(text(place, "latitude"));
        double lng = Double.parseDouble(text(place, "longitude"));
        boolean map = !text(request, "northeastLatitude").isEmpty() && text(request, "pageIndex").isEmpty();
        boolean inBounds = !map
                || lat <= Double.parseDouble(text(request, "northeastLatitude")) && lat >= Double.parseDouble(text(request, "southwestLatitude"))
                && lng <= Double.parseDouble(text(request, "northeastLongitude")) && lng >= Double.parseDouble(text(request, "southwestLongitude"));
        return matches(text(request, "placeType"), text(place, "placeType")) && matches(text(request, "areaId"), text(place, "areaId"))
                && matches(text(request, "stationId"), text(place, "stationId"))
                && ("4".equals(status) ? alarmed : matches(status, text(place, "onlineStatus")))
                && matches(text(request, "bizStatus"), text(place, "bizStatus")) && inBounds
                && (map || text(request, "distance").isEmpty() || metres(place, request) <= Double.parseDouble(text(request, "distance")));
    }

    /** The place with the counts its details' rows open: today's open alarms, who is online (in all,
     * by ID card, by hand) and today's clues. */
    JsonObject withCounts(JsonObject place) {
        int[] counts = new int[5];
        synchronized (mStore) {
            for (JsonObject alarm : at(place, mStore.alarms)) {
                counts[0] += today(alarm) && "0".equals(text(alarm, "isRead")) ? 1 : 0;
            }
            for (JsonObject person : at(place, mStore.onlinePersons)) {
                counts[1]++;
                counts[2] += "1".equals(text(person, "registerType")) ? 1 : 0;
                counts[3] += "2".equals(text(person, "registerType")) ? 1 : 0;
            }
            for (JsonObject clue : at(place, mStore.clues)) {
                counts[4] += today(clue) ? 1 : 0;
            }
        }
        JsonObject counted = place.deepCopy();
        counted.addProperty("notDealAlertCount", String.valueOf(counts[0]));
        counted.addProperty("onlinePeopleNum", String.valueOf(counts[1]));
        counted.addProperty("swingCardNum", String.valueOf(counts[2]));
        counted.addProperty("byhandRegNum", String.valueOf(counts[3]));
        counted.addProperty("illegalPersonNum", String.valueOf(counts[4]));
        return counted;
    }

    private static List<JsonObject> at(JsonObject place, List<JsonObject> records) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (text(record, "placecode").equals(text(place, "placecode"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Nearest first, each with its distance in metres, when the request gives the phone's position. */
    void byDistance(List<Object> places, JsonObject request) {
        if (!text(request, "latitude").isEmpty() && !text(request, "longitude").isEmpty()) {
            for (Object place : places) {
                ((JsonObject) place).addProperty("distance", String.valueOf(Math.round(metres((JsonObject) place, request))));
            }
            places.sort((a, b) -> Double.compare(metres((JsonObject) a, request), metres((JsonObject) b, request)));
        }
    }

    /** The distance of a place from the request's position (an equirectangular approximation). */
    private static double metres(JsonObject place, JsonObject request) {
        if (text(request, "latitude").isEmpty() || text(request, "longitude").isEmpty()) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(text(request, "latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(text(place, "latitude")));
        double dLng = Math.toRadians(Double.parseDouble(text(place, "longitude")) - Double.parseDouble(text(request, "longitude")));
        double x = dLng * Math.cos((lat1 + lat2) / 2);
        return Math.sqrt(x * x + (lat2 - lat1) * (lat2 - lat1)) * 6_371_000;
    }

    /** @return the answer of a form method, or null when it is not one of these */
    Object form(String method, JsonObject params) {
        Store.User user = mStore.userById(text(params, "userid"));
        if (!FORM_METHODS.contains(method)) {
            return null;
        }
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        synchronized (mStore) {
            switch (method) {
                case "getPlaceOverviewInfo":
                    return result("200", "success", list(placeOverview(user)));
                case "getCaseAlertCount":
                    return result("200", "success", alarmCounts(user, "1".equals(text(params, "isToday"))));
                case "getIllegalClueOverview":
                    return result("200", "success", list(clueOverview(user, "1".equals(text(params, "isToday")))));
                case "getOverTimeMemo":
                    return result("200", "success", list(violationOverview(user)));
                case "searchAlertList":
                    return page(alarms(user, params), params);
                case "searchAlertDetail":
                case "updateAlertStatus":
                    return alarm(user, params, "updateAlertStatus".equals(method));
                case "searchAlertHistoryList":
                    return page(history(user, text(params, "clueId")), params);
                case "getOverTimeList":
                    return page(violations(user, params, 0), params);
                case "getAlarmServiceInfoList":
                    return page(violations(user, params, 1), params);
                case "getServiceOffLineAlertList":
                    return page(violations(user, params, 2), params);
                case "saveOverTimeInfo":
                    return handle(user, text(params, "checkinId"));
                case "getCaseList":
                    return result("200", "success", new ArrayList<>(mStore.cases));
                case "getOnlinePerson":
                    return page(onlinePersons(user, params), params);
                case "getOnlineLogs":
                    return page(onlineLogs(user, text(params, "placecode")), params);
                case "searchServiceInfoByUserType":
                    return result("200", "success", summary(user, params));
                case "uploadMedia":
                    return upload(user, params);
                case "getMediaList":
                    return page(media(text(params, "placecode"), text(params, "mediaType")), params);
                case "getIllegalClueOverviewList":
                    return result("200", "success", clueAreas(user, params));
                case "getIllegalClueList":
                    return page(clues(user, params), params);
                case "confirmIllegalClue":
                    return confirm(user, params);
                case "getClueList":
                    return page(monitorClues(user, params), params);
                case "getCaseUnObjectList":
                    return result("200", "success", caseObjects());
                case "getClueDetail":
                case "deleteClue":
                    return monitorClue(user, text(params, "clueId"), "deleteClue".equals(method));
                case "getAlertMemoList":
                    return result("200", "success", new ArrayList<>(mStore.alertKinds));
                case "getCommonAlertList":
                    return page(otherAlerts(user, params), params);
                case "placeCheck":
                    return placeCheck(user, params);
                case "getSpotServiceCheckedList":
                    return page(placeChecks(user, params), params);
                case "getEasySearchList":
                    return easySearch(user, params);
                case "getEasySearchRealDetail":
                case "getEasySearchVirtualDetail":
                    List<JsonObject> seen = sightings(method.contains("Real") ? text(params, "certificateCode") : text(params, "account"));
                    if (seen.isEmpty()) {
                        return result("404", "无记录", list());
                    }
                    Map<String, String> detail = new LinkedHashMap<>();
                    detail.put(method.contains("Real") ? "证件号码" : "账号", method.contains("Real") ? text(params, "certificateCode") : text(params, "account"));
                    detail.put("姓名", text(seen.get(0), "name").isEmpty() ? text(seen.get(0), "personName") : text(seen.get(0), "name"));
                    detail.put("最后上网场所", text(place(text(seen.get(0), "placecode")), "placeName"));
                    detail.put("最后上网时间", clock(seen.get(0)));
                    detail.put("上网次数", String.valueOf(seen.size()));
                    return result("200", "success", list(detail));
                case "saveAppCollectionAp":
                    // the access points a phone sniffed: kept as its records of them
                    if (!params.has("apList") || params.getAsJsonArray("apList").size() == 0) {
                        return result("500", "没有热点", list());
                    }
                    for (JsonElement ap : params.getAsJsonArray("apList")) {
                        JsonObject sniffed = ap.getAsJsonObject().deepCopy();
                        sniffed.addProperty("collectedBy", user.edaId);
                        mAccessPoints.add(sniffed);
                    }
                    return result("200", "success", list());
                case "saveElectronicsNotes":
                case "saveAskRecoed":
                    return record(user, params);
                case "getSpotServiceCheckedDetail":
                    for (JsonObject check : placeChecks(user, new JsonObject())) {
                        if (text(check, "id").equals(text(params, "id"))) {
                            return result("200", "success", list(checkDetail(check)));
                        }
                    }
                    return result("404", "检查记录不存在", list());
                default:
                    return submitSurvey(user, params);
            }
        }
    }

    private static final Set<String> FORM_METHODS = new HashSet<>(Arrays.asList("getPlaceOverviewInfo", "getCaseAlertCount",
            "getIllegalClueOverview", "getOverTimeMemo", "searchAlertList", "searchAlertDetail", "updateAlertStatus",
            "searchAlertHistoryList", "getOverTimeList", "getAlarmServiceInfoList", "getServiceOffLineAlertList",
            "saveOverTimeInfo", "getCaseList", "submitSurvey", "getOnlinePerson", "getOnlineLogs", "searchServiceInfoByUserType",
            "uploadMedia", "getMediaList", "getIllegalClueOverviewList", "getIllegalClueList", "confirmIllegalClue", "getClueList",
            "getCaseUnObjectList", "getClueDetail", "deleteClue", "getAlertMemoList", "getCommonAlertList", "placeCheck",
            "getSpotServiceCheckedList", "getSpotServiceCheckedDetail", "saveElectronicsNotes", "saveAskRecoed", "getEasySearchList",
            "getEasySearchRealDetail", "getEasySearchVirtualDetail", "saveAppCollectionAp"));

    /** A page (pageIndex, pageSize) of the rows, newest first. */
    private static Map<String, Object> page(List<JsonObject> rows, JsonObject params) {
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return result("200", "success", slice(rows, params, 20));
    }

    /** alertTime: 1 today, 2 this month, 3 all */
    private static boolean within(JsonObject record, String alertTime) {
        LocalDate day = Instant.ofEpochMilli(record.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        switch (alertTime) {
            case "1":
                return day.equals(LocalDate.now());
            case "2":
                return day.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1));
            default:
                return true;
        }
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static String clock(JsonObject record) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochMilli(record.get("time").getAsLong()).atZone(ZoneId.systemDefault()));
    }

    private JsonObject place(String placecode) {
        for (JsonObject place : mStore.places) {
            if (text(place, "placecode").equals(placecode)) {
                return place;
            }
        }
        return new JsonObject();
    }

    /** @return the place of the code when the user oversees it, else null */
    private JsonObject placeOf(Store.User user, String placecode) {
        JsonObject place = place(placecode);
        return mBackend.placesOf(user).contains(place) ? place : null;
    }

    /** An alarm as the app's AlarmPeopleModel reads it: the record with its place's address and position. */
    private JsonObject alarmRow(JsonObject alarm) {
        JsonObject row = alarm.deepCopy();
        JsonObject place = place(text(alarm, "placecode"));
        row.addProperty("alertTime", clock(alarm));
        row.addProperty("clueName", text(alarm, "personName"));
        row.addProperty("alertAddress", text(place, "placeName") + " " + text(place, "placeAdd"));
        row.addProperty("latitude", text(place, "latitude"));
        row.addProperty("longitude", text(place, "longitude"));
        return row;
    }

    private List<JsonObject> alarms(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alarm : atPlaces(user, mStore.alarms)) {
            if (within(alarm, text(params, "alertTime")) && matches(text(params, "isRead"), text(alarm, "isRead"))
                    && matches(text(params, "placeCode"), text(alarm, "placecode"))
                    && matches(text(params, "alertType"), text(alarm, "alertType"))) {
                rows.add(alarmRow(alarm));
            }
        }
        return rows;
    }

    /** The alarm's details; marking it processed sets it read. */
    private Map<String, Object> alarm(Store.User user, JsonObject params, boolean process) {
        for (JsonObject alarm : atPlaces(user, mStore.alarms)) {
            if (text(alarm, "alertId").equals(text(params, "alertId"))) {
                if (process) {
                    alarm.addProperty("isRead", "1");
                    return result("200", "success", list());
                }
                return result("200", "success", list(alarmRow(alarm)));
            }
        }
        return result("404", "报警不存在", list());
    }

    /** The alarms of one clue (the same person). */
    private List<JsonObject> history(Store.User user, String clueId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alarm : atPlaces(user, mStore.alarms)) {
            if (text(alarm, "clueId").equals(clueId)) {
                rows.add(alarmRow(alarm));
            }
        }
        return rows;
    }

    /** Violations of a kind as the app's AlarmResultModel reads them; isRead "0" open, "1" handled, "" all. */
    private List<JsonObject> violations(Store.User user, JsonObject params, int kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject violation : atPlaces(user, mStore.violations)) {
            String handled = violation.get("handled").getAsBoolean() ? "1" : "0";
            if (violation.get("kind").getAsInt() == kind && within(violation, text(params, "alertTime"))
                    && matches(text(params, "isRead"), handled)) {
                JsonObject place = place(text(violation, "placecode"));
                JsonObject row = violation.deepCopy();
                row.addProperty("userName", text(violation, "personName"));
                row.addProperty("serviceCode", text(place, "placecode"));
                row.addProperty("serviceName", text(place, "placeName"));
                row.addProperty("siteAddress", text(place, "placeAdd"));
                row.addProperty("latitude", text(place, "latitude"));
                row.addProperty("longitude", text(place, "longitude"));
                row.addProperty("alarmMessage", new String[]{"上机超时", "数据质量异常", "场所离线"}[kind]);
                row.addProperty("loginTime", clock(violation));
                row.addProperty("insertTime", clock(violation));
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> handle(Store.User user, String checkinId) {
        for (JsonObject violation : atPlaces(user, mStore.violations)) {
            if (text(violation, "checkinId").equals(checkinId)) {
                violation.addProperty("handled", true);
                return result("200", "success", list());
            }
        }
        return result("404", "记录不存在", list());
    }

    private List<JsonObject> onlinePersons(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : atPlaces(user, mStore.onlinePersons)) {
            String words = text(person, "name") + text(person, "cardid") + text(person, "terminalNo");
            if (text(person, "placecode").equals(text(params, "placecode")) && words.contains(text(params, "keyword"))
                    && matches(text(params, "registerType"), text(person, "registerType"))) {
                JsonObject row = person.deepCopy();
                row.addProperty("loginTime", clock(person));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A place's online spells: start, end and length. */
    private List<JsonObject> onlineLogs(Store.User user, String placecode) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : atPlaces(user, mStore.onlineLogs)) {
            if (text(log, "placecode").equals(placecode)) {
                JsonObject row = log.deepCopy();
                int minutes = log.get("minutes").getAsInt();
                JsonObject end = new JsonObject();
                end.addProperty("time", log.get("time").getAsLong() + minutes * 60_000L);
                row.addProperty("begstringime", clock(log));
                row.addProperty("endTime", clock(end));
                row.addProperty("timeDuration", minutes / 60 + "小时" + minutes % 60 + "分钟");
                rows.add(row);
            }
        }
        return rows;
    }

    /** The places of a type (serviceType) and status counted by area with its stations (a city
     * bureau, userType 2) or by station (a branch, 1). */
    private List<Object> summary(Store.User user, JsonObject params) {
        Map<String, Integer> byStation = new LinkedHashMap<>();
        // this method's status for an exception is "2" (the place lists' is "3")
        String status = "2".equals(text(params, "status")) ? "3" : text(params, "status");
        for (JsonObject place : mBackend.placesOf(user)) {
            if (matches(text(params, "serviceType"), text(place, "placeType")) && matches(status, text(place, "onlineStatus"))) {
                byStation.merge(text(place, "stationId"), 1, Integer::sum);
            }
        }
        List<Object> rows = list();
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (Store.Unit unit : mStore.units) {
            JsonObject station = new JsonObject();
            station.addProperty("areaId", unit.areaId);
            station.addProperty("policeStationId", unit.stationId);
            station.addProperty("policeStationName", unit.strationName);
            station.addProperty("serviceCount", String.valueOf(byStation.getOrDefault(unit.stationId, 0)));
            if (!"2".equals(text(params, "userType"))) {
                rows.add(station);
                continue;
            }
            JsonObject area = areas.computeIfAbsent(unit.areaId, id -> {
                JsonObject created = new JsonObject();
                created.addProperty("areaId", id);
                for (Store.Area known : mStore.areas) {
                    if (known.areaId.equals(id)) {
                        created.addProperty("areaName", known.areaName);
                    }
                }
                created.addProperty("serviceCount", "0");
                created.add("policeStationList", new JsonArray());
                return created;
            });
            area.getAsJsonArray("policeStationList").add(station);
            area.addProperty("serviceCount", String.valueOf(area.get("serviceCount").getAsInt() + byStation.getOrDefault(unit.stationId, 0)));
        }
        rows.addAll(areas.values());
        return rows;
    }

    /** Keeps the media of a place (each with its file as Base64) under new ids. */
    private Map<String, Object> upload(Store.User user, JsonObject params) {
        if (placeOf(user, text(params, "placecode")) == null || !params.has("mediaList")) {
            return result("404", "场所不存在", list());
        }
        for (JsonElement element : params.getAsJsonArray("mediaList")) {
            JsonObject media = element.getAsJsonObject().deepCopy();
            if (text(media, "mediaBase64").isEmpty()) {
                return result("500", "文件为空", list());
            }
            media.addProperty("placeCode", text(params, "placecode"));
            media.addProperty("mediaId", "M" + (mMedia.size() + 1));
            media.addProperty("uploadTime", System.currentTimeMillis());
            media.addProperty("time", System.currentTimeMillis());
            mMedia.add(media);
        }
        return result("200", "success", list());
    }

    /** A place's uploaded media of a type, each with the address its file is served at. */
    private List<JsonObject> media(String placecode, String mediaType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject media : mMedia) {
            if (text(media, "placeCode").equals(placecode) && matches(mediaType, text(media, "mediaType"))) {
                JsonObject row = media.deepCopy();
                row.addProperty("mediaUrl", mBackend.httpBase() + "/media/file?mediaId=" + text(media, "mediaId"));
                if (media.get("mediaType").getAsInt() != 1) {
                    row.remove("mediaBase64");
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** @return the file of an uploaded media, or null */
    byte[] mediaFile(String mediaId) {
        synchronized (mStore) {
            for (JsonObject media : mMedia) {
                if (text(media, "mediaId").equals(mediaId)) {
                    return Base64.getMimeDecoder().decode(text(media, "mediaBase64"));
                }
            }
        }
        return null;
    }

    /** The clues in a time span (today, or startTime to endTime) at the user's places. */
    private List<JsonObject> cluesIn(Store.User user, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject clue : atPlaces(user, mStore.clues)) {
            boolean inSpan;
            if ("1".equals(text(params, "isToday"))) {
                inSpan = today(clue);
            } else if (!text(params, "startTime").isEmpty()) {
                String day = clock(clue).substring(0, 10);
                inSpan = day.compareTo(text(params, "startTime").substring(0, 10)) >= 0
                        && day.compareTo(text(params, "endTime").substring(0, 10)) <= 0;
            } else {
                inSpan = true;
            }
            if (inSpan) {
                found.add(clue);
            }
        }
        return found;
    }

    /** The clues of each area: all, of local (this province's) and other persons, confirmed, places. */
    private List<Object> clueAreas(Store.User user, JsonObject params) {
        List<Object> rows = list();
        for (Store.Area area : mStore.areas) {
            int total = 0;
            int local = 0;
            int confirmed = 0;
            Set<String> places = new HashSet<>();
            for (JsonObject clue : cluesIn(user, params)) {
                if (area.areaId.equals(text(place(text(clue, "placecode")), "areaId"))) {
                    total++;
                    local += text(clue, "idcard").startsWith("33") ? 1 : 0;
                    confirmed += clue.get("confirmed").getAsBoolean() ? 1 : 0;
                    places.add(text(clue, "placecode"));
                }
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("areaId", area.areaId);
            row.put("areaName", area.areaName);
            row.put("areaLead", area.areaLead);
            row.put("leadPhone", area.leadPhone);
            row.put("remark", area.remark);
            row.put("totalNum", String.valueOf(total));
            row.put("localNum", String.valueOf(local));
            row.put("acrossNum", String.valueOf(total - local));
            row.put("checkedNum", String.valueOf(confirmed));
            row.put("placeNum", String.valueOf(places.size()));
            rows.add(row);
        }
        return rows;
    }

    /** The clues of an area or a place, by confirmation, grouped by illegalGroupId. */
    private List<JsonObject> clues(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clue : cluesIn(user, params)) {
            JsonObject place = place(text(clue, "placecode"));
            String confirmed = clue.get("confirmed").getAsBoolean() ? "1" : "0";
            if (matches(text(params, "areaId"), text(place, "areaId")) && matches(text(params, "placecode"), text(clue, "placecode"))
                    && matches(text(params, "confirmed"), confirmed)
                    && (text(params, "isAcross").isEmpty() || text(params, "isAcross").equals(text(clue, "idcard").startsWith("33") ? "0" : "1"))) {
                JsonObject row = clue.deepCopy();
                row.addProperty("areaName", text(place, "areaName"));
                row.addProperty("placeName", text(place, "placeName"));
                row.addProperty("onboardTime", clock(clue));
                row.addProperty("confirmed", confirmed);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(a, "illegalGroupId").compareTo(text(b, "illegalGroupId")));
        return rows;
    }

    /** A police station confirms a clue of its places with the reasons (confirmType) it ticked. */
    private Map<String, Object> confirm(Store.User user, JsonObject params) {
        if (!"0".equals(user.ownUnitType) || text(params, "confirmType").isEmpty()) {
            return result("500", "无法核实", list());
        }
        for (JsonObject clue : atPlaces(user, mStore.clues)) {
            if (text(clue, "sessionid").equals(text(params, "sessionid"))) {
                clue.addProperty("confirmed", true);
                clue.addProperty("confirmResult", text(params, "confirmType"));
                clue.addProperty("comfirmPerson", text(params, "userName"));
                clue.addProperty("contactTel", text(params, "contactTel"));
                clue.addProperty("confirmUnit", text(params, "ownUnitName"));
                clue.addProperty("confirmTime", LocalDate.now().toString());
                return result("200", "success", list());
            }
        }
        return result("404", "线索不存在", list());
    }

    private String caseName(String caseId) {
        for (JsonObject known : mStore.cases) {
            if (text(known, "caseid").equals(caseId)) {
                return text(known, "casename");
            }
        }
        return "";
    }

    private static final Map<String, String> CLUE_TYPES = new HashMap<>();

    static {
        String[] codes = {"1031028", "1031002", "101", "111", "102", "103"};
        String[] names = {"微信", "QQ", "手机", "身份证", "MAC地址", "IMSI"};
        for (int i = 0; i < codes.length; i++) {
            CLUE_TYPES.put(codes[i], names[i]);
        }
    }

    /** A monitored clue as the list and the detail read it. */
    private JsonObject monitorRow(JsonObject clue) {
        JsonObject row = clue.deepCopy();
        row.addProperty("caseName", caseName(text(clue, "caseId")));
        row.addProperty("clueTypeName", CLUE_TYPES.getOrDefault(text(clue, "clueType"), text(clue, "clueType")));
        row.addProperty("createTime", clock(clue));
        row.addProperty("startTime", clock(clue));
        return row;
    }

    /** The user's clues by case name, object name and audit status. */
    private List<JsonObject> monitorClues(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clue : mStore.monitorClues) {
            JsonObject row = monitorRow(clue);
            if (text(clue, "userid").equals(user.edaId) && matches(text(params, "caseName"), text(row, "caseName"))
                    && matches(text(params, "objectName"), text(row, "objectName"))
                    && matches(text(params, "clueAuditStatus"), text(row, "clueAuditStatus"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Each case with its persons (the case alone when it has none). */
    private List<Object> caseObjects() {
        List<Object> rows = list();
        for (JsonObject known : mStore.cases) {
            boolean any = false;
            for (JsonObject object : mStore.caseObjects) {
                if (text(object, "caseId").equals(text(known, "caseid"))) {
                    JsonObject row = object.deepCopy();
                    row.addProperty("caseName", text(known, "casename"));
                    rows.add(row);
                    any = true;
                }
            }
            if (!any) {
                JsonObject row = new JsonObject();
                row.addProperty("caseId", text(known, "caseid"));
                row.addProperty("caseName", text(known, "casename"));
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> monitorClue(Store.User user, String clueId, boolean delete) {
        for (JsonObject clue : mStore.monitorClues) {
            if (text(clue, "clueId").equals(clueId) && text(clue, "userid").equals(user.edaId)) {
                if (delete) {
                    mStore.monitorClues.remove(clue);
                    return result("200", "success", list());
                }
                return result("200", "success", list(monitorRow(clue)));
            }
        }
        return result("404", "线索不存在", list());
    }

    /** Other alarms of a kind at the user's places, by read state and time. */
    private List<JsonObject> otherAlerts(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alert : atPlaces(user, mStore.otherAlerts)) {
            if (matches(text(params, "alertType"), text(alert, "alertType")) && matches(text(params, "isRead"), text(alert, "isRead"))
                    && within(alert, text(params, "alertTime"))) {
                JsonObject row = alert.deepCopy();
                row.addProperty("barName", text(place(text(alert, "placecode")), "placeName"));
                row.addProperty("alarmType", kindName(text(alert, "alertType")));
                row.addProperty("alarmtime", clock(alert));
                rows.add(row);
            }
        }
        return rows;
    }

    /** @return the name of a kind of other alarm, as the kinds' list names it */
    private String kindName(String alertType) {
        for (JsonObject kind : mStore.alertKinds) {
            if (text(kind, "alertType").equals(alertType)) {
                return text(kind, "alertName");
            }
        }
        return alertType;
    }

    /** The records of a person (ID card) or an account, newest first. */
    private List<JsonObject> sightings(String key) {
        List<JsonObject> seen = new ArrayList<>();
        for (List<JsonObject> records : Arrays.asList(mStore.onlinePersons, mStore.alarms, mStore.netRecords)) {
            for (JsonObject record : records) {
                if (!key.isEmpty() && (key.equals(text(record, "cardid")) || key.equals(text(record, "certificateCode"))
                        || key.equals(text(record, "account")))) {
                    seen.add(record);
                }
            }
        }
        seen.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return seen;
    }

    /** The user's places, the persons and the accounts whose name, number or account holds the words. */
    private Map<String, Object> easySearch(Store.User user, JsonObject params) {
        String words = text(params, "easySearch");
        Map<String, Map<String, String>> found = new LinkedHashMap<>();
        for (JsonObject place : mBackend.placesOf(user)) {
            if (!words.isEmpty() && (text(place, "placeName") + text(place, "placecode")).contains(words)) {
                found.put(text(place, "placecode"), hit("场所", text(place, "placecode")));
            }
        }
        for (List<JsonObject> records : Arrays.asList(mStore.onlinePersons, mStore.alarms)) {
            for (JsonObject person : records) {
                String card = text(person, "cardid") + text(person, "certificateCode");
                String name = text(person, "name") + text(person, "personName");
                if (!words.isEmpty() && (card + name).contains(words)) {
                    Map<String, String> row = hit("真实", "R-" + card);
                    row.put("CERTIFICATE_CODE", card);
                    row.put("CERTIFICATE_TYPE", "111");
                    found.put(row.get("sid"), row);
                }
            }
        }
        for (JsonObject record : mStore.netRecords) {
            if (!words.isEmpty() && text(record, "account").contains(words)) {
                Map<String, String> row = hit("虚拟", "V-" + text(record, "account"));
                row.put("ACCOUNT", text(record, "account"));
                row.put("PROTOCOL_TYPE", text(record, "type"));
                found.put(row.get("sid"), row);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", slice(new ArrayList<>(found.values()), params, 10));
        return result("200", "success", list(page));
    }

    private static Map<String, String> hit(String docType, String sid) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("docType", docType);
        row.put("sid", sid);
        return row;
    }

    /** A talk or inquiry record, signed or not (the app checks what each needs). */
    private Map<String, Object> record(Store.User user, JsonObject params) {
        JsonObject record = params.deepCopy();
        record.addProperty("recordedBy", user.edaId);
        mRecords.add(record);
        return result("200", "success", list());
    }

    /** An on-site check of one of the user's places, with the answers, persons and devices the form sends. */
    private Map<String, Object> placeCheck(Store.User user, JsonObject params) {
        JsonObject place = placeOf(user, text(params, "placecode"));
        if (place == null) {
            return result("404", "场所不存在", list());
        }
        JsonObject check = params.deepCopy();
        check.addProperty("id", "PC" + System.nanoTime() % 1000000);
        check.addProperty("serviceCode", text(place, "placecode"));
        check.addProperty("name", user.userName);
        check.addProperty("time", System.currentTimeMillis());
        mStore.placeChecks.add(check);
        return result("200", "success", list());
    }

    /** The checks of the user's places (of one, when serviceCode is given), holding the keyword, in the dates. */
    private List<JsonObject> placeChecks(Store.User user, JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = mBackend.placesOf(user);
        for (JsonObject check : mStore.placeChecks) {
            JsonObject place = place(text(check, "serviceCode"));
            JsonObject row = check.deepCopy();
            row.addProperty("serviceName", text(place, "placeName"));
            row.addProperty("serviceAddress", text(place, "placeAdd"));
            row.addProperty("principalName", text(place, "legalPerson"));
            row.addProperty("contactType", text(place, "contactTel"));
            row.addProperty("checkDate", clock(check).substring(0, 10));
            row.addProperty("name", text(check, "checkUnit"));
            LocalDate day = day(check.get("time").getAsLong());
            if (mine.contains(place) && matches(text(params, "serviceCode"), text(check, "serviceCode"))
                    && (text(row, "serviceName") + text(row, "name")).contains(text(params, "keyword"))
                    && (text(params, "startTime").isEmpty() || !day.isBefore(date(text(params, "startTime"))))
                    && (text(params, "endTime").isEmpty() || !day.isAfter(date(text(params, "endTime"))))) {
                problems(row);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A check's problems: a line for each 不合格 answer (the netizens or devices it lists) and the
     * other problem's detail when it answered 是; issue counts them, errorMsg joins them by {@code <br>}.
     */
    private static void problems(JsonObject check) {
        List<String> lines = new ArrayList<>();
        String[][] failed = {{"problem3", "上网人员不合格：", "personName"}, {"problem5", "网监设备不合格：", "terminal"}};
        for (String[] answer : failed) {
            List<String> named = new ArrayList<>();
            for (JsonElement item : listed(check, answer[0])) {
                named.add(text(item.getAsJsonObject(), answer[2]));
            }
            if (!named.isEmpty()) {
                lines.add(answer[1] + String.join("、", named));
            }
        }
        if ("是".equals(text(check, "problem9"))) {
            lines.add(text(check, "problemDetail"));
        }
        check.addProperty("issue", String.valueOf(lines.size()));
        check.addProperty("errorMsg", String.join("<br>", lines));
    }

    /** A date as the check list's picker writes it ("2026-5-3"). */
    private static LocalDate date(String text) {
        String[] parts = text.split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** A check as its detail screen reads it: 是 answers as "y", the netizens and devices found as lists. */
    private static JsonObject checkDetail(JsonObject check) {
        JsonObject detail = check.deepCopy();
        String[][] answers = {{"problem1", "problem1"}, {"problem2", "problem2"}, {"problem4", "problem4"}, {"problem6", "poblem6"},
                {"problem7", "problem7"}, {"problem8", "problem8"}, {"problem9", "poblem9"}, {"problem10", "pblem10"}};
        for (String[] answer : answers) {
            detail.addProperty(answer[1], "是".equals(text(check, answer[0])) ? "y" : "n");
        }
        JsonArray netizens = new JsonArray();
        for (JsonElement sent : listed(check, "problem3")) {
            JsonObject netizen = new JsonObject();
            netizen.addProperty("personName", text(sent.getAsJsonObject(), "personName"));
            netizen.addProperty("certificateCode", text(sent.getAsJsonObject(), "cardNo"));
            netizens.add(netizen);
        }
        detail.add("internetList", netizens);
        detail.add("issueEndingList", listed(check, "problem5"));
        return detail;
    }

    /** @return the list a check sent under the key (none when the answer was 合格) */
    private static JsonArray listed(JsonObject check, String key) {
        return check.has(key) && check.get(key).isJsonArray() ? check.getAsJsonArray(key) : new JsonArray();
    }

    /** A survey clue for a case: it waits for audit (clueAuditStatus 0) among the monitored clues. */
    private Map<String, Object> submitSurvey(Store.User user, JsonObject params) {
        boolean known = false;
        for (JsonObject item : mStore.cases) {
            known |= text(item, "caseid").equals(text(params, "caseId"));
        }
        if (!known || text(params, "clueName").isEmpty() || text(params, "clueContent").isEmpty()) {
            return result("500", "线索信息不全", list());
        }
        JsonObject clue = params.deepCopy();
        clue.addProperty("clueId", "MC" + System.nanoTime());
        clue.addProperty("clueAuditStatus", "0");
        clue.addProperty("time", System.currentTimeMillis());
        mStore.monitorClues.add(clue);
        return result("200", "success", list());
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
            case "earlyWarningList": {
                WarningProto.EarlyWarningListRequest request = WarningProto.EarlyWarningListRequest.parseFrom(message);
                return known(request.getCommonRequest().getUserId()) ? warnings(null, request.getWarningType(), request.getKeyWord(),
                        request.getWarningDate(), request.getPageNum(), request.getPageSize()).toByteArray() : null;
            }
            case "housingEarlyWarningList": {
                WarningProto.HousingEarlyWarningListRequest request = WarningProto.HousingEarlyWarningListRequest.parseFrom(message);
                return known(request.getCommonRequest().getUserId()) ? warnings(request.getHousingId(), request.getWarningType(),
                        request.getKeyWord(), request.getWarningDate(), request.getPageNum(), request.getPageSize()).toByteArray() : null;
            }
            case "earlyWarningRead": {
                WarningProto.EarlyWarningReadRequest request = WarningProto.EarlyWarningReadRequest.parseFrom(message);
                return known(request.getCommonRequest().getUserId()) ? read(request.getRecordId()).toByteArray() : null;
            }
            case "userDetail": {
                WarningProto.EarlyWarningUserInfoRequest request = WarningProto.EarlyWarningUserInfoRequest.parseFrom(message);
                return known(request.getCommonRequest().getUserId()) ? person(request.getRecordId()) : null;
            }
            case "fastSearch": {
                QueryProto.InfoListRequest request = QueryProto.InfoListRequest.parseFrom(message);
                return known(request.getCommonRequest().getUserId()) ? fastSearch(request) : null;
            }
            case "userEdit": {
                WarningProto.EarlyWarningUserInfoUpdateRequest request = WarningProto.EarlyWarningUserInfoUpdateRequest.parseFrom(message);
                if (!known(request.getCommonRequest().getUserId()) || request.getUserInfo().getImsi().isEmpty()) {
                    return null;
                }
                mPersons.put(request.getUserInfo().getImsi(), request.getUserInfo());
                return CommonProto.CommonResponse.newBuilder().setState(1).setMessage("success").build().toByteArray();
            }
            default:
                return null;
        }
    }

    /** The records holding the keyword of a kind of account, newest first, a page of them. */
    private byte[] fastSearch(QueryProto.InfoListRequest request) {
        String key = request.getKeyWord();
        int size = request.getPageSize() > 0 ? request.getPageSize() : 20;
        int from = (Math.max(1, request.getPageNum()) - 1) * size;
        Map<String, List<JsonObject>> byAccount = new LinkedHashMap<>();
        synchronized (mStore) {
            List<JsonObject> source;
            String field;
            switch (request.getType()) {
                case 3:
                case 6:
                    source = mStore.warnings;
                    field = request.getType() == 3 ? "phone" : "imsi";
                    break;
                case 4:
                    source = mStore.onlinePersons;
                    field = "cardid";
                    break;
                default:
                    source = new ArrayList<>();
                    for (JsonObject record : mStore.netRecords) {
                        if (record.get("type").getAsInt() == request.getType()) {
                            source.add(record);
                        }
                    }
                    field = "account";
                    break;
            }
            List<JsonObject> newest = new ArrayList<>(source);
            newest.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            for (JsonObject record : newest) {
                if (text(record, field).contains(key)) {
                    byAccount.computeIfAbsent(text(record, field), account -> new ArrayList<>()).add(record);
                }
            }
        }
        List<String> accounts = new ArrayList<>(byAccount.keySet());
        accounts = accounts.subList(Math.min(accounts.size(), from), Math.min(accounts.size(), from + size));
        QueryProto.QQInfoListResponse.Builder qq = QueryProto.QQInfoListResponse.newBuilder();
        QueryProto.WeChatInfoListResponse.Builder wechat = QueryProto.WeChatInfoListResponse.newBuilder();
        QueryProto.EmailInfoListResponse.Builder email = QueryProto.EmailInfoListResponse.newBuilder();
        QueryProto.MACInfoListResponse.Builder mac = QueryProto.MACInfoListResponse.newBuilder();
        QueryProto.PhoneInfoListResponse.Builder phone = QueryProto.PhoneInfoListResponse.newBuilder();
        QueryProto.CertificateInfoListResponse.Builder card = QueryProto.CertificateInfoListResponse.newBuilder();
        QueryProto.IMSIInfoListResponse.Builder imsi = QueryProto.IMSIInfoListResponse.newBuilder();
        for (String account : accounts) {
            List<JsonObject> seen = byAccount.get(account);
            JsonObject last = seen.get(0);
            String where = text(last, "placecode").isEmpty() ? text(last, "address") : text(place(text(last, "placecode")), "placeName");
            long when = last.get("time").getAsLong();
            switch (request.getType()) {
                case 1:
                    wechat.addWechatInfo(QueryProto.WeChatInfoListResponse.WeChatInfo.newBuilder().setWechatNum(account)
                            .setUsedNum(seen.size()).setLastInternetLocation(where).setLastInternetTime(when));
                    break;
                case 2:
                    qq.addQqInfo(QueryProto.QQInfoListResponse.QQInfo.newBuilder().setQqNum(account)
                            .setUsedNum(seen.size()).setLastInternetLocation(where).setLastInternetTime(when));
                    break;
                case 3:
                    phone.addPhoneInfo(QueryProto.PhoneInfoListResponse.PhoneInfo.newBuilder().setPhoneNum(account)
                            .setOwnership(carrier(last.get("phoneCarrierTpye").getAsInt())).setLastInternetLocation(where)
                            .setLastInternetTime(when));
                    break;
                case 4:
                    card.addCertificateInfo(QueryProto.CertificateInfoListResponse.CertificateInfo.newBuilder()
                            .setCertificateNum(account).setName(text(last, "name")).setLastInternetLocation(where)
                            .setLastInternetTime(when));
                    break;
                case 5:
                    mac.addMacInfo(QueryProto.MACInfoListResponse.MACInfo.newBuilder().setMac(account)
                            .setUsedNum(seen.size()).setLastInternetLocation(where).setLastInternetTime(when));
                    break;
                case 6:
                    JsonObject estate = housing(text(last, "housingId"));
                    imsi.addImsiInfo(QueryProto.IMSIInfoListResponse.IMSIInfo.newBuilder().setImsiNum(account)
                            .setOwnership(where).setOperator(carrier(last.get("phoneCarrierTpye").getAsInt()))
                            .setLatitude(estate.get("latitude").getAsDouble()).setLongitude(estate.get("longitude").getAsDouble())
                            .setAcquisitionTime(when));
                    break;
                default:
                    email.addEmailInfo(QueryProto.EmailInfoListResponse.EmailInfo.newBuilder().setEmailNum(account)
                            .setUsedNum(seen.size()).setLastInternetLocation(where).setLastInternetTime(when));
                    break;
            }
        }
        switch (request.getType()) {
            case 1:
                return wechat.build().toByteArray();
            case 2:
                return qq.build().toByteArray();
            case 3:
                return phone.build().toByteArray();
            case 4:
                return card.build().toByteArray();
            case 5:
                return mac.build().toByteArray();
            case 6:
                return imsi.build().toByteArray();
            default:
                return email.build().toByteArray();
        }
    }

    /** @return the name of a carrier code (5 China Mobile, 6 China Unicom, 7 China Telecom), "" for another */
    private static String carrier(int code) {
        return code >= 5 && code <= 7 ? new String[]{"中国移动", "中国联通", "中国电信"}[code - 5] : "";
    }

    private JsonObject housing(String housingId) {
        for (JsonObject housing : mStore.housings) {
            if (text(housing, "housingId").equals(housingId)) {
                return housing;
            }
        }
        return new JsonObject();
    }

    /** A page of the early warnings of a kind, of one housing estate (or all), holding the keyword,
     * of the given day (or any, when 0). */
    private WarningProto.EarlyWarningListResponse warnings(String housingId, int type, String keyWord, long date, int pageNum, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (mStore) {
            for (JsonObject warning : mStore.warnings) {
                String words = text(warning, "name") + text(warning, "phone") + text(warning, "imsi") + text(warning, "address");
                if (warning.get("warningType").getAsInt() == type && words.contains(keyWord)
                        && (housingId == null || housingId.equals(text(warning, "housingId")))
                        && (date == 0 || day(date).equals(day(warning.get("time").getAsLong())))) {
                    found.add(warning);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.min(found.size(), (Math.max(1, pageNum) - 1) * size);
        WarningProto.EarlyWarningListResponse.Builder reply = WarningProto.EarlyWarningListResponse.newBuilder();
        for (JsonObject warning : found.subList(from, Math.min(found.size(), from + size))) {
            reply.addEarlyWarning(WarningProto.EarlyWarning.newBuilder()
                    .setRecordId(text(warning, "recordId")).setWarningType(type)
                    .setWarningName(text(mStore.warningKinds.get(KINDS.indexOf(type)), "name")).setName(text(warning, "name"))
                    .setPhone(text(warning, "phone")).setPhoneCarrierTpye(warning.get("phoneCarrierTpye").getAsInt())
                    .setImsi(text(warning, "imsi")).setAddress(text(warning, "address"))
                    .setWarningContent(text(warning, "warningContent")).setWarningDate(warning.get("time").getAsLong())
                    .setReadStatus(warning.get("readStatus").getAsInt()));
        }
        return reply.build();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private CommonProto.CommonResponse read(String recordId) {
        synchronized (mStore) {
            for (JsonObject warning : mStore.warnings) {
                if (text(warning, "recordId").equals(recordId)) {
                    warning.addProperty("readStatus", 1);
                    return CommonProto.CommonResponse.newBuilder().setState(1).setMessage("success").build();
                }
            }
        }
        return CommonProto.CommonResponse.newBuilder().setState(0).setMessage("no such warning").build();
    }

    /** The warned person of an IMSI (as saved, or as the warning names it) with the form's choices. */
    private byte[] person(String imsi) {
        WarningProto.EarlyWarningUserInfo person = mPersons.get(imsi);
        WarningProto.EarlyWarningUserInfoUpdateResponse.Builder reply = WarningProto.EarlyWarningUserInfoUpdateResponse.newBuilder();
        synchronized (mStore) {
            if (person == null) {
                for (JsonObject warning : mStore.warnings) {
                    if (text(warning, "imsi").equals(imsi)) {
                        person = WarningProto.EarlyWarningUserInfo.newBuilder().setImsi(imsi).setName(text(warning, "name"))
                                .setPhone(text(warning, "phone")).setHomeAddress(text(warning, "address"))
                                .setAttentionType(text(warning, "warningType")).build();
                    }
                }
            }
            if (person == null) {
                return null;
            }
            for (JsonObject province : mStore.regions) {
                WarningProto.ProvincelInfo.Builder p = WarningProto.ProvincelInfo.newBuilder()
                        .setCode(text(province, "code")).setName(text(province, "name"));
                for (JsonElement cityElement : province.getAsJsonArray("cities")) {
                    JsonObject city = cityElement.getAsJsonObject();
                    WarningProto.MunicipalityInfo.Builder c = WarningProto.MunicipalityInfo.newBuilder()
                            .setCode(text(city, "code")).setName(text(city, "name"));
                    for (JsonElement county : city.getAsJsonArray("counties")) {
                        c.addCountyInfo(WarningProto.CountyInfo.newBuilder().setCode(text(county.getAsJsonObject(), "code"))
                                .setName(text(county.getAsJsonObject(), "name")));
                    }
                    p.addMunicipalityInfo(c);
                }
                reply.addProvincelInfo(p);
            }
            for (Store.Unit unit : mStore.units) {
                reply.addPoliceInfo(WarningProto.PoliceInfo.newBuilder().setPoliceCode(unit.stationId).setPoliceName(unit.strationName));
            }
            List<String> chosen = Arrays.asList(person.getAttentionType().split(","));
            for (JsonObject kind : mStore.warningKinds) {
                reply.addWarningInfo(WarningProto.WarningInfo.newBuilder().setWarningCode(text(kind, "code"))
                        .setWarningName(text(kind, "name")).setSelectType(chosen.contains(text(kind, "code")) ? "1" : "0"));
            }
        }
        return reply.setUserInfo(person).build().toByteArray();
    }

    private boolean known(String edaId) {
        return mStore.userById(edaId) != null;
    }

    /** the warning types of the kinds petitioners, cult, Uyghurs, others (in WarningNumberResponse's order) */
    private static final List<Integer> KINDS = Arrays.asList(25, 2, 21, -1);

    /** The unread early warnings by kind. */
    private WarningProto.WarningNumberResponse warningNumbers() {
        int[] kinds = new int[4];
        synchronized (mStore) {
            for (JsonObject warning : mStore.warnings) {
                if (warning.get("readStatus").getAsInt() == 0) {
                    kinds[KINDS.indexOf(warning.get("warningType").getAsInt())]++;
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
                        kinds[KINDS.indexOf(warning.get("warningType").getAsInt())]++;
                        latest = Math.max(latest, warning.get("time").getAsLong());
                    }
                }
                int resident = housing.get("resident").getAsInt();
                int nonResident = housing.get("nonResident").getAsInt();
                int other = housing.get("other").getAsInt();
                reply.addHousing(WarningProto.Housing.newBuilder()
                        .setHousingId(text(housing, "housingId")).setHousingName(text(housing, "housingName"))
                        .setTotalCount(resident + nonResident + other).setResident(resident).setNonResident(nonResident).setOther(other)
                        .setInterview(kinds[0]).setFalun(kinds[1]).setUygur(kinds[2]).setOtherWarning(kinds[3])
                        .setYesterdayVisitor(housing.get("yesterdayVisitor").getAsInt())
                        .setYesterdayNoSee(housing.get("yesterdayNoSee").getAsInt())
                        .setStatDate(System.currentTimeMillis()).setWarningDate(latest));
            }
        }
        return reply.build();
    }
}
