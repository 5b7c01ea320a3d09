/*
 * The app's main activity. Its lifecycle half keeps a single live instance driving the
 * process-wide processBA and waits for the first real layout. It then runs the process and
 * activity globals and raises activity_create and activity_resume, and it forwards key, menu,
 * pause and permission callbacks to the runtime as events. The static subs below handle those
 * events. They swap full-screen pages into the activity through _showpage, start API calls through
 * starter._apihandler behind a progress dialog, and receive JSON in subs such as _loadlicenses,
 * _loadguests, _showtickets and _showticketinfo. Page objects and editor state live on
 * mostCurrent, so the subs need an instance that has finished its first layout.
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


public class main extends Activity implements B4AActivity{
	/**
	 * The instance created or resumed last. The static subs reach views and page state only
	 * through it, and onPause clears it unless dontPause is set.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root has a size; every onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it is passed to that event as
	 * its first-time argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module globals are set once per process.
     */
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance; only the first onCreate in the process
	 * creates it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, null until afterFirstLayout; onResume reads that null as a sign that
	 * the resume event must wait.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; it stays null when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The last paused and unfinished instance, held weakly; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime active and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress; null means the lookup has not run yet.
     */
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
        // Set first, so WaitForLayout and the static subs already see this instance.
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.welsarix.trs",
                    "com.welsarix.trs.main")).loadHtSubs(getClass());
            // Device scale is set once per process, from the application context, so every later
            // activity instance shares it.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // A new instance while an old one still lives means the old one was paused without
            // being destroyed; it is finished so only one instance drives the shared processBA.
            WeakReference<Activity> previousOne = main.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // Marked paused until the first layout completes, so no event is delivered to the screen
        // before its views exist.
        processBA.setActivityPaused(true);
        // Hooks see the creation before any layout or per-activity runtime exists.
        processBA.runHook("oncreate", this, null);
        // The title bar stays: the pages are reached through its option menu.
        // Clears the previous activity's BA so nothing reaches it while this instance waits for
        // layout.
        processBA.sharedProcessBA.activityBA = null;
        // Kept in layout so WaitForLayout can read the measured size of this root.
        setContentView(this.layout = new BALayout(this));
        // Reset so WaitForLayout polls again for this instance, even if an earlier instance had
        // already finished its layout.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter service must be running before the activity is created; when it is already
        // running, layout polling starts here, otherwise startFromActivity runs waitForLayout
        // itself once the service is ready.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
            // First check after 5 ms; WaitForLayout reposts itself until the width is nonzero.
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
            // Built with this activity, its root layout and processBA, so events for this screen
            // have a per-activity runtime.
            activityBA = new BA(this, layout, main.processBA, "com.welsarix.trs",
                    "com.welsarix.trs.main");
            // Published weakly, so the process runtime can reach this screen's BA without keeping
            // the activity alive.
            main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart for each activity instance.
            ViewWrapper.lastId = 0;
            // The wrapper the subs use for AddView, RemoveAllViews, AddMenuItem and the activity's
            // size.
            _activity = new ActivityWrapper(activityBA, "activity");
            // Cleared so a dialog state left by an earlier instance does not carry over.
            Msgbox.isDismissing = false;
            // In shell mode the events are routed through the debugger runtime, which needs the
            // CREATE event and a rebuilt wrapper first.
            if (BA.isShellModeRuntimeCheck(main.processBA)) {
                if (isFirst) {
                    // SHELL is raised only on the first creation in the process; CREATE is raised
                    // on every one.
                    main.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = main.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run before activity globals, and both before activity_create, so the
            // create handler sees initialized fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (main) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // isFirst still holds its old value here, so the handler learns whether this is the
            // first creation in the process.
            main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so the handler receives true exactly once per
            // process.
            isFirst = false;
            // Re-checked because activity_create can start another activity and change
            // mostCurrent.
            if (this == mostCurrent) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                // Raised here because onResume ran before the layout was ready and skipped the
                // event while activityBA was null.
                main.processBA.raiseEvent(null, "activity_resume");
                // The options menu is rebuilt after create, because menu items may be added in
                // activity_create; on older platforms the menu is built on demand instead.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called by reflection so the class still loads where
                        // invalidateOptionsMenu is absent; both the success and the failure path
                        // return, ending the setup.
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
        // Items keep the order they were added in, and that order becomes the menu's order.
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
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            // Added by title only, so every item has id 0; clicks are told apart by each item's
            // own listener, not by id.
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
        // True shows the menu; the earlier false return hides it when no item was ever added.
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
        // Other items are handled by the click listeners set in onCreateOptionsMenu, which return
        // true first.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true, so the menu is shown whatever the hook did.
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
        // Looked up on each focus change, unlike the key subs, whose lookups are cached.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * The class handle the subs pass as the event target when they initialize page objects, such
     * as _login and xmotor.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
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
                // Posted, so the back handler runs after this key event returns. The key is
                // consumed at once; if the handler later returns false, runDirectly finishes the
                // activity.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // When the keypress handler returns false the key falls through to the default
            // handling.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        // Reached when the keypress sub is absent or the handler returned false for a key other
        // than back.
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        // Cached the same way as onKeySubExist.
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
        // The hook gets the new intent after it has been stored.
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
            // The finishing flag tells apart a screen the user closed from one the system only
            // paused.
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The argument is whether the activity is finishing, so a screen closed with back
            // reports true.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops a pending WaitForLayout and makes any queued
            // ResumeMessage for this instance do nothing.
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so a new instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        // The hook runs last, after the pause event and the state changes.
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed there is nothing left for a new instance to finish.
        previousOne = null;
        // The hook runs after previousOne is cleared.
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the post, so the ResumeMessage created below matches mostCurrent when it
        // runs, unless another instance takes over first.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout; in that case resume is raised from
        // afterFirstLayout instead of here.
        if (activityBA != null) {
            // Posted rather than raised directly, so activity_resume runs after onResume returns;
            // ResumeMessage raises it only if this instance is still current.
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
        // The hook gets only the two codes; the intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event with no arguments; the _globals sub below fills mostCurrent's
        // page objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission; grant result 0 means granted.
        for (int index = 0; index < permissions.length; index++) {
            // The two arrays are parallel; for example, SEND_SMS with result 0 raises
            // activity_permissionresult with SEND_SMS and true.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }


    /**
     * Each module's process globals are set once per process, before the first module that needs
     * them is created; the starter and the activities call this by reflection.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        // Set before the calls, so a reentrant call from inside a module returns at once instead
        // of looping.
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            kepservice._process_globals();
            xuiassets._process_globals();
            xcipher._process_globals();
            settingsactivity._process_globals();
            ehsadminactivity._process_globals();
            ehsusersactivity._process_globals();
            remotecodesactivity._process_globals();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked because this method declares none; the
            // flag stays set, so a second call does nothing.
            throw new RuntimeException(e);
        }
    }

public com.welsarix.trs.xlogin _login = null;
public anywheresoftware.b4a.objects.PanelWrapper _home = null;
/**
 * Set once the option items are added, so returning to the home page does not add them twice.
 */
public boolean _menuadded = false;
public com.welsarix.trs.xautomation _automation = null;
public com.welsarix.trs.automationform _automationform = null;
public com.welsarix.trs.xassistant _assistant = null;
public com.welsarix.trs.assistantform _assistantform = null;
public com.welsarix.trs.xequipments _equipments = null;
/**
 * Maps a serial to its xmotor card on the home page; rebuilt by _reloadcontroller and read by
 * _devicemessage.
 */
public anywheresoftware.b4a.objects.collections.Map _motors = null;
/**
 * Maps a serial to its guardcontroller; rebuilt and read the same way as _motors.
 */
public anywheresoftware.b4a.objects.collections.Map _guards = null;
/**
 * The single text field of the page built by _showeditor; _motorsave_click and _zonesave_click
 * read it.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _editortext = null;
/**
 * The device being renamed, kept between _motoreditor and _motorsave_click.
 */
public com.welsarix.trs.starter._motor_t _editmotor = null;
/**
 * The zone map, with Zone, Serial and Label keys, kept between _zonenamechanger and
 * _zonesave_click.
 */
public anywheresoftware.b4a.objects.collections.Map _editzone = null;
public com.welsarix.trs.appsettingsview _appsettings = null;
public com.welsarix.trs.xsupport _support = null;
public com.welsarix.trs.xticketslist _ticketslist = null;
public com.welsarix.trs.xticketform _ticketform = null;
public com.welsarix.trs.ticketmessenger _messenger = null;
public com.welsarix.trs.xprofile _profile = null;
public com.welsarix.trs.xusers _users = null;
/**
 * Guest editor state: the guest, whether it is an edit, the text fields in hint order and the
 * device check boxes in equipment order.
 */
public com.welsarix.trs.starter._guest_t _guest = null;
public boolean _guestisedit = false;
public anywheresoftware.b4a.objects.collections.List _guestfields = null;
public anywheresoftware.b4a.objects.collections.List _guestdevices = null;
/**
 * Static, so it outlives activity instances; non-null means the SMS receiver has been registered.
 */
public static android.content.BroadcastReceiver _smsreceiver = null;
/**
 * Runs once per process through initializeProcessGlobals; only the receiver slot is reset.
 */
public static String  _process_globals() throws Exception{
_smsreceiver = null;
return "";
}
/**
 * Fills the current instance's page objects. _home is created here but initialized only in
 * _showhome, and _reloadcontroller uses that to tell whether a home page exists.
 */
public static String  _globals() throws Exception{
mostCurrent._login = new com.welsarix.trs.xlogin();
mostCurrent._home = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._equipments = new com.welsarix.trs.xequipments();
mostCurrent._motors = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._motors.Initialize();
mostCurrent._guards = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._guards.Initialize();
return "";
}
/**
 * The sign-in form when no one is signed in, else the home page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// A non-empty session in the starter's profile counts as signed in.
if (starter._client_profile.Session.length()>0) { 
_showhome();}
else {
_showlogin();};
return "";
}
public static String  _activity_resume() throws Exception{
// With "Stop the alarm on entering the app" set (appsettingsview), the alarm stops here.
if (starter._isstartupstopperset()) { 
starter._stopalarm();};
// With a PIN set, the app asks for it each time main comes to the front, unless main is coming
// back from a screen the app itself launched (starter._activitylaunched).
if (starter._activitylaunched) { 
starter._activitylaunched = anywheresoftware.b4a.keywords.Common.False;}
else if (starter._hasvalidpincode()) { 
// Opened in unlock mode, so the dialog cannot be cancelled and repeats until the stored PIN is
// typed.
_askpin(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back on the sign-in form returns a sub-screen to the login screen, as _onback says.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Consumed only while the sign-in form is navigating. Otherwise false is returned, so
// HandleKeyDelayed finishes the activity when back is pressed.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._login.IsInitialized() && mostCurrent._login._isnavigating) { 
mostCurrent._login._onback();
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _login_uilogin(com.welsarix.trs.starter._auth_t _data) throws Exception{
// Each _login_ui sub shows the progress dialog first, then starts one API call; the last argument
// names the call.
_showprogress();
// APIHandler hands its 3rd to 8th arguments on to the factory's OS, OSV, Serial, Manufacturer,
// Model and PID.
starter._apihandler.UserLogin(_data.Username,_data.Password,"Android",BA.NumberToString(xuiassets._sdkversion(mostCurrent.activityBA)),xuiassets._getandroidid(mostCurrent.activityBA),xuiassets._getmanufacturer(mostCurrent.activityBA),xuiassets._getdevicemodel(mostCurrent.activityBA),xuiassets._getdeviceproduct(mostCurrent.activityBA),"Login");
return "";
}
public static String  _login_uiregister(com.welsarix.trs.starter._register_t _data) throws Exception{
_showprogress();
// APIHandler hands its 3rd to 9th arguments on to the factory's Password, OS, OSV, Serial,
// Manufacturer, Model and PID.
starter._apihandler.UserRegistration(_data.Name,_data.Mobile,_data.Password,"Android",BA.NumberToString(xuiassets._sdkversion(mostCurrent.activityBA)),xuiassets._getandroidid(mostCurrent.activityBA),xuiassets._getmanufacturer(mostCurrent.activityBA),xuiassets._getdevicemodel(mostCurrent.activityBA),xuiassets._getdeviceproduct(mostCurrent.activityBA),"Register");
return "";
}
public static String  _login_uiauthenticate(String _code) throws Exception{
_showprogress();
// The code is parsed as a double, then cut to int, so 1234 and 1234.0 both give 1234; non-numeric
// text throws NumberFormatException.
starter._apihandler.UserAuthentication((int)(Double.parseDouble(_code)),"Authenticate");
return "";
}
public static String  _login_uirecovery(String _username) throws Exception{
_showprogress();
starter._apihandler.ForgotPassword(_username,"Recovery");
return "";
}
public static String  _login_uirecoveryauth(String _code) throws Exception{
_showprogress();
// Parsed the same way as in _login_uiauthenticate.
starter._apihandler.RecoveryAuthentication((int)(Double.parseDouble(_code)),"RecoveryAuth");
return "";
}
public static String  _login_uiresetpassword(String _password,String _confirm) throws Exception{
_showprogress();
// Both texts are passed on; this sub does not compare them.
starter._apihandler.ResetPassword(_password,_confirm,"ResetPassword");
return "";
}
public static String  _showprogress() throws Exception{
// The message uses the app typeface; the final False makes the dialog non-cancelable.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Listens for the SMS that carries a sign-in code and hands its digits to the sign-in form.
 */
public static String  _startsmslistener() throws Exception{
// Registers once per process; later calls return while the receiver exists.
if (_smsreceiver != null) { 
return "";};
_smsreceiver = new android.content.BroadcastReceiver() {
@Override
public void onReceive(android.content.Context context, android.content.Intent intent) {
StringBuilder _body = new StringBuilder();
// A long SMS arrives in several parts, which are joined before matching.
for (android.telephony.SmsMessage _sms : android.provider.Telephony.Sms.Intents.getMessagesFromIntent(intent)) { 
_body.append(_sms.getMessageBody());}
// Takes the first run of 4 to 6 digits anywhere in the text: a body containing 12345 gives 12345,
// 1234567 gives 123456, and 123 alone gives nothing.
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("\\d{4,6}").matcher(_body);
// mostCurrent is null while main is paused, so a code that arrives then is dropped.
if (_m.find() && mostCurrent != null) { 
try {
mostCurrent._login._onauthresult(_m.group());
} catch (Exception e) {
throw new RuntimeException(e);
}};
}
};
// Registered on the application context, so it stays registered across activity instances.
BA.applicationContext.registerReceiver(_smsreceiver,new android.content.IntentFilter(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION),android.content.Context.RECEIVER_EXPORTED);
return "";
}
public static String  _showlogin() throws Exception{
// Initialized before AddView, and its layout is loaded afterwards, once the panel has the
// activity's size.
mostCurrent._activity.RemoveAllViews();
mostCurrent._login._initialize(mostCurrent.activityBA,main.getObject(),"Login");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._login._getmainpanel().getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._login._showlayout();
return "";
}
/**
 * The signed-in home page. Its option menu leads to the other pages; each page takes the whole
 * screen through _showpage, and the menu's first item comes back here.
 */
public static String  _showhome() throws Exception{
// Initialize gives a fresh panel on every visit, and that also marks _home initialized for
// _reloadcontroller.
mostCurrent._home.Initialize(mostCurrent.activityBA,"");
// Added to the activity first, because _reloadcontroller sizes the cards from _home's width.
_showpage(mostCurrent._home);
_reloadcontroller();
_addmenuitems();
return "";
}
public static String  _showpage(anywheresoftware.b4a.objects.PanelWrapper _page) throws Exception{
// Every page replaces the whole screen. Old views are removed, not hidden, so a page must be
// rebuilt or re-added to come back.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.AddView((android.view.View)(_page.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
public static String  _addmenuitems() throws Exception{
// Returns after the first call, since the menu items stay on the activity.
if (mostCurrent._menuadded) { 
return "";};
mostCurrent._menuadded = anywheresoftware.b4a.keywords.Common.True;
// The event name picks the click sub through the lower-cased name in onCreateOptionsMenu: MnuHome
// runs _mnuhome_click, MnuProfile runs _mnuprofile_click, and so on.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062e\u0627\u0646\u0647"),"MnuHome");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc"),"MnuProfile");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0645\u0647\u0645\u0627\u0646"),"MnuUsers");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"),"MnuSupport");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062a\u062c\u0647\u06cc\u0632\u0627\u062a"),"MnuEquipments");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"),"MnuAppSettings");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0627\u062a\u0648\u0645\u0627\u0633\u06cc\u0648\u0646"),"MnuAutomation");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06cc\u0627\u0631 \u0635\u0648\u062a\u06cc"),"MnuAssistant");
// ---- each page's menu item above ----
return "";
}
public static String  _mnuhome_click() throws Exception{
_showhome();
return "";
}
/**
 * The profile page: the signed-in profile, its name and password, the subscription and, below the
 * form, the plans on offer (the API's licence list comes to _loadlicenses).
 */
public static String  _mnuprofile_click() throws Exception{
// A new xprofile on every visit; its views are laid out only after _showpage has added its root
// panel to the activity.
mostCurrent._profile = new com.welsarix.trs.xprofile();
mostCurrent._profile._initialize(mostCurrent.activityBA);
_showpage(mostCurrent._profile._getrootpanel());
mostCurrent._profile._lyoutviews();
_showprogress();
// The plan cards are added later by _loadlicenses, below the form.
starter._apihandler.LicenseList("LicenseList");
return "";
}
/**
 * After a licence check: the subscription as starter now keeps it. The page is laid out again,
 * which drops the plan cards, so the plans are asked for again.
 */
public static String  _showsubscription() throws Exception{
// The form is refreshed first; the old plan cards are gone, so the list is requested again.
mostCurrent._profile._updatesubscription();
_showprogress();
starter._apihandler.LicenseList("LicenseList");
return "";
}
/**
 * One licenseitem card per plan, under the profile page's form; the scroll panel grows to hold
 * them.
 */
public static String  _loadlicenses(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.welsarix.trs.licenseitem _li = null;
int _top = 0;
_parser.Initialize(_json);
// The JSON must be an array; each element is a map that becomes one card.
_lst = _parser.NextArray();
_p = mostCurrent._profile._scroller.getPanel();
// Cards start 20 dip below the bottom of the form's _update2 view.
_top = (int) (xuiassets._getviewbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._profile._update2.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
for (int _i = 0; _i < _lst.getSize(); _i++) {
_li = new com.welsarix.trs.licenseitem();
_li._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i))));
// The card is placed first: _layoutfeatures sizes its rows from the card's width.
_p.AddView((android.view.View)(_li._getitempanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_li._getheight());
_li._layoutfeatures();
// Each card takes its own height plus a 10 dip gap. At scale 1, two 200-pixel cards starting at
// 500 end the running top at 500+210+210 = 920.
_top = (int) (_top+_li._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
// The scroll panel ends at the last gap, so every card can be scrolled into view.
_p.setHeight(_top);
return "";
}
/**
 * The guests page: the list of guests comes from the API (RegisteredGuest) to _loadguests.
 */
public static String  _mnuusers_click() throws Exception{
// A new page on every visit; the guests arrive later through _loadguests.
mostCurrent._users = new com.welsarix.trs.xusers();
mostCurrent._users._initialize(mostCurrent.activityBA);
_showpage(mostCurrent._users._getrootpanel());
mostCurrent._users._layoutviews();
_showprogress();
starter._apihandler.RegisteredGuest("Guest List");
return "";
}
public static String  _loadguests(String _json) throws Exception{
// The xusers page made by _mnuusers_click parses the reply itself.
mostCurrent._users._loadguests(_json);
return "";
}
/**
 * The guest editor that xusers (a new guest) and xguest (an existing one) call: the name, for a
 * new guest also its mobile, username and password, then a box for each of the account's devices
 * that the guest may use. UpdateGuest changes only the name and the devices.
 */
public static String  _guesteditor(com.welsarix.trs.starter._guest_t _g,boolean _isedit) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _page = new anywheresoftware.b4a.objects.PanelWrapper();
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
anywheresoftware.b4a.objects.EditTextWrapper _fld = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
com.welsarix.trs.starter._motor_t _m = null;
String[] _hints = null;
int _w = 0;
int _top = 0;
// Kept on mostCurrent for _guestsave_click, which reads the fields by position.
mostCurrent._guest = _g;
mostCurrent._guestisedit = _isedit;
mostCurrent._guestfields = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._guestfields.Initialize();
mostCurrent._guestdevices = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._guestdevices.Initialize();
_page.Initialize(mostCurrent.activityBA,"");
_showpage(_page);
// Width taken after _showpage, once the page is on screen.
_w = mostCurrent._activity.getWidth();
_sv.Initialize(mostCurrent.activityBA,(int) (0));
_page.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_w,mostCurrent._activity.getHeight());
// The field order is fixed: 0 is the name, then for a new guest 1 mobile, 2 username and 3
// password; _guestsave_click reads these indexes.
if (_isedit) { 
_hints = new String[]{"\u0646\u0627\u0645 \u0645\u0647\u0645\u0627\u0646"};}
else {
_hints = new String[]{"\u0646\u0627\u0645 \u0645\u0647\u0645\u0627\u0646","\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644","\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc","\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631"};};
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
for (int _i = 0; _i < _hints.length; _i++) {
_fld = new anywheresoftware.b4a.objects.EditTextWrapper();
_fld.Initialize(mostCurrent.activityBA,"");
xuiassets._styleinputfield(mostCurrent.activityBA,_fld);
_fld.setHint(_hints[_i]);
_sv.getPanel().AddView((android.view.View)(_fld.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._guestfields.Add((Object)(_fld));
// Fields are 50 dip tall with a 10 dip gap, so rows step by 60 dip; a new guest's four fields sit
// at 10, 70, 130 and 190 dip.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
}
_fld = (anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (0)));
// Index 0 is the name in both modes.
_fld.setText(BA.ObjectToCharSequence(_g.Name));
// Index 3 exists only for a new guest, so the password mode is set only then.
if (anywheresoftware.b4a.keywords.Common.Not(_isedit)) { 
((anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (3)))).setPasswordMode(anywheresoftware.b4a.keywords.Common.True);};
for (int _i = 0; _i < starter._client_equipments.getSize(); _i++) {
_m = (com.welsarix.trs.starter._motor_t)(starter._client_equipments.Get(_i));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"");
_chk.setText(BA.ObjectToCharSequence(_m.Title));
// The serial is kept as the tag; _guestsave_click collects the tags of the checked boxes.
_chk.setTag((Object)(_m.Serial));
// A new guest's Permissions list is never initialized: it has no devices yet.
_chk.setChecked(_isedit && _g.Permissions.IndexOf((Object)(_m.Serial))>-1);
_sv.getPanel().AddView((android.view.View)(_chk.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._guestdevices.Add((Object)(_chk));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
}
_cmdsave.Initialize(mostCurrent.activityBA,"GuestSave");
xuiassets._applybuttonstyle(mostCurrent.activityBA,_cmdsave);
_cmdsave.setText(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647"));
_sv.getPanel().AddView((android.view.View)(_cmdsave.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The height is the save button's top plus 60 dip, which covers the button and a bottom gap.
_sv.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
return "";
}
/**
 * Saves the guest with the devices whose boxes are checked; APIFactory refuses an empty field or no
 * device before anything is sent, and its message is shown.
 */
public static String  _guestsave_click() throws Exception{
String[] _eq = null;
String _name = "";
anywheresoftware.b4a.objects.collections.List _serials = new anywheresoftware.b4a.objects.collections.List();
_serials.Initialize();
// Boxes are in equipment order, so the serials keep that order.
for (int _i = 0; _i < mostCurrent._guestdevices.getSize(); _i++) {
if (((anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(mostCurrent._guestdevices.Get(_i))).getChecked()) { 
_serials.Add(((anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(mostCurrent._guestdevices.Get(_i))).getTag());};
}
// The list is copied into a String array because the API calls take an array; it can be empty.
_eq = new String[_serials.getSize()];
for (int _i = 0; _i < _eq.length; _i++) {
_eq[_i] = BA.ObjectToString(_serials.Get(_i));
}
// The name is read in both modes; for a new guest the other fields are read by index below.
_name = ((anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (0)))).getText();
// The progress dialog is shown before the call, whichever branch runs.
_showprogress();
if (mostCurrent._guestisedit) { 
// APIHandler hands its 1st and 2nd arguments on to the factory's Guest (the guest's mobile) and Name.
starter._apihandler.UpdateGuest(mostCurrent._guest.Mobile,_name,_eq,"Update Guest");}
else {
// APIHandler hands its 2nd and 3rd arguments on to the factory's Username and Mobile.
starter._apihandler.GuestRegistration(_name,((anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (2)))).getText(),((anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (1)))).getText(),((anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._guestfields.Get((int) (3)))).getText(),_eq,"Register Guest");};
// The save starts the request and returns; this sub does not change the page.
return "";
}
/**
 * The support page: call, mail and the online tickets; the API's ticket list comes to
 * _showtickets.
 */
public static String  _mnusupport_click() throws Exception{
// Nothing is requested here; the page's own controls lead to the ticket list.
mostCurrent._support = new com.welsarix.trs.xsupport();
mostCurrent._support._initialize(mostCurrent.activityBA);
_showpage(mostCurrent._support._getcontentpanel());
mostCurrent._support._layoutviews();
return "";
}
/**
 * The ticket list page, one ticketitem per ticket of the TicketsList reply.
 */
public static String  _showtickets(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.List _lst = null;
// A new list page each time a reply arrives, replacing whatever page was on screen.
mostCurrent._ticketslist = new com.welsarix.trs.xticketslist();
mostCurrent._ticketslist._initialize(mostCurrent.activityBA,main.getObject(),"TicketsList");
_showpage(mostCurrent._ticketslist._getrootpanel());
mostCurrent._ticketslist._style();
_parser.Initialize(_json);
// The reply must be an array; each element is a map turned into one row.
_lst = _parser.NextArray();
for (int _i = 0; _i < _lst.getSize(); _i++) {
mostCurrent._ticketslist._additem((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i))));
}
return "";
}
public static String  _ticketslist_newticket() throws Exception{
mostCurrent._ticketform = new com.welsarix.trs.xticketform();
// This form receives the activity wrapper rather than main's class and an event name.
mostCurrent._ticketform._initialize(mostCurrent.activityBA,mostCurrent._activity);
_showpage(mostCurrent._ticketform._getpanel());
mostCurrent._ticketform._layoutviews();
return "";
}
/**
 * The ticket's messenger; xticketslist has already asked for the ticket, whose messages come to
 * _showticketinfo. The id is set first: a file's download button keeps the id it is made with.
 */
public static String  _ticketslist_ticketclick(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
mostCurrent._messenger = new com.welsarix.trs.ticketmessenger();
mostCurrent._messenger._initialize(mostCurrent.activityBA,mostCurrent._activity);
_showpage(mostCurrent._messenger._asview());
mostCurrent._messenger._layoutcontrols();
// The ticket's id comes from the row's Code key.
mostCurrent._messenger._setticketid(BA.ObjectToString(_item.Get((Object)("Code"))));
return "";
}
/**
 * The TicketInfo reply's messages, in order: the user's own (Operator 0) on the right, the
 * operator's on the left; a file shows at once when it is in the internal folder, else with a
 * download button.
 */
public static String  _showticketinfo(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.List _msgs = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _right = false;
_parser.Initialize(_json);
// The reply is one object; only its Messages list is read.
_msgs = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_parser.NextObject().Get((Object)("Messages"))));
for (int _i = 0; _i < _msgs.getSize(); _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_msgs.Get(_i)));
// Compared as a number, so an Operator of 0 or 0.0 both mean the user's own message; any other
// value is the operator's.
_right = BA.ObjectToNumber(_m.Get((Object)("Operator")))==0;
// Type File passes Content to _addimage with an empty second argument; any other type is shown as
// text.
if (BA.ObjectToString(_m.Get((Object)("Type"))).equals("File")) { 
mostCurrent._messenger._addimage(BA.ObjectToString(_m.Get((Object)("Content"))),"",_right);}
else {
mostCurrent._messenger._addmessage(BA.ObjectToString(_m.Get((Object)("Content"))),_right);};
}
return "";
}
/**
 * The settings page: the PIN, fingerprint and smart-service switches, the confirmations, the
 * alarm sound and the battery-optimisation button.
 */
