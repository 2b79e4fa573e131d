package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the exchange prices behind the app's quote feeds: the contract table (inner gold/silver,
 * outer futures) and, per contract, a random walk seeded by its symbol (one step a minute, interpolated
 * between steps), from which the HTTP stand-in and both websockets take every price they send.
 */
final class Market {
	static final class C {
		final String sym, name, cur, exch, point, margin, fee;
		final int pid, dec;
		final double base, tick;
		final boolean inner;
		private final Random rnd;
		private final List<Double> m = new ArrayList<>();

		C(boolean inner, int pid, String sym, String name, String cur, String exch, double base, double tick, String point, String margin, String fee) {
			this.inner = inner; this.pid = pid; this.sym = sym; this.name = name; this.cur = cur; this.exch = exch;
			this.base = base; this.tick = tick; this.point = point; this.margin = margin; this.fee = fee;
			dec = tick >= 1 ? 0 : tick >= 0.1 ? 1 : tick >= 0.01 ? 2 : 4;
			rnd = new Random(sym.hashCode());
			m.add(base);
		}

		/** Price at the start of minute i (minutes since T0). */
		synchronized double minute(long i) {
			while (m.size() <= i) {
				double p = m.get(m.size() - 1);
				double steps = Math.round(rnd.nextGaussian() * base * 0.0005 / tick + (base - p) * 0.02 / tick);
				m.add(Math.max(tick, p + steps * tick));
			}
			return m.get((int) Math.max(0, i));
		}

		double price(long sec) {
			long i = sec / 60 - T0;
			double a = minute(i), b = minute(i + 1);
			return Math.round((a + (b - a) * (sec % 60) / 60.0) / tick) * tick;
		}

		String f(double p) {
			return String.format(Locale.ROOT, "%." + dec + "f", p);
		}
	}

	static final long T0 = now() / 60 - 3000;
	static final List<C> INNER = new ArrayList<>(), OUTER = new ArrayList<>();

