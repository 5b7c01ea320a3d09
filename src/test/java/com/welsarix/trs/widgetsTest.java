/*
 * Builds class modules directly against a BA made on the Robolectric application, without any
 * activity, and checks their config text, layouts and event callbacks. Owner is a class module
 * that receives the events these widgets raise under the event names "row" and "card", and it
 * records them in got so the tests can compare the list. setUp creates the shared BA and runs
 * xuiassets' process globals before each test.
 */
package com.welsarix.trs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;

/** The row, card and editor class modules that no page of this program shows yet. */
@RunWith(RobolectricTestRunner.class)
public class widgetsTest {
    /**
     * A single BA serves as the parent of every module built in a test.
     */
    private BA ba;

    /** The module that owns a row or card and handles its events. */
    public static class Owner extends B4AClass.ImplB4AClass {
        final java.util.List<Object> got = new java.util.ArrayList<>();
        /**
         * loadHtSubs registers Owner's public subs so that an event raised under a name such as
         * "row" can reach _row_delete.
         */
        Owner(BA parent) { ba = new BA(parent, this, null, "owner"); ba.loadHtSubs(Owner.class); }
        public String _row_delete(String text) { got.add("delete " + text); return ""; }
        /**
         * Records Hours so the test can tell which schedule reached the owner.
         */
        public String _card_edit(starter._ehs_schedule_t s) { got.add("edit " + s.Hours); return ""; }
        public String _card_remove(starter._ehs_schedule_t s) { got.add("remove " + s.Hours); return ""; }
    }

    @Before
    public void setUp() throws Exception {
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.welsarix.trs", "test");
        // Sets xuiassets' process globals, since a test below builds a card through its
        // _createehsschedulewidget.
        xuiassets._process_globals();
    }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    @Test
    public void sensorConfigTextFollowsTheEditsAndRejectsLongNames() throws Exception {
        starter._sensor_conf_t s = new starter._sensor_conf_t();
        s.Initialize();
        // With ID 3 every key is prefixed s3, and Bell true gives s3bell=1.
        s.ID = 3; s.Name = "Door"; s.Bell = true;
        xsensorwidget w = new xsensorwidget();
        w._initialize(ba, s, true);
        // The click sets active on, giving s3active=1; the name edit is reflected as s3name=Hall.
        w._activecheck.getObject().performClick();
        w._txtname.setText("Hall");
        assertEquals("s3name=Hall\ns3bell=1\ns3rev=0\ns3active=1\ns3sens=0\ns324=0", w._getconfigtext());
        // Persian letters weigh two: ten of them reach the limit of 20 and the edit is undone.
        w._txtname.setText("\u0633\u0627\u0644\u0646\u0633\u0627\u0644\u0646\u0633\u0627");
        assertEquals("Hall", w._txtname.getText());
        xsensorwidget fresh = new xsensorwidget();
        // Initialized with false, the same sensor is written with the prefix rsv instead of s3,
        // for example rsvname=Door.
        fresh._initialize(ba, s, false);
        assertTrue(fresh._getconfigtext().startsWith("rsvname=Door\nrsvbell=1\n"));
    }

    @Test
    public void serverRowDeleteSendsItsNumberWithLatinDigits() throws Exception {
        Owner owner = new Owner(ba);
        xserverrow row = new xserverrow();
        row._initialize(ba, owner, "row");
        // The digits set as text here reach the owner as 1010 in Latin digits.
        row._settext("\u06f1\u06f0\u06f1\u06f0");
        row._deletebutton.getObject().performClick();
        assertEquals(java.util.List.of("delete 1010"), owner.got);
    }

    @Test
    public void categoryRowsShowEachKeyAndValueWithSeparatorsBetween() throws Exception {
        List items = new List();
        items.Initialize();
        // Each item is a map with a Key and a Value; each gives one key row and one value row.
        items.Add(Common.createMap(new Object[] {"Key", "Startup", "Value", "12"}).getObject());
        items.Add(Common.createMap(new Object[] {"Key", "Brownout", "Value", "3"}).getObject());
        categoryitem c = new categoryitem();
        c._initialize(ba, null, "System", items);
        c._getpanel().setWidth(400);
        c._buildrows();
        c._buildrows();
        // title, key 1, value 1, separator, key 2, value 2; a second build adds nothing twice
        assertEquals(6, c._getpanel().getNumberOfViews());
        android.view.ViewGroup p = c._getpanel().getObject();
        assertEquals("System", text(p.getChildAt(0)));
        assertEquals("Startup", text(p.getChildAt(1)));
        assertEquals("12", text(p.getChildAt(2)));
        // Index 3 is the separator between the two pairs, so the second key and value sit at 4 and
        // 5.
        assertEquals("Brownout", text(p.getChildAt(4)));
        assertEquals("3", text(p.getChildAt(5)));
    }

    @Test
    public void infoPercentShowsRoundedValueAndBringsInTheBar() throws Exception {
        infoitem i = new infoitem();
        i._initialize(ba, "Battery", "-", new CSBuilder().Initialize().Append("B"));
        i._getpanel().setWidth(400);
        i._layout();
        // Before a percent is set the panel holds three views.
        assertEquals(3, i._getpanel().getNumberOfViews());
        i._setpercent(42.678f);
        i._layout();
        // Worked example: 42.678 is shown to two decimals as 42.68%, while the bar gets 42, the
        // fraction dropped.
        assertEquals("42.68%", i._lblvalue.getText());
        assertEquals(42, i._progressbar.getObject().getProgress());
        // Setting a percent adds the progress bar as a fourth view on the next layout.
        assertEquals(4, i._getpanel().getNumberOfViews());
    }

    @Test
    public void scheduleCardEditAndRemoveHandTheScheduleToItsOwner() throws Exception {
        Owner owner = new Owner(ba);
        // The fields are tilde-separated: 7 and 5 give the time 07:05 and Hours 7, seven 1s select
        // every day, and the last field is the output-2 pulse.
        ehsschedulewidget card = xuiassets._createehsschedulewidget(ba, owner, "card", "7~5~0~1111111~out2|30");
        assertEquals("07:05", card._lbtime.getText());
        assertEquals("\u0647\u0631 \u0631\u0648\u0632", card._lbdays.getText());
        // an output-2 pulse shows the timer icon; Remove shows the bin, not Edit's pencil
        assertEquals(String.valueOf((char) 0xf017), card._lbicon.getText());
        assertEquals((char) 0xf014, card._btremove.getText().charAt(0));
        card._btedit.getObject().performClick();
        card._btremove.getObject().performClick();
        assertEquals(java.util.List.of("edit 7", "remove 7"), owner.got);
    }

    @Test
    public void permissionTitleTogglesItsCheckBox() throws Exception {
        xpermission p = new xpermission();
        p._initialize(ba);
        p.setTitle("SMS");
        p.getPanel().setWidth(400);
        p.buildLayout();
        // A click on the title toggles the checkbox, so a second click returns it to unchecked.
        p._lbltitle.getObject().performClick();
        assertTrue(p.isChecked());
        p._lbltitle.getObject().performClick();
        assertFalse(p.isChecked());
    }
}
