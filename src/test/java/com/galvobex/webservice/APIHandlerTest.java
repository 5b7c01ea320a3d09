/*
 * Runs APIHandler against a local HttpServer that plays the web API. The server decodes the posted
 * form into received and answers with a profile sealed by XCipher. The static _api_result and
 * _api_error subs, registered on the BA through loadHtSubs, collect every raised event into
 * events. waitForEvent pumps the Robolectric main looper until one arrives. Tests then check what
 * was sent, the event raised, and the session and key that APIHandler kept.
 */
package com.galvobex.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import caldalia.security.XCipher;

@RunWith(RobolectricTestRunner.class)
public class APIHandlerTest {
    /**
     * Static because the event subs it fills are static; startServer clears it so each test starts
     * from an empty list.
     */
    static final List<Object[]> events = new ArrayList<>();
    private HttpServer server;
    private final Map<String, String> received = new HashMap<>();
    private APIHandler api;

    /**
     * Each entry is an array whose first item is "result" or "error", followed by the id or code,
     * the body or message, and the tag.
     */
    public static void _api_result(Long id, String body, String tag, long ms) {
        events.add(new Object[]{"result", id, body, tag});
    }

    public static void _api_error(int code, String message, String tag, long ms) {
        events.add(new Object[]{"error", code, message, tag});
    }

    @Before
    public void startServer() throws Exception {
        events.clear();
        // Port 0 lets the system pick a free port, which is read back when Initialize is given the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/auth/index.php", x -> {
            // The body is url-encoded "k=v&k=v"; splitting with limit 2 keeps any '=' inside a
            // value, and each key and value is decoded into received.
            for (String kv : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] p = kv.split("=", 2);
                received.put(URLDecoder.decode(p[0], "UTF-8"), URLDecoder.decode(p[1], "UTF-8"));
            }
            // The profile is sealed with the default key. The login test expects APIHandler to
            // unseal it and take XID as the client session and Profile.Password as the client key.
            String profile = XCipher.cipherData("{\"XID\": \"x-77\", \"Profile\": {\"Name\": \"Ali\", \"Password\": \"k9\"}}");
            byte[] reply = ("{\"ID\": 1001, \"Session\": 0, \"Result\": \"" + profile + "\"}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, reply.length);
            x.getResponseBody().write(reply);
            x.close();
        });
        server.start();
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "test");
        ba.loadHtSubs(APIHandlerTest.class);
        api = new APIHandler();
        api.Initialize(ba, null, "Api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitForEvent() throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds. Each round idles the main looper so
        // replies posted to it are delivered as events.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginPostsSealedFormAndRaisesResultWithProfile() throws Exception {
        // UserLogin returns true as soon as the request is accepted; the result event comes later,
        // hence the wait.
        assertTrue(api.UserLogin("ali", "pw", "Android", "15", "serial", "maker", "model", "pid", "Login"));
        waitForEvent();
        String sent = XCipher.decipherData(received.get("user_auth"));
        assertTrue(sent, sent.contains("\"Username\": \"ali\"") && sent.contains("\"Password\": \"pw\""));
        assertEquals("result", events.get(0)[0]);
        assertEquals(1001L, events.get(0)[1]);
        assertTrue(((String) events.get(0)[2]).contains("\"Name\": \"Ali\""));
        assertEquals("Login", events.get(0)[3]);
        assertEquals("x-77", api.getClientSession());
        assertEquals("k9", api.getClientKEY());
    }

    @Test
    public void refusedInputAndUnreachableServerRaiseError() throws Exception {
        // An empty username is refused before any request goes out: code -2 is raised and the
        // server receives nothing.
        api.UserLogin("", "pw", "Android", "15", "serial", "maker", "model", "pid", "Login");
        waitForEvent();
        assertEquals("error", events.get(0)[0]);
        assertEquals(-2, events.get(0)[1]);
        assertTrue(received.isEmpty());

        events.clear();
        // With the server stopped, the next login cannot connect; the error event must still carry
        // the caller's "Login" tag.
        server.stop(0);
        api.UserLogin("ali", "pw", "Android", "15", "serial", "maker", "model", "pid", "Login");
        waitForEvent();
        assertEquals("error", events.get(0)[0]);
        assertEquals("Login", events.get(0)[3]);
    }
}
