// Replacement for the app's backend (for runs and tests here, not the real service): the endpoints
// of both Retrofit interfaces (com.app.canandirepository.Api and com.app.canandi.api.Api), written
// from the app's calls and model classes.
package com.app.stubs.backend;

import com.app.stubs.backend.Backend.ApiError;
import com.app.stubs.backend.Backend.Req;
import com.app.stubs.backend.Backend.Route;
import com.app.stubs.backend.State.Command;
import com.app.stubs.backend.State.Dog;
import com.app.stubs.backend.State.Group;
import com.app.stubs.backend.State.Hunter;
import com.app.stubs.backend.State.LoraPoint;
import com.app.stubs.backend.State.Poi;
import com.app.stubs.backend.State.Row;
import com.app.stubs.backend.State.Unit;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the route table over one shared State and implements each endpoint against it, and
 * Backend runs these handlers with the State lock held. Because Backend uses the first route that
 * matches, a literal path such as `/api/hunter/devices` must stay ahead of `/api/hunter/{}`, which
 * has the same method and segment count. Handlers read ids from path segments with intSeg, where a
 * non-number gives 404. They check ownership, admin rights or group membership through the small
 * helpers, throwing ApiError with 403, 404 or 422. They answer with JSON that State builds.
 */
final class Routes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PRIVACY_HTML = "<h2>Pravila o privatnosti</h2>"
            + "<p>Aplikacija čuva podatke naloga (email, ime, telefon, datum rođenja), podatke o psima, "
            + "uređajima i grupama, kao i položaje ogrlica tokom lova, samo radi rada aplikacije.</p>"
            + "<p>Položaji i tačke interesovanja dele se samo sa članovima vaše grupe, prema podešenoj vidljivosti.</p>"
            + "<p>Nalog i podatke možete izmeniti u profilu; za brisanje naloga obratite se podršci.</p>";

    private final State s;

    Routes(State state, List<Route> routes) {
        this.s = state;
        // public
        routes.add(new Route("POST", "/api/hunter", false, this::register));
        routes.add(new Route("POST", "/api/hunter/login", false, this::login));
        routes.add(new Route("POST", "/api/password_resets", false, this::resetEmail));
        routes.add(new Route("POST", "/api/password_resets/verify", false, this::resetVerify));
        routes.add(new Route("PATCH", "/api/password_resets/update_pass", false, this::resetUpdate));
        routes.add(new Route("GET", "/pravila-o-privatnosti", false, r -> privacy()));
        routes.add(new Route("GET", "/privacy-policy", false, r -> "<html><body>" + PRIVACY_HTML + "</body></html>"));
        // hunter
        routes.add(new Route("GET", "/api/hunter/devices", true, r -> s.devicesJson(s.unitsOf(r.hunter.id), null)));
        routes.add(new Route("GET", "/api/hunter/devices/{}", true, this::devicesOutOfGroup));
        routes.add(new Route("GET", "/api/hunter/dogs", true, this::myDogs));
        routes.add(new Route("GET", "/api/hunter/myGroups", true, this::myGroups));
        routes.add(new Route("GET", "/api/hunter/myGroupsWithRelationships", true, r -> groupList(r.hunter, true)));
        routes.add(new Route("GET", "/api/hunter/otherGroups", true, r -> groupList(r.hunter, false)));
        routes.add(new Route("GET", "/api/hunter/excludeGroup", true, this::huntersOutOfGroup));
        routes.add(new Route("PUT", "/api/hunter/group/{}", true, this::selectGroup));
        routes.add(new Route("GET", "/api/hunter/{}", true, r -> s.selfJson(self(r, 2), r.token)));
        routes.add(new Route("PUT", "/api/hunter/{}", true, this::updateHunter));
        // dogs
        routes.add(new Route("POST", "/api/dog", true, this::createDog));
        routes.add(new Route("GET", "/api/dog/{}", true, r -> s.dogJson(ownDog(r, 2))));
        routes.add(new Route("PUT", "/api/dog/{}", true, this::updateDog));
        routes.add(new Route("DELETE", "/api/dog/{}", true, this::deleteDog));
        // units
        routes.add(new Route("PATCH", "/api/dogUnit", true, this::updateRates));
        routes.add(new Route("POST", "/api/dogUnit/register", true, this::registerDogUnit));
        routes.add(new Route("POST", "/api/hunterUnit/register", true, this::registerHunterUnit));
        routes.add(new Route("POST", "/api/dogUnit/dogs", true, this::dogsOnUnits));
        routes.add(new Route("POST", "/api/dogUnit/gsm/state", true, this::gsmState));
        routes.add(new Route("PUT", "/api/dogUnit/{}/dog/{}", true, this::setDog));
        routes.add(new Route("DELETE", "/api/dogUnit/{}/dog", true, this::unsetDog));
        routes.add(new Route("POST", "/api/dogUnit/{}/fast", true, this::gsmFast));
        routes.add(new Route("POST", "/api/dogUnit/{}/command", true, this::sendCommand));
        routes.add(new Route("POST", "/api/dogUnit/{}/gsm/command", true, this::sendCommand));
        routes.add(new Route("GET", "/api/dogUnit/{}/command/{}", true, this::getCommand));
        routes.add(new Route("GET", "/api/dogUnit/{}/gsm/command/{}", true, this::getCommand));
        routes.add(new Route("PUT", "/api/dogUnit/{}/gsm/cfg", true, this::gsmCfg));
        routes.add(new Route("PUT", "/api/dogUnit/{}", true, this::updateUnit));
        routes.add(new Route("PUT", "/api/hunterUnit/{}", true, this::updateUnit));
        // groups
        routes.add(new Route("POST", "/api/group", true, this::createGroup));
        routes.add(new Route("PUT", "/api/group/add/device/{}", true, r -> addDevice(r, current(r), 4)));
        routes.add(new Route("PUT", "/api/group/add/dogUnit/{}", true, r -> toPending(r, current(r), 4)));
        routes.add(new Route("GET", "/api/group/{}", true, r -> s.groupJson(group(r), r.hunter)));
        routes.add(new Route("DELETE", "/api/group/{}", true, this::deleteGroup));
        routes.add(new Route("GET", "/api/group/{}/units", true, this::groupUnits));
        routes.add(new Route("PATCH", "/api/group/{}/remove_units", true, this::removeUnits));
        routes.add(new Route("PUT", "/api/group/{}/admin/{}", true, r -> admin(r, true)));
        routes.add(new Route("DELETE", "/api/group/{}/admin/{}", true, r -> admin(r, false)));
        routes.add(new Route("PUT", "/api/group/{}/user/{}", true, this::addMember));
        routes.add(new Route("DELETE", "/api/group/{}/user/{}", true, this::removeMember));
        routes.add(new Route("PUT", "/api/group/{}/pending/{}", true, this::requestMembership));
        routes.add(new Route("DELETE", "/api/group/{}/pending/{}", true, this::dropRequest));
        routes.add(new Route("PUT", "/api/group/{}/leadDog/{}", true, this::leadDog));
        routes.add(new Route("PUT", "/api/group/{}/device/{}", true, r -> addDevice(r, group(r), 4)));
        routes.add(new Route("PUT", "/api/group/{}/dogUnit/{}", true, r -> toPending(r, group(r), 4)));
        routes.add(new Route("DELETE", "/api/group/{}/dogUnit/{}", true, this::dropPending));
        routes.add(new Route("PATCH", "/api/units/sync_active_group", true, this::syncActiveGroup));
        // POIs, geofences
        routes.add(new Route("POST", "/api/pois", true, this::syncPois));
        routes.add(new Route("PATCH", "/api/pois", true, this::removePois));
        routes.add(new Route("GET", "/api/pois/group/{}", true, this::groupPois));
        routes.add(new Route("POST", "/api/geofences", true, this::syncGeofences));
        // positions
        routes.add(new Route("POST", "/api/dogRows/latest-for-each-unit", true, this::latestRows));
        routes.add(new Route("POST", "/api/dogRows/since", true, this::rowsSince));
        routes.add(new Route("POST", "/api/lora/tacke", true, r -> loraUpload(r, r.obj())));
        routes.add(new Route("POST", "/api/lora/tacke/since", true, r -> loraSince(r, r.obj())));
        routes.add(new Route("POST", "/api/lora/razmena", true, this::loraExchange));
    }

    // ---------------- helpers ----------------

    private static String text(JsonObject o, String k) {
        String v = State.str(o, k, "");
        return v.trim();
    }

    private static int num(JsonObject o, String k, int def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private Hunter self(Req r, int idx) {
        if (r.intSeg(idx) != r.hunter.id) throw new ApiError(403, "This action is unauthorized.");
        return r.hunter;
    }

    private Hunter byEmail(String email) {
        for (Hunter h : s.hunters.values()) if (h.email.equalsIgnoreCase(email)) return h;
        return null;
    }

    private Group group(Req r) {
        Group g = s.groups.get(r.intSeg(2));
        if (g == null) throw new ApiError(404, "Group not found.");
        return g;
    }

    private Group current(Req r) {
        Group g = s.selectedGroup(r.hunter);
        if (g == null) throw new ApiError(422, "No active group.");
        return g;
    }

    private void member(Group g, Hunter h) {
        if (!g.members.containsKey(h.id)) throw new ApiError(403, "You are not a member of this group.");
    }

    private void admin(Group g, Hunter h) {
        if (!g.admins.contains(h.id)) throw new ApiError(403, "Only group admins can do this.");
    }

    private Hunter hunter(int id) {
        Hunter h = s.hunters.get(id);
        if (h == null) throw new ApiError(404, "Hunter not found.");
        return h;
    }

    private Unit ownUnit(Req r, int id) {
        Unit u = s.units.get(id);
        if (u == null || !Integer.valueOf(r.hunter.id).equals(u.owner)) throw new ApiError(404, "Unit not found.");
        return u;
    }

    private Dog ownDog(Req r, int idx) {
        Dog d = s.dogs.get(r.intSeg(idx));
        if (d == null || d.owner != r.hunter.id) throw new ApiError(404, "Dog not found.");
        return d;
    }

    private String storePicture(Req r, String folder, int id) {
        Object[] part = r.part("picture");
        String path = folder + "/" + id + "/" + s.newId() + "-" + ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        s.pictures.put(path, (byte[]) part[1]);
        return path;
    }

    // ---------------- accounts ----------------

    private Object register(Req r) {
        JsonObject b = r.obj();
        String email = text(b, "email"), password = State.str(b, "password", "");
        if (!email.contains("@")) throw new ApiError(422, "The email must be a valid email address.");
        if (password.length() < 6) throw new ApiError(422, "The password must be at least 6 characters.");
        if (byEmail(email) != null) throw new ApiError(422, "The email has already been taken.");
        Hunter h = new Hunter();
        h.id = s.newId();
        h.email = email;
        h.password = password;
        s.hunters.put(h.id, h);
        Group own = s.createGroup(h, email, "private");
        h.privateGroup = own.id;
        h.currentGroup = own.id;
        String token = newToken();
        s.tokens.put(token, h.id);
        return s.selfJson(h, token);
    }

    private Object login(Req r) {
        JsonObject b = r.obj();
        Hunter h = byEmail(text(b, "email"));
        if (h == null || !h.password.equals(State.str(b, "password", ""))) {
            throw new ApiError(422, "These credentials do not match our records.");
        }
        String token = newToken();
        s.tokens.put(token, h.id);
        return s.selfJson(h, token);
    }

    private Object resetEmail(Req r) {
        Hunter h = byEmail(text(r.obj(), "email"));
        if (h == null) throw new ApiError(422, "We can't find a user with that email address.");
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        s.resetCodes.put(h.email, code.toString());
        s.resetVerified.remove(h.email);
        System.setProperty("backend.reset." + h.email, code.toString());
        System.out.println("RESET CODE " + h.email + " " + code);
        return Backend.message("We have emailed your password reset code.");
    }

    private Object resetVerify(Req r) {
        JsonObject b = r.obj();
        Hunter h = byEmail(text(b, "email"));
        String code = h == null ? null : s.resetCodes.get(h.email);
        if (code == null || !code.equalsIgnoreCase(text(b, "code"))) throw new ApiError(422, "The code is not valid.");
        s.resetVerified.put(h.email, true);
        return Backend.message("Code verified.");
    }

    private Object resetUpdate(Req r) {
        JsonObject b = r.obj();
        Hunter h = byEmail(text(b, "email"));
        if (h == null || !s.resetVerified.containsKey(h.email)) throw new ApiError(422, "The code is not verified.");
        String password = State.str(b, "password", "");
        if (password.length() < 6) throw new ApiError(422, "The password must be at least 6 characters.");
        h.password = password;
        s.resetCodes.remove(h.email);
        s.resetVerified.remove(h.email);
        return Backend.message("Password changed.");
    }

    private Object privacy() {
        JsonObject content = new JsonObject();
        content.addProperty("rendered", PRIVACY_HTML);
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    /** One update path for profile fields, Firebase token, password (old_password) and picture (multipart). */
    private Object updateHunter(Req r) {
        Hunter h = self(r, 2);
        if (r.multipart()) {
            h.picture = storePicture(r, "hunters", h.id);
            return s.selfJson(h, r.token);
        }
        JsonObject b = r.obj();
        if (b.has("old_password")) {
            if (!h.password.equals(State.str(b, "old_password", ""))) throw new ApiError(422, "The current password is not correct.");
            String password = State.str(b, "password", "");
            if (password.length() < 6) throw new ApiError(422, "The password must be at least 6 characters.");
            h.password = password;
            return s.selfJson(h, r.token);
        }
        if (b.has("firebaseToken")) h.firebaseToken = State.str(b, "firebaseToken", "");
        if (b.has("firstName")) h.firstName = State.str(b, "firstName", null);
        if (b.has("lastName")) h.lastName = State.str(b, "lastName", null);
        if (b.has("gender")) h.gender = State.str(b, "gender", null);
        if (b.has("phone")) h.phone = State.str(b, "phone", null);
        if (b.has("dateOfBirth")) h.dateOfBirth = State.str(b, "dateOfBirth", null);
        if (b.has("languageCode") && !text(b, "languageCode").isEmpty()) h.languageCode = text(b, "languageCode");
        return s.selfJson(h, r.token);
    }

    // ---------------- dogs ----------------

    private Object myDogs(Req r) {
        JsonArray a = new JsonArray();
        for (Dog d : s.dogs.values()) if (d.owner == r.hunter.id) a.add(s.dogJson(d));
        return a;
    }

    private void fillDog(Dog d, JsonObject b) {
        String name = text(b, "name");
        if (name.isEmpty()) throw new ApiError(422, "The name field is required.");
        d.name = name;
        d.dateOfBirth = text(b, "dateOfBirth");
        d.breed = text(b, "breed");
        d.gender = text(b, "gender");
        d.neutered = b.has("neutered") && b.get("neutered").getAsBoolean();
        d.dogType = text(b, "dog_type");
        d.height = num(b, "height", 0);
        d.weight = num(b, "weight", 0);
        d.mapColor = num(b, "mapColor", 0);
    }

    private Object createDog(Req r) {
        Dog d = new Dog();
        fillDog(d, r.obj());
        d.id = s.newId();
        d.owner = r.hunter.id;
        s.dogs.put(d.id, d);
        return s.dogJson(d);
    }

    private Object updateDog(Req r) {
        Dog d = ownDog(r, 2);
        if (r.multipart()) {
            d.picture = storePicture(r, "dogs", d.id);
            d.pictureUpdatedAt = State.nowIso();
        } else {
            fillDog(d, r.obj());
        }
        return s.dogJson(d);
    }

    private Object deleteDog(Req r) {
        Dog d = ownDog(r, 2);
        s.dogs.remove(d.id);
        for (Unit u : s.units.values()) if (Integer.valueOf(d.id).equals(u.dog)) u.dog = null;
        return s.dogJson(d);
    }

    // ---------------- units ----------------

    private Object registerHunterUnit(Req r) {
        JsonObject b = r.obj();
        Unit u = known(b, State.TYPE_HU);
        if (!u.mac.equalsIgnoreCase(text(b, "mac"))) throw new ApiError(422, "The unit's MAC address does not match its code.");
        claim(r, u, text(b, "name"));
        Group g = s.selectedGroup(r.hunter);
        if (g == null) g = s.groups.get(r.hunter.privateGroup);
        if (g != null && g.members.containsKey(r.hunter.id)) s.activateUnit(u, g);
        return s.unitJson(u, null);
    }

    private Object registerDogUnit(Req r) {
        JsonObject b = r.obj();
        Unit u = known(b, State.TYPE_DC);
        if (!u.securityCode.equalsIgnoreCase(text(b, "securityCode"))) throw new ApiError(422, "The security code is not correct.");
        claim(r, u, text(b, "name"));
        return s.unitJson(u, null);
    }

    private Unit known(JsonObject b, int type) {
        int code;
        try {
            code = Integer.parseInt(text(b, "code"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The code is not valid.");
        }
        Unit u = s.unitByCode(code);
        if (u == null || u.type != type) throw new ApiError(422, "Unknown unit code.");
        return u;
    }

    private void claim(Req r, Unit u, String name) {
        if (u.owner != null && u.owner != r.hunter.id) throw new ApiError(422, "The unit is already registered.");
        u.owner = r.hunter.id;
        u.name = name.isEmpty() ? String.format("%06d", u.code) : name;
        u.lastReportMs = 0;
        u.off = false;
    }

    private Object updateUnit(Req r) {
        Unit u = ownUnit(r, r.intSeg(2));
        if ((u.type == State.TYPE_HU) != r.seg[1].equals("hunterUnit")) throw new ApiError(404, "Unit not found.");
        JsonObject b = r.obj();
        if (!text(b, "name").isEmpty()) u.name = text(b, "name");
        if (u.type == State.TYPE_DC) {
            u.audibility = num(b, "audibility_level", u.audibility);
            u.electricity = num(b, "electricity_level", u.electricity);
        }
        return s.unitJson(u, null);
    }

    private Object updateRates(Req r) {
        for (JsonElement e : r.arr()) {
            JsonObject o = e.getAsJsonObject();
            Unit u = ownUnit(r, num(o, "id", 0));
            u.rate = num(o, "rate", u.rate);
            u.audibility = num(o, "audibility_level", num(o, "audibilityLevel", u.audibility));
        }
        return Backend.message("Units updated.");
    }

    private Object setDog(Req r) {
        Unit u = ownUnit(r, r.intSeg(2));
        Dog d = ownDog(r, 4);
        putDog(u, d);
        return s.unitJson(u, null);
    }

    private void putDog(Unit u, Dog d) {
        if (u.type != State.TYPE_DC) throw new ApiError(422, "Only a dog collar can carry a dog.");
        for (Unit other : s.units.values()) if (Integer.valueOf(d.id).equals(other.dog)) other.dog = null;
        u.dog = d.id;
    }

    private Object unsetDog(Req r) {
        Unit u = ownUnit(r, r.intSeg(2));
        u.dog = null;
        return s.unitJson(u, null);
    }

    /** Dog/collar pairs edited offline: a dog id that is not one of mine clears the collar. */
    private Object dogsOnUnits(Req r) {
        for (JsonElement e : r.arr()) {
            JsonObject o = e.getAsJsonObject();
            Unit u = ownUnit(r, num(o, "unitId", 0));
            Dog d = s.dogs.get(num(o, "dogId", 0));
            if (d != null && d.owner == r.hunter.id) putDog(u, d);
            else u.dog = null;
        }
        JsonArray a = new JsonArray();
        for (Unit u : s.unitsOf(r.hunter.id)) if (u.type == State.TYPE_DC) a.add(s.unitJson(u, null));
        return a;
    }

    // ---------------- GSM ----------------

    private Unit gsmUnit(Req r) {
        Unit u = ownUnit(r, r.intSeg(2));
        if (!u.gsm) throw new ApiError(422, "The unit has no GSM.");
        return u;
    }

    private Object gsmState(Req r) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : r.obj().getAsJsonArray("codes")) {
            Unit u = s.unitByCode(e.getAsInt());
            if (u == null || !u.gsm || u.owner == null) continue;
            s.simulate(u, now);
            JsonObject o = new JsonObject();
            o.addProperty("code", u.code);
            o.addProperty("gsm_online", s.gsmOnline(u, now));
            o.addProperty("gsm_signal", s.gsmOnline(u, now) ? 3 : null);
            o.addProperty("gsm_point_periods", !s.isGsmOnly(u));
            o.addProperty("gsm_point_period", u.gsmPeriod);
            o.addProperty("gsm_point_period_fast", u.gsmPeriodFast);
            o.addProperty("cfg_version", u.cfgVersion);
            o.addProperty("cfg_applied", u.cfgApplied);
            if (u.lastReportMs > 0) {
                o.addProperty("gsm_status_at", java.time.Instant.ofEpochMilli(u.lastReportMs)
                        .atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime().toString());
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("units", list);
        return o;
    }

    private Object gsmCfg(Req r) {
        Unit u = gsmUnit(r);
        JsonObject b = r.obj();
        int before = u.cfgVersion;
        int period = num(b, "gsm_point_period", u.gsmPeriod), fast = num(b, "gsm_point_period_fast", u.gsmPeriodFast);
        int rate = num(b, "rate", u.rate), level = num(b, "audibility_level", u.audibility);
        if (period != u.gsmPeriod || fast != u.gsmPeriodFast || rate != u.rate || level != u.audibility) u.cfgVersion++;
        u.gsmPeriod = period;
        u.gsmPeriodFast = fast;
        u.rate = rate;
        u.audibility = level;
        if (u.cfgVersion == before) u.cfgApplied = u.cfgVersion;
        JsonObject o = new JsonObject();
        o.addProperty("gsm_point_period", u.gsmPeriod);
        o.addProperty("gsm_point_period_fast", u.gsmPeriodFast);
        o.addProperty("rate", u.rate);
        o.addProperty("audibility_level", u.audibility);
        o.addProperty("cfg_version", u.cfgVersion);
        o.addProperty("cfg_applied", u.cfgApplied);
        return o;
    }

    private Command newCommand(Unit u, String type, String params) {
        Command c = new Command();
        c.id = s.newId();
        c.unit = u.id;
        c.type = type;
        c.params = params;
        c.createdMs = System.currentTimeMillis();
        s.commands.put(c.id, c);
        String key = "backend.commands." + u.code;
        System.setProperty(key, System.getProperty(key, "") + type + " " + params + ";");
        return c;
    }

    private Object sendCommand(Req r) {
        Unit u = gsmUnit(r);
        JsonObject b = r.obj();
        String type = text(b, "type").toUpperCase();
        if (!Set.of("STIM", "SHK", "LAMP", "OFF").contains(type)) throw new ApiError(422, "Unknown command type.");
        return s.commandJson(newCommand(u, type, State.str(b, "params", "")));
    }

    private Object gsmFast(Req r) {
        Unit u = gsmUnit(r);
        int seconds = num(r.obj(), "seconds", 0);
        Command c = newCommand(u, "FAST", String.valueOf(seconds));
        u.fastUntil = System.currentTimeMillis() + seconds * 1000L;
        return s.commandJson(c);
    }

    /** The collar picks a command up at its next contact (this poll); a collar that is off lets it expire after a minute. */
    private Object getCommand(Req r) {
        Unit u = gsmUnit(r);
        Command c = s.commands.get(r.intSeg(r.seg.length - 1));
        if (c == null || c.unit != u.id) throw new ApiError(404, "Command not found.");
        if (c.status.equals("pending")) {
            if (!u.off) {
                c.status = "acked";
                c.result = "ok";
                if (c.type.equals("OFF")) u.off = true;
            } else if (System.currentTimeMillis() - c.createdMs > 60_000) {
                c.status = "expired";
            }
        }
        return s.commandJson(c);
    }

    // ---------------- groups ----------------

    private Object myGroups(Req r) {
        JsonObject o = new JsonObject();
        Group sel = s.selectedGroup(r.hunter);
        if (sel != null) o.add("current_group", s.groupJson(sel, r.hunter));
        o.add("groups", groupList(r.hunter, true));
        return o;
    }

    /** Groups the hunter is in (mine = true) or public groups they are not in. */
    private JsonArray groupList(Hunter h, boolean mine) {
        JsonArray a = new JsonArray();
        for (Group g : s.groups.values()) {
            boolean in = g.members.containsKey(h.id);
            if (mine ? in : !in && !g.isPrivate()) a.add(s.groupJson(g, h));
        }
        return a;
    }

    private Object huntersOutOfGroup(Req r) {
        Group g = s.groups.get(Integer.parseInt(r.query.getOrDefault("groupId", "0")));
        if (g == null) throw new ApiError(404, "Group not found.");
        JsonArray a = new JsonArray();
        for (Hunter h : s.hunters.values()) if (!g.members.containsKey(h.id)) a.add(s.memberJson(h, null));
        return a;
    }

    private Object createGroup(Req r) {
        JsonObject b = r.obj();
        String name = text(b, "name");
        if (name.isEmpty()) throw new ApiError(422, "The name field is required.");
        int owned = 0;
        for (Group g : s.groups.values()) if (g.owner == r.hunter.id && !g.isPrivate()) owned++;
        if (owned >= 3) throw new ApiError(422, "You can create at most three groups.");
        String type = text(b, "type").equals("private") ? "private" : "public";
        return s.groupJson(s.createGroup(r.hunter, name, type), r.hunter);
    }

    private Object selectGroup(Req r) {
        Group g = s.groups.get(r.intSeg(3));
        if (g == null) throw new ApiError(404, "Group not found.");
        member(g, r.hunter);
        r.hunter.currentGroup = g.id;
        Unit hu = s.hunterUnitOf(r.hunter.id);
        if (hu != null && g.units.containsKey(hu.id)) s.activateUnit(hu, g);
        return s.groupJson(g, r.hunter);
    }

    private Object deleteGroup(Req r) {
        Group g = group(r);
        if (g.isPrivate()) throw new ApiError(422, "The personal group cannot be deleted.");
        admin(g, r.hunter);
        s.deleteGroup(g);
        return Backend.message("Group deleted.");
    }

    private Object groupUnits(Req r) {
        Group g = group(r);
        member(g, r.hunter);
        List<Unit> list = new ArrayList<>();
        for (int id : g.units.keySet()) list.add(s.units.get(id));
        return s.devicesJson(list, g);
    }

    private Object devicesOutOfGroup(Req r) {
        Group g = s.groups.get(r.intSeg(3));
        if (g == null) throw new ApiError(404, "Group not found.");
        List<Unit> list = new ArrayList<>();
        for (Unit u : s.unitsOf(r.hunter.id)) if (!g.units.containsKey(u.id)) list.add(u);
        return s.devicesJson(list, null);
    }

    private Object removeUnits(Req r) {
        Group g = group(r);
        member(g, r.hunter);
        for (JsonElement e : r.arr()) {
            Unit u = s.units.get(num(e.getAsJsonObject(), "unitId", 0));
            if (u == null || !g.units.containsKey(u.id)) continue;
            if (!Integer.valueOf(r.hunter.id).equals(u.owner)) admin(g, r.hunter);
            s.removeUnitFromGroup(u, g);
        }
        return s.groupJson(g, r.hunter);
    }

    private Object admin(Req r, boolean add) {
        Group g = group(r);
        admin(g, r.hunter);
        Hunter h = hunter(r.intSeg(4));
        member(g, h);
        if (add && !g.admins.contains(h.id)) g.admins.add(h.id);
        if (!add) {
            if (g.admins.size() == 1 && g.admins.contains(h.id)) throw new ApiError(422, "A group needs at least one admin.");
            g.admins.remove(Integer.valueOf(h.id));
        }
        return s.groupJson(g, r.hunter);
    }

    /** An admin accepts a request or invites a hunter. */
    private Object addMember(Req r) {
        Group g = group(r);
        if (g.isPrivate()) throw new ApiError(422, "The personal group has no other members.");
        admin(g, r.hunter);
        Hunter h = hunter(r.intSeg(4));
        g.pending.remove(h.id);
        if (!g.members.containsKey(h.id)) g.members.put(h.id, s.nextMemberAddress(g));
        return s.groupJson(g, r.hunter);
    }

    /** A hunter leaves, or an admin removes a member. */
    private Object removeMember(Req r) {
        Group g = group(r);
        if (g.isPrivate()) throw new ApiError(422, "The personal group cannot be left.");
        Hunter h = hunter(r.intSeg(4));
        if (h.id != r.hunter.id) admin(g, r.hunter);
        member(g, h);
        s.removeMember(g, h);
        if (g.members.isEmpty()) s.deleteGroup(g);
        return s.groupJson(g, r.hunter);
    }

    private Object requestMembership(Req r) {
        Group g = group(r);
        Hunter h = hunter(r.intSeg(4));
        if (h.id != r.hunter.id) throw new ApiError(403, "This action is unauthorized.");
        if (g.isPrivate()) throw new ApiError(422, "The personal group has no other members.");
        if (!g.members.containsKey(h.id)) g.pending.add(h.id);
        return s.groupJson(g, r.hunter);
    }

    /** The hunter cancels their own request, or an admin declines it. */
    private Object dropRequest(Req r) {
        Group g = group(r);
        Hunter h = hunter(r.intSeg(4));
        if (h.id != r.hunter.id) admin(g, r.hunter);
        g.pending.remove(h.id);
        return s.groupJson(g, r.hunter);
    }

    private Object leadDog(Req r) {
        Group g = group(r);
        member(g, r.hunter);
        Unit u = s.units.get(r.intSeg(4));
        if (u == null || !g.units.containsKey(u.id) || u.type != State.TYPE_DC) throw new ApiError(422, "The collar is not in this group.");
        g.leadUnit = u.id;
        return s.groupJson(g, r.hunter);
    }

    /** Puts my unit into the group and makes the group its active one (after programming, or for hunter units and GSM collars). */
    private Object addDevice(Req r, Group g, int unitSeg) {
        member(g, r.hunter);
        Unit u = ownUnit(r, r.intSeg(unitSeg));
        s.activateUnit(u, g);
        return s.unitJson(u, g);
    }

    /** Reserves the collar's address in the group while it is being programmed: old_unit as it is, new_unit as it will be. */
    private Object toPending(Req r, Group g, int unitSeg) {
        member(g, r.hunter);
        Unit u = ownUnit(r, r.intSeg(unitSeg));
        if (u.type != State.TYPE_DC) throw new ApiError(422, "Only a dog collar is programmed into a group.");
        JsonObject old = s.unitJson(u, null);
        int address = g.units.containsKey(u.id) ? g.units.get(u.id)
                : g.pendingUnits.containsKey(u.id) ? g.pendingUnits.get(u.id) : s.nextDogAddress(g);
        g.pendingUnits.put(u.id, address);
        JsonObject next = s.unitJson(u, null);
        next.addProperty("address", address);
        next.addProperty("lastGroupAddress", g.combinedAddress);
        next.addProperty("lastHunterUnitAddress", g.members.getOrDefault(r.hunter.id, 0));
        Unit hu = s.hunterUnitOf(r.hunter.id);
        if (hu != null) next.addProperty("lastHunterUnitMAC", hu.mac);
        JsonObject o = new JsonObject();
        o.add("old_unit", old);
        o.add("new_unit", next);
        return o;
    }

    private Object dropPending(Req r) {
        Group g = group(r);
        Unit u = ownUnit(r, r.intSeg(4));
        g.pendingUnits.remove(u.id);
        JsonObject o = new JsonObject();
        o.add("old_unit", s.unitJson(u, null));
        o.add("new_unit", s.unitJson(u, null));
        return o;
    }

    /** Group changes made offline: each unit goes active in its group, then the hunter's active group is set. */
    private Object syncActiveGroup(Req r) {
        JsonObject b = r.obj();
        if (b.has("units")) {
            for (JsonElement e : b.getAsJsonArray("units")) {
                JsonObject o = e.getAsJsonObject();
                Group g = s.groups.get(num(o, "groupId", 0));
                Unit u = s.units.get(num(o, "unitId", 0));
                if (g == null || u == null || !Integer.valueOf(r.hunter.id).equals(u.owner) || !g.members.containsKey(r.hunter.id)) continue;
                s.activateUnit(u, g);
            }
        }
        Group cur = s.groups.get(num(b, "currentGroup", 0));
        if (cur != null && cur.members.containsKey(r.hunter.id)) r.hunter.currentGroup = cur.id;
        return Backend.message("Synced.");
    }

    // ---------------- POIs and geofences ----------------

    /** The app sends its whole POI list: mine are created/updated, mine that are missing are deleted, others' are ignored. */
    private Object syncPois(Req r) {
        Set<Integer> keep = new HashSet<>();
        for (JsonElement e : r.arr()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int id = num(o, "id", -1);
            Poi p = s.pois.get(id);
            if (p != null && p.owner != r.hunter.id) continue;
            if (p == null) {
                p = new Poi();
                p.owner = r.hunter.id;
                id = s.newId();
                s.pois.put(id, p);
            }
            for (String local : new String[]{"isCheckedForDelete", "previewed", "featureName", "isAdmin"}) o.remove(local);
            o.addProperty("id", id);
            o.addProperty("userId", String.valueOf(r.hunter.id));
            p.json = o;
            keep.add(id);
        }
        s.pois.entrySet().removeIf(en -> en.getValue().owner == r.hunter.id && !keep.contains(en.getKey()));
        return s.poisJson(s.visiblePois(r.hunter));
    }

    private Object removePois(Req r) {
        Group g = null;
        for (JsonElement e : r.arr()) {
            int id = num(e.getAsJsonObject(), "id", -1);
            Poi p = s.pois.get(id);
            if (p == null) continue;
            g = s.groups.get(num(p.json, "groupId", 0));
            if (p.owner != r.hunter.id && (g == null || !g.admins.contains(r.hunter.id))) {
                throw new ApiError(403, "Only the author or a group admin can delete this point.");
            }
            s.pois.remove(id);
        }
        return s.poisJson(g == null ? new ArrayList<>() : s.groupPois(g, r.hunter.id));
    }

    private Object groupPois(Req r) {
        Group g = s.groups.get(r.intSeg(3));
        if (g == null) throw new ApiError(404, "Group not found.");
        member(g, r.hunter);
        return s.poisJson(s.groupPois(g, r.hunter.id));
    }

    private Object syncGeofences(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.arr()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (num(o, "id", -1) <= 0) o.addProperty("id", s.newId());
            o.remove("selected");
            list.add(o);
        }
        r.hunter.geofences = list;
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    // ---------------- positions ----------------

    private List<Unit> unitsForCodes(JsonObject b) {
        List<Unit> list = new ArrayList<>();
        if (!b.has("codes")) return list;
        long now = System.currentTimeMillis();
        for (JsonElement e : b.getAsJsonArray("codes")) {
            if (e.isJsonNull()) continue;
            Unit u = s.unitByCode(e.getAsInt());
            if (u == null) continue;
            s.simulate(u, now);
            list.add(u);
        }
        return list;
    }

    private Object latestRows(Req r) {
        JsonArray a = new JsonArray();
        for (Unit u : unitsForCodes(r.obj())) {
            Row last = null;
            for (Row row : s.rows) if (row.code == u.code) last = row;
            if (last != null) a.add(s.rowJson(last, u));
        }
        return a;
    }

    private Object rowsSince(Req r) {
        JsonObject b = r.obj();
        long after = b.has("after_id") ? b.get("after_id").getAsLong() : 0;
        long now = System.currentTimeMillis();
        JsonArray data = new JsonArray(), states = new JsonArray();
        long last = after;
        for (Unit u : unitsForCodes(b)) {
            for (Row row : s.rows) {
                if (row.code == u.code && row.id > after) {
                    data.add(s.rowJson(row, u));
                    last = Math.max(last, row.id);
                }
            }
            JsonObject st = new JsonObject();
            st.addProperty("code", u.code);
            st.addProperty("gsm_online", s.gsmOnline(u, now));
            st.addProperty("gsm_reason", u.off ? "off" : null);
            st.addProperty("cfg_version", u.cfgVersion);
            st.addProperty("cfg_applied", u.cfgApplied);
            states.add(st);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("units", states);
        o.addProperty("last_id", last);
        return o;
    }

    /** Stores LoRa points my hunter unit heard; a point already stored (same collar, time and place) is not stored again. */
    private JsonObject loraUpload(Req r, JsonObject b) {
        int received = 0, stored = 0;
        if (b.has("tacke")) {
            for (JsonElement e : b.getAsJsonArray("tacke")) {
                JsonObject t = e.getAsJsonObject();
                received++;
                boolean dup = false;
                for (LoraPoint p : s.loraPoints) {
                    if (p.json.get("unit_code").getAsInt() == num(t, "code", 0)
                            && State.str(p.json, "vreme", "").equals(State.str(t, "vreme", ""))
                            && p.json.get("lat").getAsDouble() == t.get("lat").getAsDouble()
                            && p.json.get("lon").getAsDouble() == t.get("lon").getAsDouble()) {
                        dup = true;
                        break;
                    }
                }
                if (dup) continue;
                LoraPoint p = new LoraPoint();
                p.id = s.loraPoints.size() + 1;
                p.uploader = r.hunter.id;
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("unit_code", num(t, "code", 0));
                o.add("lat", t.get("lat"));
                o.add("lon", t.get("lon"));
                for (String k : new String[]{"vreme", "bat", "brk", "lamp", "starost"}) if (t.has(k)) o.add(k, t.get(k));
                o.addProperty("created_at", State.nowIso());
                p.json = o;
                s.loraPoints.add(p);
                stored++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("primljeno", received);
        o.addProperty("upisano", stored);
        return o;
    }

    /** Points other hunters relayed for the asked codes, after after_id; last_id is the newest point id. */
    private JsonObject loraSince(Req r, JsonObject b) {
        long after = b.has("after_id") ? b.get("after_id").getAsLong() : 0;
        Set<Integer> codes = new HashSet<>();
        if (b.has("codes")) for (JsonElement e : b.getAsJsonArray("codes")) codes.add(e.getAsInt());
        JsonArray data = new JsonArray();
        for (LoraPoint p : s.loraPoints) {
            if (p.id > after && p.uploader != r.hunter.id && codes.contains(p.json.get("unit_code").getAsInt())) data.add(p.json.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("last_id", Math.max(after, s.loraPoints.size()));
        return o;
    }

    private Object loraExchange(Req r) {
        JsonObject b = r.obj();
        JsonObject up = loraUpload(r, b), down = loraSince(r, b);
        JsonObject o = new JsonObject();
        o.add("primljeno", up.get("primljeno"));
        o.add("upisano", up.get("upisano"));
        o.add("data", down.get("data"));
        o.add("last_id", down.get("last_id"));
        o.addProperty("server_ms", System.currentTimeMillis());
        return o;
    }
}
