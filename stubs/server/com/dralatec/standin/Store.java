// Part of the backend stand-in (see BackendStandIn): its data, loaded from stubs/server/data and
// kept in memory; requests change it and later answers show the change.
package com.dralatec.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Store {

    static final class User {
        String account;
        String password;
        String uid;
        String edaId;
        String userName;
        String mobile;
        String systemIds;
        String ownUnitType;
        String ownUnitId;
        String ownUnitName;
        boolean enabled;
        /** the token of the user's latest login */
        transient String token;
        /** where the push service reaches the user's device */
        transient String mobileToken;
        /** the platform the user's latest request named */
        transient String platformId;
    }

    static final class Platform {
        String systemId;
        String bindInfo;
    }

    static final class Area {
        String areaId;
        String areaName;
        String areaLead;
        String leadPhone;
        String remark;
    }

    static final class Unit {
        String areaId;
        String stationId;
        String strationName;
    }

    static final class Attachment {
        String name;
        String data;
    }

    static final class Mail {
        long id;
        String authorUid;
        String authorName;
        String title;
        String summary;
        List<String> destUids = new ArrayList<>();
        long createTime;
        String placeCode;
        /** the attachments: a name and the file's bytes as Base64 */
        List<Attachment> files = new ArrayList<>();
        transient boolean authorDeleted;
        transient boolean authorPurged;
        /** per receiver: read, deleted, purged */
        transient List<String> read = new ArrayList<>();
        transient List<String> deleted = new ArrayList<>();
        transient List<String> purged = new ArrayList<>();
    }

    List<User> users = new ArrayList<>();
    List<Platform> platforms = new ArrayList<>();
    List<Area> areas = new ArrayList<>();
    List<Unit> units = new ArrayList<>();
    List<Mail> mails = new ArrayList<>();
    /** places as the app's PlaceDetailsResult reads them, each with the station and the platform it belongs to */
    List<JsonObject> places = new ArrayList<>();
    /** alarms of persons at places, early warnings at housing estates, illegal clues, violations
     * (kind 0 overtime, 1 data quality, 2 place offline); each dated "daysAgo" days back */
    List<JsonObject> alarms = new ArrayList<>();
    List<JsonObject> housings = new ArrayList<>();
    List<JsonObject> warnings = new ArrayList<>();
    List<JsonObject> clues = new ArrayList<>();
    List<JsonObject> violations = new ArrayList<>();
    /** the cases a clue is reported to, the clues reported, the region tree, the warning kinds */
    List<JsonObject> cases = new ArrayList<>();
    List<JsonObject> monitorClues = new ArrayList<>();
    List<JsonObject> regions = new ArrayList<>();
    List<JsonObject> warningKinds = new ArrayList<>();
    /** who is online at a place (registerType 1 ID card, 2 by hand), and when a place was online */
    List<JsonObject> onlinePersons = new ArrayList<>();
    List<JsonObject> onlineLogs = new ArrayList<>();
    /** the persons under a case, and other alarms of places (by kind) */
    List<JsonObject> caseObjects = new ArrayList<>();
    List<JsonObject> alertKinds = new ArrayList<>();
    List<JsonObject> otherAlerts = new ArrayList<>();
    /** accounts seen online at places: type 1 WeChat, 2 QQ, 5 MAC, 7 email */
    List<JsonObject> netRecords = new ArrayList<>();
    /** applications to open a new place: 0 saved, 32 submitted, 33 passed, 34 failed */
    List<JsonObject> openApplications = new ArrayList<>();
    /** on-site checks of places */
    List<JsonObject> placeChecks = new ArrayList<>();

    static Store load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            for (Mail mail : store.mails) {
                mail.read = new ArrayList<>();
                mail.deleted = new ArrayList<>();
                mail.purged = new ArrayList<>();
                mail.files = mail.files == null ? new ArrayList<>() : mail.files;
            }
            // a record's time: 10 o'clock on its day
            long today = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            for (List<JsonObject> records : Arrays.asList(store.alarms, store.warnings, store.clues, store.violations,
                    store.onlinePersons, store.onlineLogs, store.monitorClues, store.otherAlerts, store.netRecords, store.placeChecks)) {
                for (JsonObject record : records) {
                    record.addProperty("time", today - record.get("daysAgo").getAsLong() * 86_400_000L);
                }
            }
            return store;
        }
    }

    synchronized User userByAccount(String account) {
        for (User user : users) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    synchronized User userById(String id) {
        for (User user : users) {
            if (id != null && (id.equals(user.edaId) || id.equals(user.uid))) {
                return user;
            }
        }
        return null;
    }

    synchronized User userByToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }
}