public static String  _mnuappsettings_click() throws Exception{
// A new settings page on every visit; _askpin reads it later through mostCurrent._appsettings.
mostCurrent._appsettings = new com.welsarix.trs.appsettingsview();
mostCurrent._appsettings._initialize(mostCurrent.activityBA);
_showpage(mostCurrent._appsettings._getpanel());
mostCurrent._appsettings._layoutviews();
return "";
}
/**
 * The settings page's PIN switch asks here for a new PIN; it goes back to the page's
 * _onpinentered ("" when the dialog is cancelled).
 */
public static String  _setnewcode() throws Exception{
// Not unlocking, so the dialog can be cancelled and its result goes to the settings page.
_askpin(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A dialog asking for a 6-digit PIN. To unlock it cannot be cancelled, and it asks again until the
 * stored PIN is typed; one that the runtime closed because main paused is asked again on resume.
 */
public static String  _askpin(final boolean _unlock) throws Exception{
final anywheresoftware.b4a.objects.EditTextWrapper _edit = new anywheresoftware.b4a.objects.EditTextWrapper();
// Captured when the dialog opens; it is used only when the dialog sets a new PIN.
final com.welsarix.trs.appsettingsview _page = mostCurrent._appsettings;
// A one-element array so the lambdas can set it; only the positive button sets it, so a cancel
// gives an empty PIN.
final boolean[] _ok = {false};
_edit.Initialize(mostCurrent.activityBA,"");
_edit.setInputType(anywheresoftware.b4a.objects.EditTextWrapper.INPUT_TYPE_NUMBERS);
_edit.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
// Cancelable only when setting a new PIN; when unlocking, the positive button or a close by the
// runtime are the only ways out.
final android.app.AlertDialog _dialog = new android.app.AlertDialog.Builder(mostCurrent).setTitle(_unlock ? "\u067e\u06cc\u0646 \u06a9\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f" : "\u067e\u06cc\u0646 \u06a9\u062f \u062c\u062f\u06cc\u062f \u06f6 \u0631\u0642\u0645\u06cc").setView(_edit.getObject()).setCancelable(anywheresoftware.b4a.keywords.Common.Not(_unlock)).setPositiveButton("\u062a\u0627\u0626\u06cc\u062f",(d,w) -> _ok[0] = true).create();
// Runs on every close, whether by the button, a cancel or the runtime.
_dialog.setOnDismissListener(d -> {
String _pin = _ok[0] ? _edit.getText() : "";
try {
if (anywheresoftware.b4a.keywords.Common.Not(_unlock)) { 
// A cancel passes the empty string to the page.
_page._onpinentered(_pin);}
else if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.Msgbox.wasClosedByRuntime(_dialog)) && anywheresoftware.b4a.keywords.Common.Not(_pin.equals(BA.ObjectToString(starter._settings.Get((Object)("PinCode")))))) { 
// Each wrong try opens a fresh dialog: typing 111111 when 123456 is stored asks again. A close by
// the runtime does not reopen it here.
_askpin(anywheresoftware.b4a.keywords.Common.True);};
} catch (Exception e) {
throw new RuntimeException(e);
}
});
// Shown through Msgbox, so the runtime tracks it and closes it when onPause calls Msgbox.dismiss.
anywheresoftware.b4a.Msgbox.show(_dialog);
return "";
}
/**
 * The device page: the account's devices, each with its settings menu, edit, delete and reverse;
 * the list is asked of the API again ("Devices").
 */
