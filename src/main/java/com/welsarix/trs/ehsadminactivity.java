/*
 * Shows a full-screen, scrollable form for editing a device's admin settings: name, mobile number,
 * username, password and two flags. The form is filled from the static config text and sent back
 * to the starter service on save. The platform lifecycle creates a BALayout and polls it with
 * WaitForLayout until it has a size. afterFirstLayout then creates the per-activity BA, recreates
 * the widget fields through _globals and raises activity_create and activity_resume; later resumes
 * arrive through ResumeMessage. _activity_resume parses _deviceconfig into the shared _adminconfig
 * before rebuilding the views from it. _save_click validates the fields, writes them into
 * _adminconfig and calls SetDeviceConfig; _configresult, when called with the outcome, hides the
 * progress dialog and either finishes or reports failure.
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

public class ehsadminactivity extends Activity implements B4AActivity{
    /**
     * Target address shared by the static subs: starter._gettitlebyip turns it into the header
     * title, the info label shows it, and it is the first element of the SetDeviceConfig argument
     * array.
     */
    public static String _deviceaddress = "";
    /**
     * Sent unchanged as the third element of the SetDeviceConfig argument array; nothing here
     * reads it otherwise.
     */
    public static String _devicetoken = "";
    /**
     * Raw config text that _activity_resume hands to _onadminconfigloaded on every resume; the
     * exact string "Empty" selects a default config instead of parsing.
     */
    public static String _deviceconfig = "";
    /**
     * Settings object shared by load, form build and save; _process_globals creates it,
     * _onadminconfigloaded resets or replaces it, and _save_click overwrites its fields before
     * sending.
     */
    public static starter._ehsadmin_conf_t _adminconfig;
	/**
	 * Instance the static subs work on; set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set, so every _ sub that dereferences it needs a live, resumed activity.
	 */
	public static ehsadminactivity mostCurrent;
	/**
	 * Cleared in each onCreate and set by WaitForLayout just before it calls afterFirstLayout, so
	 * the setup runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it stays true until the first
	 * afterFirstLayout completes, which also gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; all events and
	 * hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout; onResume checks it to tell the first resume
	 * from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call; while it is null onCreateOptionsMenu returns false
     * and no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; the next onCreate
     * finishes it so only one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Result of subExists("activity_keypress"), looked up on the first key press and cached for
     * this instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching for activity_keyup, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Widget wrappers: _globals replaces them with fresh uninitialized wrappers, and
     * _buildadminform initializes and places them on each call.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmobile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmobile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusername = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtusername = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpassword = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpassword = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkweb = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbroadcast = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public kepservice _kepservice = null;
public xuiassets _uiassets = null;
public settingsactivity _settingsscreen = null;
public wizardactivity _wizardscreen = null;
public remotecodesactivity _remotecodesscreen = null;
public ehsusersactivity _usersscreen = null;
public xcipher _cipher = null;
public xuiviewsutils _uiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        // mostCurrent must be set before anything else, because the runnable and event handlers
        // started below read the static field rather than this instance.
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process builds processBA, loads its event handlers and records
        // the screen density for dip conversion; a later instance instead finishes any remembered
        // earlier instance other than itself.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.welsarix.trs",
                    "com.welsarix.trs.ehsadminactivity")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = ehsadminactivity.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (ehsadminactivity).");
                    activity.finish();
                }
            }
        }
        // Events are held as paused until afterFirstLayout or ResumeMessage marks the activity
        // active again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Detaches any earlier instance's activity BA from the shared BA; afterFirstLayout
        // installs this instance's one once the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so the WaitForLayout posted for this instance is not stopped by a flag left true
        // by an earlier instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms polling runnable is posted here only when startFromActivity returns true; the
        // same runnable is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs only for the current instance: builds activityBA and the activity wrapper, then runs
     * process globals and activity globals before activity_create, so _globals has created the
     * widget wrappers that later handlers use.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, ehsadminactivity.processBA, "com.welsarix.trs",
                    "com.welsarix.trs.ehsadminactivity");
            ehsadminactivity.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this instance will add.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the activity objects are announced to the shell through the SHELL and
            // CREATE events, and the wrapper is rebound afterwards.
            if (BA.isShellModeRuntimeCheck(ehsadminactivity.processBA)) {
                if (isFirst) {
                    ehsadminactivity.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = ehsadminactivity.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.ehsadminactivity", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (ehsadminactivity) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            ehsadminactivity.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // From here on activity_create receives false as its first-time flag.
            isFirst = false;
            // Checked again because activity_create may have caused another instance to become
            // current; only the current one raises the first resume here.
            if (this == mostCurrent) {
                ehsadminactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ehsadminactivity) Resume **");
                ehsadminactivity.processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection so the menu is rebuilt;
                // either outcome returns, since nothing follows in this method.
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
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", (Class<?>[]) null).invoke(this, (Object[]) null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        // Each collected item becomes a menu entry with its optional icon; items flagged addToBar
        // get setShowAsAction(1), which is SHOW_AS_ACTION_IF_ROOM.
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, so a click on an item named "Refresh"
            // raises "refresh_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home button is turned into an event here; other items are handled by
        // their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook decides.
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

    public static Class<?> getObject() {
        return ehsadminactivity.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled after the current event on newer platforms
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The release is consumed when the hook returns true, or when activity_keyup exists and
        // returns true or null; only a false result falls through to the default handling.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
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
        // Stores the new intent so later getIntent calls see it instead of the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Closes any open message box before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (ehsadminactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (ehsadminactivity) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, clearing mostCurrent means the static subs have no instance to
        // use until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the remembered instance on every destroy, including when this is not the
        // remembered one.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume activityBA is still null, so the resume event comes from
        // afterFirstLayout; later resumes post a ResumeMessage that checks this instance is still
        // current when it runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA first; the hook receives only the request and result codes, not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and replaces every widget wrapper with a new,
     * uninitialized one.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission; a grant result of 0
        // (PERMISSION_GRANTED) is passed as true, any other value as false.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Runs initializeProcessGlobals of the class named "<package>.main" through reflection; any
     * failure, including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Does nothing; the form is built on every resume instead of at creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
/**
 * Asks the starter to reset its settings map on every key press, then returns False. With False,
 * runDirectly finishes the activity for the back key and lets other keys fall through to the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"ResetSettingsMap");
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Makes the same ResetSettingsMap call on the starter each time the activity pauses, whether or
// not the user closed it.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"ResetSettingsMap");
return "";
}
public static String  _activity_resume() throws Exception{
// Reads _deviceconfig as the config text; "Empty" there gives a default config, anything else is
// parsed.
_onadminconfigloaded(_deviceconfig);
// Runs after the config is loaded so the rebuilt fields show those values; because it starts with
// RemoveAllViews, typed but unsaved input is replaced on each resume.
_buildadminform();
return "";
}
/**
 * Bound to the checkbox created with event name "Broadcast". Checking it shows an informational
 * message; unchecking shows nothing, and the box stays checked in both cases.
 */
