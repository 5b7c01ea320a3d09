/*
 * Runs an Android background service that holds a partial wake lock, keeps an ongoing status
 * notification under id 1, and posts or cancels alert notifications for each device. A nested
 * receiver forwards any broadcast into the service. Android lifecycle callbacks are raised by name
 * through the shared processBA as service_create, service_start, service_destroy and
 * service_timeout events, which the static handlers below receive. The static alert methods take a
 * device serial, look up that device's state in the starter module and derive a notification id
 * from the serial. Module references are read through mostCurrent, so these methods need a live
 * service instance.
 */
package com.welsarix.trs;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class kepservice extends  Service {
	/**
	 * Turns any received broadcast into a start of this service. When there is an intent, it is
	 * attached under the extra "b4a_internal_intent"; the null check keeps a null intent from
	 * being stored as an extra.
	 */
	public static class kepservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (kepservice) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, kepservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
			(context, in, false, BA.class);
		}

	}
    /**
     * Partial wake lock taken in _service_create and released in _stop. It is static, so the lock
     * released on destroy is the same one that was taken on create.
     */
    public static Phone.PhoneWakeState _wakestate;
    /**
     * Starts out uninitialized and is set only by _getnotification. _service_start uses its
     * IsInitialized state to tell the first start, which must call StartForeground, from later
     * starts, which only re-post id 1.
     */
    public static NotificationWrapper _notification;
    /**
     * Live instance, set in onCreate and cleared in onDestroy. Every static method below that
     * reaches another module dereferences it.
     */
    static kepservice mostCurrent;
	/**
	 * Process-wide runtime shared by every instance of this service. It is built once and kept
	 * across destroy and re-create.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return kepservice.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime, runs the main module's
        // process-global initializer by reflection and registers this class's subs; later
        // creations reuse all of it.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.welsarix.trs", "com.welsarix.trs.kepservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // A reflection failure is rethrown unchecked, so creation fails instead of
                // continuing with uninitialized process globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Set before any event is raised; onDestroy clears it again only after service_destroy has
        // run.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welsarix.trs.kepservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // If the starter helper lets creation proceed now, service_create is raised here.
        // Otherwise it is deferred and raised by the queued runnable in onStartCommand, just
        // before the first start is handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (kepservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (kepservice) Create completed ***");
    }
    @Override
	public void onStart(android.content.Intent intent, int startId) {
        // Legacy start callback, routed through onStartCommand with zero flags and start id so
        // both paths share one handling.
        onStartCommand(intent, 0, 0);
    }

   @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (kepservice) Started ***");
        // If the helper accepts the start, the first runnable runs handleStart. If it returns
        // false, the second runnable is queued instead; it raises the deferred service_create
        // before handleStart, so creation always precedes the first start event.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (kepservice) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (kepservice) Started completed ***");
        // START_NOT_STICKY: Android does not recreate the service after killing its process, so it
        // runs again only when something starts it.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);

    }
    /**
     * Raises service_start only when a sub of that name is registered. A sub that declares a
     * parameter gets the start intent wrapped by the starter helper; otherwise it is called with
     * no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (kepservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (kepservice) Timeout **");
        anywheresoftware.b4a.objects.collections.Map result = new anywheresoftware.b4a.objects.collections.Map();
        result.Initialize();
        result.Put("StartId", startId);
    	processBA.raiseEvent(null, "service_timeout", result);
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (kepservice) Destroy **");
		// The event is raised while processBA.service and mostCurrent are still set, so the
		// destroy handler can still reach the other modules through mostCurrent; both are cleared
		// only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public xuiassets _xuiassets = null;
public settingsactivity _settingsactivity = null;
public wizardactivity _wizardactivity = null;
public remotecodesactivity _remotecodesactivity = null;
public ehsadminactivity _ehsadminactivity = null;
public ehsusersactivity _ehsusersactivity = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Clears the notifications this service posts. Id 1 is cancelled only when _cancelmain is true.
 * Then, for each entry in the starter's _client_equipments, it cancels the three ids the alert
 * methods use for that device: base, base+100 and base+200.
 */