public static String  _mnuequipments_click() throws Exception{
mostCurrent._equipments = new com.welsarix.trs.xequipments();
mostCurrent._equipments._initialize(mostCurrent.activityBA,mostCurrent._activity);
_showpage(mostCurrent._equipments._getpanel());
mostCurrent._equipments._layoutviews();
// Drawn at once from the list starter holds, before the Devices request returns.
mostCurrent._equipments._refreshlist();
_showprogress();
starter._apihandler.RegisteredDevices("Devices");
return "";
}
/**
 * The home page's controls, one a device of starter's list: an xmotor for a motor (SID, TUB), a
 * guardcontroller for an EHS panel; the device page's list follows the same list.
 */
public static String  _reloadcontroller() throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
com.welsarix.trs.starter._motor_t _m = null;
com.welsarix.trs.xmotor _x = null;
com.welsarix.trs.guardcontroller _g = null;
int _w = 0;
int _top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Before sign-in there is no home page to build.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._home.IsInitialized())) { 
// Also ends here before the first _showhome, because _globals leaves _home uninitialized.
return "";};
_w = mostCurrent._home.getWidth();
mostCurrent._home.RemoveAllViews();
// The maps are emptied together with the views, so _devicemessage reaches only cards that are on
// screen.
mostCurrent._motors.Initialize();
mostCurrent._guards.Initialize();
_sv.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._home.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_w,mostCurrent._home.getHeight());
for (int _i = 0; _i < starter._client_equipments.getSize(); _i++) {
_m = (com.welsarix.trs.starter._motor_t)(starter._client_equipments.Get(_i));
// Only SID, TUB and EHS devices get a card; other types are skipped.
if (_m.DevType.equals("SID") || _m.DevType.equals("TUB")) { 
_x = new com.welsarix.trs.xmotor();
_x._initialize(mostCurrent.activityBA,main.getObject(),"Motor");
_x._setip(_m.IP);
_x._setserial(_m.Serial);
_x._settitletext(_m.Title);
_x._setisup(_m.Reverse);
// Motor cards are 110 dip tall and step by 120; EHS panels are 480 tall and step by 490. A motor
// and then a panel sit at 10 and 130 dip, and the next card at 620.
_sv.getPanel().AddView((android.view.View)(_x._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
// Buttons are laid out after AddView, once the card has its width.
_x._layoutbuttons();
// Keyed by serial, so a repeated serial keeps only its last card in the map.
mostCurrent._motors.Put((Object)(_m.Serial),(Object)(_x));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));}
else if(_m.DevType.equals("EHS")) { 
_g = new com.welsarix.trs.guardcontroller();
_g._initialize(mostCurrent.activityBA,main.getObject(),"Guard",_m);
_g.setTitle(_m.Title);
_g.setSerial(_m.Serial);
_g.setStatusMessage(_m.IP);
_sv.getPanel().AddView((android.view.View)(_g.getPanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (480)));
_g._layout();
// Keyed by serial, like _motors.
mostCurrent._guards.Put((Object)(_m.Serial),(Object)(_g));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (490)));};
}
// Under the devices, a card a saved automation: its Start sends the automation's commands.
for (int _i = 0; _i < starter._client_automation.getSize(); _i++) {
com.welsarix.trs.automationstarter _a = new com.welsarix.trs.automationstarter();
_a._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(starter._client_automation.Get(_i))));
_sv.getPanel().AddView((android.view.View)(_a._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
_a._layoutpanel();
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
}
// The scroll height is the running top, so the last card and its gap can be scrolled into view.
_sv.getPanel().setHeight(_top);
// The device page is refreshed only if it was ever initialized; _globals creates it uninitialized.
if (mostCurrent._equipments.IsInitialized()) { 
mostCurrent._equipments._refreshlist();};
return "";
}
public static String  _motor_request(com.welsarix.trs.starter._motor_cmd_t _cmd) throws Exception{
// Motor and guard cards both forward their commands to the starter's SendRequest sub through the
// process BA.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
return "";
}
public static String  _guard_request(com.welsarix.trs.starter._motor_cmd_t _cmd) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"SendRequest",(Object)(_cmd));
return "";
}
/**
 * A device's message (starter): a motor's state goes to its card, whose timer runs while it moves;
 * anything an EHS panel says marks it online and goes to its parser.
 */
