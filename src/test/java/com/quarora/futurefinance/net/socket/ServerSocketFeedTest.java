/*
 * Connects to two local feeds, at ports 8081 and 8082, sends requests encoded by SocketMsgCodec
 * and waits for the decoded answers to appear. Every payload the callback receives is decoded and
 * appended to got. await then scans got until a message of the wanted class passes the given test.
 * The first test also logs a user in over the socket with the user id and checksum that
 * StandIns.http() reports, then opens an order for that phone and waits for its push.
 */
package com.quarora.futurefinance.net.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.request.KReq;
import com.quarora.futurefinance.net.socket.bean.request.LoginSocketReq;
import com.quarora.futurefinance.net.socket.bean.request.OutterHistoryReq;
import com.quarora.futurefinance.net.socket.bean.request.OutterKReq;
import com.quarora.futurefinance.net.socket.bean.request.TimesReq;
import com.quarora.futurefinance.net.socket.bean.response.DeclaraOrderRes;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.LoginSocketRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.a.a.f;
import de.a.a.j;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SocketMsgCodec decodes what each quote feed sends, over the app's socket client. */
@RunWith(RobolectricTestRunner.class)
public class ServerSocketFeedTest {
    /**
     * The payload callback fills this list while the test thread scans it in await.
     */
    private final List<BaseScoketMsg> got = new ArrayList<>();

    private f connect(String url) throws Exception {
        StandIns.start();
        f socket = new f();
        socket.a(url, new j() {
            @Override
            public void a(String payload) {
                // decode returns a list, and every message in it is kept.
                got.addAll(SocketMsgCodec.decode(payload));
            }
        });
        // waitFor polls socket::b, and connect returns only once it is true.
        TestSupport.waitFor(socket::b);
        return socket;
    }

    private <T> T await(Class<T> type, java.util.function.Predicate<T> match) {
        Object[] hit = new Object[1];
        TestSupport.waitFor(() -> {
            // got is copied before each scan because the callback may append while it is being
            // read. If several messages match, the last one in the list wins.
            for (BaseScoketMsg m : new ArrayList<>(got)) if (type.isInstance(m) && match.test(type.cast(m))) hit[0] = m;
            return hit[0] != null;
        });
        return type.cast(hit[0]);
    }

    @Test
    public void innerFeedTicksHistoryKBarsLoginAndOrderPush() throws Exception {
        f socket = connect("ws://localhost:8081");
        KReq k = new KReq();
        k.setNo(5);
        k.setType(3);
        k.setMin(5);
        // Both requests go out before any answer is awaited. Answers are picked out of got by
        // class and content, not by order of arrival.
        socket.a(SocketMsgCodec.encode(k));
        TimesReq times = new TimesReq();
        times.setType(6);
        socket.a(SocketMsgCodec.encode(times));

        KQuotationRes bars = await(KQuotationRes.class, r -> r.getType() == 3);
        // Sixty bars of type 3 come back, with min 5 as asked.
        assertEquals(60, bars.getKEntities().size());
        assertEquals(5, bars.getMin());
        HistoryQuotationRes silver = await(HistoryQuotationRes.class, r -> r.getType() == 2);
        assertTrue(silver.geTimesEntities().size() > 60);
        assertEquals(360, silver.getTradeLen());
        // The tick message with no 0 is not requested here. Each quote in it must be type 3 or 2,
        // have a sell price above its buy price and allow buying.
        TimeQuotationRes ticks = await(TimeQuotationRes.class, r -> r.getNo() == 0);
        for (TimeQuotation q : ticks.getQtn()) {
            assertTrue(q.getType() == 3 || q.getType() == 2);
            assertTrue(Double.parseDouble(q.getSell1Price()) > Double.parseDouble(q.getBuy1Price()));
            assertTrue(q.isAllowBuy());
        }

        // a logged-in user hears of an order opened for it (1001)
        String phone = "13700008888";
        StandIns.http().session(phone);
        // userJson supplies the user id and checksum that the socket login carries for this phone.
        JsonObject user = JsonParser.parseString(StandIns.http().userJson(phone)).getAsJsonObject();
        LoginSocketReq login = new LoginSocketReq();
        login.setNo(3);
        login.setUserid(user.get("user_id").getAsString());
        login.setChecksum(user.get("checksum").getAsString());
        socket.a(SocketMsgCodec.encode(login));
        // The order is opened only after ret "1" arrives for the login.
        assertEquals("1", await(LoginSocketRes.class, r -> true).getRet());
        // openHolding returns the new order's id, and the push is matched by that id, so any other
        // order message is ignored.
        String order = StandIns.http().openHolding(phone);
        assertEquals(0, await(DeclaraOrderRes.class, r -> order.equals(r.getOrderid())).getErrno());
        socket.a();
    }

    @Test
    public void outerFeedAnswersHistoryAndKBarsForASymbol() throws Exception {
        f socket = connect("ws://localhost:8082");
        OutterHistoryReq h = new OutterHistoryReq();
        h.setNo(301);
        h.setName("CL");
        socket.a(SocketMsgCodec.encode(h));
        OutterKReq k = new OutterKReq();
        k.setNo(305);
        k.setName("CL");
        k.setMin(15);
        socket.a(SocketMsgCodec.encode(k));

        // Outer-feed answers are matched by the symbol name CL rather than by type.
        assertTrue(await(HistoryQuotationRes.class, r -> "CL".equals(r.getName())).geTimesEntities().size() > 60);
        KQuotationRes bars = await(KQuotationRes.class, r -> "CL".equals(r.getName()));
        assertEquals(15, bars.getMin());
        assertTrue(bars.getMaxp() >= bars.getMinp());
        // The outer feed's tick message carries no 300 and must hold exactly 25 quotes.
        TimeQuotationRes ticks = await(TimeQuotationRes.class, r -> r.getNo() == 300);
        assertEquals(25, ticks.getQtn().size());
        socket.a();
    }
}