public static String  _broadcast_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0627 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc '\u06af\u0632\u0627\u0631\u0634 \u0633\u0631\u0627\u0633\u0631\u06cc' \u062a\u0645\u0627\u0645\u06cc \u0639\u0645\u0644\u06a9\u0631\u062f \u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u0645\u062f\u06cc\u0631 \u0648 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
 }
return "";
}
/**
 * Hides the progress dialog shown by _save_click. Only the exact string "Success" stores a status
 * message in the starter and finishes the activity; any other value, including different casing,
 * shows an error and leaves the form open for another try.
 */
public static String  _configresult(String _result) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _builder = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_builder = new anywheresoftware.b4a.objects.CSBuilder();
if ((_result).equals("Success")) { 
mostCurrent._starter._statusmessage = _builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(mostCurrent._uiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61452))).PopAll();
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631 \u062b\u0628\u062a \u0646\u0634\u062f.")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61527))).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
 }
return "";
}
public static String  _onadminconfigloaded(String _result) throws Exception{
// "Empty" resets the existing object in place through Initialize; any other text replaces
// _adminconfig with the object returned by _parseehsadminconf.
if ((_result).equals("Empty")) { 
_adminconfig.Initialize();
 }else {
_adminconfig = mostCurrent._uiassets._parseehsadminconf(mostCurrent.activityBA,_result);
 }
return "";
}
/**
 * Fresh wrappers hold no views until _buildadminform initializes them, so that sub must run before
 * any widget is read.
 */
