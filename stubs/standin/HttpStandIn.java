package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.Market.o;

/**
 * Stand-in for the app's HTTP API (app_host + request-type name, e.g. http://localhost:8080/loginUrl) and for
 * the web pages it opens. Speaks the app's wire protocol: form field "data" = {header,key,body}, body =
 * Base64(DES(JSON)) with AppConstants.desKey, key.digest = md5(msgtime + JSON), error_code/error_msg in the
 * body, session in the PHPSESSID cookie, the whole reply percent-encoded. Keeps users, SMS codes (printed on
 * the console), sessions, balances, inner/outer orders, settlements, money flows, child accounts, bank cards
 * and stop points in memory, and computes every answer from them; prices come from {@link Market}.
 * The recharge gateway page credits nothing; only the test calls (setBalance) set a balance.
 */
public final class HttpStandIn implements HttpHandler {
	static final Gson G = new Gson();
	static final String[][] BANKS = {{"中国工商银行", "icbc"}, {"中国农业银行", "abc"}, {"中国建设银行", "ccb"}, {"中国银行", "bocsh"}, {"交通银行", "comm"},
			{"招商银行", "cmbcd"}, {"中信银行", "cncb"}, {"中国光大银行", "ceb"}, {"兴业银行", "cib"}, {"平安银行", "pingan"}, {"中国邮政储蓄银行", "postgc"}};
	static final double[][] RATE = {{0.15, 6.5}, {1.2, 0.8}}; // USD, HKD: CNY->X, X->CNY

	static final class U {
		String id, phone, pwd, pay = "", realName = "", card = "", checksum, created;
		double money, freeze;
		final Map<String, Object> stop = o("gold_stop_loss", "0", "gold_stop_profit", "0", "silver_stop_loss", "0", "silver_stop_profit", "0");
		final List<Map<String, Object>> holds = new ArrayList<>(), settles = new ArrayList<>(), flows = new ArrayList<>(), cards = new ArrayList<>(),
				childs = new ArrayList<>(), pos = new ArrayList<>(), delegs = new ArrayList<>(), deals = new ArrayList<>(), oflows = new ArrayList<>(),
				osettles = new ArrayList<>(), profits = new ArrayList<>(), buyers = new ArrayList<>();
		final Map<String, Map<String, Object>> details = new ConcurrentHashMap<>();
	}

	static final class E extends RuntimeException {
		final int code;

		E(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	final Map<String, U> users = new ConcurrentHashMap<>();
	final Map<String, String> codes = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
	final List<String> notices = new ArrayList<>();
	final Random rnd = new Random();
	int seq = 10000, orders;
	String updForce = "0", updVer = "1";
	boolean badDigest;
	final boolean local;
	JsonObject header = new JsonObject();
	final int port;

	HttpStandIn(int port) {
		this.port = port;
		HttpServer s = null;
		try {
			s = HttpServer.create(new InetSocketAddress(port), 0);
			s.createContext("/", this);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
			System.out.println("[standin] HTTP API on http://localhost:" + port + "/");
			rich("13800138000");
		} catch (IOException e) {
			System.out.println("[standin] port " + port + " busy, test calls go to the server already there");
		}
		local = s != null;
	}

	// ---- test-only calls (go through /_test/ when another class loader owns the port) ----

	/** The last SMS code issued to the phone, or null. */
	public String issuedCode(String phone) {
		return test("code", phone, "");
	}

	public void setBalance(String phone, double money) {
		test("balance", phone, String.valueOf(money));
	}

	/** A logged-in session for the phone (the user is made if new, as the demo user: real name, card, 100000.00, outer money and the seeded rows): "PHPSESSID=...". */
	public String session(String phone) {
		return test("session", phone, "");
	}

	/** The User JSON (userInfoUrl's reply) of the phone. */
	public String userJson(String phone) {
		return test("user", phone, "");
	}

	public void setUpdate(String isforce, String version) {
		test("update", isforce, version);
	}

	/** The next API reply carries a digest that does not match its body. */
	public void breakNextDigest() {
		test("digest", "", "");
	}

	/** Gives the user one open gold holding (as web_future_buy would); returns its order_id. */
	public String openHolding(String phone) {
		return test("hold", phone, "");
	}

	synchronized String test(String op, String a, String b) {
		if (!local) {
			try (InputStream in = new URL("http://localhost:" + port + "/_test/" + op + "?a=" + URLEncoder.encode(a, "UTF-8") + "&b="
					+ URLEncoder.encode(b, "UTF-8")).openStream()) {
				String r = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				return r.equals("\u0000") ? null : r;
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		U u = users.get(a);
		switch (op) {
			case "code": return codes.get(a);
			case "balance": user(a).money = Double.parseDouble(b); return "";
			case "session": u = rich(a); String sid = hex(); sessions.put(sid, a); return "PHPSESSID=" + sid;
			case "user": return u == null ? null : G.toJson(user(u));
			case "update": updForce = a; updVer = b; return "";
			case "digest": badDigest = true; return "";
			case "hold": return (String) buy(rich(a), o("pid", "3", "buyMethod", "0", "amount", "1", "stopLoss", "1800")).get("_id");
			case "received": return G.toJson(StandIns.socket(Integer.parseInt(a)).received);
			case "tick": StandIns.tickLocal(); return "";
		}
		return null;
	}

	// ---- wire ----

	static byte[] des(int mode, byte[] in) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(AppConstants.desKey.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"));
		return c.doFinal(in);
	}

	static String md5(String s) throws Exception {
		StringBuilder r = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) r.append(String.format("%02x", b & 0xff));
		return r.toString();
	}

	/** The reply text: {header,key,body} with body = Base64(DES(json)), json kept to ASCII (\\u escapes). */
	String wrap(Object body) throws Exception {
		StringBuilder j = new StringBuilder();
		for (char ch : G.toJson(body).toCharArray()) j.append(ch < 128 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
		String json = j.toString(), mt = System.currentTimeMillis() + String.format("%06d", new Random().nextInt(999999) + 1);
		return G.toJson(o("header", o("ver", "1.0"), "key", o("compress", "DES", "digest", md5(mt + json + (badDigest ? "x" : "")), "msgtime", mt, "transactiontype", "147"),
				"body", Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8)))));
	}