public static String  _cancelnotifications(boolean _cancelmain) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
int _id = 0;
String _serial = "";
// A failure while cancelling id 1 is logged and does not stop the per-device loop.
if (_cancelmain) { 
try {
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif.Initialize();
_notif.Cancel((int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018087943",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
{
final int step = 1;
// The limit is size minus one, so an empty list gives -1 and the loop body never runs.
final int limit = (int) (mostCurrent._starter._client_equipments.getSize()-1);
for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
// Worked id example: serial "AB1234567890" (length 12) gives substring(2, 11) = "123456789", so
// the ids are 123456789, 123456889 and 123456989. A serial shorter than ten characters, or one
// with non-digits there, throws. Each device has its own try, so one bad serial is logged and the
// rest are still cleared.
_serial = ((starter._motor_t) mostCurrent._starter._client_equipments.Get(i)).Serial;
try {
// the device's notification ids are derived from the digits near the end of its serial
_id = (int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1)));
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif.Initialize();
_notif.Cancel(_id);
_notif.Cancel((int) (_id+100));
_notif.Cancel((int) (_id+200));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018087956",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }
};
return "";
}
/**
 * Posts an emergency alert under the device's base id. It posts nothing when the starter's state
 * list is uninitialized or the device's Emergency flag is already set. Any exception from the
 * lookup or the id derivation is appended to the app log, not thrown.
 */
public static String  _emergencysignal(String _serial) throws Exception{
String _des = "";
starter._ehs_states _ehsstate = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_ehsstate = mostCurrent._starter._getehsstatebyserial(_serial);
if (_ehsstate.Emergency) { 
if (true) return "";};
_des = "توجه!!، سیگنال اظطراری از دستگاه '"+_ehsstate.Title+"' دریافت شده است.";
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("سیگنال اظطراری!!",_des);
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","EmergencySignal",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Builds an ongoing notification at importance 4 with light, sound and vibration on and the main
 * module as its target, and stores it in _notification. That assignment is what later tells
 * _service_start the status notification exists. If setup throws, the partly set-up wrapper is
 * still returned.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _getnotification(String _title,String _text) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
try {
_notif.Initialize2((int) (4));
_notif.setIcon("icon");
_notif.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notif.setLight(anywheresoftware.b4a.keywords.Common.True);
_notif.setSound(anywheresoftware.b4a.keywords.Common.True);
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_text),mostCurrent._main.getObject());
_notification = _notif;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","GetNotif",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
if (true) return _notif;
return null;
}
/**
 * Same setup as _getnotification, but it leaves _notification alone, so alerts built here never
 * affect the first-start check in _service_start.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _buildnotification(String _title,String _text) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
try {
_notif.Initialize2((int) (4));
_notif.setIcon("icon");
_notif.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notif.setLight(anywheresoftware.b4a.keywords.Common.True);
_notif.setSound(anywheresoftware.b4a.keywords.Common.True);
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_text),mostCurrent._main.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","GetNotif2",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
if (true) return _notif;
return null;
}
/**
 * Posts a low backup-battery alert under base id + 100, so it sits beside the device's base-id
 * alert instead of replacing it. No state flag is checked, so each call re-posts it.
 */
public static String  _lowbatterynotif(String _serial) throws Exception{
String _des = "";
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_des = "توجه!! -ولتاژ باطری پشتیبان بیش از حد خالی شده است - دستگاه: "+mostCurrent._starter._getehsstatebyserial(_serial).Title;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("باطری پشتیبان",_des);
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1)))+100);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","LowBatteryNotif",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Posts a mains-power-loss alert under base id + 200; _powerondetected cancels that same id for
 * the serial.
 */
public static String  _poweroffdetected(String _serial) throws Exception{
String _des = "";
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_des = "توجه!! - تشخیص قطع شدن برق شهری - دستگاه: "+mostCurrent._starter._getehsstatebyserial(_serial).Title;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("برق شهری",_des);
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1)))+200);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","PowerSourceDCNotif",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Cancels the base id + 200 alert posted by _poweroffdetected for this serial.
 */
public static String  _powerondetected(String _serial) throws Exception{
String _des = "";
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_des = "توجه!! - تشخیص قطع شدن برق شهری - دستگاه: "+mostCurrent._starter._getehsstatebyserial(_serial).Title;
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("برق شهری",_des);
_notif.Cancel((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1)))+200);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","PowerSourceDCNotif",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Creates both wrappers without initializing them. _notification therefore reports uninitialized
 * until _getnotification runs, which is the state _service_start checks.
 */
