/*
 * Shows one device's per-user settings as a scrolling list of cards, lets the user edit them,
 * checks every card and sends the combined settings through the starter service, then reacts to a
 * result string passed to _saveresult. onCreate builds a process-wide BA once and posts
 * WaitForLayout; once the root layout has a width, it calls afterFirstLayout, which builds the
 * activity BA, runs the globals and raises the create and resume events. Later resumes go through
 * ResumeMessage. The event subs are static and reach views through mostCurrent, so they act on
 * whichever instance is current. The device address, config and token are static strings shared
 * with other code.
 */
package com.welsarix.trs;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ehsusersactivity extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume, cleared on a real pause; every static sub
	 * below reads its views and modules through it.
	 */
	public static ehsusersactivity mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout is
	 * measured, so afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process is raised, and is passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
        ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
     /**
      * Weak reference to an instance that paused without finishing; the next onCreate finishes it
      * if it is a different object, and onDestroy clears it.
      */
     public static WeakReference<Activity> previousOne;
     /**
      * When true, onPause still raises activity_pause but leaves processBA unpaused and
      * mostCurrent set.
      */
     public static boolean dontPause;
    /**
     * Reset by _process_globals. The address names the device in the header and on save, and the
     * token is sent with the saved payload.
     */
    public static String _deviceaddress = "";
/**
 * Parsed into cards on every resume.
 */
public static String _deviceconfig = "";
public static String _devicetoken = "";
        /**
         * Cached results of subExists, left null until the first key event asks for them.
         */
        private Boolean onKeyUpSubExist = null;
        private Boolean onKeyDownSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _userwidgets = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public kepservice _kepservice = null;
