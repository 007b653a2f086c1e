// Stands in for the app's backend: the answers of the stand-in server, one piece of code per family of paths.
package com.branenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Families: users (api/userInfo.do), dictionaries, addresses, photos (mobile/zp), tasks (mobile/rw), statistics
 * (mobile/tj), user administration, personal centre, and the records that every other save / list / detail /
 * log-off path keeps, named after the path (mobile/wp/saveDogDetail.do keeps "wp/dog").
 */
final class Routes {

	/** Binary reply (a photo); bytes null means not found. */
	static final class Binary {
		final byte[] bytes;
		final String type;

		Binary(byte[] bytes, String type) {
			this.bytes = bytes;
			this.type = type;
		}
	}

	/** Families kept under another name than their paths give. */
	private static final Map<String, String> ALIAS = new HashMap<>();
	/** Parameters of a list request that name another field of the records. */
	private static final Map<String, String> FIELD_ALIAS = new HashMap<>();
	/** Code fields whose labels (field_droplb) come from a dictionary. */
	private static final Map<String, String> LABELS = new HashMap<>();
	/** Parameters that are never fields of a record or list filters. */
	private static final List<String> SKIP = List.of("userId", "jsonstr", "ldstr", "curPageNum", "rowOfPage",
			"queryCon", "queryrange", "source", "action", "jm", "version", "_", "filter", "searchKey", "ssxx");
	private static final String[] ID_KEYS = {"pkid", "id", "ywlsh", "xxid", "xxId", "mlphdzId", "ygbm"};

	static {
		String[] alias = {"dw/dw", "dw/dwxx", "dw/tzhy", "dw/dwxx", "dw/fgs", "dw/fgsdygx", "fw/gzyssyfw", "fw/fw",
				"rk/gzyhsyrk", "rk/syrk", "dz/bzdz", "dz/bzdzmlphxx", "zhiGaoDianDz/", "zhiGaoDian/"};
		for (int i = 0; i < alias.length; i += 2) {
			ALIAS.put(alias[i], alias[i + 1]);
		}
		FIELD_ALIAS.put("dwpkid", "zagldwbm");
		FIELD_ALIAS.put("fpryzh", "slr");
		String[] labels = {"mzdm", "SQJW_MZ", "mz", "SQJW_MZ", "xbdm", "SQJW_XB", "xb", "SQJW_XB", "sspcs",
				"ORG.SQJW_SSPCS", "sszrq", "ORG.SQJW_SSZRQ", "ssxq", "SQJW_SSXQ", "dwlxdm", "SQJW_DW_DWFL", "dwlx",
				"SQJW_DW_DWFL", "jjlxdm", "SQJW_JJLX", "dwgljb", "SQJW_DWGLJB", "jyzt", "SQJW_JYZT", "sfjxcs", "MOBILE_YN",
				"jxcsfl", "SQJW_JXCSFL", "syrkgllbdm", "SQJW_SYRKGLLB", "yhlx", "SQJW_ZC_YHLX", "gj", "SQJW_GJDQ",
				"gjhdqdm", "SQJW_GJDQ", "ssxzjd", "ORG.SQJW_SSJDXZ", "sssqjwh", "ORG.SQJW_SSSQJWC", "lx", "SQJW_YJFK_LX",
				"sfgk", "MOBILE_YN", "xxlx", "SQJW_HDJL_XXLX", "fwczqkdm", "SQJW_CZQK", "fwlbdm", "SQJW_FWLB"};
		for (int i = 0; i < labels.length; i += 2) {
			LABELS.put(labels[i], labels[i + 1]);
		}
	}

	private final Store st;
	private final BackendServer.Req r;

	Routes(Store st, BackendServer.Req r) {
		this.st = st;
		this.r = r;
	}

	Object answer() {
		String path = r.path.replaceFirst("\\.do$", "");
		if (path.equals("api/userInfo")) {
			return userAction();
		}
		if (path.equals("api/dictionary")) {
			return dictionary();
		}
		if (path.endsWith("help.html")) {
			return helpPage();
		}
		if (path.startsWith("mobile/zp/queryOne") || path.startsWith("mobile/zp/queryThumbnail")) {
			return photo(path.contains("Thumbnail"));
		}
		String[] parts = path.split("/");
		if (parts.length < 2 || !(parts[0].equals("api") || parts[0].equals("mobile"))) {
			return new Binary(null, "text/plain");
		}
		if (parts[0].equals("mobile") && !parts[1].equals("uploadApk") && r.user == null) {
			return fail(-1, "会话失效请重新登陆！");
		}
		String folder = parts.length > 2 ? parts[1] : "";
		String name = parts[parts.length - 1];
		switch (folder) {
			case "dz":
			case "bzdzManage":
				if (!name.contains("Bzdz")) {
					return address(name);
				}
				break;
			case "zp":
				return photoAction(name);
			case "uploadApk":
				return appAction(name);
			case "rw":
				return task(name);
			case "tj":
				return name.equals("rwtj") ? task(name) : statistics(name);
			case "userInfo":
			case "wgyinfo":
				return userAdmin(name);
			case "jfdh":
				return mall(name);
			case "xx":
				return messages(name);
			case "xqbj":
				return buildingMap();
			case "drs":
				return faceCompare();
			case "":
			case "login":
				return personal(name);
			default:
		}
		if (name.equals("queryDlrtx")) {
			JsonObject obj = new JsonObject();
			obj.addProperty("fjlist", photoIds(r.p("userId").isEmpty() ? me() : r.p("userId")));
			return ok("", obj);
		}
		if (name.equals("jyxxfy")) {
			return tradeLookup();
		}
		return records(folder, name);
	}

	// ---- replies -------------------------------------------------------------------------------------------------

	static JsonObject ok(String msg, Object obj) {
		JsonObject o = new JsonObject();
		o.addProperty("status", 0);
		o.addProperty("msg", msg);
		o.addProperty("message", msg);
		if (obj instanceof JsonElement) {
			o.add("obj", (JsonElement) obj);
		} else if (obj != null) {
			o.addProperty("obj", obj.toString());
		}
		return o;
	}

	static JsonObject fail(int status, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		o.addProperty("message", msg);
		return o;
	}

	/** A page of rows as list + pageInfo, after curPageNum / rowOfPage (all rows without them). */
	private JsonObject page(List<JsonObject> rows) {
		int size = toInt(r.p("rowOfPage"), 0);
		int pageNo = Math.max(1, toInt(r.p("curPageNum"), 1));
		size = size <= 0 ? Math.max(rows.size(), 1) : size;
		JsonArray list = new JsonArray();
		for (int i = (pageNo - 1) * size; i < rows.size() && i < pageNo * size; i++) {
			list.add(rows.get(i));
		}
		JsonObject o = ok("", null);
		o.add("list", list);
		JsonObject info = new JsonObject();
		info.addProperty("allPageNum", Math.max(1, (rows.size() + size - 1) / size));
		info.addProperty("allRowNum", rows.size());
		info.addProperty("curPageNum", pageNo);
		info.addProperty("rowOfPage", size);
		info.addProperty("rowOfNum", size);
		o.add("pageInfo", info);
		return o;
	}

	// ---- helpers ------------------------------------------------------------------------------------------------

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int toInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	/** The user of the session, else the userId parameter. */
	private String me() {
		return r.user != null ? r.user : r.p("userId");
	}