public static String  _process_globals() throws Exception{
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * Posts an intrusion alert under the device's base id unless the Attack flag is already set. The
 * emergency and security-state alerts use the same id, so the last one posted replaces the others.
 */
public static String  _securityattack(String _serial) throws Exception{
starter._ehs_states _ehsstate = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_ehsstate = mostCurrent._starter._getehsstatebyserial(_serial);
if (_ehsstate.Attack) { 
if (true) return "";};
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("TRS","توجه!! - تشخیص نفوذ توسط دستگاه: "+_ehsstate.Title);
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","SecurityAttack",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Takes the partial wake lock at creation; the only release shown is in _stop, called from
 * _service_destroy.
 */
public static String  _service_create() throws Exception{
_wakestate.PartialLock(processBA);
mostCurrent._service.AutomaticForegroundMode = 3;
return "";
}
/**
 * When the starter's _smart_serv flag is set, calls _schedulekepservice before teardown. It then
 * cancels id 1 and every device alert and releases the wake lock.
 */
public static String  _service_destroy() throws Exception{
if (mostCurrent._starter._smart_serv) { 
mostCurrent._xuiassets._schedulekepservice(processBA);};
_cancelnotifications(anywheresoftware.b4a.keywords.Common.True);
_stop();
return "";
}
/**
 * With _smart_serv off, the service stops itself and posts nothing. Otherwise it starts the
 * starter module if it is paused, calls _schedulekepservice, and puts up id 1. On the first start
 * _notification is uninitialized, so StartForeground takes the notification from _getnotification.
 * On later starts id 1 is re-posted at importance 2 with light, vibration and sound off.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._smart_serv)) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._starter.getObject())) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._starter.getObject()));};
if (mostCurrent._starter._smart_serv) { 
mostCurrent._xuiassets._schedulekepservice(processBA);};
if (_notification.IsInitialized()) { 
// Cancelling with true also clears every device alert, so each repeated start removes alerts that
// are still showing.
_cancelnotifications(anywheresoftware.b4a.keywords.Common.True);
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif.Initialize2((int) (2));
_notif.setIcon("icon");
_notif.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notif.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_notif.setLight(anywheresoftware.b4a.keywords.Common.False);
_notif.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notif.setSound(anywheresoftware.b4a.keywords.Common.False);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence("TRS"),BA.ObjectToCharSequence("سامانه هوشمند اینترنت اشیاء"),mostCurrent._main.getObject());
_notif.Notify((int) (1));
 }else {
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_getnotification("TRS","سامانه هوشمند اینترنت اشیاء").getObject()));
 };
return "";
}
/**
 * Posts a security-enabled notice under the base id only while the device's Security flag is not
 * yet set.
 */
public static String  _startsecurity(String _serial) throws Exception{
starter._ehs_states _ehsstate = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_ehsstate = mostCurrent._starter._getehsstatebyserial(_serial);
if (_ehsstate.Security) { 
if (true) return "";};
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("TRS","امنیت دستگاه '"+_ehsstate.Title+"' فعال است.");
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","StartSecurity",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * An exception from releasing the wake lock is logged and swallowed, so _service_destroy still
 * finishes.
 */
public static String  _stop() throws Exception{
try {
_wakestate.ReleasePartialLock();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","Stop",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Mirror of _startsecurity: returns without posting unless the Security flag is currently set.
 */
public static String  _stopsecurity(String _serial) throws Exception{
starter._ehs_states _ehsstate = null;
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._ehsstates.IsInitialized())) { 
if (true) return "";};
_ehsstate = mostCurrent._starter._getehsstatebyserial(_serial);
if (anywheresoftware.b4a.keywords.Common.Not(_ehsstate.Security)) { 
if (true) return "";};
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
_notif = _buildnotification("TRS","امنیت دستگاه '"+_ehsstate.Title+"' غیرفعال شد.");
_notif.Notify((int) Double.parseDouble(_serial.substring((int) (_serial.length()-10),(int) (_serial.length()-1))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._xuiassets._appendlog(processBA,"KepService","StopSecurity",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
}
