/*
 * Drives a six-step setup wizard for a new device, on an activity built on the B4A runtime. The
 * lifecycle code creates one BA per process, waits for the first real layout, and then raises
 * activity_create, resume, pause and key events into the static underscore subs below. Those subs
 * share state through mostCurrent: _step is the index of the visible panel in _steps, and _sent
 * records which configuration write the device should answer next. Next moves from finding the
 * device, through its title, network and modem settings, to choosing the devices it links to and
 * reviewing them. The settings writes are chained, each sent from the previous write's reply in
 * _wizard_writesuccess. The last reply reboots the device and registers it through the starter
 * module, and _registered then closes the screen or shows the refusal.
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

public class wizardactivity extends Activity implements B4AActivity{
	/**
	 * The instance that events and the static subs act on. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set, so static code must allow for null between a
	 * pause and the next resume.
	 */
	public static wizardactivity mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout just before the first-layout setup
	 * runs, so that setup runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false for every
	 * later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept for its whole life; every instance and
	 * every static sub raises events through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause for an instance that is not finishing and cleared in onDestroy. A later
     * onCreate uses it to finish a leftover instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * A null value means the lookup has not been made yet. After the first key event, each field
     * holds whether the matching handler sub exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prgwizard = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwizardlevel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep1 = null;
public com.welsarix.trs.barcodescanner _qrscanner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbarcode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdstartscan = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbarcode = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldevtitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdevtitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblssid = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtssid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpassword = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpassword = null;
public com.welsarix.trs.b4xswitch _internetswitch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinternet = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstep5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgsmnetwork = null;
public com.welsarix.trs.b4xswitch _swgsm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloperator = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmboperator = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldevmobile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdevmobile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladminmob = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtadminmobile = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldeviceselector = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectorhint = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _lstremoteitems = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlreview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _lstremotereview = null;
/**
 * Built in _activity_create in on-screen order; _showstep indexes into it, so its length of 6 sets
 * both the step count and the progress bar scale.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _steps = null;
/**
 * Index into _steps of the panel now shown; _cmdnext_click switches on it to choose what Next
 * does.
 */
public int _step = 0;
public com.welsarix.trs.wizardcommunication _wc = null;
/**
 * Five-second search timeout. It is enabled only while a device search is waiting, and
 * _wizard_deviceconnected reads its enabled state to tell whether a search is still open.
 */
public anywheresoftware.b4a.objects.Timer _finder = null;
/**
 * Zero when no write is pending. It is set just before each configuration write, so the single
 * reply handler knows which write was answered and what to send next.
 */
public int _sent = 0;
/**
 * One remoteconnectoritem per listed equipment, in display order; rebuilt by _fillremoteitems and
 * read by _showreview.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
/**
 * Remote codes of the checked items only, rebuilt by _showreview and sent as a string in step 5.
 */
