package anywheresoftware.b4a.keywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.SocketWrapper.UDPSocket;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    static final ArrayList<Object> calls = new ArrayList<>();
    private BA appBA;

    /** A module like the generated activities: static subs, run by its static processBA. */
    public static class Module extends Activity {
        public static BA processBA;

        public static String _setvalue(String v) {
            calls.add("module:" + v);
            return "";
        }
    }

    /** A class module instance with its own BA. */
    public static class Widget extends B4AClass.ImplB4AClass {
        Widget(BA parent) {
            ba = new BA(parent, this, null, "widget");
            ba.loadHtSubs(getClass());
        }

        public String _show(int n) {
            calls.add("widget:" + n);
            return "";
        }

        public void _net_packetarrived(UDPSocket.UDPPacket p) {
            calls.add(new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8));
        }
    }

    @Before
    public void setUp() {
        calls.clear();
        appBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "test");
    }

    @Test
    public void callSubNew2ReachesClassInstancesAndRunningModulesOnly() {
        Common.CallSubNew2(appBA, new Widget(appBA), "Show", 7);
        Module.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "module");
        Module.processBA.loadHtSubs(Module.class);
        assertEquals("", Common.CallSubNew2(appBA, Module.class, "SetValue", "paused"));
        Module.processBA.setActivityPaused(false);
        Common.CallSubNew2(appBA, Module.class, "SetValue", "running");
        assertEquals(java.util.List.of("widget:7", "module:running"), calls);
    }

    @Test
    public void waitForResumesAfterMsgbox2AsyncButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(activity, null, null, "com.welsarix.trs", "test");
        BA.ResumableSub rs = new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] result) {
                if (state == 0) {
                    state = 1;
                    Common.Msgbox2Async("Delete?", "", "Yes", "", "No", null, b, true);
                    Common.WaitFor("msgbox_result", b, this, null);
                    return;
                }
                calls.add(result[0]);
            }
        };
        rs.resume(ba, null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(DialogResponse.POSITIVE), calls);
    }

    @Test
    public void sleepResumesAfterTheDelay() throws Exception {
        BA.ResumableSub rs = new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] result) {
                if (state == 0) {
                    state = 1;
                    Common.Sleep(b, this, 300);
                    return;
                }
                calls.add("woke");
            }
        };
        rs.resume(appBA, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(java.util.List.of("woke"), calls);
    }

    @Test
    public void jsonRoundTrip() throws Exception {
        String text = "{\"Name\":\"در\",\"Port\":1010,\"Safe\":true,\"Key\":null,\"Codes\":[2.5,{\"F0\":\"UP\"}]}";
        JSONParser p = new JSONParser();
        p.Initialize(text);
        Map m = p.NextObject();
        assertEquals(1010, m.Get("Port"));
        assertNull(m.Get("Key"));
        assertEquals("UP", ((java.util.Map<?, ?>) ((java.util.List<?>) m.Get("Codes")).get(1)).get("F0"));
        JSONParser.JSONGenerator g = new JSONParser.JSONGenerator();
        g.Initialize(m);
        assertEquals(text, g.ToString());
    }

    @Test
    public void udpSocketSendsAndReceivesOnLoopback() throws Exception {
        Widget w = new Widget(appBA);
        UDPSocket receiver = new UDPSocket(), sender = new UDPSocket();
        receiver.Initialize(w.getBA(), "net", 0, 1024);
        sender.Initialize(appBA, "other", 0, 1024);
        UDPSocket.UDPPacket packet = new UDPSocket.UDPPacket();
        packet.Initialize("SYS_ST".getBytes(StandardCharsets.UTF_8), "127.0.0.1", receiver.getObject().getLocalPort());
        sender.Send(packet);
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        receiver.Close();
        sender.Close();
        assertEquals(java.util.List.of("SYS_ST"), calls);
    }
}
