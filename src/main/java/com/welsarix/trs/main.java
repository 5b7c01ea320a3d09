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
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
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
        processBA.runHook("oncreate", this, null);
        // The title bar stays: the pages are reached through its option menu.
        // Clears the previous activity's BA so nothing reaches it while this instance waits for
        // layout.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter service must be running before the activity is created; when it is already
        // running, layout polling starts here, otherwise startFromActivity runs waitForLayout
        // itself once the service is ready.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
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
            activityBA = new BA(this, layout, main.processBA, "com.welsarix.trs",
                    "com.welsarix.trs.main");
            main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart for each activity instance.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the events are routed through the debugger runtime, which needs the
            // CREATE event and a rebuilt wrapper first.
            if (BA.isShellModeRuntimeCheck(main.processBA)) {
                if (isFirst) {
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
            main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so the handler receives true exactly once per
            // process.
            isFirst = false;
            // Re-checked because activity_create can start another activity and change
            // mostCurrent.
            if (this == mostCurrent) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(null, "activity_resume");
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
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout; in that case resume is raised from
        // afterFirstLayout instead of here.
        if (activityBA != null) {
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
     * Each module's process globals are set once per process, before the first module that needs
     * them is created; the starter and the activities call this by reflection.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            xuiassets._process_globals();
            xcipher._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public com.welsarix.trs.xlogin _login = null;
public anywheresoftware.b4a.objects.PanelWrapper _home = null;
public boolean _menuadded = false;
public static android.content.BroadcastReceiver _smsreceiver = null;
public static String  _process_globals() throws Exception{
_smsreceiver = null;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._login = new com.welsarix.trs.xlogin();
mostCurrent._home = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The sign-in form when no one is signed in, else the home page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (starter._client_profile.Session.length()>0) { 
_showhome();}
else {
_showlogin();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back on the sign-in form returns a sub-screen to the login screen, as _onback says.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._login.IsInitialized() && mostCurrent._login._isnavigating) { 
mostCurrent._login._onback();
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _login_uilogin(com.welsarix.trs.starter._auth_t _data) throws Exception{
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
starter._apihandler.RecoveryAuthentication((int)(Double.parseDouble(_code)),"RecoveryAuth");
return "";
}
public static String  _login_uiresetpassword(String _password,String _confirm) throws Exception{
_showprogress();
starter._apihandler.ResetPassword(_password,_confirm,"ResetPassword");
return "";
}
public static String  _showprogress() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Listens for the SMS that carries a sign-in code and hands its digits to the sign-in form.
 */
public static String  _startsmslistener() throws Exception{
if (_smsreceiver != null) { 
return "";};
_smsreceiver = new android.content.BroadcastReceiver() {
@Override
public void onReceive(android.content.Context context, android.content.Intent intent) {
StringBuilder _body = new StringBuilder();
for (android.telephony.SmsMessage _sms : android.provider.Telephony.Sms.Intents.getMessagesFromIntent(intent)) { 
_body.append(_sms.getMessageBody());}
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("\\d{4,6}").matcher(_body);
if (_m.find() && mostCurrent != null) { 
try {
mostCurrent._login._onauthresult(_m.group());
} catch (Exception e) {
throw new RuntimeException(e);
}};
}
};
BA.applicationContext.registerReceiver(_smsreceiver,new android.content.IntentFilter(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION),android.content.Context.RECEIVER_EXPORTED);
return "";
}
public static String  _showlogin() throws Exception{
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
mostCurrent._home.Initialize(mostCurrent.activityBA,"");
_showpage(mostCurrent._home);
_addmenuitems();
return "";
}
public static String  _showpage(anywheresoftware.b4a.objects.PanelWrapper _page) throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.AddView((android.view.View)(_page.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
public static String  _addmenuitems() throws Exception{
if (mostCurrent._menuadded) { 
return "";};
mostCurrent._menuadded = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u062e\u0627\u0646\u0647"),"MnuHome");
// ---- each page's menu item above ----
return "";
}
public static String  _mnuhome_click() throws Exception{
_showhome();
return "";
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
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is pinned into the layout params so later layouts keep the size
            // the form was built for.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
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
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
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