public xuiassets _xuiassets = null;
public settingsactivity _settingsactivity = null;
public wizardactivity _wizardactivity = null;
public remotecodesactivity _remotecodesactivity = null;
public ehsadminactivity _ehsadminactivity = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA and sets the device scale;
        // later instances finish any older instance still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welsarix.trs", "com.welsarix.trs.ehsusersactivity");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (ehsusersactivity).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the reference to the previous activity BA until afterFirstLayout builds a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that WaitForLayout does its work for this new instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is also handed to startFromActivity; the 5 ms delayed check is posted here
        // only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    private void afterFirstLayout() {
        // The posted check can fire after a newer instance has taken over, so a stale instance
        // skips its setup.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.welsarix.trs", "com.welsarix.trs.ehsusersactivity");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view ids from zero for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.ehsusersactivity", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through main before this activity's globals, so fresh view wrappers
        // exist before activity_create is raised.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (ehsusersactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Later instances in the same process get false as the first-time flag.
        isFirst = false;
        // mostCurrent is checked again because it may have changed while the create event ran.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ehsusersactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and above so that menu items added during create
        // appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use and keeps items in the order they were added.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, false is returned and no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are shown in the action bar where there is room.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and a click raises "<name>_click" with the
            // item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises its own event and never reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return ehsusersactivity.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyDownSubExist == null)
            onKeyDownSubExist = processBA.subExists("activity_keypress");
        if (onKeyDownSubExist) {
            // On API 18 and above, Back returns true at once and the posted runnable later decides
            // whether to finish, so the default back handling never runs for it.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key is handled after the current event has finished
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are passed to activity_keypress synchronously, and the default handler
            // runs only when the sub does not consume them.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result consumes the key.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does nothing before the first layout has created _activity, or when a newer instance is
        // current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ehsusersactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ehsusersactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout is done, and afterFirstLayout raises resume
        // itself, so posting only when it exists avoids two resume events.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PERMISSION_GRANTED, so each permission raises its own event
            // with a true or false flag; two permissions asked together raise two events.
            Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Calls the main class's initializeProcessGlobals by reflection and rethrows any
                // failure unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Nothing is built here; all views are built on resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Resets the starter's settings map and returns False, so HandleKeyDelayed treats the key as not
// consumed: Back finishes the activity and other keys fall through to the default handler.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._starter.getObject(),"ResetSettingsMap");
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The starter's settings map is reset on every pause as well.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._starter.getObject(),"ResetSettingsMap");
return "";
}
public static String  _activity_resume() throws Exception{
// The widgets are rebuilt from _deviceconfig on every resume, so edits that were not saved
// are replaced by the stored config whenever the activity comes back.
_loaduserwidgets(ehsusersactivity._deviceconfig);
// The header and button are set up before _layoutviews, because that step adds them to the
// activity.
_setupheaderandbutton();
_layoutviews();
return "";
}
public static String  _loaduserwidgets(String _cfgstr) throws Exception{
// Replaces the whole card list with cards parsed from the config string; it needs activityBA to
// exist.
mostCurrent._userwidgets = mostCurrent._xuiassets._parseuserwidgets(mostCurrent.activityBA,_cfgstr);
return "";
}
public static String  _globals() throws Exception{
// Fresh uninitialized wrappers and an empty card list; _setupheaderandbutton initializes the views
// later.
mostCurrent._lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._userwidgets = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _setupheaderandbutton() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _xcsb = null;
// An empty event name means the header raises no events.
mostCurrent._lblheader.Initialize(mostCurrent.activityBA,"");
_xcsb = new anywheresoftware.b4a.objects.CSBuilder();
// The header is centered at size 18 in dark gray, and shows fixed text followed by the title that
// the starter gives for the current device address.
mostCurrent._lblheader.setText(BA.ObjectToCharSequence(_xcsb.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Size((int) (18)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u062A\u0646\u0638\u06CC\u0645\u0627\u062A \u06A9\u0627\u0631\u0628\u0631\u0627\u0646 - ")).Append(BA.ObjectToCharSequence(mostCurrent._starter._gettitlebyip(ehsusersactivity._deviceaddress))).PopAll().getObject()));
// The "Save" event name routes button clicks to _save_click.
mostCurrent._cmdsave.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._xuiassets._applybuttonstyle(mostCurrent.activityBA,mostCurrent._cmdsave);
// Icon glyph from FontAwesome followed by the caption
mostCurrent._cmdsave.setText(BA.ObjectToCharSequence(_xcsb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(mostCurrent._xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).Pop().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" \u062B\u0628\u062A")).PopAll().getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// All three shared strings return to empty.
_deviceaddress = "";
_deviceconfig = "";
_devicetoken = "";
return "";
}
public static String  _layoutviews() throws Exception{
int _hh = 0;
int _btntop = 0;
int _cardheight = 0;
int _scrollheight = 0;
int _y = 0;
int _i = 0;
// All views are removed first, so each resume rebuilds the screen instead of stacking copies.
mostCurrent._activity.RemoveAllViews();
_hh = mostCurrent._activity.getHeight();
// On SDK 36 the usable height is reduced by 47 dip.
if (mostCurrent._xuiassets._sdkversion(mostCurrent.activityBA)==36) { 
_hh = _hh-anywheresoftware.b4a.keywords.Common.DipToCurrent(47);
 };
// Worked example at density 1 with an 800 px activity: the button top is 740, the scroller runs
// from 120 to 720 (height 600), and the button spans 740 to 790; on SDK 36 each of these values is
// 47 px smaller.
_btntop = _hh-anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
// Each card is 260 dip tall, which leaves a 10 dip gap inside each 270 dip slot.
_cardheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(260);
// Each card takes its own height plus the spacing below it
_scrollheight = mostCurrent._userwidgets.getSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent(270);
// Three cards at density 1 give a 810 px scroll panel.
mostCurrent._scroller.Initialize(mostCurrent.activityBA,_scrollheight);
_y = (int) (0);
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._userwidgets.getSize()-1);
// With an empty list the limit is -1 and no card is added.
for (_i = (int) (0); (step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76); _i = ((int)(0 + _i + step76))) {
// Cards are placed at x 0 and the running y, each as wide as the activity minus 20 dip.
mostCurrent._scroller.getPanel().AddView((android.view.View)(((ehsuserwidget)mostCurrent._userwidgets.Get(_i))._getpanel().getObject()),(int) (0),_y,(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),_cardheight);
_y = _y+anywheresoftware.b4a.keywords.Common.DipToCurrent(270);
((ehsuserwidget)mostCurrent._userwidgets.Get(_i))._layoutpanel();
 }
};
// The header sits 10 dip from the top left and is 40 dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroller.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),(int) (_hh-anywheresoftware.b4a.keywords.Common.DipToCurrent(200)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cmdsave.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),_btntop,(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
return "";
}
public static String  _save_click() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _xcsb = null;
int _last = 0;
String _payload = "";
int _i = 0;
int _last2 = 0;
ehsuserwidget _w = null;
_xcsb = new anywheresoftware.b4a.objects.CSBuilder();
// With no cards _last is -1, both loops are skipped, and the payload is just the prefix.
_last = (int) (mostCurrent._userwidgets.getSize()-1);
// Nothing is sent while any widget reports an input error
{
final int step3 = 1;
final int limit3 = _last;
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_w = (ehsuserwidget)(mostCurrent._userwidgets.Get(_i));
// A result of 1 or 2 shows a message naming the card's id and stops at the first failing card; any
// other result lets the card pass.
if (_w._validateinput()==1) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_xcsb.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06CC\u0644 \u06A9\u0627\u0631\u0628\u0631 ")).Append(BA.ObjectToCharSequence(_w._getid())).Append(BA.ObjectToCharSequence(" \u0631\u0627 \u062F\u0631\u0633\u062A \u0648\u0627\u0631\u062F \u06A9\u0646\u06CC\u062F \u0648 \u06CC\u0627 \u0622\u0646 \u0631\u0627 \u062E\u0627\u0644\u06CC \u0628\u06AF\u0630\u0627\u0631\u06CC\u062F.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
return "";
 }else if(_w._validateinput()==2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_xcsb.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06A9\u0627\u0631\u0628\u0631 ")).Append(BA.ObjectToCharSequence(_w._getid())).Append(BA.ObjectToCharSequence(" \u0631\u0627 \u067E\u0631 \u06A9\u0646\u06CC\u062F.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06A9\u0627\u0631\u0628\u0631 \u0646\u0645\u06CC\u062A\u0648\u0627\u0646\u062F \u062E\u0627\u0644\u06CC \u0628\u0627\u0634\u062F.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
return "";
 };
 }
};
_last2 = (int) (mostCurrent._userwidgets.getSize()-1);
// The payload is the prefix followed by each card's config text plus CRLF; for two cards A and B
// it is "SYS_WUSER|A\r\nB\r\nā" without the final character, that is "SYS_WUSER|A" CRLF "B" CRLF.
_payload = "SYS_WUSER|";
{
final int step19 = 1;
final int limit19 = _last2;
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_w = (ehsuserwidget)(mostCurrent._userwidgets.Get(_i));
_payload = _payload+_w._buildconfigtext()+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
// The progress dialog cannot be cancelled and stays up until _saveresult hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._xuiassets._csbuilder.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062F\u0631 \u062D\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062F\u0631\u062E\u0648\u0627\u0633\u062A . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
// The starter's SetDeviceConfig receives one array holding the address, the payload and the token,
// in that order.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._starter.getObject(),"SetDeviceConfig",(Object)(new String[]{ehsusersactivity._deviceaddress,_payload,ehsusersactivity._devicetoken}));
return "";
}
public static String  _saveresult(String _res) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _xcsb = null;
// The dialog is hidden before any outcome is shown.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Both spellings of success are accepted; the success message is stored on the starter and the
// activity finishes.
if ((_res).equals("SUCCESS") || (_res).equals("Success")) { 
_xcsb = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._starter._resultmessage = _xcsb.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062A\u063A\u06CC\u06CC\u0631\u0627\u062A \u0628\u0627 \u0645\u0648\u0641\u0642\u06CC\u062A \u062B\u0628\u062A \u0634\u062F.")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(mostCurrent._xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).PopAll();
mostCurrent._activity.Finish();
 }else if((_res).equals("FAILED")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._xuiassets._csbuilder.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062A\u0627\u0633\u0641\u0627\u0646\u0647 \u062A\u063A\u06CC\u06CC\u0631\u0627\u062A \u0627\u0646\u062C\u0627\u0645 \u0646\u0634\u062F.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._xuiassets._csbuilder.Initialize().Typeface(mostCurrent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062A\u0627\u0633\u0641\u0627\u0646\u0647 \u062A\u063A\u06CC\u06CC\u0631\u0627\u062A \u062B\u0628\u062A \u0646\u0634\u062F\u060C \u0644\u0637\u0641\u0627 \u0628\u0639\u062F\u0627 \u0627\u0645\u062A\u062D\u0627\u0646 \u06A9\u0646\u06CC\u062F.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}

    static class WaitForLayout implements Runnable {
        public void run() {
            // Once the layout has been handled, further posts do nothing; a null mostCurrent also
            // stops the check.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A zero width means the layout has not been measured yet.
            if (mostCurrent.layout.getWidth() == 0) {
                // Not measured yet, check again shortly
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout params are pinned to the measured size before the activity is built.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        /**
         * Already lowercased by onCreateOptionsMenu.
         */
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * The key code carried by a posted run, which only Back on API 18 and above uses.
         */
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; a false result finishes the activity on Back
            // and returns false for any other key so the default handler runs.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a queued message does not keep a replaced activity alive.
         */
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            ehsusersactivity current = mostCurrent;
            // Skips the resume when another instance has become current since the message was
            // posted.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ehsusersactivity) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
