// Replacement for the app's backend (for runs and tests here, not the real service): the in-memory
// state both Retrofit APIs share (hunters, dogs, units, groups, POIs, geofences, collar rows, LoRa
// points, GSM commands, pictures) and the JSON shapes the app's model classes read.
package com.app.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class State {
    static final int TYPE_HU = 1;
    static final int TYPE_DC = 2;
    static final String PRIVATE_GROUP_NAME = "Moja grupa";

    static final class Hunter {
        int id;
        String email, password;
        String firstName, lastName, picture, gender, phone, dateOfBirth, firebaseToken;
        String languageCode = "sr";
        int role = 1;
        Integer currentGroup;
        int privateGroup;
        List<JsonObject> geofences = new ArrayList<>();
    }

    static final class Dog {
        int id, owner;
        String name, dateOfBirth, breed, gender, dogType, picture, pictureUpdatedAt;
        boolean neutered;
        int height, weight, mapColor;
    }

    /** A known piece of hardware (from units.json) and, once registered, its owner's settings. */
    static final class Unit {
        int id, type, code;
        String securityCode = "", mac = "", swVersion = "", hwVersion = "", battery = "100";
        boolean gsm;
        String name = "";
        Integer owner, dog;
        int currentGroup;
        int lastGroupAddress, lastHunterUnitAddress, lastAddress;
        String lastHunterUnitMac = "";
        int rate = 10, audibility = 1, electricity = 10;
        // GSM side: point periods, config versions, fast mode, power, simulated position
        int gsmPeriod = 120, gsmPeriodFast = 20, cfgVersion = 1, cfgApplied = 1;
        long fastUntil, lastReportMs;
        boolean off;
        double lat, lon;
        Random walk;
    }

    static final class Group {
        int id, owner, combinedAddress;
        String name, type;
        final LinkedHashMap<Integer, Integer> members = new LinkedHashMap<>(); // hunter -> address
        final LinkedHashSet<Integer> pending = new LinkedHashSet<>();
        final List<Integer> admins = new ArrayList<>();
        final LinkedHashMap<Integer, Integer> units = new LinkedHashMap<>(); // unit -> address
        final Map<Integer, Integer> pendingUnits = new HashMap<>(); // unit -> address while programming
        Integer leadUnit;

        boolean isPrivate() {
            return "private".equals(type);
        }
    }

    static final class Poi {
        int owner;
        JsonObject json;
    }

    static final class Row {
        long id, seq;
        int code, rssi, brk, lamp, fix = 1;
        double lat, lon, bat;
        String date, time;
    }

    static final class LoraPoint {
        long id;
        int uploader;
        JsonObject json;
    }

    static final class Command {
        int id, unit;
        String type, params, status = "pending", result;
        long createdMs;
    }

    final Map<Integer, Hunter> hunters = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Dog> dogs = new LinkedHashMap<>();
    final Map<Integer, Unit> units = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Poi> pois = new LinkedHashMap<>();
    final List<Row> rows = new ArrayList<>();
    final List<LoraPoint> loraPoints = new ArrayList<>();
    final Map<Integer, Command> commands = new HashMap<>();
    final Map<String, String> resetCodes = new HashMap<>();
    final Map<String, Boolean> resetVerified = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    int nextId = 1;

    int newId() {
        return nextId++;
    }

    /** Loads the hardware the server knows: {"hunterUnits":[{code,mac,...}],"dogUnits":[{code,securityCode,...}]}. */
    void loadUnits(Path file) throws Exception {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : new String[]{"hunterUnits", "dogUnits"}) {
            if (!root.has(key)) continue;
            for (JsonElement e : root.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                Unit u = new Unit();
                u.id = newId();
                u.type = key.equals("hunterUnits") ? TYPE_HU : TYPE_DC;
                u.code = o.get("code").getAsInt();
                u.securityCode = str(o, "securityCode", "");
                u.mac = str(o, "mac", "");
                u.swVersion = str(o, "swVersion", "");
                u.hwVersion = str(o, "hwVersion", "");
                u.battery = str(o, "batteryCapacity", "100");
                u.gsm = o.has("gsm") && o.get("gsm").getAsBoolean();
                u.lat = o.has("lat") ? o.get("lat").getAsDouble() : 44.0;
                u.lon = o.has("lon") ? o.get("lon").getAsDouble() : 20.9;
                u.walk = new Random(u.code);
                units.put(u.id, u);
            }
        }
    }

    static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    // ---- look-ups ----

    Group selectedGroup(Hunter h) {
        return h.currentGroup == null ? null : groups.get(h.currentGroup);
    }

    boolean isGsmOnly(Unit u) {
        return u.swVersion.trim().matches("^[4-9](?!\\d).*");
    }

    int nextDogAddress(Group g) {
        int max = 0;
        for (Map.Entry<Integer, Integer> e : g.units.entrySet()) {
            if (units.get(e.getKey()).type == TYPE_DC) max = Math.max(max, e.getValue());
        }
        for (int a : g.pendingUnits.values()) max = Math.max(max, a);
        return max + 1;
    }

    int nextMemberAddress(Group g) {
        int max = 0;
        for (int a : g.members.values()) max = Math.max(max, a);
        return max + 1;
    }

    Group createGroup(Hunter owner, String name, String type) {
        Group g = new Group();
        g.id = newId();
        g.owner = owner.id;
        g.name = name;
        g.type = type;
        g.combinedAddress = 100 + g.id;
        g.members.put(owner.id, 1);
        g.admins.add(owner.id);
        groups.put(g.id, g);
        return g;
    }

    /** Puts a unit into a group's set and makes that group the unit's active one. */
    void activateUnit(Unit u, Group g) {
        Hunter owner = hunters.get(u.owner);
        int address;
        if (u.type == TYPE_HU) {
            address = g.members.getOrDefault(owner.id, 0);
        } else if (g.pendingUnits.containsKey(u.id)) {
            address = g.pendingUnits.remove(u.id);
        } else {
            address = g.units.containsKey(u.id) ? g.units.get(u.id) : nextDogAddress(g);
        }
        g.units.put(u.id, address);
        u.currentGroup = g.id;
        if (u.type == TYPE_DC) {
            u.lastAddress = address;
            u.lastGroupAddress = g.combinedAddress;
            u.lastHunterUnitAddress = g.members.getOrDefault(owner.id, 0);
            Unit hu = hunterUnitOf(owner.id);
            if (hu != null) u.lastHunterUnitMac = hu.mac;
        }
    }

    Unit hunterUnitOf(int hunterId) {
        for (Unit u : units.values()) {
            if (u.type == TYPE_HU && Integer.valueOf(hunterId).equals(u.owner)) return u;
        }
        return null;
    }

    /** Drops a unit from a group's set; a unit active there has no active group afterwards. */
    void removeUnitFromGroup(Unit u, Group g) {
        g.units.remove(u.id);
        g.pendingUnits.remove(u.id);
        if (g.leadUnit != null && g.leadUnit == u.id) g.leadUnit = null;
        if (u.currentGroup == g.id) u.currentGroup = 0;
    }

    void removeMember(Group g, Hunter h) {
        g.members.remove(h.id);
        g.admins.remove(Integer.valueOf(h.id));
        for (Unit u : units.values()) {
            if (Integer.valueOf(h.id).equals(u.owner)) removeUnitFromGroup(u, g);
        }
        if (h.currentGroup != null && h.currentGroup == g.id) h.currentGroup = h.privateGroup;
        if (g.admins.isEmpty() && !g.members.isEmpty()) g.admins.add(g.members.keySet().iterator().next());
    }

    void deleteGroup(Group g) {
        for (Integer m : new ArrayList<>(g.members.keySet())) removeMember(g, hunters.get(m));
        pois.values().removeIf(p -> p.json.has("groupId") && p.json.get("groupId").getAsInt() == g.id);
        groups.remove(g.id);
    }

    // ---- GSM collars: their reports are simulated on contact, since no real collar calls in ----

    /** Brings a GSM collar up to date: applies pending config, settles commands, adds the rows it would have sent. */
    void simulate(Unit u, long now) {
        if (!u.gsm || u.owner == null) return;
        if (!u.off) u.cfgApplied = u.cfgVersion;
        int period = isGsmOnly(u) ? Math.max(u.rate, 5) : (now < u.fastUntil ? u.gsmPeriodFast : u.gsmPeriod);
        if (u.off) return;
        if (u.lastReportMs == 0 || now - u.lastReportMs > 20L * period * 1000) u.lastReportMs = now - period * 1000L;
        while (u.lastReportMs + period * 1000L <= now) {
            u.lastReportMs += period * 1000L;
            u.lat += (u.walk.nextDouble() - 0.5) * 0.0006;
            u.lon += (u.walk.nextDouble() - 0.5) * 0.0008;
            Row r = new Row();
            r.id = rows.size() + 1;
            r.seq = r.id;
            r.code = u.code;
            r.lat = u.lat;
            r.lon = u.lon;
            r.bat = 4.0;
            r.rssi = -70 - u.walk.nextInt(20);
            LocalDateTime t = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.lastReportMs), java.time.ZoneId.systemDefault());
            r.date = t.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            r.time = t.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            rows.add(r);
        }
    }

    boolean gsmOnline(Unit u, long now) {
        int period = isGsmOnly(u) ? Math.max(u.rate, 5) : u.gsmPeriod;
        return u.gsm && u.owner != null && !u.off && now - u.lastReportMs <= 3L * period * 1000;
    }

    Unit unitByCode(int code) {
        for (Unit u : units.values()) if (u.code == code) return u;
        return null;
    }

    // ---- JSON shapes (field names as the app's @SerializedName say) ----

    JsonObject dogJson(Dog d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("picture", d.picture);
        o.addProperty("name", d.name);
        o.addProperty("nameDefault", d.name);
        o.addProperty("dateOfBirth", d.dateOfBirth);
        o.addProperty("breed", d.breed);
        o.addProperty("gender", d.gender);
        o.addProperty("neutered", d.neutered);
        o.addProperty("height", d.height);
        o.addProperty("weight", d.weight);
        o.addProperty("guest", false);
        o.addProperty("pictureUpdatedAt", d.pictureUpdatedAt);
        o.addProperty("mapColor", d.mapColor);
        o.addProperty("dog_type", d.dogType);
        return o;
    }

    /** A unit; address is the one it has in ctx (or in its active group when ctx is null). */
    JsonObject unitJson(Unit u, Group ctx) {
        Group current = groups.get(u.currentGroup);
        Group at = ctx != null && ctx.units.containsKey(u.id) ? ctx : current;
        int address = at != null && at.units.containsKey(u.id) ? at.units.get(u.id) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("code", u.code);
        o.addProperty("name", u.name);
        o.addProperty("type", u.type);
        o.addProperty("address", address);
        o.addProperty("codePadded", String.format("%06d", u.code));
        o.addProperty("currentHunter", u.owner);
        if (current != null) {
            JsonObject cg = new JsonObject();
            cg.addProperty("name", current.name);
            cg.addProperty("defaultName", current.isPrivate() ? PRIVATE_GROUP_NAME : current.name);
            cg.addProperty("type", current.type);
            cg.addProperty("address", current.units.getOrDefault(u.id, 0));
            cg.addProperty("combinedAddress", current.combinedAddress);
            o.add("current_group", cg);
        }
        o.addProperty("batteryCapacity", u.battery);
        o.addProperty("swVersion", u.swVersion);
        o.addProperty("hwVersion", u.hwVersion);
        o.addProperty("securityCode", u.securityCode);
        o.addProperty("mac", u.mac);
        if (u.dog != null && dogs.containsKey(u.dog)) o.add("dog", dogJson(dogs.get(u.dog)));
        o.addProperty("currentGroup", u.currentGroup);
        o.addProperty("lastGroupAddress", u.lastGroupAddress);
        o.addProperty("lastHunterUnitAddress", u.lastHunterUnitAddress);
        o.addProperty("hunterUnitAddress", current != null && u.owner != null ? current.members.getOrDefault(u.owner, 0) : 0);
        o.addProperty("lastHunterUnitMAC", u.lastHunterUnitMac);
        o.addProperty("lastAddress", u.lastAddress);
        o.addProperty("rate", u.rate);
        o.addProperty("audibility_level", u.audibility);
        o.addProperty("electricity_level", u.electricity);
        return o;
    }

    /** {hunter_units, dog_units} of the given units. */
    JsonObject devicesJson(List<Unit> list, Group ctx) {
        JsonArray hu = new JsonArray(), du = new JsonArray();
        for (Unit u : list) (u.type == TYPE_HU ? hu : du).add(unitJson(u, ctx));
        JsonObject o = new JsonObject();
        o.add("hunter_units", hu);
        o.add("dog_units", du);
        return o;
    }

    List<Unit> unitsOf(int hunterId) {
        List<Unit> list = new ArrayList<>();
        for (Unit u : units.values()) if (Integer.valueOf(hunterId).equals(u.owner)) list.add(u);
        return list;
    }

    JsonArray poisJson(List<Poi> list) {
        JsonArray a = new JsonArray();
        for (Poi p : list) a.add(p.json.deepCopy());
        return a;
    }

    List<Poi> ownPois(int hunterId) {
        List<Poi> list = new ArrayList<>();
        for (Poi p : pois.values()) if (p.owner == hunterId) list.add(p);
        return list;
    }

    /** POIs of a group a viewer may see: every non-private one, and the viewer's own. */
    List<Poi> groupPois(Group g, int viewer) {
        List<Poi> list = new ArrayList<>();
        for (Poi p : pois.values()) {
            boolean inGroup = p.json.has("groupId") && p.json.get("groupId").getAsInt() == g.id;
            int access = p.json.has("access") ? p.json.get("access").getAsInt() : 0;
            if (inGroup && (access != 0 || p.owner == viewer)) list.add(p);
        }
        return list;
    }

    /** Own POIs followed by the other members' shared POIs of the selected group. */
    List<Poi> visiblePois(Hunter h) {
        List<Poi> list = ownPois(h.id);
        Group g = selectedGroup(h);
        if (g != null) for (Poi p : groupPois(g, h.id)) if (p.owner != h.id) list.add(p);
        return list;
    }

    private void basicHunter(JsonObject o, Hunter h) {
        o.addProperty("id", h.id);
        o.addProperty("email", h.email);
        o.addProperty("firstName", h.firstName);
        o.addProperty("lastName", h.lastName);
        o.addProperty("picture", h.picture);
        o.addProperty("gender", h.gender);
        o.addProperty("phone", h.phone);
        o.addProperty("languageCode", h.languageCode);
        o.addProperty("dateOfBirth", h.dateOfBirth);
        o.addProperty("fake", false);
        o.addProperty("message", "");
        o.addProperty("role", h.role);
    }

    /** A hunter as seen inside group g: the units of theirs that belong to g. */
    JsonObject memberJson(Hunter h, Group g) {
        JsonObject o = new JsonObject();
        basicHunter(o, h);
        o.addProperty("token", "");
        List<Unit> inGroup = new ArrayList<>();
        for (Unit u : unitsOf(h.id)) if (g != null && g.units.containsKey(u.id)) inGroup.add(u);
        JsonObject dev = devicesJson(inGroup, g);
        o.add("hunter_units", dev.get("hunter_units"));
        o.add("dog_units", dev.get("dog_units"));
        o.addProperty("combinedAddress", g != null ? g.combinedAddress : 0);
        o.addProperty("currentGroup", h.currentGroup);
        o.add("points_of_interest", new JsonArray());
        o.add("groups", new JsonArray());
        o.add("geofences", new JsonArray());
        return o;
    }

    JsonObject groupJson(Group g, Hunter viewer) {
        JsonObject o = new JsonObject();
        JsonArray members = new JsonArray();
        for (int m : g.members.keySet()) members.add(memberJson(hunters.get(m), g));
        JsonArray pend = new JsonArray();
        for (int p : g.pending) pend.add(memberJson(hunters.get(p), null));
        o.add("hunters", members);
        o.add("pending_hunters", pend);
        o.addProperty("id", g.id);
        o.addProperty("hunter", g.owner);
        o.addProperty("name", g.name);
        o.addProperty("defaultName", g.isPrivate() ? PRIVATE_GROUP_NAME : g.name);
        o.addProperty("type", g.type);
        o.addProperty("combinedAddress", g.combinedAddress);
        if (g.members.containsKey(viewer.id)) o.add("current_hunter", memberJson(viewer, g));
        o.addProperty("isSelected", viewer.currentGroup != null && viewer.currentGroup == g.id);
        JsonArray admins = new JsonArray();
        for (int a : g.admins) admins.add(a);
        o.add("admins", admins);
        o.addProperty("hunterAddress", g.members.getOrDefault(viewer.id, 0));
        o.add("points_of_interest", poisJson(groupPois(g, viewer.id)));
        return o;
    }

    /** The hunter as they see themselves (login, register, profile). */
    JsonObject selfJson(Hunter h, String token) {
        JsonObject o = new JsonObject();
        basicHunter(o, h);
        o.addProperty("token", token == null ? "" : token);
        o.addProperty("firebaseToken", h.firebaseToken);
        JsonObject dev = devicesJson(unitsOf(h.id), null);
        o.add("hunter_units", dev.get("hunter_units"));
        o.add("dog_units", dev.get("dog_units"));
        Group sel = selectedGroup(h);
        o.addProperty("combinedAddress", sel != null ? sel.combinedAddress : 0);
        if (sel != null) o.add("current_group", groupJson(sel, h));
        o.addProperty("currentGroup", h.currentGroup);
        o.add("points_of_interest", poisJson(ownPois(h.id)));
        JsonArray gp = new JsonArray();
        for (Group g : groups.values()) {
            if (!g.members.containsKey(h.id)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("id", g.id);
            e.add("points_of_interest", poisJson(groupPois(g, h.id)));
            gp.add(e);
        }
        o.add("groups", gp);
        JsonArray gf = new JsonArray();
        for (JsonObject f : h.geofences) gf.add(f.deepCopy());
        o.add("geofences", gf);
        return o;
    }

    JsonObject rowJson(Row r, Unit u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("unit_code", r.code);
        Group g = u != null ? groups.get(u.currentGroup) : null;
        o.addProperty("da", g != null ? g.units.getOrDefault(u.id, 0) : 0);
        o.addProperty("lat", r.lat);
        o.addProperty("lon", r.lon);
        o.addProperty("bat", r.bat);
        o.addProperty("RSSI", r.rssi);
        o.addProperty("time", r.time);
        o.addProperty("date", r.date);
        o.addProperty("brk", r.brk);
        o.addProperty("lamp", r.lamp);
        o.addProperty("seq", r.seq);
        o.addProperty("fix", r.fix);
        o.addProperty("gsm_online", true);
        return o;
    }

    JsonObject commandJson(Command c) {
        JsonObject o = new JsonObject();
        o.addProperty("command_id", c.id);
        o.addProperty("type", c.type);
        o.addProperty("status", c.status);
        o.addProperty("result", c.result);
        return o;
    }

    static String nowIso() {
        return OffsetDateTime.now().toString();
    }
}