public static String  _globals() throws Exception{
mostCurrent._lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblmobile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmobile = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblusername = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtusername = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblpassword = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkweb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkbroadcast = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Lays out a fixed header, a scroll view and a save button on the activity, with the form rows
 * inside the scroll panel. Example at density 2 on a 1600 px tall activity: _fh is 1600, the
 * scroller starts at 120 px with height 1360, and the button sits at 1480 with height 100. When
 * _sdkversion returns 0x24, _fh drops by 47 dip, 94 px here.
 */
public static String  _buildadminform() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _builder = null;
int _fh = 0;
// Clearing first lets every resume rebuild the views without stacking duplicates.
mostCurrent._activity.RemoveAllViews();
_fh = mostCurrent._activity.getHeight();
if (mostCurrent._uiassets._sdkversion(mostCurrent.activityBA)==0x24) { 
_fh = (int) (_fh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));}
_builder = new anywheresoftware.b4a.objects.CSBuilder();
// The same CSBuilder is re-Initialized for each rich text below, so each text starts from an empty
// builder.
mostCurrent._lblheader.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblheader.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Size((int) (20)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647: ")).Append(BA.ObjectToCharSequence(mostCurrent._starter._gettitlebyip(_deviceaddress))).PopAll().getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The inner panel is 710 dip tall; the lowest row, the info label, ends at 500 + 200 = 700 dip, so
// every row fits inside it.
mostCurrent._scroller.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (710)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroller.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_fh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))));
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647:")).PopAll().getObject()));
// Rows use fixed vertical offsets in the panel: labels at 0, 100, 190 and 290 dip with their
// fields 30 or 40 dip below, then the checkboxes at 380 and 430 and the info label at 500.
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._txtname.Initialize(mostCurrent.activityBA,"");
mostCurrent._uiassets._styleinputfield(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._txtname));
mostCurrent._txtname.setHint("\u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647");
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._txtname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblmobile.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmobile.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631:")).PopAll().getObject()));
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._lblmobile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._txtmobile.Initialize(mostCurrent.activityBA,"");
mostCurrent._uiassets._styleinputfield(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._txtmobile));
mostCurrent._txtmobile.setHint("+989121234567");
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._txtmobile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblusername.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblusername.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647:")).PopAll().getObject()));
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._lblusername.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._txtusername.Initialize(mostCurrent.activityBA,"");
mostCurrent._uiassets._styleinputfield(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._txtusername));
mostCurrent._txtusername.setHint("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc");
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._txtusername.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblpassword.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpassword.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u062f\u0633\u062a\u06af\u0627\u0647:")).PopAll().getObject()));
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._lblpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (290)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._txtpassword.Initialize(mostCurrent.activityBA,"");
mostCurrent._uiassets._styleinputfield(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._txtpassword));
mostCurrent._txtpassword.setHint("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631");
// Password mode masks the characters that are shown.
mostCurrent._txtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._txtpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._chkweb.Initialize(mostCurrent.activityBA,"");
mostCurrent._chkweb.setText(BA.ObjectToCharSequence("\u067e\u0646\u0644 \u062a\u062d\u062a \u0648\u0628"));
mostCurrent._chkweb.setTypeface((android.graphics.Typeface)(mostCurrent._uiassets._apptypeface.getObject()));
// right aligned, vertically centered
mostCurrent._chkweb.setGravity(21);
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._chkweb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Its event name "Broadcast" wires check changes to _broadcast_checkedchange; the other rows are
// created with an empty event name.
mostCurrent._chkbroadcast.Initialize(mostCurrent.activityBA,"Broadcast");
mostCurrent._chkbroadcast.setText(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0633\u0631\u0627\u0633\u0631\u06cc"));
mostCurrent._chkbroadcast.setTypeface((android.graphics.Typeface)(mostCurrent._uiassets._apptypeface.getObject()));
// right aligned, vertically centered
mostCurrent._chkbroadcast.setGravity(21);
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._chkbroadcast.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (430)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._uiassets._stylecaptionlabel(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblinfo));
// The message ends with _deviceaddress appended as plain text.
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("\u0628\u0627 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u067e\u0646\u0644 \u062a\u062d\u062a \u0648\u0628\u060c \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u062f\u0648\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u064e\u067e \u0648 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0645\u0631\u0648\u0631\u06af\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u0648 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f.\n\u0628\u0627 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0622\u062f\u0631\u0633 \u0622\u06cc \u067e\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u0645\u0631\u0648\u0631\u06af\u0631 \u0648 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f.\n\u0622\u062f\u0631\u0633 \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647: "+_deviceaddress));
mostCurrent._lblinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblinfo.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// Placed at x 0 instead of 10 dip, unlike the other rows.
mostCurrent._scroller.getPanel().AddView((android.view.View)(mostCurrent._lblinfo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// Event name "Save" routes clicks to _save_click; the button sits outside the scroll view so it
// stays visible.
mostCurrent._cmdsave.Initialize(mostCurrent.activityBA,"Save");
mostCurrent._uiassets._applybuttonstyle(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ButtonWrapper)(mostCurrent._cmdsave));
mostCurrent._cmdsave.setText(BA.ObjectToCharSequence(_builder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(mostCurrent._uiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61452))).Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(" \u062b\u0628\u062a")).PopAll().getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cmdsave.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_fh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The values are filled in last, after every view exists, straight from the shared _adminconfig.
mostCurrent._txtname.setText(BA.ObjectToCharSequence(_adminconfig.Name));
mostCurrent._txtmobile.setText(BA.ObjectToCharSequence(_adminconfig.Mobile));
mostCurrent._txtusername.setText(BA.ObjectToCharSequence(_adminconfig.Username));
mostCurrent._txtpassword.setText(BA.ObjectToCharSequence(_adminconfig.Password));
mostCurrent._chkweb.setChecked(_adminconfig.Web);
mostCurrent._chkbroadcast.setChecked(_adminconfig.Broadcast);
return "";
}
/**
 * Resets the three strings to empty and gives _adminconfig a fresh object.
 */