	static {
		INNER.add(new C(true, 3, "AU", "黄金", "CNY", "SGE", 385, 0.01, "1000", "1980", "36"));
		INNER.add(new C(true, 2, "AG", "白银", "CNY", "SGE", 5200, 1, "1", "198", "8"));
		String[] t = {"CL,美原油,USD,NYMEX,70,0.01,1000,500,5", "GC,美黄金,USD,COMEX,2650,0.1,100,800,5",
				"SI,美白银,USD,COMEX,31,0.005,5000,600,5", "HG,美铜,USD,COMEX,4.2,0.0005,25000,400,5",
				"NG,天然气,USD,NYMEX,3.1,0.001,10000,300,5", "HSI,恒指,HKD,HKEX,20000,1,50,10000,30",
				"MHI,小恒指,HKD,HKEX,20000,1,10,2000,10", "HHI,国企指数,HKD,HKEX,7200,1,50,5000,30",
				"ES,标普500,USD,CME,6000,0.25,50,1200,5", "NQ,纳指,USD,CME,21000,0.25,20,1500,5",
				"YM,道指,USD,CBOT,43000,1,5,900,5", "6E,欧元,USD,CME,1.05,0.0001,125000,300,5",
				"6J,日元,USD,CME,0.0065,0.0001,12500000,300,5", "6B,英镑,USD,CME,1.27,0.0001,62500,300,5",
				"6A,澳元,USD,CME,0.64,0.0001,100000,300,5", "6C,加元,USD,CME,0.70,0.0001,100000,300,5",
				"ZS,美大豆,USD,CBOT,990,0.25,50,300,5", "ZC,美玉米,USD,CBOT,440,0.25,50,200,5",
				"ZW,美小麦,USD,CBOT,540,0.25,50,250,5", "ZL,豆油,USD,CBOT,42,0.01,600,200,5",
				"ZM,豆粕,USD,CBOT,300,0.1,100,200,5", "PL,铂金,USD,NYMEX,930,0.1,50,400,5",
				"PA,钯金,USD,NYMEX,980,0.5,100,600,5", "RB,汽油,USD,NYMEX,1.95,0.0001,42000,500,5",
				"HO,取暖油,USD,NYMEX,2.2,0.0001,42000,500,5"};
		for (int i = 0; i < t.length; i++) {
			String[] v = t[i].split(",");
			OUTER.add(new C(false, 101 + i, v[0], v[1], v[2], v[3], Double.parseDouble(v[4]), Double.parseDouble(v[5]), v[6], v[7], v[8]));
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static C inner(int pid) {
		for (C c : INNER) if (c.pid == pid) return c;
		return INNER.get(0);
	}

	static C find(String symOrOid) {
		for (C c : OUTER) if (c.sym.equals(symOrOid) || String.valueOf(c.pid).equals(symOrOid)) return c;
		for (C c : INNER) if (c.sym.equals(symOrOid) || String.valueOf(c.pid).equals(symOrOid)) return c;
		return null;
	}

	/** The trading window the feeds report: from three hours before the current hour, six hours long. */
	static long winStart(long now) {
		return (now / 3600 - 3) * 3600;
	}

	static String timerange(long now) {
		return winStart(now) + ":" + (winStart(now) + 6 * 3600);
	}

	static Map<String, Object> o(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	/** One TimeQuotation: v = cur#buy1#buy1vol#sell1#sell1vol#high#low#pre#open#allowBuy#deals. */
	static Map<String, Object> tick(C c, long now) {
		long s = winStart(now);
		double cur = c.price(now), hi = cur, lo = cur;
		for (long i = s / 60 - T0; i <= now / 60 - T0; i++) {
			hi = Math.max(hi, c.minute(i));
			lo = Math.min(lo, c.minute(i));
		}
		int vol = (int) ((now * 7 + c.pid) % 90) + 10;
		String v = c.f(cur) + "#" + c.f(cur - c.tick) + "#" + vol + "#" + c.f(cur + c.tick) + "#" + (100 - vol) + "#" + c.f(hi)
				+ "#" + c.f(lo) + "#" + c.f(c.minute(s / 60 - T0)) + "#1#1#" + (now - s) * 3;
		return o("t", now, "type", c.pid, "tm", now, "name", c.sym, "v", v);
	}

	static Map<String, Object> ticks(List<C> cs, int no) {
		long now = now();
		List<Object> q = new ArrayList<>();
		for (C c : cs) q.add(tick(c, now));
		return o("no", no, "qtn", q);
	}

	/** HistoryQuotationRes: one point a minute from the window start to now, "offset,price,count#...". */
	static Map<String, Object> history(C c, int no) {
		long now = now(), s = winStart(now);
		StringBuilder v = new StringBuilder();
		double hi = 0, lo = Double.MAX_VALUE;
		for (long t = s; t <= now; t += 60) {
			double p = t + 60 > now ? c.price(now) : c.minute(t / 60 - T0 + 1);
			hi = Math.max(hi, p);
			lo = Math.min(lo, p);
			v.append(v.length() > 0 ? "#" : "").append(t - s).append(',').append(c.f(p)).append(',').append((t / 60) % 50 + 5);
		}
		double pre = c.minute(s / 60 - T0);
		return o("no", no, "type", c.pid, "name", c.sym, "v", v.toString(), "bs", s, "maxp", c.f(hi), "minp", c.f(lo),
				"pcv", c.f(pre), "tov", c.f(pre), "timerange", timerange(now), "tradeLen", 360);
	}

	/** KQuotationRes: the last 60 bars of min minutes, "time;open;low;high;close;count#...". */
	static Map<String, Object> kbars(C c, int no, int min) {
		min = Math.max(1, min);
		long now = now(), cur = now / 60 - T0, first = cur - cur % min - 59L * min;
		StringBuilder d = new StringBuilder();
		double hi = 0, lo = Double.MAX_VALUE;
		for (long b = first; b <= cur; b += min) {
			double open = c.minute(b), close = b + min > cur ? c.price(now) : c.minute(b + min), h = Math.max(open, close), l = Math.min(open, close);
			for (long i = b + 1; i < b + min && i <= cur; i++) {
				h = Math.max(h, c.minute(i));
				l = Math.min(l, c.minute(i));
			}
			hi = Math.max(hi, h);
			lo = Math.min(lo, l);
			d.append(d.length() > 0 ? "#" : "").append((b + T0) * 60).append(';').append(c.f(open)).append(';').append(c.f(l)).append(';')
					.append(c.f(h)).append(';').append(c.f(close)).append(';').append((b % 40) + 10);
		}
		return o("no", no, "type", c.pid, "name", c.sym, "data", d.toString(), "maxp", c.f(hi), "minp", c.f(lo),
				"min", min, "timerange", timerange(now), "dealCount", (cur % 97) + 100);
	}
}