	@Override
	public void handle(HttpExchange x) throws IOException {
		String type = x.getRequestURI().getPath().substring(1), text, ctype = "text/plain; charset=utf-8";
		byte[] out;
		try {
			String form = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (type.startsWith("_test/")) {
				Map<String, String> q = query(x.getRequestURI().getRawQuery());
				String r = test(type.substring(6), q.getOrDefault("a", ""), q.getOrDefault("b", ""));
				out = (r == null ? "\u0000" : r).getBytes(StandardCharsets.UTF_8);
			} else if ("POST".equals(x.getRequestMethod()) && form.contains("data=")) {
				String data = query(form).get("data");
				JsonObject outer = JsonParser.parseString(data).getAsJsonObject();
				JsonElement b = outer.get("body");
				String plain = b == null || b.isJsonNull() ? "null" : new String(des(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(b.getAsString())), StandardCharsets.UTF_8);
				JsonElement p = JsonParser.parseString(plain);
				Map<String, Object> r;
				try {
					synchronized (this) {
						header = outer.has("header") && outer.get("header").isJsonObject() ? outer.getAsJsonObject("header") : new JsonObject();
						r = api(type, p.isJsonObject() ? p.getAsJsonObject() : new JsonObject(), x);
					}
					r.put("error_code", "0");
				} catch (E e) {
					r = o("error_code", String.valueOf(e.code), "error_msg", e.getMessage());
				}
				synchronized (this) {
					out = URLEncoder.encode(wrap(r), "UTF-8").getBytes(StandardCharsets.UTF_8);
					badDigest = false;
				}
			} else {
				if (type.startsWith("img/")) {
					ctype = "image/png";
					out = png();
				} else {
					ctype = "text/html; charset=utf-8";
					out = page(type, query(x.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			x.sendResponseHeaders(500, -1);
			x.close();
			return;
		}
		x.getResponseHeaders().set("Content-Type", ctype);
		x.sendResponseHeaders(200, out.length);
		x.getResponseBody().write(out);
		x.close();
	}

	static Map<String, String> query(String q) throws IOException {
		Map<String, String> m = new ConcurrentHashMap<>();
		if (q != null) for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	// ---- helpers ----

	static String s(JsonObject q, String k) {
		JsonElement e = q.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	static double d(Object v) {
		try {
			return Double.parseDouble(String.valueOf(v).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	static String m2(double v) {
		return String.format("%.2f", Math.round(v * 100) / 100.0);
	}

	static String date(long sec) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
	}

	String hex() {
		return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
	}

	String id() {
		return String.valueOf(++seq);
	}

	/** A row, newest first, with its date (_d) for the date filters. */
	static Map<String, Object> add(List<Map<String, Object>> list, long sec, Object... kv) {
		Map<String, Object> r = o(kv);
		r.put("_d", date(sec).substring(0, 10));
		list.add(0, r);
		return r;
	}

	static Map<String, Object> find(List<Map<String, Object>> list, String k, String v) {
		for (Map<String, Object> r : list) if (String.valueOf(r.get(k)).equals(v)) return r;
		return null;
	}

	/** A page of rows (1-based page, limit), filtered by date range and any field equalities given. */
	static Map<String, Object> page(List<Map<String, Object>> rows, JsonObject q, String... eq) {
		String from = s(q, "start_time").isEmpty() ? s(q, "begin_time") : s(q, "start_time"), to = s(q, "end_time");
		List<Map<String, Object>> sel = new ArrayList<>();
		for (Map<String, Object> r : rows) {
			String d = (String) r.get("_d");
			boolean ok = (from.isEmpty() || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
			for (int i = 0; i < eq.length; i += 2) ok &= eq[i + 1].isEmpty() || eq[i + 1].equals(String.valueOf(r.get(eq[i])));
			if (ok) sel.add(r);
		}
		int limit = (int) Math.max(1, d(s(q, "limit")) == 0 ? 20 : d(s(q, "limit"))), pg = (int) Math.max(1, d(s(q, "page")));
		return o("total", String.valueOf(sel.size()), "data", new ArrayList<>(sel.subList(Math.min(sel.size(), (pg - 1) * limit), Math.min(sel.size(), pg * limit))));
	}

	static Map<String, Object> ok(String msg) {
		return o("result", "0", "result_msg", msg);
	}

	static void need(boolean cond, int code, String msg) {
		if (!cond) throw new E(code, msg);
	}

	U user(String phone) {
		U u = users.get(phone);
		need(u != null, 1005, "该手机号未注册");
		return u;
	}

	U newUser(String phone, String pwd) {
		U u = new U();
		u.id = id();
		u.phone = phone;
		u.pwd = pwd;
		u.checksum = hex().substring(0, 6);
		long now = Market.now();
		u.created = date(now);
		users.put(phone, u);
		return u;
	}

	/** What the demo account holds from before: two rows in each partner list (one referral untraded), 23 deals, two open positions and two open delegations (far from the price). */
	U seedDemo(U u) {
		long now = Market.now();
		for (String t : new String[]{date(now), "2016-04-07 15:18:56"}) {
			long sec = t.equals("2016-04-07 15:18:56") ? 1460013536L : now;
			add(u.profits, sec, "account", "188****" + (seq % 10000), "user_id", id(), "profit", "120.00", "income", "36.00", "created", t);
			add(u.buyers, sec, "user_id", id(), "tjr_id", u.id, "trade_account", sec == now ? "2" : "0", "trade_num", sec == now ? "3" : "0", "created", t);
		}
		for (int i = 0; i < 23; i++) {
			Market.C c = Market.OUTER.get(i % 5);
			long t = now - (23 - i) * 3600L;
			add(u.deals, t, "order_id", id(), "symbol", c.sym, "balance", "1", "price", c.f(c.price(t)), "open_close_flag", String.valueOf(i % 2),
					"action", i % 4 < 2 ? "BUY" : "SELL", "trade_time", String.valueOf(t), "instrument_name", c.name, "currency", c.cur, "fee", c.fee,
					"direction", i % 4 < 2 ? "买" : "卖", "exchangeid", c.exch);
		}
		position(u, null, Market.find("CL"), "BUY", 2, Market.find("CL").price(now));
		position(u, null, Market.find("HSI"), "SELL", 1, Market.find("HSI").price(now));
		deleg(u, Market.find("GC"), "BUY", 1, Market.find("GC").price(now) * 0.8, null);
		deleg(u, Market.find("ES"), "SELL", 1, Market.find("ES").price(now) * 1.2, null);
		return u;
	}

	/** A user ready to trade: real name, a bank card, a pay password, 100000.00 and USD/HKD child accounts of 100000.00. */
	U rich(String phone) {
		U u = users.get(phone);
		if (u != null) return u;
		u = newUser(phone, "123456");
		u.realName = "测试用户";
		u.card = "110101199001011234";
		u.pay = "123456";
		u.money = 100000;
		u.cards.add(o("id", id(), "bank_name", "中国工商银行", "bank_code", bankCode("中国工商银行"), "bank_province", "北京市", "bank_city", "北京市", "branch_bank", "北京分行",
				"card_num", "6222020200001234", "is_default", "1"));
		seedDemo(u); // before the child accounts, so their 100000.00 stays whole
		for (String cur : new String[]{"USD", "HKD"}) child(u, cur + "账户", cur, "1", 100000);
		System.out.println("[standin] user " + phone + " / 123456 ready");
		return u;
	}

	Map<String, Object> child(U u, String name, String cur, String lever, double eq) {
		return add(u.childs, Market.now(), "account_id", id(), "account_name", name, "currency", cur, "lever", lever, "equity_money", m2(eq), "static_equity", m2(eq),
				"freeze_money", "0.00", "realized", "0.00", "status", "1");
	}

	/** The icon code of a bank name of R.array.bank_type, "" for another name. */
	static String bankCode(String name) {
		for (String[] b : BANKS) if (b[0].equals(name)) return b[1];
		return "";
	}

	static double rate(String cur, boolean fromCny) {
		return RATE["HKD".equals(cur) ? 1 : 0][fromCny ? 0 : 1];
	}

	/** The child account holding the outer money of a currency (else the first one). */
	static Map<String, Object> acct(U u, String cur) {
		Map<String, Object> a = find(u.childs, "currency", cur);
		return a != null || u.childs.isEmpty() ? a : u.childs.get(0);
	}

	static void unfreeze(Map<String, Object> a, double v) {
		if (a != null) inc(a, "freeze_money", -Math.min(v, d(a.get("freeze_money"))));
	}

	static double avail(Map<String, Object> a) {
		return a == null ? 0 : d(a.get("static_equity")) * d(a.get("lever")) - d(a.get("freeze_money"));
	}

	static void inc(Map<String, Object> a, String k, double v) {
		if (a != null) a.put(k, m2(d(a.get(k)) + v));
	}

	void flow(U u, String type, double v, String product, String trade, String remark) {
		u.money += v;
		add(u.flows, Market.now(), "id", id(), "trade_id", trade, "product", product, "change_type", type, "change_money", m2(v), "created", date(Market.now()), "remark", remark);
	}

	void oflow(U u, Map<String, Object> a, String type, double v, String product, String trade) {
		if (a == null) return;
		String bf = (String) a.get("static_equity");
		inc(a, "static_equity", v);
		add(u.oflows, Market.now(), "id", id(), "trade_id", trade, "account_id", a.get("account_id"), "product", product, "change_type", type, "change_money", m2(v),
				"currency", a.get("currency"), "balancebf", bf, "balancecf", a.get("static_equity"), "created", date(Market.now()), "remark", type);
	}

	/** A transfer between the main balance and a child account: in, m CNY become m x rate of its currency; out, m of its currency become m x rate CNY. */
	void turn(U u, Map<String, Object> a, boolean in, double m) {
		double v = in ? m * rate((String) a.get("currency"), true) : m;
		flow(u, in ? "转入子账户" : "子账户转出", in ? -m : m * rate((String) a.get("currency"), false), "子账户", (String) a.get("account_id"), (String) a.get("account_name"));
		oflow(u, a, in ? "入金" : "出金", in ? v : -v, "子账户", (String) a.get("account_id"));
		inc(a, "equity_money", in ? v : -Math.min(v, d(a.get("equity_money"))));
	}

	Map<String, Object> user(U u) {
		double childEq = 0;
		for (Map<String, Object> a : u.childs) childEq += d(a.get("static_equity")) * rate((String) a.get("currency"), false);
		return o("user_id", u.id, "ac_id", u.id, "user_name", u.phone, "user_tel", u.phone, "user_phone_yn", "1", "user_email", "", "user_email_yn", "0",
				"real_name", u.realName, "card_num", u.card, "user_sm_yn", u.realName.isEmpty() ? "0" : "1", "user_bank_yn", u.cards.isEmpty() ? "0" : "1",
				"pay_password", u.pay, "money", m2(u.money), "freeze_money", m2(u.freeze), "total_money", m2(u.money + u.freeze + childEq),
				"virtual_money", "0.00", "have_child", u.childs.isEmpty() ? "0" : "1", "user_status", "1", "user_type", "1", "checksum", u.checksum,
				"created", u.created, "updated", date(Market.now()), "login_time", date(Market.now()));
	}

	String session(HttpExchange x, U u) {
		String sid = hex();
		sessions.put(sid, u.phone);
		x.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
		return sid;
	}

	static String sid(HttpExchange x) {
		String c = x.getRequestHeaders().getFirst("Cookie");
		if (c != null) for (String p : c.split(";")) if (p.trim().startsWith("PHPSESSID=")) return p.trim().substring(10);
		return "";
	}

	/** The user logged in on a socket (userid + checksum), for the quote socket's login. */
	boolean socketLogin(String userid, String checksum) {
		for (U u : users.values()) if (u.id.equals(userid) && u.checksum.equals(checksum)) return true;
		return false;
	}

	static String host(HttpExchange x) {
		return "http://" + x.getRequestHeaders().getFirst("Host") + "/";
	}

	void code(String phone) {
		need(phone.matches("1\\d{10}"), 1019, "请输入正确的手机号");
		String c = String.format("%06d", rnd.nextInt(1000000));
		codes.put(phone, c);
		System.out.println("[standin] SMS code for " + phone + ": " + c);
	}

	void checkCode(String phone, String code) {
		need(code.length() > 0 && code.equals(codes.get(phone)), 1003, "验证码错误");
	}

	static void checkPwd(String a, String b) {
		need(a.length() >= 6, 1004, "密码至少6位");
		need(a.equals(b), 1004, "两次密码不一致");
	}

	// ---- inner trading ----

	Map<String, Object> buy(U u, Map<String, Object> q) {
		Market.C c = Market.inner((int) d(q.get("pid")));
		int n = (int) d(q.get("amount"));
		need(n > 0, 1016, "数量不正确");
		double dep = d(c.margin) * n, fee = d(c.fee) * n, price = c.price(Market.now());
		need(u.money >= dep + fee, 100051, "余额不足");
		String oid = id(), stop = d(q.get("stopLoss")) > 0 ? String.valueOf(q.get("stopLoss")) : c.pid == 3 ? "1800" : "180";
		String dir = "1".equals(q.get("buyMethod")) ? "1" : "0", k = c.pid == 3 ? "gold" : "silver";
		flow(u, "买入冻结保证金", -dep, c.name, oid, "订单" + oid);
		flow(u, "交易综合费", -fee, c.name, oid, "订单" + oid);
		u.freeze += dep;
		add(u.holds, Market.now(), "order_id", oid, "created", date(Market.now()), "direction", dir, "futures_amount", String.valueOf(n), "futures_deposit", m2(dep),
				"instrument_id", c.name, "price", c.f(price), "point_price", c.point, "status", "6", "stop_loss", stop, "loss_point", u.stop.get(k + "_stop_loss"), "profit_point", u.stop.get(k + "_stop_profit"), "_pid", String.valueOf(c.pid));
		orders++;
		synchronized (notices) {
			notices.add(0, u.phone.substring(0, 3) + "****" + u.phone.substring(7) + (dir.equals("0") ? " 买涨 " : " 买跌 ") + c.name + " " + n + "手");
		}
		StandIns.notifyInner(u.id, o("no", 1001, "errno", 0, "errmsg", "", "orderid", oid, "sys_id", oid, "status", "6"));
		Map<String, Object> r = ok("下单成功");
		r.put("_id", oid);
		return r;
	}

	Map<String, Object> sell(U u, Map<String, Object> h, String priceType) {
		Market.C c = Market.inner((int) d(h.get("_pid")));
		long now = Market.now();
		double cp = c.price(now), open = d(h.get("price")), dep = d(h.get("futures_deposit"));
		double pnl = Math.round((cp - open) * d(c.point) * d(h.get("futures_amount")) * ("0".equals(h.get("direction")) ? 1 : -1) * 100) / 100.0;
		String oid = (String) h.get("order_id"), tid = id();
		u.holds.remove(h);
		u.freeze -= dep;
		flow(u, "退还保证金", dep, c.name, tid, "订单" + oid);
		flow(u, pnl >= 0 ? "卖出盈利" : "卖出亏损", pnl, c.name, tid, "订单" + oid);
		add(u.settles, now, "id", tid, "trade_id", tid, "user_id", u.id, "instrument_id", c.name, "direction", h.get("direction"), "volume", h.get("futures_amount"),
				"profit", m2(pnl), "total_profit", m2(pnl - d(c.fee) * d(h.get("futures_amount"))), "close_date", date(now), "order_sys_id", oid);
		u.details.put(tid, o("instrument_id", c.name, "direction", h.get("direction"), "volume", h.get("futures_amount"), "open_price", h.get("price"),
				"close_price", c.f(cp), "open_time", h.get("created"), "close_time", date(now), "open_price_type", "市价", "close_price_type", priceType,
				"profit", m2(Math.max(pnl, 0)), "lose", m2(Math.max(-pnl, 0)), "total_profit", m2(pnl), "freezed", m2(dep), "surplus", m2(dep + pnl)));
		StandIns.notifyInner(u.id, o("no", 1002, "errno", 0, "errmsg", "", "orderid", oid, "sys_id", oid, "status", "8", "trade_price", c.f(cp),
				"trade_time", String.valueOf(now)));
		return ok("卖出成功");
	}

	// ---- outer trading ----

	/** An open limit order; one that closes the position pos (not null) freezes no margin. */
	void deleg(U u, Market.C c, String action, int n, double lmt, Object pos) {
		if (pos == null) inc(acct(u, c.cur), "freeze_money", d(c.margin) * n);
		add(u.delegs, Market.now(), "order_id", id(), "created", String.valueOf(Market.now()), "action", action, "status", "0", "total_quantity", String.valueOf(n),
				"lmt_price", c.f(lmt), "symbol", c.sym, "filled", "0", "remaining", String.valueOf(n), "name", c.name, "exchangeid", c.exch, "currency", c.cur,
				"direction", "BUY".equals(action) ? "买" : "卖", "_pos", pos);
	}

	/** A fill: the margin is frozen (unless a delegation froze it), the fee paid, a position, a deal and a trade row made. */
	void position(U u, Map<String, Object> dl, Market.C c, String action, int n, double price) {
		Map<String, Object> a = acct(u, c.cur);
		long now = Market.now();
		String oid = dl == null ? id() : (String) dl.get("order_id"), p = c.f(price), fee = m2(d(c.fee) * n), dir = "BUY".equals(action) ? "买" : "卖";
		if (dl == null) inc(a, "freeze_money", d(c.margin) * n);
		oflow(u, a, "手续费", -d(fee), c.name, oid);
		add(u.pos, now, "position_id", id(), "lastupdatetime", String.valueOf(now), "balance", String.valueOf(n), "avgprice", p, "action", action, "direction", dir,
				"symbol", c.sym, "name", c.name, "currency", c.cur, "exchangeid", c.exch, "point_price", c.point, "pid", String.valueOf(c.pid));
		trade(u, c, oid, action, n, p, "0", fee, p);
	}

	void trade(U u, Market.C c, String oid, String action, int n, String p, String flag, String fee, String avg) {
		long now = Market.now();
		add(u.deals, now, "order_id", oid, "symbol", c.sym, "balance", String.valueOf(n), "price", p, "open_close_flag", flag, "action", action,
				"trade_time", String.valueOf(now), "instrument_name", c.name, "currency", c.cur, "fee", fee, "direction", "BUY".equals(action) ? "买" : "卖", "exchangeid", c.exch);
		add(u.osettles, now, "id", id(), "order_id", oid, "name", c.name, "symbol", c.sym, "action", action, "open_close_flag", flag, "balance", String.valueOf(n),
				"price", p, "aver_pirce", avg, "commission", fee, "sum_balance", String.valueOf(n), "sum_commission", fee, "currency", c.cur, "exchangeid", c.exch,
				"trade_time", date(now));
	}

	/** Open limit orders fill when the price reaches them and leave the delegations: an open makes a position, a close closes its position. */
	void fillLimits(U u) {
		for (Map<String, Object> dl : new ArrayList<>(u.delegs)) {
			Market.C c = Market.find((String) dl.get("symbol"));
			double cp = c.price(Market.now()), lmt = d(dl.get("lmt_price")), fill = "BUY".equals(dl.get("action")) ? Math.min(cp, lmt) : Math.max(cp, lmt);
			if ("0".equals(dl.get("status")) && ("BUY".equals(dl.get("action")) ? cp <= lmt : cp >= lmt)) {
				u.delegs.remove(dl);
				String pos = (String) dl.get("_pos");
				Map<String, Object> h = pos == null ? null : find(u.pos, "position_id", pos);
				if (pos == null) position(u, dl, c, (String) dl.get("action"), (int) d(dl.get("total_quantity")), fill);
				else if (h != null) close(u, h, (String) dl.get("order_id"), Math.min((int) d(dl.get("total_quantity")), (int) d(h.get("balance"))), fill);
			}
		}
	}

	/** Closes n of a position at the price: its margin unfrozen, the profit and the fee booked, a deal and a trade row made. */
	void close(U u, Map<String, Object> h, String oid, int n, double price) {
		Market.C c = Market.find((String) h.get("symbol"));
		int bal = (int) d(h.get("balance"));
		String act = (String) h.get("action"), cp = c.f(price);
		double pnl = (d(cp) - d(h.get("avgprice"))) * d(c.point) * n * ("BUY".equals(act) ? 1 : -1);
		Map<String, Object> a = acct(u, c.cur);
		unfreeze(a, d(c.margin) * n);
		inc(a, "realized", pnl);
		oflow(u, a, "平仓盈亏", pnl, c.name, oid);
		oflow(u, a, "手续费", -d(c.fee) * n, c.name, oid);
		if (n == bal) u.pos.remove(h);
		else h.put("balance", String.valueOf(bal - n));
		trade(u, c, oid, "BUY".equals(act) ? "SELL" : "BUY", n, cp, "1", m2(d(c.fee) * n), (String) h.get("avgprice"));
	}

	// ---- the API ----

	static final String PUBLIC = ",loginUrl,registUrl,getVerificatonUrl,forgetGetVerificatonUrl,findBackPwdUrl,web_home,index_update,disc_list,web_future_info,";

	Map<String, Object> api(String type, JsonObject q, HttpExchange x) {
		String sid = sid(x);
		U u = sessions.containsKey(sid) ? users.get(sessions.get(sid)) : null;
		need(u != null || PUBLIC.contains("," + type + ","), 100001, "请先登录");
		Map<String, Object> a, h;
		Market.C c;
		double m;
		switch (type) {
			case "loginUrl":
				u = users.get(s(q, "username"));
				need(u != null && u.pwd.equals(s(q, "passwd")), 1001, "用户名或密码错误");
				session(x, u);
				return o("result", "0", "result_msg", "登录成功", "user_info", user(u));
			case "registUrl":
				need(!users.containsKey(s(q, "user_tel")), 1002, "该手机号已注册");
				checkCode(s(q, "user_tel"), s(q, "user_tel_code"));
				checkPwd(s(q, "password1"), s(q, "password2"));
				codes.remove(s(q, "user_tel"));
				u = newUser(s(q, "user_tel"), s(q, "password1"));
				session(x, u);
				return user(u);
			case "getVerificatonUrl":
				code(s(q, "user_tel"));
				return ok("验证码已发送");
			case "forgetGetVerificatonUrl":
				user(s(q, "user_tel"));
				code(s(q, "user_tel"));
				return ok("验证码已发送");
			case "findBackPwdUrl":
				u = user(s(q, "user_tel"));
				checkCode(u.phone, s(q, "user_tel_code"));
				checkPwd(s(q, "password1"), s(q, "password2"));
				codes.remove(u.phone);
				u.pwd = s(q, "password1");
				return ok("密码重置成功");
			case "userInfoUrl":
				return user(u);
			case "logoutUrl":
				sessions.remove(sid);
				return ok("退出成功");
			case "modifyPasswordUrl":
				need(u.pwd.equals(s(q, "old_pwd")), 1006, "原密码错误");
				checkPwd(s(q, "new_pwd"), s(q, "confirm_new_pwd"));
				u.pwd = s(q, "new_pwd");
				return ok("修改成功");
			case "payPasswordUrl":
				need(u.pay.isEmpty() || u.pay.equals(s(q, "deal_old_pwd")), 1007, "原交易密码错误");
				checkPwd(s(q, "deal_pwd"), s(q, "deal_confirm_pwd"));
				u.pay = s(q, "deal_pwd");
				return ok("设置成功");
			case "realNameAuthenticationUrl":
				need(!s(q, "real_name").isEmpty() && s(q, "card_num").matches("\\d{17}[\\dXx]|\\d{15}"), 1008, "姓名或身份证号不正确");
				u.realName = s(q, "real_name");
				u.card = s(q, "card_num");
				return ok("认证成功");
			case "web_authphone":
				if (!s(q, "code").equals(codes.get(s(q, "phone")))) return o("result", "1", "result_msg", "验证码错误");
				need(!users.containsKey(s(q, "phone")), 1002, "该手机号已注册");
				users.remove(u.phone);
				codes.remove(s(q, "phone"));
				u.phone = s(q, "phone");
				users.put(u.phone, u);
				sessions.put(sid, u.phone);
				return ok("绑定成功");
			case "bankListUrl":
				return page(u.cards, q);
			case "edit_bank_card":
				h = "0".equals(s(q, "bank_id")) || s(q, "bank_id").isEmpty() ? o("id", id(), "is_default", u.cards.isEmpty() ? "1" : "0") : find(u.cards, "id", s(q, "bank_id"));
				need(h != null, 1009, "银行卡不存在");
				need(s(q, "card_num").matches("\\d{6,}"), 1009, "银行卡号不正确");
				for (String k : new String[]{"bank_name", "bank_province", "bank_city", "branch_bank", "card_num"}) h.put(k, s(q, k));
				h.put("bank_code", bankCode(s(q, "bank_name")));
				if (!u.cards.contains(h)) u.cards.add(h);
				return ok("保存成功");
			case "delete_bank_card":
				need(u.cards.remove(find(u.cards, "id", s(q, "bank_id"))), 1009, "银行卡不存在");
				return ok("删除成功");
			case "rechargeToken":
				return o("gate_way", host(x) + "gateway?t=" + hex() + "&uid=" + u.id);
			case "eventsToken":
				return o("token", "token=" + hex() + "&uid=" + u.id);
			case "takeCaseFavorableInfo":
				need(!u.cards.isEmpty(), 1010, "请先绑定银行卡");
				h = u.cards.get(0);
				String cn = (String) h.get("card_num");
				return o("id", h.get("id"), "bank_code", h.get("bank_code"), "bank_name", h.get("bank_name"), "card_num", cn.substring(Math.max(0, cn.length() - 4)),
						"free_money", "100", "rate", "0.001", "User_id", u.id);
			case "takeCase":
				need(!u.pay.isEmpty() && u.pay.equals(s(q, "pay_pwd")), 1011, "交易密码不正确");
				h = find(u.cards, "id", s(q, "bank_id"));
				need(h != null, 1009, "银行卡不存在");
				m = d(s(q, "money"));
				need(m > 0, 1012, "金额不正确");
				need(m <= u.money, 1013, "余额不足");
				flow(u, "提现", -m, "提现", id(), "提现至" + h.get("bank_name"));
				return ok("提现申请已提交");
			case "child_accout_exchange_rate":
				List<Object> rates = new ArrayList<>();
				for (String cur : new String[]{"USD", "HKD"}) {
					rates.add(o("from_currency", "CNY", "to_currency", cur, "rate", String.valueOf(rate(cur, true))));
					rates.add(o("from_currency", cur, "to_currency", "CNY", "rate", String.valueOf(rate(cur, false))));
				}
				return o("data", rates);
			case "add_child_accout":
				m = d(s(q, "money"));
				need(m > 0, 1012, "金额不正确");
				need(m <= u.money, 1013, "余额不足");
				need(s(q, "currency").matches("USD|HKD"), 1020, "币种不正确");
				a = child(u, s(q, "account_name"), s(q, "currency"), String.valueOf(Math.max(1, (int) d(s(q, "lever")))), 0);
				flow(u, "开通子账户", -m, "子账户", (String) a.get("account_id"), s(q, "account_name"));
				oflow(u, a, "入金", m * rate(s(q, "currency"), true), "子账户", (String) a.get("account_id"));
				a.put("equity_money", a.get("static_equity"));
				return ok("添加成功");
			case "child_account_list":
				for (Map<String, Object> r : u.childs) {
					r.put("money", m2(u.money));
					r.put("trade_money", m2(d(r.get("static_equity")) * d(r.get("lever"))));
					r.put("avail_money", m2(avail(r)));
				}
				return page(u.childs, q);
			case "child_account_turn_in":
			case "child_account_turn_out":
				a = find(u.childs, "account_id", s(q, "account_id"));
				need(a != null, 1021, "子账户不存在");
				m = d(s(q, "money"));
				need(m > 0, 1012, "金额不正确");
				boolean in = type.endsWith("in");
				need(in ? m <= u.money : m <= d(a.get("static_equity")) - d(a.get("freeze_money")) / d(a.get("lever")) + 0.001, 1013, "余额不足");
				turn(u, a, in, m);
				return ok(in ? "转入成功" : "转出成功");
			case "modify_lever_setting":
				a = find(u.childs, "account_id", s(q, "account_id"));
				need(a != null, 1021, "子账户不存在");
				need(d(s(q, "lever")) >= 1, 1022, "杠杆不正确");
				m = d(s(q, "money"));
				need(m > 0, 1012, "金额不正确");
				String cur = (String) a.get("currency");
				double de = m * rate(cur, true) - d(a.get("equity_money")); // the new initial equity less the old, in the account's currency
				need(de <= 0 || de / rate(cur, true) <= u.money + 0.001, 1013, "余额不足");
				need((d(a.get("static_equity")) + de) * (int) d(s(q, "lever")) >= d(a.get("freeze_money")) - 0.001, 1013, "余额不足");
				if (de != 0) turn(u, a, de > 0, de > 0 ? de / rate(cur, true) : -de);
				a.put("lever", String.valueOf((int) d(s(q, "lever"))));
				return ok("修改成功");
			case "partner_index":
				m = 0;
				for (Map<String, Object> r : u.profits) m += d(r.get("income"));
				return o("referer_url", host(x) + "web_partner_detail?tjr=" + u.id, "total_profit", m2(m), "referrals", String.valueOf(u.buyers.size()), "prorata_times", "30%");
			case "profit_divide_list":
				a = page(u.profits, q);
				double p = 0, inc = 0;
				for (Object r : (List<?>) a.get("data")) {
					p += d(((Map<?, ?>) r).get("profit"));
					inc += d(((Map<?, ?>) r).get("income"));
				}
				a.put("total_profit", m2(p));
				a.put("all_income", m2(inc));
				return a;
			case "buy_people_list":
				a = page(u.buyers, q);
				a.put("total_referral", a.get("total"));
				int traded = 0;
				for (Map<String, Object> r : u.buyers) if (d(r.get("trade_num")) > 0) traded++;
				a.put("traded_referral", String.valueOf(traded));
				return a;
			case "get_index_stop":
				return new LinkedHashMap<>(u.stop);
			case "set_stop_point":
				String k = "3".equals(s(q, "trade_type")) ? "gold" : "2".equals(s(q, "trade_type")) ? "silver" : null;
				need(k != null, 1023, "品种不正确");
				u.stop.put(k + "_stop_loss", s(q, "stop_loss").isEmpty() ? "0" : s(q, "stop_loss"));
				u.stop.put(k + "_stop_profit", s(q, "stop_profit").isEmpty() ? "0" : s(q, "stop_profit"));
				return ok("设置成功");
			case "user_account":
				return o("data", o("money", m2(u.money), "freeze_money", m2(u.freeze), "total_account", user(u).get("total_money")));
			case "web_home": {
				String host = host(x);
				List<Object> banners = new ArrayList<>(), contracts = new ArrayList<>(), lines = new ArrayList<>();
				for (int i = 1; i <= 3; i++) banners.add(o("img_url", host + "img/banner" + i + ".png", "click_url", host + "banner?id=" + i));
				for (Market.C ct : new Market.C[]{Market.inner(3), Market.inner(2), Market.find("CL"), Market.find("HSI")})
					contracts.add(o("symbol", ct.sym, "name", ct.name, "des", "保证金" + ct.margin + " 手续费" + ct.fee, "url", host + "contract?symbol=" + ct.sym));
				synchronized (notices) {
					for (String n : notices.subList(0, Math.min(10, notices.size()))) lines.add(o("content", n));
				}
				if (lines.isEmpty()) lines.add(o("content", "欢迎使用, 黄金白银 T+0 交易"));
				String fee = Market.inner(2).fee;
				return o("rate_fee", fee, "data", banners, "content", o("banner", banners, "contract", contracts, "data", lines, "number", String.valueOf(users.size() + orders), "rate_fee", fee));
			}
			case "index_update": {
				return o("isforce", d(updVer) > d(s(header, "appversion")) ? updForce : "0", "version", updVer, "url", host(x) + "app.apk", "filesize", "10.5M",
						"content", "1.修复已知问题\n2.优化行情显示", "date", date(Market.now()).substring(0, 10), "websocket", "localhost:" + (port + 1), "websocketout", "localhost:" + (port + 2));
			}
			case "disc_list": {
				List<Map<String, Object>> rows = new ArrayList<>();
				for (Market.C ct : "1".equals(s(q, "type")) ? Market.OUTER : Market.INNER) {
					int bal = 0;
					double cost = 0;
					if (u != null) for (Map<String, Object> r : u.pos) if (ct.sym.equals(r.get("symbol"))) {
						bal += (int) d(r.get("balance"));
						cost += d(r.get("balance")) * d(r.get("avgprice"));
					}
					Map<String, Object> r = o("id", String.valueOf(ct.pid), "symbol", ct.sym, "oid", ct.pid, "name", ct.name, "pid", String.valueOf(ct.pid), "min_point", ct.f(ct.tick),
							"balance", bal, "avgprice", bal == 0 ? 0 : cost / bal, "_d", "");
					rows.add(r);
				}
				return page(rows, q);
			}
			case "disc_detail":
				c = Market.find(s(q, "oid"));
				need(c != null && !c.inner, 1014, "合约不存在");
				a = acct(u, c.cur);
				return o("info", o("oid", String.valueOf(c.pid), "instrument_id", c.sym, "name", c.name, "point_price", c.point, "price_quote", c.f(c.price(Market.now())),
						"symbol", c.sym, "trading_unit", c.point, "fee", c.fee, "fee_step", c.fee, "margin", c.margin, "currency", c.cur,
						"max_quantity", String.valueOf((int) Math.max(0, avail(a) / (d(c.margin) + d(c.fee)))), "available_out_money", m2(avail(a)),
						"total_out_money", m2(a == null ? 0 : d(a.get("static_equity")) * d(a.get("lever"))), "is_open", "open"));
			case "web_future_info":
				c = Market.inner((int) (s(q, "pid").isEmpty() ? 3 : d(s(q, "pid"))));
				String stop = c.pid == 3 ? "1800" : "180";
				return o("oid", String.valueOf(c.pid), "id", String.valueOf(c.pid), "name", c.name, "margin", c.margin, "stop_price", stop, "point_price", c.point, "fee", c.fee,
						"status", "open", "rate", "0", "exchangeid", c.exch, "stop_time", "", "margin2", String.valueOf((int) d(c.margin) * 2), "stop_price2", String.valueOf((int) d(stop) * 2));
			case "web_future_buy":
				Map<String, Object> r = buy(u, o("pid", s(q, "pid"), "buyMethod", s(q, "buyMethod"), "amount", s(q, "amount"), "stopLoss", s(q, "stopLoss")));
				r.remove("_id");
				return r;
			case "web_future_sell":
				h = find(u.holds, "order_id", s(q, "order_id"));
				return h == null ? o("result", "1", "result_msg", "订单不存在") : sell(u, h, s(q, "order_price_type"));
			case "order_set_stop_point":
				h = find(u.holds, "order_id", s(q, "order_id"));
				need(h != null, 1015, "订单不存在");
				h.put("loss_point", s(q, "loss_point").isEmpty() ? "0" : s(q, "loss_point"));
				h.put("profit_point", s(q, "profit_point").isEmpty() ? "0" : s(q, "profit_point"));
				return o("stop_loss", h.get("loss_point"), "stop_profit", h.get("profit_point"));
			case "holdingListUrl":
				a = page(u.holds, q, "_pid", s(q, "pid"));
				a.put("checksum", u.checksum);
				return a;
			case "orderListUrl":
				return page(u.settles, q);
			case "web_settle_detail":
				need(u.details.containsKey(s(q, "trade_id")), 1015, "订单不存在");
				return new LinkedHashMap<>(u.details.get(s(q, "trade_id")));
			case "web_fundsflow":
				return page(u.flows, q, "change_type", s(q, "change_type"));
			case "outter_orders":
				fillLimits(u);
				return page(u.pos, q);
			case "outter_delegation":
				fillLimits(u);
				return page(u.delegs, q);
			case "deal_info":
				return page(u.deals, q);
			case "outter_money_info":
				return page(u.oflows, q);
			case "outter_settlement":
				return page(u.osettles, q);
			case "outter_buy": {
				c = Market.find(s(q, "symbol"));
				need(c != null && !c.inner, 1014, "合约不存在");
				int n = (int) d(s(q, "total_quantity"));
				need(n > 0, 1016, "数量不正确");
				String act = "1".equals(s(q, "action")) ? "SELL" : "BUY";
				need(avail(acct(u, c.cur)) >= n * (d(c.margin) + d(c.fee)), 100051, "余额不足");
				if ("LMT".equals(s(q, "order_type"))) {
					need(d(s(q, "lmt_price")) > 0, 1024, "价格不正确");
					deleg(u, c, act, n, d(s(q, "lmt_price")), null);
					fillLimits(u);
				} else position(u, null, c, act, n, c.price(Market.now()));
				return ok("下单成功");
			}
			case "outter_close": {
				h = find(u.pos, "position_id", s(q, "position_id"));
				need(h != null, 1017, "持仓不存在");
				c = Market.find((String) h.get("symbol"));
				int bal = (int) d(h.get("balance")), n = "1".equals(s(q, "all_sell")) ? bal : (int) d(s(q, "total_quantity"));
				need(n > 0 && n <= bal, 1016, "数量不正确");
				if ("LMT".equals(s(q, "order_type"))) {
					need(d(s(q, "lmt_price")) > 0, 1024, "价格不正确");
					deleg(u, c, "BUY".equals(h.get("action")) ? "SELL" : "BUY", n, d(s(q, "lmt_price")), h.get("position_id"));
					fillLimits(u);
					return ok("委托成功");
				}
				close(u, h, id(), n, c.price(Market.now()));
				return ok("平仓成功");
			}
			case "revoke_order":
				h = find(u.delegs, "order_id", s(q, "order_id"));
				need(h != null && "0".equals(h.get("status")), 1018, "该委托不能撤销");
				h.put("status", "4");
				c = Market.find((String) h.get("symbol"));
				if (h.get("_pos") == null) unfreeze(acct(u, c.cur), d(c.margin) * d(h.get("remaining")));
				return ok("撤单成功");
		}
		throw new E(404, "未知请求: " + type);
	}

	// ---- web pages ----

	String page(String type, Map<String, String> q) {
		String title, body;
		Market.C c = Market.find(q.getOrDefault("symbol", ""));
		switch (type) {
			case "gateway":
				title = "充值";
				body = "<p>充值网关(演示)</p><p>本页面不会入账, 余额不变。</p>";
				break;
			case "web_recharge":
				title = "充值";
				body = "<p>请通过充值网关充值。</p>";
				break;
			case "special_events":
				title = "活动专区";
				body = "<p>新用户注册即可参加模拟交易活动。</p>";
				break;
			case "web_partner_detail":
				title = "合伙人计划";
				body = "<p>推荐好友交易, 按其交易综合费的30%分成。</p>";
				break;
			case "lever_setting_fee_table":
				StringBuilder t = new StringBuilder("<table border=1><tr><th>杠杆</th><th>管理费(每日)</th></tr>");
				for (int i = 1; i <= 10; i++) t.append("<tr><td>1:").append(i).append("</td><td>").append(String.format("%.2f%%", (i - 1) * 0.05)).append("</td></tr>");
				title = "杠杆费率";
				body = t + "</table>";
				break;
			case "contract":
				title = c == null ? "合约介绍" : c.name + "合约介绍";
				body = c == null ? "<p>无此合约</p>" : "<p>代码 " + c.sym + ", 交易所 " + c.exch + ", 币种 " + c.cur + "</p><p>保证金 " + c.margin + ", 手续费 " + c.fee
						+ ", 每点价值 " + c.point + ", 最新价 " + c.f(c.price(Market.now())) + "</p>";
				break;
			case "banner":
				title = "活动 " + q.getOrDefault("id", "");
				body = "<p>翻倍乐: 黄金白银小额投资, 涨跌都能赚。</p>";
				break;
			default:
				title = "页面";
				body = "<p>" + type + "</p>";
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	static byte[] png() throws IOException {
		java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(64, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 24; y++) for (int xx = 0; xx < 64; xx++) im.setRGB(xx, y, 0x3070c0 + y * 4);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(im, "png", b);
		return b.toByteArray();
	}
}
