/*
 * Tests the xuiassets module under Robolectric. Most tests build starter records, turn them into
 * text with a to-string or to-JSON function, and read them back with the matching parser to check
 * which fields survive. Other tests feed hand-written key=value blocks to the "is...config"
 * recognisers and then to their parsers. The rest cover the validators, the command translation
 * tables and the view styling helpers. Every test shares one process BA made in setUp, and the
 * module's globals are set up again before each test.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

@RunWith(RobolectricTestRunner.class)
public class xuiassetsTest {
    private BA ba;

    @Before
    public void setUp() throws Exception {
        // processBA is null, so this is a process BA; its constructor also stores the application
        // context and package name in BA's static fields, which later calls may read.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "test");
        // Runs once per test after the BA exists, so globals read later, such as _apptypeface,
        // _colorgray and _backcolor, come from this call rather than from an earlier test.
        xuiassets._process_globals();
    }

    @Test
    public void motorListRoundTripKeepsKnownDeviceTypes() throws Exception {
        List motors = new List();
        motors.Initialize();
        for (String type : new String[] {"SID", "XYZ"}) {
            starter._motor_t m = new starter._motor_t();
            m.Initialize();
            m.Serial = "S-" + type; m.DevType = type; m.Title = "Door"; m.IP = "10.0.0.2"; m.Safe = true;
            motors.Add(m);
        }
        // The JSON from _motorstojson goes straight into _parsemotorlist, so any field either side
        // leaves out shows up as a failed assertion below.
        List back = xuiassets._parsemotorlist(ba, xuiassets._motorstojson(ba, motors));
        // The count is 1 and not 2 because the XYZ entry is filtered out; index 0 is therefore the
        // SID motor.
        assertEquals(1, back.getSize());
        starter._motor_t m = (starter._motor_t) back.Get(0);
        assertEquals("S-SID", m.Serial);
        assertEquals("Door", m.Title);
        assertEquals("10.0.0.2", m.IP);
        assertTrue(m.Safe);
    }

    @Test
    public void profileAndCertificateRoundTrip() throws Exception {
        starter._profile_t p = new starter._profile_t();
        p.Initialize();
        p.Name = "Ali"; p.Username = "ali"; p.Mobile = "09121234567"; p.Key = "k1"; p.Admin = true;
        starter._profile_t pb = xuiassets._parseprofile(ba, xuiassets._getloginjson(ba, p));
        assertEquals("ali", pb.Username);
        assertEquals("k1", pb.Key);
        assertTrue(pb.Admin);
        starter._certificate_t c = new starter._certificate_t();
        c.Initialize();
        c.CA = "ca"; c.CC = "cc"; c.CK = "ck"; c.Username = "u"; c.Password = "pw"; c.Start = 5; c.Stop = 9; c.Time = 7;
        starter._certificate_t cb = xuiassets._parsecertificate(ba, xuiassets._certificatetojson(ba, c));
        assertEquals("ck", cb.CK);
        assertEquals("cc", cb.CC);
        assertEquals(9L, cb.Stop);
    }

    @Test
    public void remoteCodesRoundTrip() throws Exception {
        List codes = new List();
        codes.Initialize();
        for (int i = 1; i <= 2; i++) {
            starter._remcodes r = new starter._remcodes();
            r.Initialize();
            // Only the first record is active (i == 1), so a flag that always reads true or always
            // reads false would fail one of the two checks below.
            r.IP = "10.0.0." + i; r.Port = 1010; r.Active = i == 1; r.F0 = "UP"; r.F1 = "STOP"; r.F2 = "DOWN";
            r.SSID = "net"; r.Password = "pw" + i;
            codes.Add(r);
        }
        List back = xuiassets._loadremotecodes(ba, xuiassets._remotecodestostring(ba, codes));
        assertEquals(2, back.getSize());
        starter._remcodes first = (starter._remcodes) back.Get(0);
        assertEquals("pw1", first.Password);
        assertTrue(first.Active);
        starter._remcodes second = (starter._remcodes) back.Get(1);
        assertEquals("10.0.0.2", second.IP);
        assertEquals(1010, second.Port);
        assertFalse(second.Active);
        assertEquals("DOWN", second.F2);
    }

    @Test
    public void adminConfigs() throws Exception {
        String admin = "name=Gate\nusername=admin\npassword=secret\nweb=1\nrf=0";
        assertTrue(xuiassets._iswebaccountconfig(ba, admin));
        starter._admin_conf_t a = xuiassets._parseadminconf(ba, admin);
        assertEquals("Gate", a.Name);
        assertTrue(a.Web);
        assertFalse(a.RF);
        starter._ehsadmin_conf_t e = new starter._ehsadmin_conf_t();
        e.Initialize();
        e.Name = "Home"; e.Mobile = "+989121234567"; e.Username = "u"; e.Password = "p"; e.Broadcast = true;
        // Web is never set on e, so it comes back false. Broadcast is set, so it comes back true.
        // Together they show that each flag is carried over separately.
        String text = xuiassets._ehsadminconftostring(ba, e);
        assertTrue(xuiassets._isserverconfig(ba, text));
        starter._ehsadmin_conf_t eb = xuiassets._parseehsadminconf(ba, text);
        assertEquals("+989121234567", eb.Mobile);
        assertFalse(eb.Web);
        assertTrue(eb.Broadcast);
    }

    @Test
    public void networkConfigInBothKeyDialects() throws Exception {
        starter._network_conf_t n = new starter._network_conf_t();
        n.Initialize();
        n.Mode = 2; n.CLOUD = true; n.MaxConnection = 4; n.Channel = 6;
        n.AP_SSID = "trs"; n.AP_Password = "ap-pass"; n.AP_IP = "192.168.4.1"; n.AP_Subnet = "255.255.255.0";
        n.STA_SSID = "home"; n.STA_Password = "sta-pass"; n.STA_IP = "192.168.1.9"; n.STA_Subnet = "255.255.255.0";
        n.STA_Gate = "192.168.1.1"; n.STA_Addressing = 1; n.DNS1 = "8.8.8.8"; n.DNS2 = "8.8.4.4";
        String cmd = xuiassets._buildnetworkconfigstring(ba, n);
        // The builder returns a whole command. Its "SYS_WNET|" prefix is stripped on the next
        // line, and only the remaining body is given to the recogniser and the parser.
        assertTrue(cmd.startsWith("SYS_WNET|"));
        String body = cmd.substring("SYS_WNET|".length());
        assertTrue(xuiassets._isfullwificonfig(ba, body));
        starter._network_conf_t back = xuiassets._parsenetworkconf(ba, body);
        assertEquals(4, back.MaxConnection);
        assertTrue(back.CLOUD);
        assertEquals("ap-pass", back.AP_Password);
        assertEquals(1, back.STA_Addressing);
        assertEquals("8.8.4.4", back.DNS2);
        // The hand-written block in the long-key style has hidden=1 and ap_addressing=1, and the
        // assertions below check exactly those values plus max_conn and sta_password.
        String longKeys = "radio=1\ncloud=0\nmax_conn=3\nchannel=11\nhidden=1\nsta_ssid=home\nsta_password=sp\n"
                + "sta_ip=192.168.1.9\nsta_netmask=255.255.255.0\nsta_gate=192.168.1.1\ndns1=1.1.1.1\ndns2=9.9.9.9\n"
                + "sta_addressing=0\nap_ssid=trs\nap_password=ap\nap_ip=192.168.4.1\nap_netmask=255.255.255.0\nap_addressing=1";
        assertTrue(xuiassets._isfullapstaconfig(ba, longKeys));
        starter._network_conf_t ap = xuiassets._parseapstaconf(ba, longKeys);
        assertEquals(3, ap.MaxConnection);
        assertTrue(ap.Hidden);
        assertEquals("sp", ap.STA_Password);
        assertEquals(1, ap.AP_Addressing);
    }

    @Test
    public void modemNodeAndMacConfigs() throws Exception {
        String modem = "apn=mtnirancell\nactive=1\ngprs=0";
        assertTrue(xuiassets._isgprsconfig(ba, modem));
        starter._modem_conf_t m = xuiassets._parsemodemconf(ba, modem);
        assertEquals("mtnirancell", m.APN);
        assertTrue(m.Active);
        assertFalse(m.GPRS);
        String node = "state=1\ninit=0\nap=192.168.4.1\nst=192.168.1.5";
        assertTrue(xuiassets._isstateblock(ba, node));
        starter._node_conf_t nd = xuiassets._parsenodeconf(ba, node);
        assertTrue(nd.State);
        assertEquals("192.168.1.5", nd.STIP);
        String mac = "state=1\nmac1=AA:BB:CC:DD:EE:01\nmac2=AA:BB:CC:DD:EE:02\nmac3=AA:BB:CC:DD:EE:03";
        assertTrue(xuiassets._ismacstateconfig(ba, mac));
        starter._mac_table_conf t = xuiassets._parsemactableconf(ba, mac);
        assertTrue(t.State);
        assertEquals("AA:BB:CC:DD:EE:03", t.Mac3);
    }

    @Test
    public void ehsUsersAndSchedules() throws Exception {
        // The text also holds name1 for user 1, yet index 2 is asked for, so only keys ending in 2
        // must be read; Name comes out from name2 and not from name1.
        starter._ehs_user_conf_t u = xuiassets._buildehsuserconf(ba, 2,
                "name1=X\nname2=Ali\nmobile2=+989121234567\ncall2=1\nsms2=0\nctrl2=1");
        assertEquals("Ali", u.Name);
        assertEquals("+989121234567", u.Mobile);
        assertTrue(u.Call && !u.SMS && u.Control);
        // With empty text, the name falls back to "User" followed by the index, so index 3 gives
        // User3.
        assertEquals("User3", xuiassets._buildehsuserconf(ba, 3, "").Name);
        // Schedule lines are fields separated by "~". The assertions read field 2 as Minutes,
        // field 4 as Days and field 5, which itself contains a "|", as API.
        String line = "8~30~0~1,2~out1|500";
        assertTrue(xuiassets._istildelines(ba, line));
        // The widget is made with a null parent only so that its parsed schedule can be read back
        // through _getschedule.
        starter._ehs_schedule_t s = xuiassets._createehsschedulewidget(ba, null, "Sched", line)._getschedule();
        assertEquals("30", s.Minutes);
        assertEquals("1,2", s.Days);
        assertEquals("out1|500", s.API);
        // APIHelper is derived from API: "out1|500" becomes "Out1|", with a capital first letter
        // and nothing after the bar.
        assertEquals("Out1|", s.APIHelper);
    }

    @Test
    public void validators() throws Exception {
        assertTrue(xuiassets._isipv4format(ba, "192.168.1.10"));
        assertFalse(xuiassets._isipv4format(ba, "256.1.1.1"));
        assertTrue(xuiassets._isipv4address(ba, "10.0.0.255"));
        assertFalse(xuiassets._isipv4address(ba, "10.0.0"));
        assertTrue(xuiassets._ismacaddress(ba, "AA:bb-CC:dd:EE:ff"));
        assertFalse(xuiassets._ismacaddress(ba, "AA:BB:CC:DD:EE"));
        assertTrue(xuiassets._ismobilenumber(ba, "09121234567"));
        assertFalse(xuiassets._ismobilenumber(ba, "9121234567"));
        assertTrue(xuiassets._isiranianmobilenumber(ba, "+989121234567"));
        assertFalse(xuiassets._isiranianmobilenumber(ba, "09121234567"));
    }

    @Test
    public void commandTranslationsRoundTrip() throws Exception {
        for (String devType : new String[] {"SID", "EHS"}) {
            List labels = xuiassets._getenumeratedfunctionlist(ba, devType);
            for (int i = 0; i < labels.getSize(); i++) {
                String label = (String) labels.Get(i);
                assertEquals(label, xuiassets._translatestatus2(ba, xuiassets._getfunctioncode(ba, label)));
            }
        }
        assertEquals(".", xuiassets._getfunctioncode(ba, "?"));
        // English commands must survive a trip through the Persian form and back, including a
        // numbered output, a command with a "|" argument and an upper-case word.
        for (String cmd : new String[] {"start", "out20", "siren|500", "STOP"}) {
            assertEquals(cmd, xuiassets._getengcmd(ba, xuiassets._getpersiancmd(ba, cmd)));
        }
    }

    @Test
    public void stylingHelpersOnRealViews() throws Exception {
        ButtonWrapper b = new ButtonWrapper();
        b.Initialize(ba, "b");
        xuiassets._applybuttonstyle(ba, b);
        assertTrue(((TextView) b.getObject()).getBackground() instanceof StateListDrawable);
        TextView button = (TextView) b.getObject(); // at rest it shows a look of its own: the white normal one
        // Asks the state list for an entry that matches the view's current drawable state; an
        // index of -1 would mean no look applies at rest.
        assertTrue(((StateListDrawable) button.getBackground()).findStateDrawableIndex(button.getDrawableState()) >= 0);
        assertEquals(xuiassets._apptypeface.getObject(), ((TextView) b.getObject()).getTypeface());
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "l");
        xuiassets._stylecaptionlabel(ba, l);
        assertEquals(xuiassets._colorgray, ((TextView) l.getObject()).getCurrentTextColor());
        // Pins the gray to the value 0xFF414345, so changing the constant fails here even when the
        // label still uses it.
        assertEquals(0xFF414345, xuiassets._colorgray);
        // ConvertToWrapper puts the label's TextView into a generic view wrapper, which lets
        // _setroundedbackground be called on a view of any type.
        ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), l.getObject());
        // Four radii are given, 10, 10, 0, 0. The test only checks that the label now has a
        // GradientDrawable background.
        xuiassets._setroundedbackground(ba, v, new float[] {10, 10, 0, 0}, xuiassets._backcolor);
        assertTrue(((TextView) l.getObject()).getBackground() instanceof GradientDrawable);
    }
}