public static String  _process_globals() throws Exception{
_deviceconfig = "";
_deviceaddress = "";
_devicetoken = "";
_adminconfig = new starter._ehsadmin_conf_t();
return "";
}
/**
 * Checks the fields in a fixed order: name, mobile, mobile format via _isiranianmobilenumber,
 * username, then password. The first failure shows a message and focuses that field, and nothing
 * is saved. Example: a filled name with an empty mobile shows the mobile message and focuses
 * _txtmobile. The checks only test length, so a field of spaces passes.
 */
public static String  _save_click() throws Exception{
String _name = "";
String _mobile = "";
String _username = "";
String _password = "";
boolean _web = false;
boolean _broadcast = false;
anywheresoftware.b4a.objects.CSBuilder _builder = null;
String _result = "";
_name = mostCurrent._txtname.getText();
_mobile = mostCurrent._txtmobile.getText();
_username = mostCurrent._txtusername.getText();
_password = mostCurrent._txtpassword.getText();
_web = mostCurrent._chkweb.getChecked();
_broadcast = mostCurrent._chkbroadcast.getChecked();
_builder = new anywheresoftware.b4a.objects.CSBuilder();
if (_name.length()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61453))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop().Pop().Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0627\u0645 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
mostCurrent._txtname.RequestFocus();
 }else 
{if (_mobile.length()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61453))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop().Pop().Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
mostCurrent._txtmobile.RequestFocus();
 }else 
{if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._uiassets._isiranianmobilenumber(mostCurrent.activityBA,_mobile))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61453))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop().Pop().Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u0633\u0627\u062e\u062a\u0627\u0631 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u0631\u0627 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
mostCurrent._txtmobile.RequestFocus();
 }else 
{if (_username.length()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61453))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop().Pop().Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
mostCurrent._txtusername.RequestFocus();
 }else 
{if (_password.length()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_builder.Initialize().Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Size((int) (40)).Typeface(TypefaceWrapper.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61453))).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Pop().Pop().Pop().Pop().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u0646\u0638\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),processBA);
mostCurrent._txtpassword.RequestFocus();
 }else {
// _adminconfig is updated before the send, so the new values stay in memory even when
// _configresult later reports failure.
_adminconfig.Name = _name;
_adminconfig.Mobile = _mobile;
_adminconfig.Username = _username;
_adminconfig.Password = _password;
_adminconfig.Web = _web;
_adminconfig.Broadcast = _broadcast;
// The payload is "SYS_WADMIN|" followed by the serialized config.
_result = "SYS_WADMIN|"+mostCurrent._uiassets._ehsadminconftostring(mostCurrent.activityBA,_adminconfig);
// The cancelable progress dialog stays open until _configresult hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._uiassets._csbuilder.Initialize().Typeface(mostCurrent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.True);
// The starter receives a three-element array: address, payload, token.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._starter.getObject()),"SetDeviceConfig",(Object)(new String[]{_deviceaddress,_result,_devicetoken}));
 }}}}}
return "";
}

    /**
     * Polls every 5 ms until the layout has a width, then fixes its layout params to the measured
     * size and runs afterFirstLayout once. It stops early when setup is already done or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (ehsadminactivity.afterFirstLayout || ehsadminactivity.mostCurrent == null) {
                return;
            }
            if (ehsadminactivity.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            ehsadminactivity.mostCurrent.layout.getLayoutParams().height = ehsadminactivity.mostCurrent.layout.getHeight();
            ehsadminactivity.mostCurrent.layout.getLayoutParams().width = ehsadminactivity.mostCurrent.layout.getWidth();
            // Set before the call so a second queued run cannot repeat the setup.
            ehsadminactivity.afterFirstLayout = true;
            ehsadminactivity.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises "<eventName>_click" with the item's title as the sender and always consumes the
     * click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ehsadminactivity.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress for a key and decides what happens from the handler's answer; run
     * is the queued path, which drops the result.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true answer counts as handled. An explicit false finishes the activity when
         * the key is back (4) and returns true; any other key returns false so the caller passes
         * it on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) ehsadminactivity.processBA.raiseEvent2(ehsadminactivity.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    ehsadminactivity.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ehsadminactivity mostCurrent = ehsadminactivity.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                ehsadminactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ehsadminactivity) Resume **");
                if (mostCurrent == ehsadminactivity.mostCurrent) {
                    ehsadminactivity.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }
}
