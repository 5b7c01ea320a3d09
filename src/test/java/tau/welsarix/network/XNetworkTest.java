/*
 * Starts a real mosquitto broker before each test, on a free local port, with a TLS listener that
 * requires a client certificate signed by the test CA. The test class's own static _net_ methods
 * become the BA's subs through loadHtSubs, so XNetwork's "Net" events land in two blocking queues,
 * and the tests poll those queues with timeouts. The first test connects with the trusted client
 * certificate, receives its own publish, then disconnects. The second test uses a certificate from
 * another issuer and expects the connection to be refused.
 */
package tau.welsarix.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

/** XNetwork against a real mosquitto broker with a TLS listener that requires a client certificate. */
@RunWith(RobolectricTestRunner.class)
public class XNetworkTest {
    /**
     * The queues are static because the handlers are static: the BA here is a process BA whose
     * eventsTarget is null, and raiseEvent2 invokes the sub on that null target.
     */
    static final BlockingQueue<Boolean> connections = new LinkedBlockingQueue<>();
    static final BlockingQueue<String[]> messages = new LinkedBlockingQueue<>();

    // Subs of the "Net" event, raised by XNetwork on paho's threads.
    public static void _net_connection(Boolean connected) {
        connections.add(connected);
    }

    public static void _net_dataarrived(String topic, String data) {
        messages.add(new String[]{topic, data});
    }

    private Process broker;
    private Path dir;
    private int port;
    private BA ba;

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = XNetworkTest.class.getResourceAsStream("/tau/" + name)) {
            return in.readAllBytes();
        }
    }

    @Before
    public void startBroker() throws Exception {
        // The queues are static and outlive each test, so values left over from an earlier test
        // must be cleared before this one starts.
        connections.clear();
        messages.clear();
        dir = Files.createTempDirectory("mosquitto");
        for (String name : new String[]{"ca.crt", "server.crt", "server.key"}) {
            Files.write(dir.resolve(name), resource(name));
        }
        // Binding to port 0 gets a free port from the system; the socket is closed at once so that
        // mosquitto can listen on that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Run as root, mosquitto would switch to user mosquitto, which cannot read the temp dir.
        Files.writeString(dir.resolve("mosquitto.conf"), "user " + System.getProperty("user.name") + "\n"
                + "listener " + port + " 127.0.0.1\n"
                + "allow_anonymous true\n"
                + "require_certificate true\n"
                + "cafile " + dir.resolve("ca.crt") + "\n"
                + "certfile " + dir.resolve("server.crt") + "\n"
                + "keyfile " + dir.resolve("server.key") + "\n");
        // Broker output goes to this file, so that a failed start can show it in the assertion
        // message.
        File log = dir.resolve("mosquitto.log").toFile();
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", dir.resolve("mosquitto.conf").toString())
                .redirectErrorStream(true).redirectOutput(log).start();
        // Retries a plain TCP connect every 50 ms for up to 5 s. It gives up at once if the broker
        // process has exited, and reports the log either way.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (!broker.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new AssertionError("mosquitto did not start: " + Files.readString(log.toPath()));
                }
                Thread.sleep(50);
            }
        }
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "test");
        // Registers the _net_ methods above as the subs that XNetwork's events reach.
        ba.loadHtSubs(XNetworkTest.class);
    }

    @After
    public void stopBroker() throws Exception {
        // Stops the broker and waits up to 5 s for it to exit before the temporary directory is
        // removed; the directory holds only files, so deleting its entries and then the directory
        // is enough.
        broker.destroy();
        broker.waitFor(5, TimeUnit.SECONDS);
        for (File f : dir.toFile().listFiles()) f.delete();
        dir.toFile().delete();
    }

    @Test
    public void connectsWithClientCertificateAndReceivesWhatItPublishes() throws Exception {
        XNetwork net = new XNetwork();
        net.Initialize(ba, null, "Net", "127.0.0.1", port, "tau-test-client", true);
        // The CA, the client certificate and the client key in DER form are all read from the test
        // resources under /tau/.
        net.setCertificate(resource("ca.crt"), resource("client.crt"), resource("client.key.der"));

        assertTrue(net.startCloud());
        // startCloud returning true is not enough on its own; the connection event must also
        // arrive within 5 s with the value true.
        assertEquals(Boolean.TRUE, connections.poll(5, TimeUnit.SECONDS));
        assertTrue(net.Connected());

        assertTrue(net.Subscribe("tau/test"));
        assertTrue(net.Publish("tau/test", "hello 42"));
        // The client subscribes to the same topic it publishes on, so the broker sends the message
        // straight back to it.
        assertArrayEquals(new String[]{"tau/test", "hello 42"}, messages.poll(5, TimeUnit.SECONDS));

        assertTrue(net.stopCloud());
        // Stopping raises the connection event again, this time with false.
        assertEquals(Boolean.FALSE, connections.poll(5, TimeUnit.SECONDS));
        assertFalse(net.Connected());
    }

    @Test
    public void certificateFromAnotherAuthorityIsRejected() throws Exception {
        XNetwork net = new XNetwork();
        net.Initialize(ba, null, "Net", "127.0.0.1", port, "tau-test-rogue", true);
        // rogue.crt is self-signed for the same key, so the broker does not trust it.
        net.setCertificate(resource("ca.crt"), resource("rogue.crt"), resource("client.key.der"));

        // A refused handshake makes startCloud return false and still raises a connection event
        // with false.
        assertFalse(net.startCloud());
        assertEquals(Boolean.FALSE, connections.poll(5, TimeUnit.SECONDS));
        assertFalse(net.Connected());
    }
}