public static String  _devicemessage(String _serial,String _body) throws Exception{
com.welsarix.trs.xmotor _x = null;
com.welsarix.trs.guardcontroller _g = null;
// A serial is checked against both maps independently.
if (mostCurrent._motors.ContainsKey((Object)(_serial))) { 
_x = (com.welsarix.trs.xmotor)(mostCurrent._motors.Get((Object)(_serial)));
// UP and DOWN start the card's timer; other states are passed on without touching it.
if (_body.equals("UP") || _body.equals("DOWN")) { 
_x._settimerrunning(anywheresoftware.b4a.keywords.Common.True);};
_x._setmotorstate(_body);};
if (mostCurrent._guards.ContainsKey((Object)(_serial))) { 
_g = (com.welsarix.trs.guardcontroller)(mostCurrent._guards.Get((Object)(_serial)));
// Any message marks the panel active before it is parsed.
_g.setSecurityActive(anywheresoftware.b4a.keywords.Common.True);
_g._parsemessage(_body);};
return "";
}
/**
 * A page with one field to edit and its save button (event name _event).
 */
public static String  _showeditor(String _caption,String _text,String _event) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _page = new anywheresoftware.b4a.objects.PanelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
// The activity's width, which is also the page's width once the page is added.
int _w = mostCurrent._activity.getWidth();
_page.Initialize(mostCurrent.activityBA,"");
_showpage(_page);
_lbl.Initialize(mostCurrent.activityBA,"");
xuiassets._stylecaptionlabel(mostCurrent.activityBA,_lbl);
_lbl.setText(BA.ObjectToCharSequence(_caption));
mostCurrent._editortext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editortext.Initialize(mostCurrent.activityBA,"");
xuiassets._styleinputfield(mostCurrent.activityBA,mostCurrent._editortext);
mostCurrent._editortext.setText(BA.ObjectToCharSequence(_text));
// The event name picks the click sub: MotorSave runs _motorsave_click and ZoneSave runs
// _zonesave_click.
_cmdsave.Initialize(mostCurrent.activityBA,_event);
xuiassets._applybuttonstyle(mostCurrent.activityBA,_cmdsave);
_cmdsave.setText(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647"));
// Fixed layout: caption at 10 dip, field at 50 and button at 110, each inset 10 dip on both sides.
_page.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_page.AddView((android.view.View)(mostCurrent._editortext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_page.AddView((android.view.View)(_cmdsave.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * A device's title (xmotorrow's edit), saved through the API's update; the device page shows the
 * list again when the API answers.
 */
public static String  _motoreditor(com.welsarix.trs.starter._motor_t _m,boolean _isedit) throws Exception{
// Kept so the save can send the device's other values unchanged.
mostCurrent._editmotor = _m;
_showeditor("\u0639\u0646\u0648\u0627\u0646 :",_m.Title,"MotorSave");
return "";
}
public static String  _motorsave_click() throws Exception{
com.welsarix.trs.starter._motor_t _m = mostCurrent._editmotor;
// Only the title comes from the editor; every other value is the stored device's, except an empty
// string passed in the Gate slot.
_showprogress();
// APIHandler hands its 2nd to 8th arguments on to the factory's Title, IP, Chanels, Mobile, Gate,
// Safe and Key.
starter._apihandler.UpdateDevice(_m.Serial,mostCurrent._editortext.getText(),_m.IP,_m.Chanels,_m.Mobile,"",_m.Safe,_m.Key,"Update Device");
return "";
}
/**
 * A zone's name (a long press on an EHS panel's zone): kept by starter, shown on the zone, and the
 * home page comes back as it was.
 */
public static String  _zonenamechanger(anywheresoftware.b4a.objects.collections.Map _zone) throws Exception{
// The map holds the zone's config under Zone, its panel's serial under Serial and its label view
// under Label.
com.welsarix.trs.starter._sensor_conf_t _conf = (com.welsarix.trs.starter._sensor_conf_t)(_zone.Get((Object)("Zone")));
mostCurrent._editzone = _zone;
// The caption is a fixed prefix followed by the zone ID; ID 3 gives the prefix, a space and 3.
_showeditor("\u0633\u0646\u0633\u0648\u0631 "+BA.NumberToString(_conf.ID),_conf.Name,"ZoneSave");
return "";
}
public static String  _zonesave_click() throws Exception{
com.welsarix.trs.starter._sensor_conf_t _conf = (com.welsarix.trs.starter._sensor_conf_t)(mostCurrent._editzone.Get((Object)("Zone")));
anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The name is set on the shared config object first, then kept by starter under the panel's serial
// and the zone ID.
_conf.Name = mostCurrent._editortext.getText();
starter._setzonename(BA.ObjectToString(mostCurrent._editzone.Get((Object)("Serial"))),_conf.ID,_conf.Name);
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._editzone.Get((Object)("Label"))));
_lbl.setText(BA.ObjectToCharSequence(_conf.Name));
// _home is re-added as it is, without _reloadcontroller, so its cards keep their state and the new
// label text.
_showpage(mostCurrent._home);
return "";
}
/**
 * An EHS panel in SMS mode sends its commands as SMS to the panel's SIM.
 */
public static String  _smssender(String _mobile,String _text) throws Exception{
// Uses the default SmsManager with no sent or delivery callbacks, so this sub cannot see whether
// the message was delivered.
android.telephony.SmsManager.getDefault().sendTextMessage(_mobile,null,_text,null,null);
return "";
}
public static String  _fixcallpermission() throws Exception{
// Asks only when the permission is not already granted; the answer comes back as
// activity_permissionresult.
starter.runtimePermissions.CheckAndRequest(mostCurrent.activityBA,"android.permission.CALL_PHONE");
return "";
}
/**
 * Android takes one permission request at a time: RECEIVE_SMS is asked once SEND_SMS is granted
 * (_activity_permissionresult).
 */
public static String  _fixsmspermission() throws Exception{
starter.runtimePermissions.CheckAndRequest(mostCurrent.activityBA,"android.permission.SEND_SMS");
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Only a granted SEND_SMS leads to the next request; a denial or any other permission ends here.
if ((_permission).equals("android.permission.SEND_SMS") && _result) { 
starter.runtimePermissions.CheckAndRequest(mostCurrent.activityBA,"android.permission.RECEIVE_SMS");};
return "";
}
/**
 * The automations page: one row a saved automation, with its edit and remove; Add and Edit open
 * the automation form, and after a save or a removal the page is built again.
 */
public static String  _mnuautomation_click() throws Exception{
mostCurrent._automation = new com.welsarix.trs.xautomation();
mostCurrent._automation._initialize(mostCurrent.activityBA,main.getObject(),"Automation");
_showpage(mostCurrent._automation._getpanel());
// A new page on every visit, so a refresh always shows the saved automations as they are now.
mostCurrent._automation._loadrows();
return "";
}
public static String  _automation_form() throws Exception{
mostCurrent._automationform = new com.welsarix.trs.automationform();
mostCurrent._automationform._initialize(mostCurrent.activityBA,main.getObject(),"AutomationForm");
_showpage(mostCurrent._automationform._getpanel());
mostCurrent._automationform._layoutcontrols();
return "";
}
public static String  _automation_edit(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
// Edit opens the same empty form and then fills it.
_automation_form();
mostCurrent._automationform._loadautomation(_item);
return "";
}
public static String  _automation_refresh() throws Exception{
// Both refresh events rebuild the whole page from scratch.
return _mnuautomation_click();
}
public static String  _automationform_refresh() throws Exception{
return _mnuautomation_click();
}
/**
 * The voice assistant page: one row a saved voice command, with its edit and remove; New and Edit
 * open the assistant form, and Settings asks Android to make this app the assistant.
 */
public static String  _mnuassistant_click() throws Exception{
mostCurrent._assistant = new com.welsarix.trs.xassistant();
mostCurrent._assistant._initialize(mostCurrent.activityBA,main.getObject(),"Assistant");
_showpage(mostCurrent._assistant._getpanel());
mostCurrent._assistant._layoutrows();
return "";
}
public static String  _assistant_new() throws Exception{
mostCurrent._assistantform = new com.welsarix.trs.assistantform();
mostCurrent._assistantform._initialize(mostCurrent.activityBA,main.getObject(),"AssistantForm");
_showpage(mostCurrent._assistantform._getpanel());
// A new, empty form; _assistant_edit fills it afterwards.
mostCurrent._assistantform._rebuildlayout();
return "";
}
public static String  _assistant_edit(anywheresoftware.b4a.objects.collections.Map _assistant) throws Exception{
_assistant_new();
mostCurrent._assistantform._loadtoedit(_assistant);
return "";
}
public static String  _assistant_refresh() throws Exception{
// Only the rows are rebuilt, on the page already shown, unlike _assistantform_refresh, which makes
// a new page.
mostCurrent._assistant._layoutrows();
return "";
}
public static String  _assistantform_refresh() throws Exception{
return _mnuassistant_click();
}
// ---- the pages' subs above ----

    /**
     * Polls every 5ms until the root layout has a nonzero width, then runs the first-layout setup
     * once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when setup already ran or no instance is current, such as after a pause.
            if (main.afterFirstLayout || main.mostCurrent == null) {
                return;
            }
            // A zero width means the root has not been measured yet, so the check runs again in 5
            // ms.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is pinned into the layout params so later layouts keep the size
            // the form was built for.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            // Set before the call, so any repost already queued returns at once.
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is the sender, and the lower-cased name plus _click names the sub;
            // mnuhome becomes mnuhome_click.
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            // Always consumed, so onOptionsItemSelected is not called for these items.
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * The key code for the posted case; runDirectly receives it as a parameter when called
         * directly.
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
            Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null result counts as handled, the same as in onKeyUp.
            if (handled != null && !handled) {
                // Code 4 is back; an unhandled back finishes the activity, and other keys fall
                // through.
                if (keyCode == 4) {
                    main.this.finish();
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
        /**
         * Held weakly, so a finished activity can be collected while the message waits in the
         * queue.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            // Resume is raised only when the activity that posted it is still current when the
            // message runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                // The runtime is unpaused before the event, so the handler runs as an active
                // screen.
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                // Checked again because the log call and pause flag change happen before the
                // event, and mostCurrent may change between them.
                if (mostCurrent == main.mostCurrent) {
                    main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }
}