public anywheresoftware.b4a.objects.collections.List _codes = null;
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
                    "com.welsarix.trs.wizardactivity")).loadHtSubs(getClass());
            // Device scale is set once per process, from the application context, so every later
            // activity instance shares it.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // A new instance while an old one still lives means the old one was paused without
            // being destroyed; it is finished so only one instance drives the shared processBA.
            WeakReference<Activity> previousOne = wizardactivity.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (wizardactivity).");
                    activity.finish();
                }
            }
        }
        // Marked paused until the first layout completes, so no event is delivered to the screen
        // before its views exist.
        processBA.setActivityPaused(true);
        // Hooks run before the window features are requested, because requestFeature is accepted
        // only before content is set.
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Clears the previous activity's BA so nothing reaches it while this instance waits for
        // layout.
        processBA.sharedProcessBA.activityBA = null;
        // The BALayout becomes the root view; the wizard's layout file is loaded into it later,
        // from _activity_create.
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter service must be running before the activity is created; when it is already
        // running, layout polling starts here, otherwise startFromActivity runs waitForLayout
        // itself once the service is ready.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            // The first poll runs 5 ms later, on the main thread's handler.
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
            // The per-instance BA is tied to this instance's layout and has processBA as its
            // parent, so views and dialogs use this instance's window.
            activityBA = new BA(this, layout, wizardactivity.processBA, "com.welsarix.trs",
                    "com.welsarix.trs.wizardactivity");
            // Held weakly so the shared process BA does not keep a finished activity alive.
            wizardactivity.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart for each activity instance.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the events are routed through the debugger runtime, which needs the
            // CREATE event and a rebuilt wrapper first.
            if (BA.isShellModeRuntimeCheck(wizardactivity.processBA)) {
                if (isFirst) {
                    wizardactivity.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA processBA = wizardactivity.processBA;
                processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.wizardactivity", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run before activity globals, and both before activity_create, so the
            // create handler sees initialized fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (wizardactivity) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // Reaches _activity_create below, which loads the layout and shows step 0.
            wizardactivity.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so the handler receives true exactly once per
            // process.
            isFirst = false;
            // Re-checked because activity_create can start another activity and change
            // mostCurrent.
            if (this == mostCurrent) {
                wizardactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (wizardactivity) Resume **");
                wizardactivity.processBA.raiseEvent(null, "activity_resume");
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
            // Items are added in the order addMenuItem received them.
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
        // The event is raised only when a handler exists, so a missing sub costs only a lookup.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return wizardactivity.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that consumes the key stops all further handling, including the default back
        // behaviour.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The lookup result is cached on first use; the sub set does not change while the process
        // runs.
        if (onKeySubExist == null) {
            // Cached on the first key press, so later presses skip the lookup.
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
            BA.LogInfo("** Activity (wizardactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (wizardactivity) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // isFinishing is true when the user closed the screen. _activity_pause uses it to
            // decide whether to stop the device link, so a screen that only goes to the background
            // keeps its connection.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so a new instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing()) {
            // The weak reference lets a new instance in onCreate find this one without keeping it
            // alive.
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
            // Posted rather than raised directly, so activity_resume runs on a later pass of the
            // main loop, after onResume has returned.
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
        // Raised as the "globals" event, which runs _globals below and gives each new instance
        // fresh lists, a new timer and a new device link.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission; grant result 0 means granted.
        for (int index = 0; index < permissions.length; index++) {
            // Each grant result is paired with the permission at the same index.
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
 * The wizard's steps, one panel each, in the layout's order. The layout's third step (the phone's
 * own Wi-Fi scan, to join the device's access point) is not one of them: the device in setup mode
 * is reached at the address of the WizardIP setting (wizardcommunication).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout fills the view fields above by their names in the layout. Every following line
// depends on them, so the layout must be loaded first.
mostCurrent._activity.LoadLayout("wizardLayout",mostCurrent.activityBA);
mostCurrent._lblheader.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f"));
mostCurrent._lblbarcode.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647:"));
mostCurrent._cmdstartscan.setText(BA.ObjectToCharSequence("\u0627\u0633\u06a9\u0646"));
mostCurrent._lbldevtitle.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647:"));
mostCurrent._lblssid.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0634\u0628\u06a9\u0647 \u0648\u0627\u06cc \u0641\u0627\u06cc:"));
mostCurrent._lblpassword.setText(BA.ObjectToCharSequence("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0634\u0628\u06a9\u0647:"));
mostCurrent._lblinternet.setText(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"));
mostCurrent._lblgsmnetwork.setText(BA.ObjectToCharSequence("\u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647"));
mostCurrent._lbloperator.setText(BA.ObjectToCharSequence("\u0627\u067e\u0631\u0627\u062a\u0648\u0631:"));
mostCurrent._lbldevmobile.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647:"));
mostCurrent._lbladminmob.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631:"));
mostCurrent._lblselectorhint.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc\u06cc \u0631\u0627 \u06a9\u0647 \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0641\u0631\u0645\u0627\u0646 \u0645\u06cc\u062f\u0647\u062f \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u0648 \u0641\u0631\u0645\u0627\u0646 \u0647\u0631 \u06a9\u0644\u06cc\u062f \u0631\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f."));
mostCurrent._cmdprev.setText(BA.ObjectToCharSequence("\u0642\u0628\u0644\u06cc"));
mostCurrent._cmdnext.setText(BA.ObjectToCharSequence("\u0628\u0639\u062f\u06cc"));
// In the order of xuiassets._getoperatorapn: the chosen index is the operator's APN.
mostCurrent._cmboperator.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("\u0627\u06cc\u0631\u0627\u0646\u0633\u0644"),(Object)("\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644"),(Object)("\u0631\u0627\u06cc\u062a\u0644")}));
// _showstep only switches the panels held in _steps. This panel is not in the array, so it is
// hidden here once or it would keep the visibility set in the layout.
mostCurrent._pnlstep3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._steps = new anywheresoftware.b4a.objects.PanelWrapper[]{mostCurrent._pnlstep1,mostCurrent._pnlstep2,mostCurrent._pnlstep4,mostCurrent._pnlstep5,mostCurrent._pnldeviceselector,mostCurrent._pnlreview};
// The "Wizard" event prefix is why the device link's events arrive in _wizard_deviceconnected and
// _wizard_writesuccess. This module is passed as their target.
mostCurrent._wc._initialize(mostCurrent.activityBA,wizardactivity.getObject(),"Wizard");
// The "Finder" event name routes the timer's tick to _finder_tick. Five seconds is how long a
// search waits; the timer stays off until a search starts in step 0.
mostCurrent._finder.Initialize(processBA,"Finder",(long) (5000));
// Always starts at the first panel, whether or not this is the first creation of the process.
_showstep((int) (0));
return "";
}
public static String  _globals() throws Exception{
// Runs on every activity creation, before activity_create, so a recreated screen starts from step
// 0 with a new link, a new timer and empty lists, and no write pending.
mostCurrent._wc = new com.welsarix.trs.wizardcommunication();
mostCurrent._finder = new anywheresoftware.b4a.objects.Timer();
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._codes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._step = 0;
mostCurrent._sent = 0;
return "";
}
/**
 * Runs from onPause with the finishing flag as _userclosed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
// The link is stopped only when the user leaves the wizard; a pause that keeps the screen alive
// leaves it open.
mostCurrent._wc._stop();};
return "";
}
/**
 * Shows panel _n and hides all others, then updates the step label and the progress bar. _n is not
 * checked against the array length.
 */
public static String  _showstep(int _n) throws Exception{
mostCurrent._step = _n;
for (int _i = 0; _i < mostCurrent._steps.length; _i++) {
// Exactly one panel is visible afterwards, because each panel's visibility is recomputed from
// whether its index equals _n.
mostCurrent._steps[_i].setVisible(_i==_n);
}
// The label counts from one. For _n = 2 it reads step 3 of 6.
mostCurrent._lblwizardlevel.setText(BA.ObjectToCharSequence("\u0645\u0631\u062d\u0644\u0647 "+BA.NumberToString(_n+1)+" \u0627\u0632 "+BA.NumberToString(mostCurrent._steps.length)));
// Integer arithmetic truncates. For _n = 0 the result is 100/6 = 16; for _n = 2 it is 300/6 = 50;
// for the last step, _n = 5, it is 600/6 = 100.
mostCurrent._prgwizard.setProgress((int) ((_n+1)*100/mostCurrent._steps.length));
return "";
}
/**
 * The QR code on the device holds its serial.
 */
public static String  _cmdstartscan_click() throws Exception{
mostCurrent._qrscanner._startscan();
return "";
}
/**
 * The scanned text replaces whatever was typed in the serial field. That field is read again only
 * at registration, after the final write.
 */
public static String  _scanner_result(String _text) throws Exception{
mostCurrent._txtbarcode.setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Going back only changes the visible panel. It does not reset _sent or clear anything already
 * written to the device.
 */
public static String  _cmdprev_click() throws Exception{
// At step 0 Back does nothing.
if (mostCurrent._step>0) { 
_showstep((int) (mostCurrent._step-1));};
return "";
}
/**
 * First the device is looked for; the title and the network step follow; the modem step sends the
 * admin, network and modem settings one after the other (_wizard_writesuccess); the remote links
 * chosen are reviewed, then sent, and the device is registered.
 */
public static String  _cmdnext_click() throws Exception{
// Each case matches the index of the panel being left. Only steps 1 and 2 move on directly; the
// others move on after a device reply or through _showreview.
switch (mostCurrent._step) {
case 0: {
// A new search binds the socket's port again.
mostCurrent._wc._stop();
// On failure the wizard stays on step 0, so Next can be pressed again to retry.
if (mostCurrent._wc._opensocket()) { 
// The dialog cannot be cancelled. It is hidden either by the first device message or by the
// timeout, whichever comes first.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 . . ."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wc._checkdevice();
// Enabled after _checkdevice has been called. Both _wizard_deviceconnected and _finder_tick turn
// the timer off, so only the first of the two acts.
mostCurrent._finder.setEnabled(anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."),BA.ObjectToCharSequence(""),processBA);};
 break; }
case 1: 
case 2: {
// The title and network panels are not checked before moving on; empty fields are sent later as
// they are.
_showstep((int) (mostCurrent._step+1));
 break; }
case 3: {
// Starts the chain of writes. Only the admin settings are sent here; the network and modem
// settings follow from each reply.
com.welsarix.trs.starter._ehsadmin_conf_t _admin = new com.welsarix.trs.starter._ehsadmin_conf_t();
_admin.Initialize();
_admin.Name = mostCurrent._txtdevtitle.getText();
// The panel keeps its admin's mobile in the international form that its admin screen checks.
_admin.Mobile = mostCurrent._txtadminmobile.getText();
// A number starting with 0 goes through _tointernationalnumber; any other number is sent exactly
// as typed.
if (_admin.Mobile.startsWith("0")) { 
_admin.Mobile = xuiassets._tointernationalnumber(mostCurrent.activityBA,_admin.Mobile);};
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . ."),anywheresoftware.b4a.keywords.Common.False);
// Set before the write, so the reply that follows is taken as the answer to the admin write.
mostCurrent._sent = (int) (1);
mostCurrent._wc._sendadminconf(_admin);
 break; }
case 4: {
// _showreview builds the review list and itself moves on to step 5.
_showreview();
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . ."),anywheresoftware.b4a.keywords.Common.False);
// Marks the remote-code write, whose successful reply reboots and registers the device.
mostCurrent._sent = (int) (4);
// _codes holds only the codes of items checked when the review was built. With nothing checked it
// is empty, and that empty list is still sent.
mostCurrent._wc._sendwirelessinfo(xuiassets._remotecodestostring(mostCurrent.activityBA,mostCurrent._codes));
 break; }
}
return "";
}
/**
 * Any message from the device means it is there; only a search still waiting takes it.
 */
public static String  _wizard_deviceconnected() throws Exception{
// A device message that arrives after the timeout, or outside a search, finds the timer off and is
// ignored.
if (mostCurrent._finder.getEnabled()) { 
mostCurrent._finder.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Step 1 is reached only through this path, because Next at step 0 never changes the step itself.
_showstep((int) (1));};
return "";
}
public static String  _finder_tick() throws Exception{
// The timer is turned off on its first tick, so the timeout message is shown once per search.
mostCurrent._finder.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f. \u062a\u0644\u0641\u0646 \u0631\u0627 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0648\u0635\u0644 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),processBA);
return "";
}
/**
 * The device's answer to the write in _sent: 1 admin, 2 network, 3 modem, 4 remote links.
 */
public static String  _wizard_writesuccess(boolean _success) throws Exception{
// Any failure ends the chain. _sent goes back to 0 and the step stays as it was, so Next starts
// again from the admin write in step 3, or resends the codes in step 5.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._sent = (int) (0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0631\u0627 \u0646\u067e\u0630\u06cc\u0631\u0641\u062a."),BA.ObjectToCharSequence(""),processBA);
return "";};
switch (mostCurrent._sent) {
case 1: {
com.welsarix.trs.starter._network_conf_t _net = new com.welsarix.trs.starter._network_conf_t();
_net.Initialize();
// The network settings are read from the step 2 panel when the admin write is confirmed, not when
// that panel was left.
_net.STA_SSID = mostCurrent._txtssid.getText();
_net.STA_Password = mostCurrent._txtpassword.getText();
// The internet switch's value is stored as the CLOUD setting.
_net.CLOUD = mostCurrent._internetswitch._getvalue();
mostCurrent._sent = (int) (2);
mostCurrent._wc._sendnetworkconf(_net);
 break; }
case 2: {
mostCurrent._sent = (int) (3);
// The operator's index in the spinner is passed to _getoperatorapn. This only gives the right APN
// while the spinner's list in _activity_create stays in the same order.
mostCurrent._wc._sendmodemconf(mostCurrent._swgsm._getvalue(),xuiassets._getoperatorapn(mostCurrent.activityBA,mostCurrent._cmboperator.getSelectedIndex()));
 break; }
case 3: {
// The chain of settings writes is done, so nothing is pending while the user picks the linked
// devices.
mostCurrent._sent = (int) (0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The list is built only after the device accepts every settings write, so the selector panel is
// empty until then.
_fillremoteitems();
_showstep((int) (4));
 break; }
case 4: {
mostCurrent._sent = (int) (0);
// The final write was accepted: _sent is cleared before the reboot and the registration.
mostCurrent._wc._rebootdevice();
// The device is registered at the address it was found at. APIHandler hands its 2nd to 6th
// arguments on to the factory's Title, IP, Chanels, Mobile and Gate; the reply comes to
// _registered.
starter._apihandler.DeviceRegistration(mostCurrent._txtbarcode.getText(),mostCurrent._txtdevtitle.getText(),mostCurrent._wc._deviceip,"",mostCurrent._txtdevmobile.getText(),"","Wizard");
 break; }
}
return "";
}
/**
 * A remote commands the other devices, so remotes are left out of its links, as the remote-code
 * screen leaves them out.
 */
public static String  _fillremoteitems() throws Exception{
com.welsarix.trs.starter._motor_t _m = null;
com.welsarix.trs.remoteconnectoritem _item = null;
int _top = 0;
// Both the item list and the views are rebuilt from scratch, so going back and through the
// settings writes again does not produce duplicates.
mostCurrent._items.Initialize();
mostCurrent._lstremoteitems.getPanel().RemoveAllViews();
// Reads the equipment list held in the starter module; each row is built from its _motor_t entry.
for (int _i = 0; _i < starter._client_equipments.getSize(); _i++) {
_m = (com.welsarix.trs.starter._motor_t)(starter._client_equipments.Get(_i));
// Equipment whose DevType is exactly "WREM" gets no row; every other type gets one.
if (anywheresoftware.b4a.keywords.Common.Not(_m.DevType.equals("WREM"))) { 
_item = new com.welsarix.trs.remoteconnectoritem();
_item._initialize(mostCurrent.activityBA,_m);
// The panel is added before _layoutviews runs, so the item lays out its views at the width and 150
// dip height it has just been given.
mostCurrent._lstremoteitems.getPanel().AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),_top,mostCurrent._lstremoteitems.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_item._layoutviews();
mostCurrent._items.Add((Object)(_item));
// Rows are 150 dip tall and spaced 160 dip apart, leaving a 10 dip gap. With three rows, _top ends
// at three times the 160 dip value in pixels.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));};
}
// The inner panel's height is set to the total so the scroll view can scroll over every row; with
// no rows it is 0.
mostCurrent._lstremoteitems.getPanel().setHeight(_top);
return "";
}
/**
 * The links of the checked devices, one review card each.
 */
public static String  _showreview() throws Exception{
com.welsarix.trs.remoteconnectoritem _item = null;
com.welsarix.trs.remotereviewitem _card = null;
int _top = 0;
// Rebuilt on each visit, so unchecking an item and returning to review drops its codes.
mostCurrent._codes.Initialize();
mostCurrent._lstremotereview.getPanel().RemoveAllViews();
for (int _i = 0; _i < mostCurrent._items.getSize(); _i++) {
_item = (com.welsarix.trs.remoteconnectoritem)(mostCurrent._items.Get(_i));
// Only checked items become cards; an empty selection still moves on to an empty review step.
if (_item._ischecked()) { 
mostCurrent._codes.Add((Object)(_item._getremotecodes()));
_card = new com.welsarix.trs.remotereviewitem();
// The card is built from the entry just added, the last one in _codes, so each card matches the
// codes that will be sent for it.
_card._initialize(mostCurrent.activityBA,(com.welsarix.trs.starter._remcodes)(mostCurrent._codes.Get((int) (mostCurrent._codes.getSize()-1))));
// Cards are 170 dip tall and spaced 180 dip apart, leaving a 10 dip gap, the same pattern as the
// selector rows.
mostCurrent._lstremotereview.getPanel().AddView((android.view.View)(_card._getpanel().getObject()),(int) (0),_top,mostCurrent._lstremotereview.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
_card._buildlayout();
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));};
}
// The height is set to the total so the whole review list can be scrolled.
mostCurrent._lstremotereview.getPanel().setHeight(_top);
_showstep((int) (5));
return "";
}
/**
 * The registration's reply or error (starter): a signed device closes the wizard and the device
 * page asks for the list again, which then holds it; a refusal shows the server's message, the
 * "Result" of the whole reply, or the error's message as it is.
 */
public static String  _registered(boolean _signed,String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
if (_signed) { 
// The equipment page is refreshed through CallSubDelayed on the main module rather than by a
// direct call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"MnuEquipments_Click");
mostCurrent._activity.Finish();}
else {
// Only a reply that starts with "{" is parsed as JSON. For example, an error text that is not JSON
// is shown exactly as received.
if (_result.startsWith("{")) { 
_parser.Initialize(_result);
// The top-level object's "Result" value replaces the whole reply. If that key is missing, the text
// converted from null is what gets shown.
_result = BA.ObjectToString(_parser.NextObject().Get((Object)("Result")));};
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_result),BA.ObjectToCharSequence(""),processBA);};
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
            if (wizardactivity.afterFirstLayout || wizardactivity.mostCurrent == null) {
                return;
            }
            // A width of 0 means the root view has not been measured yet, so the check runs again
            // in 5 ms.
            if (wizardactivity.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is pinned into the layout params so later layouts keep the size
            // the form was built for.
            wizardactivity.mostCurrent.layout.getLayoutParams().height = wizardactivity.mostCurrent.layout.getHeight();
            wizardactivity.mostCurrent.layout.getLayoutParams().width = wizardactivity.mostCurrent.layout.getWidth();
            // Set before the setup call, so a poll already queued for this instance returns at
            // once.
            wizardactivity.afterFirstLayout = true;
            wizardactivity.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and the lower-cased name gets
            // "_click" appended, giving the sub that handles the press.
            wizardactivity.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            // When run from the handler, the result is ignored, because onKeyDown has already
            // reported the back key as consumed.
            runDirectly(kc);
        }

        /**
         * Returns true when the key was consumed; back is consumed by finishing when the handler
         * returns false.
         */
        public boolean runDirectly(int keyCode) {
            // The activity wrapper is the sender, and the key code is the one argument of
            // activity_keypress.
            Boolean handled = (Boolean) wizardactivity.processBA.raiseEvent2(wizardactivity.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null result counts as handled, the same as in onKeyUp.
            if (handled != null && !handled) {
                // Only the back key gets this default of finishing the screen; any other unhandled
                // key returns false so onKeyDown passes it to the platform.
                if (keyCode == 4) {
                    wizardactivity.this.finish();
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
            // The reference is taken when onResume posts the message, and compared with
            // mostCurrent when the message runs.
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            wizardactivity mostCurrent = wizardactivity.mostCurrent;
            // Resume is raised only when the activity that posted it is still current when the
            // message runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                wizardactivity.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (wizardactivity) Resume **");
                // Checked again because the log call and pause flag change happen before the
                // event, and mostCurrent may change between them.
                if (mostCurrent == wizardactivity.mostCurrent) {
                    wizardactivity.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }
}
