package standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-ins for the app's three servers on localhost: the HTTP API on 8080 (app_host), the inner
 * quote websocket on 8081 (socketurl) and the outer one on 8082 (outter_socketurl). start() is idempotent and
 * in-process (tests); main() runs them until killed (running the app by hand).
 */
public final class StandIns {
	public static final int PORT = Integer.getInteger("standin.port", 8080);
	private static HttpStandIn http;
	private static QuoteSocket inner, outer;

	public static synchronized void start() {
		if (http != null) return;
		http = new HttpStandIn(PORT);
		inner = open(PORT + 1, false);
		outer = open(PORT + 2, true);
		Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "standin-ticks");
			t.setDaemon(true);
			return t;
		}).scheduleAtFixedRate(StandIns::tickLocal, 1, 1, TimeUnit.SECONDS);
	}

	private static QuoteSocket open(int port, boolean isOuter) {
		try {
			new ServerSocket(port).close();
		} catch (IOException e) {
			System.out.println("[standin] port " + port + " busy, socket not started here");
			return null;
		}
		QuoteSocket s = new QuoteSocket(port, isOuter);
		s.start();
		for (int i = 0; i < 100 && !canConnect(port); i++) sleep();
		return s;
	}

	private static boolean canConnect(int port) {
		try (java.net.Socket s = new java.net.Socket("localhost", port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The HTTP stand-in (test-only calls: issuedCode, setBalance, session, userJson, setUpdate, openHolding). */
	public static HttpStandIn http() {
		start();
		return http;
	}

	/** The text frames a socket (8081 or 8082) has received so far. */
	public static List<String> received(int port) {
		return HttpStandIn.G.fromJson(http().test("received", String.valueOf(port), ""), new TypeToken<List<String>>() {}.getType());
	}

	/** Pushes one round of ticks now on both sockets. */
	public static void tick() {
		http().test("tick", "", "");
	}

	static QuoteSocket socket(int port) {
		return port == PORT + 2 || port == 8082 ? outer : inner;
	}

	static void tickLocal() {
		try {
			if (inner != null) inner.tick();
			if (outer != null) outer.tick();
		} catch (RuntimeException e) {
			System.out.println("[standin] tick: " + e);
		}
	}

	static void notifyInner(String userid, Object msg) {
		if (inner != null) inner.notify(userid, msg);
	}

	public static void main(String[] args) {
		start();
		System.out.println("[standin] running; demo user 13800138000 / 123456");
	}
}
