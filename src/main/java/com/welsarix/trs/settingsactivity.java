/*
 * Shows a settings menu for one device, whose record sits in the static _deviceinfo: a header with
 * the device's Title, then one button per settings screen that the device's DevType allows. A
 * button click shows a progress dialog and asks the starter service to send a request to the
 * device's IP. The answer returns through _configarrived, which fills the static fields of the
 * matching settings activity and starts it. The rest connects the Android lifecycle to the B4A
 * runtime: onCreate polls with WaitForLayout until the layout has a size, and afterFirstLayout
 * then builds the BA objects and raises activity_create and activity_resume. Pause, resume, key,
 * menu and permission callbacks become named events on the shared processBA, and mostCurrent marks
 * the one instance allowed to receive them.
 */
package com.welsarix.trs;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settingsactivity extends Activity implements B4AActivity{
    /**
     * _activity_create, _readconfig and _configarrived all read this one static record and never
     * write it, so it outlives every instance of the screen.
     */
    public static starter._motor_t _deviceinfo;
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; the static
	 * subs reach views through it, so they need it set while they run.
	 */
	public static settingsactivity mostCurrent;
	/**
	 * Reset to false in each onCreate; WaitForLayout sets it to true just before setup runs, which
	 * stops further polling.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by all instances; hooks, event dispatch and
	 * the static subs' StartActivity and CallSub calls all go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that to tell whether to post the
	 * resume itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA active and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public b4a.example.dateutils _dateutils = null;
public starter _starter = null;
public xuiassets _xuiassets = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else, so WaitForLayout and the starter callback act on this
        // instance.
        mostCurrent = this;
        // processBA is null only for the first creation in the process.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.welsarix.trs",
                    "com.welsarix.trs.settingsactivity")).loadHtSubs(getClass());
            // Device scale is set once per process, from the application context, so every later
            // activity instance shares it.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // A new instance while an old one still lives means the old one was paused without
            // being destroyed; it is finished so only one instance drives the shared processBA.
            WeakReference<Activity> previousOne = settingsactivity.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (settingsactivity).");
                    activity.finish();
                }
            }
        }
        // Marked paused until the first layout completes, so no event is delivered to the screen
        // before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        // 1024 is the standard window flag for full screen; it is passed as both value and mask,
        // so only that bit changes.
        getWindow().setFlags(1024, 1024);
        // Clears the previous activity's BA so nothing reaches it while this instance waits for
        // layout.
        processBA.sharedProcessBA.activityBA = null;
        // requestFeature above has to come before setContentView, which Android requires.
        setContentView(this.layout = new BALayout(this));
        // Reset here, so WaitForLayout polls for this instance even when an earlier instance
        // already finished its own layout.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter service must be running before the activity is created; when it is already
        // running, layout polling starts here, otherwise startFromActivity runs waitForLayout
        // itself once the service is ready.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a real size, because the form code reads the activity's width
     * and height to place views.
     */
    private void afterFirstLayout() {
        // A newer instance may have been created while this one waited; only the current one
        // builds its UI.
        if (this == mostCurrent) {
            // Wraps this activity and its layout, with processBA as parent, so views added by the
            // subs attach to this instance.
            activityBA = new BA(this, layout, settingsactivity.processBA, "com.welsarix.trs",
                    "com.welsarix.trs.settingsactivity");
            // Held weakly so the shared processBA does not keep a destroyed activity alive.
            settingsactivity.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart for each activity instance.
            ViewWrapper.lastId = 0;
            // The name matches the "activity_" prefix of every event this class raises.
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the events are routed through the debugger runtime, which needs the
            // CREATE event and a rebuilt wrapper first.
            if (BA.isShellModeRuntimeCheck(settingsactivity.processBA)) {
                if (isFirst) {
                    settingsactivity.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = settingsactivity.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.settingsactivity", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run before activity globals, and both before activity_create, so the
            // create handler sees initialized fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (settingsactivity) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // _activity_create ignores the flag and builds its views on every creation, so a
            // recreated screen gets a new header and buttons.
            settingsactivity.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so the handler receives true exactly once per
            // process.
            isFirst = false;
            // Re-checked because activity_create can start another activity and change
            // mostCurrent.
            if (this == mostCurrent) {
                // Unpaused before the resume event is raised, because events are held back while
                // the activity is marked paused.
                settingsactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (settingsactivity) Resume **");
                settingsactivity.processBA.raiseEvent(null, "activity_resume");
                // The options menu is rebuilt after create, because menu items may be added in
                // activity_create; on older platforms the menu is built on demand instead.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", (Class<?>[]) null).invoke(this, (Object[]) null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily; a screen that adds no items keeps it null and shows no menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        // Items keep the order in which they were added; onCreateOptionsMenu adds them to the menu
        // in that order.
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler exists for its click; reflection
            // keeps this working on platforms without an ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", (Class<?>[]) null).invoke(this, (Object[]) null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the default menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false means no menu is shown.
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 requests the item be shown in the action bar when space
                        // allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased because subs are looked up by lower-case name.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        // Returning true lets the built menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is only reported when setHomeButtonEnabled was applied in
        // onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returns true whatever the hook does, so the prepared menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class so StartActivity and CallSub can target this screen, the same way
     * _configarrived targets the other screens.
     */
    public static Class<?> getObject() {
        return settingsactivity.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The lookup result is cached on first use; the sub set does not change while the process
        // runs.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled after the current event on newer platforms
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                // Returning true stops the system from finishing the activity itself; the posted
                // HandleKeyDelayed finishes it if the handler returns false.
                return true;
            }
            // When the keypress handler returns false the key falls through to the default
            // handling.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result, meaning no value came back, counts as handled.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause events are delivered only for the instance that completed its first layout and is
        // still current.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Open dialogs are closed so they do not leak the window of a paused activity.
        Msgbox.dismiss(true);
        // With dontPause set the pause event is raised but the process stays active and this
        // instance remains current.
        if (!dontPause) {
            // isFinishing is reported as UserClosed; it is true when the activity is closing, for
            // example after back or finish, and false when it is only being hidden.
            BA.LogInfo("** Activity (settingsactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (settingsactivity) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops a pending WaitForLayout and makes any queued
            // ResumeMessage skip its event.
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so a new instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed there is nothing left for a new instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again here because onPause cleared it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout; in that case resume is raised from
        // afterFirstLayout instead of here.
        if (activityBA != null) {
            // Posted so activity_resume runs after onResume returns, and only if this instance is
            // still current then.
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is forwarded to the framework first, so pending result callbacks run before
        // the hook.
        processBA.onActivityResult(requestCode, resultCode, intent);
        // The hook receives only the two codes, not the intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission; grant result 0 means granted.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Process globals are owned by the main module and are initialized there, found by reflection
     * from the package name.
     */
    public static void initializeProcessGlobals() {
        try {
            // The class name comes from the package name, for example "com.welsarix.trs" gives
            // "com.welsarix.trs.main".
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            return;
        } catch (Exception e) {
            // A failure here leaves globals unset, so it is rethrown and ends creation instead of
            // continuing.
            throw new RuntimeException(e);
        }
    }
/**
 * Process globals are reset once per process; xmotorrow sets the device just before it starts this
 * screen.
 */
public static String  _process_globals() throws Exception{
_deviceinfo = new starter._motor_t();
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * The settings screens this program has for the device's kind, a button each: an EHS panel's admin
 * and users, a remote's codes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The header is built in code; no layout file is loaded.
anywheresoftware.b4a.objects.LabelWrapper _lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
// The first button's top is 60dip: the header starts at 10dip and is 40dip high, so it ends at
// 50dip, leaving a 10dip gap.
int _top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_lblheader.Initialize(mostCurrent.activityBA,"");
// The shared style runs before setGravity and setText, so those two calls override whatever the
// style sets for them.
xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lblheader);
_lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The caption text is followed by the device's Title, read from the record.
_lblheader.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647: "+_deviceinfo.Title));
// Left and top are 10dip and the width is the activity width minus 20dip, which leaves 10dip on
// each side; a 360dip-wide screen gives a 340dip label. The width is known because this runs after
// the first layout.
mostCurrent._activity.AddView((android.view.View)(_lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// equals makes the match case-sensitive. The two checks are independent, so a type that matches
// neither gets only the header.
if (_deviceinfo.DevType.equals("EHS")) { 
// Each call returns the next top: for this type the buttons sit at 60dip and 120dip, and _top ends
// at 180dip.
_top = _addbutton("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631","Admin",_top);
_top = _addbutton("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646","Users",_top);};
if (_deviceinfo.DevType.equals("WREM")) { 
// This type gets a single button at 60dip.
_top = _addbutton("\u06a9\u062f \u0647\u0627\u06cc \u0631\u06cc\u0645\u0648\u062a","Codes",_top);};
return "";
}
public static int  _addbutton(String _text,String _event,int _top) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _cmd = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event name becomes the prefix of the click sub, found by lower-case name: "Admin" reaches
// _admin_click, "Users" reaches _users_click, and "Codes" reaches _codes_click.
_cmd.Initialize(mostCurrent.activityBA,_event);
xuiassets._applybuttonstyle(mostCurrent.activityBA,_cmd);
_cmd.setText(BA.ObjectToCharSequence(_text));
// Each button is 50dip high and keeps the same 10dip side margins as the header.
mostCurrent._activity.AddView((android.view.View)(_cmd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Adds 60dip, the button's 50dip height plus a 10dip gap before the next one.
return (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
}
/**
 * A screen that saved leaves its message on starter before it closes; it is shown here once.
 */
public static String  _activity_resume() throws Exception{
// A CSBuilder counts as initialized only after something has built into it, so this shows only a
// message left since the last resume.
if (starter._statusmessage.IsInitialized()) { 
// The true argument asks for a long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._statusmessage.getObject()),anywheresoftware.b4a.keywords.Common.True);
// Replaced with a new, uninitialized builder so the same message is not shown again on the next
// resume.
starter._statusmessage = new anywheresoftware.b4a.objects.CSBuilder();};
// Checked separately, so when both messages are set both toasts are shown, status first.
if (starter._resultmessage.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._resultmessage.getObject()),anywheresoftware.b4a.keywords.Common.True);
starter._resultmessage = new anywheresoftware.b4a.objects.CSBuilder();};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _admin_click() throws Exception{
// Each button maps to one request string, and _configarrived switches on that same string to
// choose the screen to open.
return _readconfig("SYS_RADMIN");
}
public static String  _users_click() throws Exception{
return _readconfig("SYS_RUSER");
}
public static String  _codes_click() throws Exception{
return _readconfig("SYS_RI");
}
/**
 * Each screen opens with the config the device holds: starter asks the device, and its answer comes
 * back to _configarrived.
 */
public static String  _readconfig(String _request) throws Exception{
// The second argument lets the user cancel the dialog. The text is built on the shared xuiassets
// builder with the app typeface, and PopAll closes the span before getObject.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.True);
// CallSubNew3 hands the device IP and request to starter's SendDeviceCommand; this sub returns at
// once, without waiting for the answer.
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(starter.getObject()),"SendDeviceCommand",(Object)(_deviceinfo.IP),(Object)(_request));
return "";
}
/**
 * The device's config for a screen (starter, from the device's answer) and the screen it opens. Each
 * screen reads the device's address (where its save is sent), the config and a token: the device's
 * key when its commands go sealed. A config the device does not hold yet comes empty, which the
 * screens read as "Empty".
 */
public static String  _configarrived(String _request,String _config) throws Exception{
// The token stays empty unless the device's Safe flag is set.
String _token = "";
if (_deviceinfo.Safe) { 
_token = _deviceinfo.Key;};
if (_config.length()==0) { 
_config = "Empty";};
// A request that matches none of the three strings falls to no case and starts nothing.
switch (BA.switchObjectToInt(_request,"SYS_RADMIN","SYS_RUSER","SYS_RI")) {
case 0: {
// The three statics are written before StartActivity, so they are in place by the time the new
// screen is created.
ehsadminactivity._deviceaddress = _deviceinfo.IP;
ehsadminactivity._deviceconfig = _config;
ehsadminactivity._devicetoken = _token;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(ehsadminactivity.getObject()));
 break; }
case 1: {
ehsusersactivity._deviceaddress = _deviceinfo.IP;
ehsusersactivity._deviceconfig = _config;
ehsusersactivity._devicetoken = _token;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(ehsusersactivity.getObject()));
 break; }
case 2: {
remotecodesactivity._deviceaddress = _deviceinfo.IP;
remotecodesactivity._deviceconfig = _config;
remotecodesactivity._devicetoken = _token;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(remotecodesactivity.getObject()));
 break; }
}
return "";
}

    /**
     * Polls every 5ms until the root layout has a nonzero width, then runs the first-layout setup
     * once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when setup already ran or no instance is current, such as after a pause.
            if (settingsactivity.afterFirstLayout || settingsactivity.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet.
            if (settingsactivity.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is pinned into the layout params so later layouts keep the size
            // the form was built for.
            settingsactivity.mostCurrent.layout.getLayoutParams().height = settingsactivity.mostCurrent.layout.getHeight();
            settingsactivity.mostCurrent.layout.getLayoutParams().width = settingsactivity.mostCurrent.layout.getWidth();
            // Set before setup runs, so a poll already queued returns early instead of running
            // setup twice.
            settingsactivity.afterFirstLayout = true;
            settingsactivity.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is the sender, and the event name gets "_click" added, so "save"
            // raises save_click.
            settingsactivity.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            // Returning true marks the click as consumed.
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Used only by run, for the back key posted from onKeyDown.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key was consumed; back is consumed by finishing when the handler
         * returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) settingsactivity.processBA.raiseEvent2(settingsactivity.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null result counts as handled, the same as in onKeyUp.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    // The back key is finished here by hand because onKeyDown already returned
                    // true, so the system takes no action of its own.
                    settingsactivity.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the activity weakly so a posted resume does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            settingsactivity mostCurrent = settingsactivity.mostCurrent;
            // Resume is raised only when the activity that posted it is still current when the
            // message runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                settingsactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (settingsactivity) Resume **");
                // Checked again because the log call and pause flag change happen before the
                // event, and mostCurrent may change between them.
                if (mostCurrent == settingsactivity.mostCurrent) {
                    // The event is sent with the current instance's wrapper as sender, the same as
                    // the other activity events.
                    settingsactivity.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }
}
