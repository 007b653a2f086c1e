// Stands in for the app's backend: the memory of the stand-in server (users, sessions, records, photos) and its data file.
package com.branenex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the server keeps. Callers hold the lock on this object. */
final class Store {
	/** The data file below the working directory, where no other is named. */
	private static final String DATA = "stubs/com/branenex/backend/backend-data.txt";

	/** Fields every user reply carries (the log-in handler reads each of them). */
	static final String[] USER_FIELDS = {"id", "rolelist", "name", "lxdh", "email", "partyid", "logincode", "loginCode",
			"sspcs", "sspcs_droplb", "zrqmjxm", "zrqmjjh", "mjlxdh", "ssxzjd", "ssxzjd_droplb", "ssxq", "ssxq_droplb",
			"sssqjwh", "sssqjwh_droplb", "sszrq", "sszrq_droplb", "ssdw", "yhlx", "yhlx_droplb", "ssdwdz", "ssdwdzbm",
			"rych", "wsxxbz", "gmsfhm", "idCard", "token", "mjfirst", "userStat", "userStat_droplb", "dwmc", "dwlx",
			"mjjh", "cjsj", "jfz", "jyz"};

	final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
	final Map<String, JsonObject> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final Map<String, JsonObject> photos = new LinkedHashMap<>();
	final Map<String, byte[]> photoBytes = new HashMap<>();
	final Map<String, String> codes = new HashMap<>();
	/** Dictionaries: name to entries {paramCode, paramValue, filter}. */
	final Map<String, List<JsonObject>> dicts = new LinkedHashMap<>();
	/** Standard addresses by code, with the units and rooms of each building expanded. */
	final Map<String, JsonObject> addresses = new LinkedHashMap<>();
	final Map<String, JsonObject> events = new LinkedHashMap<>();
	final Map<String, JsonObject> eventItems = new LinkedHashMap<>();
	JsonObject version = new JsonObject();
	private long seq = 100000;

	Store() {
		load();
	}

	void clear() {
		tables.clear();
		users.clear();
		sessions.clear();
		photos.clear();
		photoBytes.clear();
		codes.clear();
	}

	String newId() {
		return String.valueOf(++seq);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	Map<String, JsonObject> table(String entity) {
		return tables.computeIfAbsent(entity, k -> new LinkedHashMap<>());
	}

	/** The records of a family, newest first. */
	List<JsonObject> rows(String entity) {
		List<JsonObject> rows = new ArrayList<>(table(entity).values());
		Collections.reverse(rows);
		return rows;
	}

	/** Stores a new record made of data, filling its id fields and who and when it was made. */
	String put(String entity, JsonObject data, String creator) {
		String id = newId();
		JsonObject rec = new JsonObject();
		rec.addProperty("cjzh", creator);
		rec.addProperty("cjsj", now());
		for (Map.Entry<String, JsonElement> e : data.entrySet()) {
			rec.add(e.getKey(), e.getValue());
		}
		Routes.fillIds(entity, rec, id);
		table(entity).put(id, rec);
		return id;
	}

	JsonObject newUser(String logincode) {
		JsonObject user = users.get(logincode);
		if (user == null) {
			users.put(logincode, user = Routes.o("id", newId(), "cjsj", now()));
		}
		return Routes.set(user, "logincode", logincode, "loginCode", logincode);
	}

	/** Gives a user every reply field, the labels of its codes and its role list; a unit owner (02) gets a unit. */
	void completeUser(JsonObject user) {
		if (Routes.str(user, "yhlx").equals("02") && Routes.str(user, "ssdw").isEmpty()) {
			JsonObject unit = Routes.o("dwmc", Routes.str(user, "dwmc"), "dwlxdm", Routes.str(user, "dwlx"), "lxdh",
					Routes.str(user, "lxdh"), "sspcs", Routes.str(user, "sspcs"), "sszrq", Routes.str(user, "sszrq"));
			user.addProperty("ssdw", put("dw/dwxx", unit, Routes.str(user, "logincode")));
		}
		for (String f : USER_FIELDS) {
			if (!user.has(f) || user.get(f).isJsonNull()) {
				user.addProperty(f, "");
			}
		}
		if (Routes.str(user, "userStat").isEmpty()) {
			user.addProperty("userStat", "0");
		}
		if (Routes.str(user, "gmsfhm").isEmpty()) {
			user.addProperty("gmsfhm", Routes.str(user, "idCard"));
		}
		String[][] labels = {{"sspcs", "ORG.SQJW_SSPCS"}, {"sszrq", "ORG.SQJW_SSZRQ"}, {"ssxq", "SQJW_SSXQ"},
				{"ssxzjd", "ORG.SQJW_SSJDXZ"}, {"sssqjwh", "ORG.SQJW_SSSQJWC"}, {"yhlx", "SQJW_ZC_YHLX"},
				{"dwlx", "SQJW_DW_DWFL"}};
		for (String[] l : labels) {
			user.addProperty(l[0] + "_droplb", label(l[1], Routes.str(user, l[0])));
		}
		String[] stats = {"正常", "待审核", "已启用", "已停用", "已注销", "审核未通过", "待完善信息"};
		int stat = Routes.toInt(Routes.str(user, "userStat"), 0);
		user.addProperty("userStat_droplb", stat >= 0 && stat < stats.length ? stats[stat] : "");
		String dwlx = Routes.str(user, "dwlx");
		String jylx = "";
		for (JsonObject e : dicts.get("SQJW_JYLX")) {
			jylx = Routes.str(e, "filter").equals(dwlx) ? Routes.str(e, "paramCode") : jylx;
		}
		user.addProperty("rolelist", dwlx.isEmpty() ? "[]" : "[{\"roleName\":\"单位类型\",\"roleCode\":\"" + dwlx + "\"}"
				+ (jylx.isEmpty() ? "" : ",{\"roleName\":\"交易类型\",\"roleCode\":\"" + jylx + "\"}") + "]");
	}

	String openSession(String logincode) {
		String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(sid, logincode);
		return sid;
	}

	/** The label of a code in a dictionary (or the first of "A,B" that holds it), or the code itself. */
	String label(String dict, String code) {
		for (String name : dict.split(",")) {
			List<JsonObject> entries = dicts.get(name);
			if (entries != null && !code.isEmpty()) {
				for (JsonObject e : entries) {
					if (Routes.str(e, "paramCode").equals(code)) {
						return Routes.str(e, "paramValue");
					}
				}
			}
		}
		return code;
	}

	private void load() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null; ) {
				line = line.trim();
				int colon = line.indexOf(':');
				if (line.isEmpty() || line.startsWith("#") || colon < 0) {
					continue;
				}
				String[] head = line.substring(0, colon).trim().split("\\s+", 2);
				String name = head.length > 1 ? head[1] : "";
				String rest = line.substring(colon + 1).trim();
				if (head[0].equals("dict")) {
					List<JsonObject> entries = new ArrayList<>();
					for (String item : rest.split(";")) {
						String[] kv = item.trim().split("=", 2);
						String[] vf = kv[1].split("@", 2);
						entries.add(Routes.o("paramCode", kv[0], "paramValue", vf[0], "name", vf[0], "filter", vf.length > 1 ? vf[1] : ""));
					}
					dicts.put(name, entries);
					continue;
				}
				JsonObject o = new JsonObject();
				for (String item : rest.split(";")) {
					String[] kv = item.trim().split("=", 2);
					o.addProperty(kv[0], kv.length > 1 ? kv[1] : "");
				}
				if (head[0].equals("addr")) {
					addAddress(name, o);
				} else if (head[0].equals("event")) {
					events.put(name, Routes.set(o, "hdid", name));
				} else if (head[0].equals("item")) {
					eventItems.put(name, Routes.set(o, "hdwpid", name, "dhcgsl", "0"));
				} else if (head[0].equals("version")) {
					version = o;
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("backend data file", e);
		}
	}