	/** A JSON value as the app encodes it: plain, URL-encoded, ParamEncoder (URL-safe Base64) of either. */
	static JsonElement json(String v) {
		if (v == null || v.trim().isEmpty()) {
			return null;
		}
		String s = v.trim();
		for (int i = 0; i < 4; i++) {
			if (s.startsWith("{") || s.startsWith("[")) {
				try {
					return JsonParser.parseString(s);
				} catch (RuntimeException e) {
					return null;
				}
			}
			String next = s.contains("%") || s.contains("+") && !s.matches("[A-Za-z0-9+/=_-]+")
					? BackendServer.urlDecode(s) : decode64(s);
			if (next == null || next.equals(s)) {
				return null;
			}
			s = next.trim();
		}
		return null;
	}

	/** ParamEncoder's encoding undone (URL-safe or plain Base64, padding optional); null if s is not Base64. */
	static String decode64(String s) {
		try {
			return new String(Base64.getUrlDecoder().decode(s.replace('+', '-').replace('/', '_').replace("=", "")),
					StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** jsonstr (and ldstr) of the request as an object, or an empty one. */
	private JsonObject body() {
		JsonObject o = new JsonObject();
		for (String k : new String[] {"jsonstr", "ldstr"}) {
			JsonElement e = json(r.p(k));
			if (e != null && e.isJsonObject()) {
				for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
					o.add(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue() : f.getValue());
				}
			}
		}
		return o;
	}

	/** Sets the id fields of a record that are missing or empty. */
	static void fillIds(String entity, JsonObject rec, String id) {
		List<String> keys = new ArrayList<>(List.of("id", "pkid", "ywlsh"));
		if (entity.startsWith("rk/")) {
			keys.add("rkbm");
		} else if (entity.equals("dw/dwxx")) {
			keys.add("zagldwbm");
		} else if (entity.equals("rw")) {
			keys.add("xxid");
		}
		for (String k : keys) {
			if (str(rec, k).isEmpty()) {
				rec.addProperty(k, id);
			}
		}
	}

	/** The record id a request names, from its parameters or its jsonstr. */
	private String requestId(String entity, JsonObject body) {
		List<String> keys = new ArrayList<>();
		if (entity.startsWith("rk/")) {
			keys.add("rkbm");
		} else if (entity.equals("dw/dwxx")) {
			keys.add("zagldwbm");
		}
		keys.addAll(List.of(ID_KEYS));
		for (String k : keys) {
			if (!r.p(k).isEmpty()) {
				return r.p(k);
			}
		}
		for (String k : keys) {
			if (!str(body, k).isEmpty()) {
				return str(body, k);
			}
		}
		return "";
	}

	/** A record as replied: its fields, the label of each code, its photos (fjlist) and its task's title. */
	private JsonObject view(JsonObject rec) {
		JsonObject o = rec.deepCopy();
		for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
			String k = e.getKey();
			if (!k.endsWith("_droplb") && e.getValue().isJsonPrimitive() && !rec.has(k + "_droplb")) {
				String dict = LABELS.get(k);
				o.addProperty(k + "_droplb", dict == null ? e.getValue().getAsString() : st.label(dict, e.getValue().getAsString()));
			}
		}
		if (!str(rec, "ssrwbh").isEmpty()) {
			o.addProperty("ssrwbh_droplb", str(st.table("rw").get(str(rec, "ssrwbh")), "xxbt"));
		}
		String id = str(rec, "id");
		String photos = photoIds(id);
		if (!str(rec, "ywlsh").isEmpty() && !str(rec, "ywlsh").equals(id)) {
			photos = join(photos, photoIds(str(rec, "ywlsh")));
		}
		o.addProperty("fjlist", join(photos, photoIds("HDJL_" + id)));
		return o;
	}

	private static String join(String a, String b) {
		return a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b;
	}

	/** Whether a record matches every filter: the request's own fields, queryCon and a free-text key. */
	private List<JsonObject> filter(List<JsonObject> rows, Map<String, String> fields, String text) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject rec : rows) {
			boolean keep = true;
			for (Map.Entry<String, String> f : fields.entrySet()) {
				String key = FIELD_ALIAS.getOrDefault(f.getKey(), f.getKey());
				if (!f.getValue().isEmpty() && rec.has(key) && !str(rec, key).contains(f.getValue())) {
					keep = false;
				}
			}
			if (keep && !text.isEmpty()) {
				keep = rec.toString().contains(text);
			}
			if (keep) {
				out.add(rec);
			}
		}
		return out;
	}

	/** The list filters of the request: its own parameters and the fields of queryCon. */
	private Map<String, String> filters(JsonObject queryCon, String... except) {
		Map<String, String> f = new HashMap<>();
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			if (!SKIP.contains(p.getKey()) && !List.of(except).contains(p.getKey())) {
				f.put(p.getKey(), p.getValue());
			}
		}
		for (Map.Entry<String, JsonElement> e : queryCon.entrySet()) {
			if (!SKIP.contains(e.getKey()) && e.getValue().isJsonPrimitive()) {
				f.put(e.getKey(), BackendServer.urlDecode(e.getValue().getAsString()));
			}
		}
		return f;
	}

	private JsonObject queryCon() {
		JsonElement q = json(r.p("queryCon"));
		return q != null && q.isJsonObject() ? q.getAsJsonObject() : new JsonObject();
	}

	private String freeText(JsonObject queryCon) {
		for (String k : new String[] {"filter", "searchKey", "ssxx"}) {
			String v = !r.p(k).isEmpty() ? r.p(k) : str(queryCon, k);
			if (!v.isEmpty()) {
				return BackendServer.urlDecode(v);
			}
		}
		return "";
	}

	// ---- records: save / list / detail / log off ------------------------------------------------------------------

	private static final String[] VERBS = {"save", "add", "change", "approve", "improve", "delete", "del", "logoff",
			"get", "query", "detail"};

	private Object records(String folder, String name) {
		String lower = name.toLowerCase();
		String verb = "";
		String noun = lower;
		for (String v : VERBS) {
			if (lower.startsWith(v)) {
				verb = v;
				noun = lower.substring(v.length());
				break;
			}
		}
		boolean listed = noun.endsWith("list");
		noun = noun.replaceAll("(detail|list)+$", "");
		String entity = folder + "/" + noun;
		entity = ALIAS.getOrDefault(entity, entity);
		switch (verb) {
			case "save":
			case "add":
			case "change":
			case "approve":
			case "improve":
				return save(entity, verb.equals("approve"), name.equals("addHdjl"));
			case "delete":
			case "del":
			case "logoff":
				return delete(entity);
			case "detail":
				return detail(entity);
			case "get":
				return listed ? list(entity) : detail(entity);
			default:
				if (listed) {
					return list(entity);
				}
				if (lower.endsWith("detail")) {
					return detail(entity);
				}
				boolean one = false;
				for (String k : new String[] {"pkid", "id", "ywlsh", "cxm", entity.startsWith("rk/") ? "rkbm" : "pkid"}) {
					one |= r.has(k);
				}
				return one ? detail(entity) : list(entity);
		}
	}

	private JsonObject save(String entity, boolean approve, boolean letter) {
		JsonObject data = new JsonObject();
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			if (!SKIP.contains(p.getKey()) && !(List.of(ID_KEYS).contains(p.getKey()) && p.getValue().isEmpty())) {
				data.addProperty(p.getKey(), p.getValue());
			}
		}
		JsonObject body = body();
		for (Map.Entry<String, JsonElement> e : body.entrySet()) {
			data.add(e.getKey(), e.getValue());
		}
		String id = requestId(entity, body);
		Map<String, JsonObject> table = st.table(entity);
		JsonObject rec = table.get(id);
		if (rec == null && entity.equals("help/")) {
			rec = first(filter(st.rows(entity), Map.of("xmmc", str(data, "xmmc"), "xmid", str(data, "xmid")), ""));
		} else if (rec == null && entity.equals("zhiGaoDian/ksxx") && !str(data, "dzbm").isEmpty()) {
			rec = first(filter(st.rows(entity), Map.of("dzbm", str(data, "dzbm")), ""));
		}
		if (rec == null && approve) {
			return fail(1, "记录不存在");
		}
		if (rec == null) {
			if (letter) {
				data.addProperty("xxm", String.valueOf(100000 + new Random().nextInt(900000)));
				data.addProperty("cxm", str(data, "xxm"));
			}
			id = st.put(entity, data, me());
			rec = table.get(id);
			history("XXCJ");
		} else {
			id = str(rec, "id");
			for (Map.Entry<String, JsonElement> e : data.entrySet()) {
				rec.add(e.getKey(), e.getValue());
			}
			fillIds(entity, rec, id);
		}
		rec.addProperty("gxsj", Store.now());
		if (approve) {
			rec.addProperty("shr", me());
			rec.addProperty("shsj", Store.now());
		}
		if (letter) {
			JsonObject obj = new JsonObject();
			obj.addProperty("ywlsh", id);
			obj.addProperty("xxm", str(rec, "xxm"));
			return ok("保存成功", obj);
		}
		JsonObject reply = ok(approve ? "审核成功" : "保存成功", id);
		JsonObject data2 = new JsonObject();
		data2.addProperty("ywlsh", id);
		data2.addProperty("id", id);
		reply.add("data", data2);
		return reply;
	}

	private static JsonObject first(List<JsonObject> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	private JsonObject delete(String entity) {
		String id = requestId(entity, body());
		if (st.table(entity).remove(id) == null) {
			return fail(1, "记录不存在");
		}
		return ok("注销成功", id);
	}

	private JsonObject detail(String entity) {
		JsonObject body = body();
		String id = requestId(entity, body);
		if (id.isEmpty() && entity.equals("dw/dwxx")) {
			id = str(st.users.get(me()), "ssdw");
		}
		JsonObject rec = st.table(entity).get(id);
		if (rec == null && id.isEmpty()) {
			Map<String, String> f = filters(new JsonObject(), ID_KEYS);
			f.keySet().removeIf(k -> List.of("type", "dwlx", "jylx", "txlb").contains(k));
			if (!f.values().stream().allMatch(String::isEmpty)) {
				f.values().removeIf(String::isEmpty);
				rec = first(filter(st.rows(entity), f, ""));
				if (rec != null && !f.keySet().stream().allMatch(rec::has)) {
					rec = null;
				}
			}
		}
		return rec == null ? fail(1, "未找到该记录") : ok("", view(rec));
	}

	private JsonObject list(String entity) {
		JsonObject q = queryCon();
		List<JsonObject> rows = new ArrayList<>();
		Map<String, String> f = filters(q, ID_KEYS);
		if (entity.startsWith("fy/")) {
			f.put("glzj", r.p("id"));
		}
		for (JsonObject rec : filter(st.rows(entity), f, freeText(q))) {
			rows.add(view(rec));
		}
		return page(rows);
	}

	/** jy/jyxxfy: the last trade of a unit with the person of an ID card, to fill the form. */
	private JsonObject tradeLookup() {
		for (JsonObject rec : st.rows("jy/jyxx")) {
			if (str(rec, "jyrZjhm").equals(r.p("card")) && str(rec, "dwlx").equals(r.p("dwlx"))) {
				return ok("", view(rec));
			}
		}
		return fail(1, "未找到该身份证号的交易记录");
	}

	/** Notes an operation of the current user for the growth history. */
	private void history(String type) {
		JsonObject h = new JsonObject();
		h.addProperty("type", type);
		st.put("history", h, me());
	}

	// ---- users: api/userInfo.do ---------------------------------------------------------------------------------

	private JsonObject userAction() {
		String action = r.p("action");
		String phone = r.p("msisdn");
		switch (action) {
			case "loginNew":
				return login();
			case "phoneRegisterVerifyCode":
			case "getVerifyCode":
				if (action.equals("getVerifyCode") ? byPhone(phone) == null : byPhone(phone) != null) {
					return fail(1, action.equals("getVerifyCode") ? "该手机号未注册" : "该手机号已注册");
				}
				String code = String.valueOf(100000 + new Random().nextInt(900000));
				st.codes.put(phone, code);
				System.out.println("Verification code for " + phone + ": " + code);
				return ok("验证码已发送至您的手机号", null);
			case "msisdnRegisterNew":
			case "msisdnRegister": {
				String login = action.equals("msisdnRegister") ? r.p("loginCode") : r.p("lxdh");
				if (st.users.containsKey(login) || action.endsWith("New") && byPhone(r.p("lxdh")) != null) {
					return fail(203, "该账号已存在");
				}
				if (!r.p("sjm").isEmpty() && !r.p("sjm").equals(st.codes.get(r.p("lxdh")))
						|| action.endsWith("New") && r.p("sjm").isEmpty()) {
					return fail(1, "短信验证码错误");
				}
				JsonObject user = st.newUser(login);
				profile(user);
				user.addProperty("userStat", action.endsWith("New") ? "6" : "1");
				user.addProperty("wsxxbz", action.endsWith("New") ? "0" : "1");
				user.addProperty("mjfirst", "Y");
				st.completeUser(user);
				return ok(action.endsWith("New") ? "注册成功" : "注册成功", user);
			}
			case "isExistUserInfos":
			case "isExistUserInfosByMjjh": {
				boolean taken = action.endsWith("Mjjh") ? !users("mjjh", r.p("mjjh")).isEmpty()
						: st.users.containsKey(r.p("logincode"));
				return taken ? fail(1, action.endsWith("Mjjh") ? "该警号已注册" : "该账号已存在") : ok("该账号可以使用", null);
			}
			case "approveQuery": {
				JsonObject user = st.users.get(r.p("logincode"));
				String stat = str(user, "userStat");
				return user == null ? fail(213, "该账号未注册") : stat.equals("1") ? fail(208, "该账号正在审核中")
						: stat.equals("5") ? fail(1, "该账号审核未通过") : stat.equals("6") ? fail(203, "该账号已存在,请完善信息")
						: ok("该账号已审核通过", null);
			}
			case "setNewPassword": {
				JsonObject user = byPhone(phone);
				if (user == null || !r.p("verifyCode").equals(st.codes.get(phone))) {
					return fail(1, "验证码错误");
				}
				st.codes.remove(phone);
				user.addProperty("password", BackendServer.urlDecode(r.p("password")));
				return ok("修改成功", null);
			}
			case "resetPassword":
			case "resetPassword2": {
				JsonObject user = st.users.get(action.equals("resetPassword2") && !r.p("logincode").isEmpty()
						? r.p("logincode") : r.p("userId"));
				if (user == null) {
					return fail(1, "用户不存在");
				}
				if (action.equals("resetPassword") && !str(user, "password").equals(BackendServer.urlDecode(r.p("oldTicket")))) {
					return fail(1, "原密码错误");
				}
				String pw = !r.p("newTicket").isEmpty() ? r.p("newTicket") : r.p("password");
				user.addProperty("password", BackendServer.urlDecode(pw.isEmpty() ? "123456" : pw));
				return ok("修改成功", null);
			}
			case "changeNameIdcard":
			case "improveRegInfo":
			case "editUserInfo": {
				JsonObject user = st.users.get(action.equals("editUserInfo") ? r.p("userId") : r.p("logincode"));
				if (user == null) {
					return fail(1, "用户不存在");
				}
				if (action.equals("editUserInfo")) {
					if (!r.p("password").isEmpty() && !r.p("password").equals(str(user, "password"))) {
						return fail(1, "密码错误");
					}
					user.addProperty("lxdh", r.p("lxdh"));
					user.addProperty("email", r.p("email"));
				} else if (action.equals("changeNameIdcard")) {
					user.addProperty("name", r.p("name"));
					user.addProperty("idCard", r.p("idCard"));
					user.addProperty("gmsfhm", r.p("idCard"));
					user.addProperty("token", r.p("token"));
					user.addProperty("mjfirst", "N");
				} else {
					profile(user);
					user.addProperty("userStat", "1");
					user.addProperty("wsxxbz", "1");
				}
				st.completeUser(user);
				return ok(action.equals("improveRegInfo") ? "提交成功" : "修改成功", user);
			}
			default:
				return fail(1, "未知操作: " + action);
		}
	}

	private JsonObject login() {
		JsonObject user;
		if (!r.p("token").isEmpty() && r.p("password").isEmpty()) {
			List<JsonObject> found = users("token", r.p("token"));
			user = found.isEmpty() ? null : found.get(0);
		} else {
			boolean coded = r.p("jm").equals("true");
			String login = coded ? String.valueOf(decode64(r.p("logincode"))) : r.p("logincode");
			String pw = BackendServer.urlDecode(r.p("password"));
			user = st.users.get(login);
			if (user != null && !str(user, "password").equals(coded ? decode64(pw) : pw)) {
				user = null;
			}
		}
		if (user == null) {
			return fail(1, "用户名或密码错误");
		}
		r.cookie = st.openSession(str(user, "logincode"));
		JsonObject entry = new JsonObject();
		entry.addProperty("loginDate", Store.now());
		entry.addProperty("remark", r.p("loginRemark"));
		entry.addProperty("loginId", str(user, "logincode"));
		entry.addProperty("sessionId", r.cookie);
		st.put("login", entry, str(user, "logincode"));
		JsonObject h = new JsonObject();
		h.addProperty("type", "DLSJ");
		st.put("history", h, str(user, "logincode"));
		String[] msgs = {"登录成功", "账号审核中", "登录成功", "账号已停用", "账号已注销", "账号审核未通过", "请完善信息"};
		int stat = toInt(str(user, "userStat"), 0);
		return ok(stat >= 0 && stat < msgs.length ? msgs[stat] : "登录成功", user);
	}

	/** Copies the registration fields of the request onto a user; a unit owner (02) gets a unit record. */
	private void profile(JsonObject user) {
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			if (!List.of("action", "jm", "sjm", "logincode", "loginCode", "userId").contains(p.getKey())) {
				user.addProperty(p.getKey(), BackendServer.urlDecode(p.getValue()));
			}
		}
		if (!str(user, "idCard").isEmpty()) {
			user.addProperty("gmsfhm", str(user, "idCard"));
		}
		if (str(user, "yhlx").equals("02") && str(user, "ssdw").isEmpty()) {
			JsonObject unit = new JsonObject();
			unit.addProperty("dwmc", str(user, "dwmc"));
			unit.addProperty("dwlxdm", str(user, "dwlx"));
			unit.addProperty("lxdh", str(user, "lxdh"));
			unit.addProperty("sspcs", str(user, "sspcs"));
			unit.addProperty("sszrq", str(user, "sszrq"));
			user.addProperty("ssdw", st.put("dw/dwxx", unit, str(user, "logincode")));
		}
	}

	private JsonObject byPhone(String phone) {
		List<JsonObject> found = users("lxdh", phone);
		return phone.isEmpty() || found.isEmpty() ? null : found.get(0);
	}

	private List<JsonObject> users(String field, String value) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject u : st.users.values()) {
			if (!value.isEmpty() && str(u, field).equals(value)) {
				out.add(u);
			}
		}
		return out;
	}

	/** mobile/userInfo/* and mobile/wgyinfo/*: the police officer's view of the accounts. */
	private JsonObject userAdmin(String name) {
		JsonObject body = body();
		switch (name) {
			case "userApprove": {
				JsonObject user = byId(r.p("pkid"));
				if (user == null) {
					return fail(1, "用户不存在");
				}
				boolean yes = r.p("approve").equals("1");
				user.addProperty("userStat", yes ? "0" : "5");
				if (yes) {
					user.addProperty("sszrq", r.p("sszrq"));
					user.addProperty("zrqmjjh", r.p("zrqmjjh"));
					JsonObject me = st.users.get(me());
					user.addProperty("zrqmjxm", str(me, "name"));
					user.addProperty("mjlxdh", str(me, "lxdh"));
				}
				st.completeUser(user);
				notice(str(user, "logincode"), "账号审核结果", yes ? "您的账号已审核通过" : "您的账号审核未通过");
				return ok(yes ? "审核通过" : "已驳回", null);
			}
			case "startOrStop": {
				int n = 0;
				for (String id : r.p("selections").split(",")) {
					JsonObject user = byId(id.trim());
					if (user == null) {
						user = st.users.get(id.trim());
					}
					if (user != null) {
						user.addProperty("userStat", r.p("userState"));
						st.completeUser(user);
						n++;
					}
				}
				return n == 0 ? fail(1, "未找到所选用户") : ok("操作成功", null);
			}
			case "userEdit": {
				JsonObject user = byId(str(body, "id"));
				if (user == null) {
					user = st.users.get(str(body, "loginCode"));
				}
				if (user == null) {
					return fail(1, "用户不存在");
				}
				for (Map.Entry<String, JsonElement> e : body.entrySet()) {
					if (e.getValue().isJsonPrimitive() && !List.of("id", "loginCode", "logincode", "password").contains(e.getKey())) {
						user.add(e.getKey(), e.getValue());
					}
				}
				st.completeUser(user);
				return ok("修改成功", null);
			}
			default:
				// userList, queryMjwgyInfo (grid workers under this officer), queryZsmjwgyInfo, queryFreewgyInfo
				JsonObject me = st.users.get(me());
				String mjjh = str(me, "mjjh").isEmpty() ? me() : str(me, "mjjh");
				List<JsonObject> rows = new ArrayList<>();
				for (JsonObject u : st.users.values()) {
					boolean mine = mjjh.equals(str(u, "zrqmjjh"));
					boolean take = name.equals("userList") ? !u.equals(me)
							: str(u, "yhlx").equals("01") && (name.equals("queryFreewgyInfo") ? str(u, "zrqmjjh").isEmpty() : mine);
					if (take) {
						JsonObject v = u.deepCopy();
						v.addProperty("zrqmjjh_droplb", str(u, "zrqmjxm"));
						v.addProperty("ssjd_droplb", str(u, "ssxzjd_droplb"));
						v.addProperty("sszrqName", str(u, "sszrq_droplb"));
						rows.add(v);
					}
				}
				JsonObject q = queryCon();
				return page(filter(rows, filters(q, "fsr", "userId"), freeText(q)));
		}
	}

	private JsonObject byId(String id) {
		for (JsonObject u : st.users.values()) {
			if (!id.isEmpty() && str(u, "id").equals(id)) {
				return u;
			}
		}
		return null;
	}

	private void notice(String to, String title, String text) {
		JsonObject m = new JsonObject();
		m.addProperty("xxbt", title);
		m.addProperty("xxnr", text);
		m.addProperty("fssj", Store.now());
		m.addProperty("sfyd", "N");
		m.addProperty("jsr", to);
		st.put("xx", m, me());
	}

	// ---- dictionaries and addresses -----------------------------------------------------------------------------

	private JsonObject dictionary() {
		String name = r.p("dropname");
		String filter = r.p("filter");
		List<JsonObject> entries = new ArrayList<>();
		if (name.equals("DROP_JYXX_CLBH") || name.equals("DROP_JYXX_YGBH")) {
			boolean cars = name.endsWith("CLBH");
			for (JsonObject rec : st.rows(cars ? "wp/qczlclqk" : "rk/cyry")) {
				if (filter.isEmpty() || str(rec, cars ? "qczlyId" : "zagldwbm").equals(filter)) {
					JsonObject e = new JsonObject();
					e.addProperty("paramCode", cars ? str(rec, "clbh") : str(rec, "rkbm"));
					e.addProperty("paramValue", cars ? str(rec, "ph") : str(rec, "xm"));
					e.addProperty("name", str(e, "paramValue"));
					e.addProperty("filter", filter);
					entries.add(e);
				}
			}
		} else if (st.dicts.containsKey(name)) {
			for (JsonObject e : st.dicts.get(name)) {
				if (filter.isEmpty() || str(e, "filter").equals(filter) || str(e, "paramCode").equalsIgnoreCase(filter)
						|| str(e, "paramValue").contains(filter) || str(e, "filter").isEmpty() && !name.startsWith("ORG.")) {
					entries.add(e);
				}
			}
		} else {
			return fail(1, "无此字典: " + name);
		}
		JsonObject o = ok("", null);
		JsonArray list = new JsonArray();
		entries.forEach(list::add);
		o.add("list", list);
		return o;
	}

	/** Standard addresses: streets of a station / zone / district, door numbers of a street, children of a code. */
	private JsonObject address(String name) {
		String search = "";
		for (String k : new String[] {"dzmc", "mphSearch", "lphSearch", "dyhSearch", "fjhSearch"}) {
			search = r.p(k).isEmpty() ? search : r.p(k);
		}
		if (name.equals("fwByBzdzUsed")) {
			JsonObject house = first(filter(st.rows("fw/fw"), Map.of("dzbm", r.p("dzbm")), ""));
			if (house == null) {
				return fail(1, "该地址未被使用");
			}
			JsonObject obj = view(house);
			obj.addProperty("name", str(house, "fzXm"));
			return ok("", obj);
		}
		JsonObject q = queryCon();
		if (search.isEmpty()) {
			search = str(q, "addressName");
		}
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject a : st.addresses.values()) {
			String level = str(a, "level");
			boolean take;
			switch (name) {
				case "getJlxListByXzq":
					take = level.equals("jlx") && (str(a, "pcs").equals(r.p("pcsdm")) || str(a, "zrq").equals(r.p("zrqdm"))
							|| str(a, "xzq").equals(r.p("xzqdm")));
					break;
				case "getMphList":
					take = str(a, "parent").equals(r.p("jlxCode"));
					break;
				case "getLhList":
					take = str(a, "parent").equals(r.p("mphCode"));
					break;
				case "getSjdzList":
					take = str(a, "pcs").equals(r.p("pcscode")) && (r.p("dzxxcd").isEmpty() || str(a, "dzxxcd").equals(r.p("dzxxcd")));
					break;
				default:
					// api/dz/query.do, bzdzManage/getAddressManageList: door numbers and buildings of a station or zone
					String pcs = r.p("sspcs").isEmpty() ? str(st.users.get(me()), "sspcs") : r.p("sspcs");
					take = (level.equals("mph") || level.equals("lph")) && (pcs.isEmpty() || str(a, "pcs").equals(pcs))
							&& (r.p("sszrq").isEmpty() || str(a, "zrq").equals(r.p("sszrq")));
			}
			if (take && (search.isEmpty() || str(a, "qdzmc").contains(search))) {
				JsonObject v = a.deepCopy();
				JsonObject house = first(filter(st.rows("fw/fw"), Map.of("dzbm", str(a, "dm")), ""));
				v.addProperty("used", house == null ? "0" : "1");
				v.addProperty("ywlsh", house == null ? "" : str(house, "id"));
				v.addProperty("islph", level.equals("lph") ? "1" : "0");
				v.addProperty("mlph", toInt(str(a, "mc").replaceAll("\\D", ""), 0));
				v.addProperty("mlphz", str(a, "mc"));
				rows.add(v);
			}
		}
		return page(rows);
	}

	/** mobile/xqbj: the units and rooms of a building, with the houses, units and people kept at each room. */
	private JsonObject buildingMap() {
		String unitCode = r.p("dyhdzbm");
		String building = !r.p("dzbm").isEmpty() ? r.p("dzbm") : str(st.addresses.get(unitCode), "parent");
		JsonArray units = new JsonArray();
		for (JsonObject a : st.addresses.values()) {
			if (str(a, "parent").equals(building) && str(a, "level").equals("4")) {
				JsonObject u = new JsonObject();
				u.addProperty("dyh", str(a, "mc"));
				u.addProperty("dyhdzbm", str(a, "dm"));
				u.addProperty("bmjc", str(a, "mc"));
				units.add(u);
				unitCode = unitCode.isEmpty() ? str(a, "dm") : unitCode;
			}
		}
		Map<String, JsonArray> floors = new java.util.TreeMap<>((x, y) -> toInt(y, 0) - toInt(x, 0));
		for (JsonObject a : st.addresses.values()) {
			if (!str(a, "parent").equals(unitCode)) {
				continue;
			}
			JsonObject fw = new JsonObject();
			String code = str(a, "dm");
			JsonObject house = first(filter(st.rows("fw/fw"), Map.of("dzbm", code), ""));
			JsonObject unit = first(filter(st.rows("dw/dwxx"), Map.of("dwdzDzbm", code), ""));
			fw.addProperty("dzbm", code);
			fw.addProperty("dzmc", str(a, "qdzmc"));
			fw.addProperty("fjh", str(a, "fjh"));
			fw.addProperty("exsitfw", house != null || unit != null ? "1" : "0");
			fw.addProperty("xszt", house != null ? "110" : unit != null ? str(unit, "dwlxdm") : "");
			fw.addProperty("ywlsh", house == null ? "" : str(house, "id"));
			fw.addProperty("zagldwbm", unit == null ? "" : str(unit, "id"));
			int[] counts = new int[4];
			if (house != null) {
				for (JsonObject p : st.rows("rk/syrk")) {
					if (str(p, "glfw").equals(str(house, "id")) || str(p, "xjzdDzbm").equals(code)) {
						String kind = str(p, "syrkgllbdm");
						counts[kind.equals("12") ? 1 : kind.equals("20") ? 2 : 0]++;
						counts[3] += str(p, "sfzdry").equals("1") ? 1 : 0;
					}
				}
			}
			String[] names = {"jzrksl", "ldrksl", "jwrksl", "zdrksl"};
			for (int i = 0; i < 4; i++) {
				fw.addProperty(names[i], counts[i]);
			}
			floors.computeIfAbsent(str(a, "lc"), k -> new JsonArray()).add(fw);
		}
		JsonArray above = new JsonArray();
		int rooms = 0;
		for (Map.Entry<String, JsonArray> e : floors.entrySet()) {
			JsonObject floor = new JsonObject();
			floor.addProperty("dscs", e.getKey());
			floor.add("lcfjlist", e.getValue());
			above.add(floor);
			rooms += e.getValue().size();
		}
		JsonObject obj = new JsonObject();
		obj.addProperty("dylist", units.toString());
		obj.addProperty("dslclist", above.toString());
		obj.addProperty("dxlclist", "[]");
		obj.addProperty("mtlclist", "[]");
		obj.addProperty("hsAll", rooms);
		obj.addProperty("ryAll", st.rows("rk/syrk").size());
		JsonObject o = ok("", obj);
		JsonArray list = new JsonArray();
		for (String k : new String[] {"dslclist", "dxlclist", "mtlclist", "dylist"}) {
			JsonObject part = new JsonObject();
			part.add(k, obj.get(k));
			list.add(part);
		}
		o.add("list", list);
		return o;
	}

	// ---- photos -------------------------------------------------------------------------------------------------

	private String photoIds(String relationId) {
		StringBuilder ids = new StringBuilder();
		for (JsonObject p : st.photos.values()) {
			if (!relationId.isEmpty() && str(p, "relationId").equals(relationId)) {
				ids.append(ids.length() == 0 ? "" : ",").append(str(p, "pkid"));
			}
		}
		return ids.toString();
	}

	private JsonObject photoAction(String name) {
		if (name.equals("logoff")) {
			String id = r.p("pkid");
			st.photoBytes.remove(id);
			return st.photos.remove(id) == null ? fail(1, "附件不存在") : ok("删除成功", null);
		}
		List<String> ids = new ArrayList<>();
		JsonElement files = json(r.p("jsonstr"));
		if (files != null && files.isJsonArray()) {
			for (JsonElement f : files.getAsJsonArray()) {
				JsonObject o = f.getAsJsonObject();
				String affix = str(o, "affix").replaceAll("\\s", "");
				byte[] bytes;
				try {
					bytes = Base64.getMimeDecoder().decode(affix);
				} catch (IllegalArgumentException e) {
					bytes = Base64.getUrlDecoder().decode(affix);
				}
				ids.add(keepPhoto(str(o, "fileName"), str(o, "type"), bytes));
			}
		}
		for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
			ids.add(keepPhoto(f.getKey(), "image/png", f.getValue()));
		}
		return ok("上传成功", String.join(",", ids));
	}

	private String keepPhoto(String fileName, String type, byte[] bytes) {
		JsonObject p = new JsonObject();
		String id = st.newId();
		p.addProperty("pkid", id);
		p.addProperty("relationId", r.p("relationId"));
		p.addProperty("fileName", fileName);
		p.addProperty("type", type.isEmpty() ? "image/png" : type);
		p.addProperty("txlb", r.p("txlb"));
		p.addProperty("zjhm", r.p("zjhm"));
		p.addProperty("userId", me());
		st.photos.put(id, p);
		st.photoBytes.put(id, bytes);
		return id;
	}

	/** queryOne.do / queryThumbnail.do?size=: the photo, scaled to size pixels wide for a thumbnail. */
	private Binary photo(boolean thumbnail) {
		String id = r.p("pkid");
		byte[] bytes = st.photoBytes.get(id);
		if (bytes == null) {
			return new Binary(null, "image/png");
		}
		String type = str(st.photos.get(id), "type");
		int size = toInt(r.p("size"), 200);
		if (thumbnail) {
			try {
				BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
				if (img != null && img.getWidth() > size) {
					int h = Math.max(1, img.getHeight() * size / img.getWidth());
					BufferedImage small = new BufferedImage(size, h, BufferedImage.TYPE_INT_RGB);
					Graphics2D g = small.createGraphics();
					g.drawImage(img, 0, 0, size, h, null);
					g.dispose();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					javax.imageio.ImageIO.write(small, "png", out);
					return new Binary(out.toByteArray(), "image/png");
				}
			} catch (Exception | LinkageError e) {
				// no image support here: the photo itself serves as its thumbnail
			}
		}
		return new Binary(bytes, type);
	}

	/** drs/zpbd: people whose kept photo is the same picture as the one sent. */
	private JsonObject faceCompare() {
		String sent = r.p("zp").replaceAll("\\s", "");
		JsonArray found = new JsonArray();
		for (JsonObject p : st.photos.values()) {
			String b64 = Base64.getEncoder().encodeToString(st.photoBytes.get(str(p, "pkid")));
			if (!sent.isEmpty() && b64.equals(sent)) {
				for (String entity : new String[] {"rk/syrk", "rk/cyry", "rk/jwry"}) {
					JsonObject person = st.table(entity).get(str(p, "relationId"));
					if (person != null) {
						JsonObject m = new JsonObject();
						m.addProperty("sfzh", str(person, "gmsfhm").isEmpty() ? str(p, "zjhm") : str(person, "gmsfhm"));
						m.addProperty("xm", str(person, "xm"));
						m.addProperty("xb", str(person, "xbdm"));
						m.addProperty("mz", str(person, "mzdm"));
						m.addProperty("csnf", str(person, "csrq"));
						m.addProperty("xp", b64);
						m.addProperty("xsd", "100");
						found.add(m);
					}
				}
			}
		}
		return ok(found.size() == 0 ? "未比对到人员" : "", found);
	}

	// ---- app: version, download, crash log, position -------------------------------------------------------------

	private Object appAction(String name) {
		switch (name) {
			case "getAppVersion":
				return ok("", st.version);
			case "downloadApp":
				return new Binary(null, "application/vnd.android.package-archive");
			default:
				// upload2 (a crash log), saveDwxx (position after log-in)
				JsonObject rec = new JsonObject();
				for (Map.Entry<String, String> p : r.params.entrySet()) {
					rec.addProperty(p.getKey(), p.getValue());
				}
				for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
					rec.addProperty(f.getKey(), new String(f.getValue(), StandardCharsets.UTF_8));
				}
				return ok("上传成功", st.put("uploadApk/" + name, rec, me()));
		}
	}

	private String helpPage() {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>系统帮助</title></head><body>");
		for (JsonObject h : st.rows("help/")) {
			html.append("<h3>").append(str(h, "xmmc")).append("</h3><p>").append(str(h, "nr")).append("</p>");
		}
		return html.append("</body></html>").toString();
	}

	// ---- tasks --------------------------------------------------------------------------------------------------

	private JsonObject task(String name) {
		Map<String, JsonObject> tasks = st.table("rw");
		JsonObject body = body();
		String xxid = !r.p("xxId").isEmpty() ? r.p("xxId") : !r.p("rwId").isEmpty() ? r.p("rwId") : r.p("id");
		JsonObject t = tasks.get(xxid);
		if (!r.p("slId").isEmpty()) {
			t = first(filter(st.rows("rw"), Map.of("slid", r.p("slId")), ""));
		}
		String now = Store.now();
		switch (name) {
			case "querytaskdetail":
				if (t == null) {
					return fail(1, "任务不存在");
				}
				JsonObject detail = view(t);
				JsonArray handlers = new JsonArray();
				if (!str(t, "slr").isEmpty()) {
					JsonObject h = new JsonObject();
					h.addProperty("id", str(t, "slid"));
					h.addProperty("slr", str(t, "slr"));
					h.addProperty("slsj", str(t, "slsj"));
					h.addProperty("clsj", str(t, "clsj"));
					h.addProperty("sfycl", str(t, "xxycl").equals("3") ? "Y" : "N");
					handlers.add(h);
				}
				detail.add("slrlb", handlers);
				detail.addProperty("sfycl", str(t, "xxycl").equals("3") ? "Y" : "N");
				return ok("", detail);
			case "fbrw":
			case "applyrw":
			case "relayrw":
			case "finishrw":
			case "finishrwMjqy":
			case "dealwgyrw":
			case "addJfpfXx": {
				if (t == null) {
					return fail(1, "任务不存在");
				}
				if (name.equals("fbrw")) {
					t.addProperty("sffb", "Y");
					t.addProperty("fssj", now);
					t.addProperty("xxycl", "1");
				} else if (name.equals("applyrw")) {
					if (!str(t, "slr").isEmpty()) {
						return fail(1, "该任务已被申领");
					}
					t.addProperty("slr", me());
					t.addProperty("slid", st.newId());
					t.addProperty("slsj", now);
					t.addProperty("xxycl", "2");
				} else if (name.equals("relayrw")) {
					t.addProperty("zlrzh", str(t, "slr"));
					t.addProperty("slr", r.p("zfrzh"));
				} else if (name.equals("addJfpfXx")) {
					t.addProperty("jfpj", !str(body, "jfpj").isEmpty() ? str(body, "jfpj") : r.p("jfpj"));
				} else {
					t.addProperty("xxycl", "3");
					t.addProperty("rwcljg", "Y");
					t.addProperty("clsj", now);
					t.addProperty("rwwcsj", now);
					t.addProperty("mjqysfwc", r.p("sfwc"));
				}
				history("RWLQ");
				String[] done = {"fbrw", "发布成功！", "applyrw", "申领成功", "relayrw", "转发成功", "addJfpfXx", "评分成功"};
				for (int i = 0; i < done.length; i += 2) {
					if (done[i].equals(name)) {
						return ok(done[i + 1], str(t, "xxid"));
					}
				}
				return ok("提交任务成功", str(t, "xxid"));
			}
			case "addPlxx":
			case "getPlxx":
				if (name.equals("addPlxx")) {
					JsonObject c = body.deepCopy();
					c.addProperty("plrzh", me());
					c.addProperty("plsj", now);
					c.addProperty("name", str(st.users.get(me()), "name"));
					c.addProperty("xxid", !str(body, "xxid").isEmpty() ? str(body, "xxid") : xxid);
					return ok("评论成功", st.put("rw/pl", c, me()));
				}
				return page(filter(st.rows("rw/pl"), Map.of("xxid", xxid), ""));
			case "getRwCjxxList": {
				List<JsonObject> rows = new ArrayList<>();
				for (Map.Entry<String, Map<String, JsonObject>> e : st.tables.entrySet()) {
					for (JsonObject rec : e.getValue().values()) {
						if (!xxid.isEmpty() && str(rec, "ssrwbh").equals(xxid)) {
							JsonObject v = view(rec);
							v.addProperty("lx", e.getKey());
							rows.add(v);
						}
					}
				}
				return page(rows);
			}
			case "rwtj": {
				JsonObject obj = new JsonObject();
				int[] n = new int[4];
				for (JsonObject rec : tasks.values()) {
					if (str(rec, "fsr").equals(me()) || str(rec, "slr").equals(me())) {
						n[Math.min(3, toInt(str(rec, "xxycl"), 0))]++;
					}
				}
				obj.addProperty("wfb", n[0]);
				obj.addProperty("wsl", n[1]);
				obj.addProperty("clz", n[2]);
				obj.addProperty("ywc", n[3]);
				obj.addProperty("zs", n[0] + n[1] + n[2] + n[3]);
				return ok("", obj);
			}
			default: {
				// queryRwList (slr, xxycl), querymjRwList (fsr, sffb), querywgrRwList (rwcljg, fpryzh), queryThzfList
				JsonObject q = queryCon();
				Map<String, String> f = filters(q, "id", "xxId");
				if (name.equals("queryThzfList")) {
					f.put("zlrzh", me());
				}
				List<JsonObject> rows = new ArrayList<>();
				for (JsonObject rec : st.rows("rw")) {
					boolean wanted = f.entrySet().stream().allMatch(e -> e.getValue().isEmpty()
							|| str(rec, FIELD_ALIAS.getOrDefault(e.getKey(), e.getKey())).equals(e.getValue()));
					if (wanted && (freeText(q).isEmpty() || rec.toString().contains(freeText(q)))) {
						JsonObject v = view(rec);
						v.addProperty("xxycl_droplb", new String[] {"未发布", "待申领", "处理中", "已完成"}[Math.min(3, toInt(str(rec, "xxycl"), 0))]);
						v.addProperty("zprXm", str(st.users.get(str(rec, "fsr")), "name"));
						v.addProperty("zpsj", str(rec, "fssj"));
						rows.add(v);
					}
				}
				return page(rows);
			}
		}
	}

	// ---- statistics ---------------------------------------------------------------------------------------------

	/** Counts of kept records: grtj by the user, qyyztj by the unit, tj by region (groupCode) and type. */
	private JsonObject statistics(String name) {
		String me = me();
		if (name.equals("tj")) {
			String type = r.p("type").isEmpty() ? "SYRK" : r.p("type");
			String entity = Map.of("SYRK", "rk/syrk", "SYFW", "fw/fw", "XFS", "wp/xfs", "JKTT", "wp/jktt", "DWXX", "dw/dwxx")
					.getOrDefault(type, "rk/syrk");
			String group = r.p("groupCode").isEmpty() ? "370200" : r.p("groupCode");
			List<JsonObject> kids = new ArrayList<>();
			String childField = "";
			for (String[] level : new String[][] {{"SQJW_SSXQ", "ssxq"}, {"ORG.SQJW_SSPCS", "sspcs"}, {"ORG.SQJW_SSZRQ", "sszrq"}}) {
				for (JsonObject e : st.dicts.get(level[0])) {
					if (str(e, "filter").equals(group)) {
						kids.add(e);
						childField = level[1];
					}
				}
			}
			JsonArray list = new JsonArray();
			int total = 0;
			for (JsonObject k : kids) {
				int n = 0;
				for (JsonObject rec : st.table(entity).values()) {
					n += str(rec, childField).equals(str(k, "paramCode")) ? 1 : 0;
				}
				JsonObject d = new JsonObject();
				d.addProperty("dm", str(k, "paramCode"));
				d.addProperty("mc", str(k, "paramValue"));
				d.addProperty("num", String.valueOf(n));
				list.add(d);
				total += n;
			}
			JsonObject obj = new JsonObject();
			obj.addProperty("dm", group);
			obj.addProperty("mc", group.equals("370200") ? "青岛市" : labelAnywhere(group));
			obj.addProperty("num", String.valueOf(kids.isEmpty() ? st.table(entity).size() : total));
			obj.add("list", list);
			return ok("", obj);
		}
		String[][] rows = name.equals("qyyztj")
				? new String[][] {{"交易信息", "jy/jyxx"}, {"从业人员", "rk/cyry"}, {"随手拍", "ssp/sjsw"}}
				: new String[][] {{"实有房屋", "fw/fw"}, {"实有人口", "rk/syrk"}, {"场所采集", "dw/dwxx"}, {"辖区境外人员", "rk/jwry"},
						{"消防栓", "wp/xfs"}, {"监控探头", "wp/jktt"}, {"随手拍", "ssp/sjsw"}};
		String unit = r.p("zagldwbm");
		List<JsonObject> out = new ArrayList<>();
		for (String[] row : rows) {
			int n = 0;
			for (JsonObject rec : st.table(row[1]).values()) {
				boolean mine = name.equals("qyyztj") && !unit.isEmpty()
						? unit.equals(str(rec, "zagldwbm")) || unit.equals(str(rec, "dwbm")) || me.equals(str(rec, "cjzh"))
						: me.equals(str(rec, "cjzh"));
				n += mine ? 1 : 0;
			}
			JsonObject o = new JsonObject();
			o.addProperty("name", row[0]);
			o.addProperty("number", String.valueOf(n));
			out.add(o);
		}
		return page(out);
	}

	private String labelAnywhere(String code) {
		for (String d : new String[] {"SQJW_SSXQ", "ORG.SQJW_SSPCS", "ORG.SQJW_SSZRQ"}) {
			String l = st.label(d, code);
			if (!l.equals(code)) {
				return l;
			}
		}
		return code;
	}

	// ---- personal centre: experience, titles, history, messages, points mall -------------------------------------

	private JsonObject personal(String name) {
		String me = r.p("userId").isEmpty() ? me() : r.p("userId");
		JsonObject user = st.users.get(me);
		int[] n = new int[5];
		String today = Store.now().substring(0, 10);
		int todayCount = 0;
		for (JsonObject h : st.rows("history")) {
			if (str(h, "cjzh").equals(me)) {
				String type = str(h, "type");
				n[type.equals("DLSJ") ? 0 : type.equals("RWLQ") ? 3 : 2]++;
				todayCount += str(h, "cjsj").startsWith(today) ? 1 : 0;
			}
		}
		for (JsonObject s : st.table("ssp/sjsw").values()) {
			n[1] += str(s, "cjzh").equals(me) ? 1 : 0;
		}
		n[2] -= n[1];
		int jyz = n[0] + 2 * n[1] + 5 * Math.max(0, n[2]) + 10 * n[3];
		switch (name) {
			case "queryGrzxJyz": {
				JsonObject obj = new JsonObject();
				obj.addProperty("jyz", String.valueOf(jyz));
				obj.addProperty("jfz", String.valueOf(jyz - spent(me)));
				obj.addProperty("dj", String.valueOf(1 + jyz / 100));
				obj.addProperty("todayJyz", String.valueOf(todayCount));
				obj.addProperty("jyz_dl", String.valueOf(n[0]));
				obj.addProperty("jyz_ssp", String.valueOf(2 * n[1]));
				obj.addProperty("jyz_cj", String.valueOf(5 * Math.max(0, n[2])));
				obj.addProperty("jyz_rw", String.valueOf(10 * n[3]));
				return ok("", obj);
			}
			case "queryGrzxRych": {
				// titles earned: 1 first log-in, 2 first snap, 3 ten records, 4 first task, 5 level 2
				boolean[] earned = {n[0] > 0, n[1] > 0, n[2] >= 10, n[3] > 0, jyz >= 100};
				String[] titles = {"初来乍到", "随手拍达人", "采集能手", "任务先锋", "经验丰富"};
				List<JsonObject> rows = new ArrayList<>();
				for (int i = 0; i < earned.length; i++) {
					if (earned[i]) {
						JsonObject t = new JsonObject();
						t.addProperty("rychbh", String.valueOf(i + 1));
						t.addProperty("rychmc", titles[i]);
						t.addProperty("rychms", titles[i]);
						t.addProperty("rychsj", Store.now());
						rows.add(t);
					}
				}
				return page(rows);
			}
			case "setShowOneRych":
				if (user == null) {
					return fail(1, "用户不存在");
				}
				user.addProperty("rych", r.p("rych"));
				return ok("设置成功", null);
			case "queryOperatorHistory":
				return page(filter(st.rows("history"), Map.of("cjzh", me), ""));
			default:
				// login/getHistoryRecord
				return page(filter(st.rows("login"), Map.of("loginId", me), ""));
		}
	}

	private int spent(String me) {
		int total = 0;
		for (JsonObject x : st.table("jfdh").values()) {
			total += str(x, "cjzh").equals(me) ? toInt(str(x, "hddhjf"), 0) : 0;
		}
		return total;
	}

	private JsonObject messages(String name) {
		if (name.equals("readXttx")) {
			JsonObject m = st.table("xx").get(r.p("xxbh"));
			if (m == null) {
				return fail(1, "消息不存在");
			}
			m.addProperty("sfyd", "Y");
			return ok("", null);
		}
		return page(filter(st.rows("xx"), Map.of("jsr", me()), ""));
	}

	private JsonObject mall(String name) {
		switch (name) {
			case "getCurrentTime":
				return ok("", Store.now());
			case "jfdhList":
				return page(new ArrayList<>(st.events.values()));
			case "jfdhDetail": {
				JsonObject event = st.events.get(r.p("dhId"));
				if (event == null) {
					return fail(1, "活动不存在");
				}
				JsonObject obj = event.deepCopy();
				JsonArray items = new JsonArray();
				for (JsonObject item : st.eventItems.values()) {
					if (str(item, "hdid").equals(r.p("dhId"))) {
						JsonObject v = item.deepCopy();
						v.addProperty("ywlsh", str(item, "hdwpid"));
						v.addProperty("wpfj", "");
						v.addProperty("hddhm", "");
						for (JsonObject x : st.table("jfdh").values()) {
							if (str(x, "cjzh").equals(me()) && str(x, "hdwpid").equals(str(item, "hdwpid"))) {
								v.addProperty("hddhm", str(x, "hddhm"));
							}
						}
						items.add(v);
					}
				}
				obj.add("wplb", items);
				return ok("", obj);
			}
			default: {
				// jfdh: exchange points for an item (dhId names the item or its event)
				JsonObject item = st.eventItems.get(r.p("dhId"));
				if (item == null) {
					item = first(filter(new ArrayList<>(st.eventItems.values()), Map.of("hdid", r.p("dhId")), ""));
				}
				JsonObject event = item == null ? null : st.events.get(str(item, "hdid"));
				String now = Store.now();
				if (event == null || now.compareTo(str(event, "beginTime")) < 0 || now.compareTo(str(event, "endTime")) > 0) {
					return fail(1, "活动已过期");
				}
				int left = toInt(str(item, "hdsl"), 0) - toInt(str(item, "dhcgsl"), 0);
				JsonObject points = personal("queryGrzxJyz").getAsJsonObject("obj");
				if (left <= 0 || toInt(str(points, "jfz"), 0) < toInt(str(item, "hddhjf"), 0)) {
					return fail(1, left <= 0 ? "礼品已兑完" : "积分不足");
				}
				item.addProperty("dhcgsl", String.valueOf(toInt(str(item, "dhcgsl"), 0) + 1));
				JsonObject x = new JsonObject();
				x.addProperty("hdwpid", str(item, "hdwpid"));
				x.addProperty("hddhjf", str(item, "hddhjf"));
				x.addProperty("hddhm", String.valueOf(10000000 + new Random().nextInt(90000000)));
				st.put("jfdh", x, me());
				return ok("兑换成功", str(x, "hddhm"));
			}
		}
	}
}
