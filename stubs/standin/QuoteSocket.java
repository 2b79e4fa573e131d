package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's two quote websockets. Inner (ws://localhost:8081): answers the K-line request (no 5)
 * with K bars (5), the time request (TimesReq type 6) with history (1) for gold (3) and silver (2), the login
 * (3) with a LoginSocketRes (4); pushes ticks (0) every second, and 1001/1002 to a logged-in user when one of
 * the user's inner orders opens or closes. Outer (ws://localhost:8082): answers 300 with ticks, 301 with history
 * and 305 with K bars of the named symbol; pushes 300 ticks every second. Client frames carry a 4-digit length
 * prefix; the replies are raw JSON. Prices come from {@link Market}.
 */
final class QuoteSocket extends WebSocketServer {
	final boolean outer;
	final List<String> received = new CopyOnWriteArrayList<>();
	final Map<WebSocket, String> logins = new ConcurrentHashMap<>();

	QuoteSocket(int port, boolean outer) {
		super(new InetSocketAddress(port));
		this.outer = outer;
		setReuseAddr(true);
		setDaemon(true);
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		logins.remove(conn);
	}

	@Override
	public void onMessage(WebSocket conn, String msg) {
		received.add(msg);
		try {
			JsonObject q = JsonParser.parseString(msg.replaceFirst("^\\d{4}", "")).getAsJsonObject();
			int no = q.has("no") ? q.get("no").getAsInt() : 0, type = q.has("type") ? q.get("type").getAsInt() : 0;
			int min = q.has("min") ? q.get("min").getAsInt() : 1;
			String name = q.has("name") ? q.get("name").getAsString() : "";
			Market.C c = Market.find(name);
			if (outer) {
				if (no == 300) send(conn, Market.ticks(Market.OUTER, 300));
				if (no == 301 && c != null) send(conn, Market.history(c, 301));
				if (no == 305 && c != null) send(conn, Market.kbars(c, 305, min));
			} else if (no == 5) {
				send(conn, Market.kbars(Market.inner(type), 5, min));
			} else if (no == 6 || no == 0 && type == 6) {
				for (Market.C ic : Market.INNER) send(conn, Market.history(ic, 1));
			} else if (no == 3) {
				String uid = q.has("userid") ? q.get("userid").getAsString() : "", sum = q.has("checksum") ? q.get("checksum").getAsString() : "";
				boolean ok = StandIns.http().socketLogin(uid, sum);
				if (ok) logins.put(conn, uid);
				send(conn, Market.o("no", 4, "userid", uid, "ret", ok ? 1 : 0));
			}
		} catch (RuntimeException e) {
			System.out.println("[standin] bad socket message: " + msg);
		}
	}

	void send(WebSocket conn, Object msg) {
		if (conn.isOpen()) conn.send(HttpStandIn.G.toJson(msg));
	}

	void tick() {
		broadcast(HttpStandIn.G.toJson(outer ? Market.ticks(Market.OUTER, 300) : Market.ticks(Market.INNER, 0)));
	}

	void notify(String userid, Object msg) {
		for (Map.Entry<WebSocket, String> e : logins.entrySet()) if (e.getValue().equals(userid)) send(e.getKey(), msg);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		System.out.println("[standin] socket " + getPort() + ": " + ex);
	}

	@Override
	public void onStart() {
		System.out.println("[standin] " + (outer ? "outer" : "inner") + " quote socket on ws://localhost:" + getPort());
	}
}