	/** The data file: from the class path, the file named by -Dbackend.data, or stubs/ below the working directory. */
	private InputStream open() throws Exception {
		InputStream in = Store.class.getResourceAsStream("backend-data.txt");
		if (in != null) {
			return in;
		}
		File f = new File(System.getProperty("backend.data", DATA));
		return new FileInputStream(f);
	}

	/** A file beside the data file (a version's package): from the class path or the data file's folder; null if none. */
	byte[] read(String name) {
		InputStream res = name.isEmpty() ? null : Store.class.getResourceAsStream(name);
		File f = new File(new File(System.getProperty("backend.data", DATA)).getParentFile(), name);
		try (InputStream in = res != null ? res : new FileInputStream(f)) {
			return in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/** A standard address; a building (lph) also gets its units and rooms (dzxxcd 2 door, 3 building, 4 unit, 5 room). */
	private void addAddress(String code, JsonObject o) {
		JsonObject parent = addresses.get(Routes.str(o, "parent"));
		String level = Routes.str(o, "level");
		String full = (parent == null ? "" : Routes.str(parent, "qdzmc")) + Routes.str(o, "mc");
		Routes.set(o, "dm", code, "dzbm", code, "qdzmc", full, "qdzms", full, "dzmc", full, "used", "N",
				"dzxxcd", level.equals("jlx") ? "-1" : level.equals("mph") ? "2" : level.equals("lph") ? "3" : level);
		for (String k : new String[] {"pcs", "zrq", "xzq"}) {
			if (!o.has(k) && parent != null) {
				o.addProperty(k, Routes.str(parent, k));
			}
		}
		Routes.set(o, "sspcs", Routes.str(o, "pcs"), "sszrq", Routes.str(o, "zrq"), "ssxq", Routes.str(o, "xzq"));
		addresses.put(code, o);
		int units = Routes.toInt(Routes.str(o, "units"), 0);
		for (int u = 1; u <= units; u++) {
			String unitCode = code + String.format("%02d", u);
			addAddress(unitCode, Routes.o("mc", u + "单元", "parent", code, "level", "4"));
			int floors = Routes.toInt(Routes.str(o, "floors"), 1);
			int rooms = Routes.toInt(Routes.str(o, "rooms"), 1);
			for (int f = 1; f <= floors; f++) {
				for (int r = 1; r <= rooms; r++) {
					String no = f + String.format("%02d", r);
					addAddress(unitCode + no, Routes.o("mc", no + "户", "fjh", no, "lc", "" + f, "parent", unitCode, "level", "5"));
				}
			}
		}
	}
}
