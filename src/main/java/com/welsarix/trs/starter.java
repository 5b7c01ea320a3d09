/*
 * Runs the app's process-wide Android service, which is created before any screen. It loads the
 * single settings map from the internal folder and rebuilds the device list, the automations and
 * the voice assistant's commands from it. It also opens one UDP socket through which every device
 * command leaves and every device message returns. Replies of the web API and of the devices land
 * in static handlers here, which keep state (the device list, last-seen times, configs read from
 * devices, the one config save in flight) and pass results on to main, kepservice and the settings
 * screens through CallSubNew. The nested record types are the shapes this state and xuiassets'
 * parsers share, and every stored change goes through _putsetting, which rewrites the whole
 * settings file.
 */
package com.welsarix.trs;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

public class starter extends  Service {
    /**
     * The running instance: set in onCreate and cleared in onDestroy, so it is null whenever the
     * service is not alive.
     */
    static starter mostCurrent;
	/**
	 * Built once per process on the first onCreate and never reset here, so a service that is
	 * destroyed and created again reuses it and skips the one-time setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    /**
     * The class handed to APIHandler.Initialize as the target of its events, the way the other
     * components are named by their getObject.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's
        // initializeProcessGlobals and loads the hook subs; a later creation goes straight to
        // binding this new instance.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.welsarix.trs", "com.welsarix.trs.starter");
            try {
                // Looked up by reflection as "<package>.main"; any failure, whether the class or
                // method is missing or the method throws, is rethrown as a RuntimeException and
                // stops the service's creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper for every instance, since it is built around this service object.
        _service = new ServiceHelper(this);
        // processBA must point at the live instance before service_create is raised, because the
        // event code runs against this service.
        processBA.service = this;
        // The starter is created before any activity: the activities that waited for it run their
        // layout code once service_create has completed.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Runs _service_create, which loads the settings and opens the device socket; it comes
        // before runWaitForLayouts so the screens that waited find the state already loaded.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
    @Override
	public void onStart(android.content.Intent intent, int startId) {
        // The older start entry point forwards with zero flags and start ID, so both paths raise
        // service_start exactly once per start.
        onStartCommand(intent, 0, 0);
    }

   @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        // The starting intent is wrapped for _service_start, which does nothing with it.
        processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: Android does not recreate this service on its own after killing the
        // process; it comes back only with a new start.
        return Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		// service_destroy closes the UDP socket while processBA still points at this service; the
		// references are cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the process as paused again, the counterpart of the false set in onCreate.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// The service cannot be bound; it is only started.
		return null;
	}
/**
 * One device of the account's list, built by xuiassets' list reader and written back by
 * _motorstojson; a record made with new has null strings and IsInitialized false until Initialize
 * sets every string to "" and every flag to false.
 */
public static class _motor_t{
public boolean IsInitialized;
public String Build;
public String Serial;
public String DevType;
public String DevName;
public String Title;
public String MAC;
public String Chanels;
public String IP;
public String Mobile;
public boolean Safe;
public String Key;
public String RegisterStatus;
public String SSID;
public String Password;
/**
 * Kept by the phone per serial under "Reverse_<serial>" and filled in by _applyreverse, not by the
 * list reader.
 */
public boolean Reverse;
public void Initialize() {
IsInitialized = true;
Build = "";
Serial = "";
DevType = "";
DevName = "";
Title = "";
MAC = "";
Chanels = "";
IP = "";
Mobile = "";
Safe = false;
Key = "";
RegisterStatus = "";
SSID = "";
Password = "";
Reverse = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * One command for _sendrequest: CMD is the text sent, IP the target, and when Safe is true the
 * text is sealed with Key by xcipher first. _cmdtomap and _maptocmd store exactly these five
 * fields inside automations and voice commands.
 */
public static class _motor_cmd_t{
public boolean IsInitialized;
public String CMD;
public String IP;
public String Serial;
public boolean Safe;
public String Key;
public void Initialize() {
IsInitialized = true;
CMD = "";
IP = "";
Serial = "";
Safe = false;
Key = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * A zone of an EHS panel as _getsensorconfs builds it: ID 1 to 4 and Name from the settings, while
 * the other flags stay false there.
 */
public static class _sensor_conf_t{
public boolean IsInitialized;
public byte ID;
public String Name;
public boolean Bell;
public boolean TwentyFour;
public boolean Reverse;
public boolean Active;
public boolean Sensitive;
public void Initialize() {
IsInitialized = true;
ID = (byte) 0;
Name = "";
Bell = false;
TwentyFour = false;
Reverse = false;
Active = false;
Sensitive = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _ehs_user_conf_t{
public boolean IsInitialized;
public int ID;
public String Name;
public String Mobile;
public boolean Call;
public boolean SMS;
public boolean Control;
public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Mobile = "";
Call = false;
SMS = false;
Control = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _ehs_schedule_t{
public boolean IsInitialized;
public String Hours;
public String Minutes;
public String Seconds;
public String Days;
public String Action;
public String API;
public String APIHelper;
public void Initialize() {
IsInitialized = true;
Hours = "";
Minutes = "";
Seconds = "";
Days = "";
Action = "";
API = "";
APIHelper = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * The per-serial state record kept in _ehsstates: Title falls back to the serial, and Security,
 * Attack and Emergency are set by _ehsalert as panel messages arrive.
 */
public static class _ehs_states{
public boolean IsInitialized;
public String Title;
public boolean Security;
public boolean Attack;
public boolean Emergency;
public void Initialize() {
IsInitialized = true;
Title = "";
Security = false;
Attack = false;
Emergency = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _ehs_info_t{
public boolean IsInitialized;
public String Serial;
public String Build;
public String Version;
public String Network;
public boolean CLOUD;
public String Date;
public float Usage;
public long UpTime;
public String BatteryState;
public float BatteryVoltage;
public void Initialize() {
IsInitialized = true;
Serial = "";
Build = "";
Version = "";
Network = "";
CLOUD = false;
Date = "";
Usage = 0;
UpTime = 0;
BatteryState = "";
BatteryVoltage = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _ehsadmin_conf_t{
public boolean IsInitialized;
public String Name;
public String Mobile;
public String Username;
public String Password;
public boolean Web;
public boolean Broadcast;
public void Initialize() {
IsInitialized = true;
Name = "";
Mobile = "";
Username = "";
Password = "";
Web = false;
Broadcast = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _admin_conf_t{
public boolean IsInitialized;
public String Name;
public String Username;
public String Password;
public boolean Web;
public boolean RF;
public void Initialize() {
IsInitialized = true;
Name = "";
Username = "";
Password = "";
Web = false;
RF = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _network_conf_t{
public boolean IsInitialized;
public int Mode;
public boolean CLOUD;
public int MaxConnection;
public boolean Hidden;
public int Channel;
public String AP_SSID;
public String AP_Password;
public String AP_IP;
public String AP_Subnet;
public int AP_Addressing;
public String STA_SSID;
public String STA_Password;
public String STA_IP;
public String STA_Subnet;
public String STA_Gate;
public int STA_Addressing;
public String DNS1;
public String DNS2;
public void Initialize() {
IsInitialized = true;
Mode = 0;
CLOUD = false;
MaxConnection = 0;
Hidden = false;
Channel = 0;
AP_SSID = "";
AP_Password = "";
AP_IP = "";
AP_Subnet = "";
AP_Addressing = 0;
STA_SSID = "";
STA_Password = "";
STA_IP = "";
STA_Subnet = "";
STA_Gate = "";
STA_Addressing = 0;
DNS1 = "";
DNS2 = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _node_conf_t{
public boolean IsInitialized;
public boolean State;
public boolean Init;
public String APIP;
public String STIP;
public void Initialize() {
IsInitialized = true;
State = false;
Init = false;
APIP = "";
STIP = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _mac_table_conf{
public boolean IsInitialized;
public boolean State;
public String Mac1;
public String Mac2;
public String Mac3;
public void Initialize() {
IsInitialized = true;
State = false;
Mac1 = "";
Mac2 = "";
Mac3 = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _modem_conf_t{
public boolean IsInitialized;
public String APN;
public boolean Active;
public boolean GPRS;
public void Initialize() {
IsInitialized = true;
APN = "";
Active = false;
GPRS = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _security_conf_t{
public boolean IsInitialized;
public boolean State;
public String Key;
public void Initialize() {
IsInitialized = true;
State = false;
Key = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _rf_conf{
public boolean IsInitialized;
public String UP;
public String Down;
public String Stop;
public void Initialize() {
IsInitialized = true;
UP = "";
Down = "";
Stop = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Initialize creates the Permissions wrapper but does not Initialize the list itself, so code that
 * fills it must Initialize it first.
 */
public static class _guest_t{
public boolean IsInitialized;
public String Name;
public String Mobile;
public String Username;
public anywheresoftware.b4a.objects.collections.List Permissions;
public void Initialize() {
IsInitialized = true;
Name = "";
Mobile = "";
Username = "";
Permissions = new anywheresoftware.b4a.objects.collections.List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _auth_t{
public boolean IsInitialized;
public String Username;
public String Password;
public void Initialize() {
IsInitialized = true;
Username = "";
Password = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _register_t{
public boolean IsInitialized;
public String Name;
public String Mobile;
public String Password;
public void Initialize() {
IsInitialized = true;
Name = "";
Mobile = "";
Password = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * When Session is not empty at startup, Session and Key are handed to the API handler so requests
 * go out signed in.
 */
public static class _profile_t{
public boolean IsInitialized;
public String Session;
public String Name;
public String Username;
public String Mobile;
public String Key;
public boolean Admin;
public void Initialize() {
IsInitialized = true;
Session = "";
Name = "";
Username = "";
Mobile = "";
Key = "";
Admin = false;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Counts as complete only when CA, CC and CK are non-empty and Stop is above 0
 * (_isclientcertscomplete); a refused licence resets it with Initialize, which sets Stop back to
 * 0.
 */
public static class _certificate_t{
public boolean IsInitialized;
public String CA;
public String CC;
public String CK;
public String Username;
public String Password;
public long Start;
public long Stop;
public long Time;
public void Initialize() {
IsInitialized = true;
CA = "";
CC = "";
CK = "";
Username = "";
Password = "";
Start = 0;
Stop = 0;
Time = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _remcodes{
public boolean IsInitialized;
public String IP;
public int Port;
public boolean Active;
public String F0;
public String F1;
public String F2;
public String SSID;
public String Password;
public String Target;
public void Initialize() {
IsInitialized = true;
IP = "";
Port = 0;
Active = false;
F0 = "";
F1 = "";
F2 = "";
SSID = "";
Password = "";
Target = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Initialize creates each section with new but does not call their Initialize, so the sections
 * keep IsInitialized false and all their counters 0.
 */
public static class _diag_t{
public boolean IsInitialized;
public _sys_diag_info_t System;
public _sec_diag_info_t Security;
public _pwr_diag_info_t Energy;
public _gsm_diag_info_t GSM;
public _net_diga_info_t Network;
public _out_diag_info_t Out1;
public _out_diag_info_t Out2;
public _out_diag_info_t Out3;
public _out_diag_info_t Out4;
public _in_diag_info_t Input;
public _srv_diag_info_t Service;
public void Initialize() {
IsInitialized = true;
System = new _sys_diag_info_t();
Security = new _sec_diag_info_t();
Energy = new _pwr_diag_info_t();
GSM = new _gsm_diag_info_t();
Network = new _net_diga_info_t();
Out1 = new _out_diag_info_t();
Out2 = new _out_diag_info_t();
Out3 = new _out_diag_info_t();
Out4 = new _out_diag_info_t();
Input = new _in_diag_info_t();
Service = new _srv_diag_info_t();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _gsm_diag_info_t{
public boolean IsInitialized;
public int Trigger;
public int InCall;
public int OutCall;
public int InSMS;
public int OutSMS;
public void Initialize() {
IsInitialized = true;
Trigger = 0;
InCall = 0;
OutCall = 0;
InSMS = 0;
OutSMS = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _in_diag_info_t{
public boolean IsInitialized;
public int Input1;
public int Input2;
public int Input3;
public int Input4;
public void Initialize() {
IsInitialized = true;
Input1 = 0;
Input2 = 0;
Input3 = 0;
Input4 = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _net_diga_info_t{
public boolean IsInitialized;
public int APSetup;
public int STASetup;
public int STADC;
public double APTime;
public double STATime;
public double STADCTime;
public int ClientDC;
public int ClientConnected;
public void Initialize() {
IsInitialized = true;
APSetup = 0;
STASetup = 0;
STADC = 0;
APTime = 0;
STATime = 0;
STADCTime = 0;
ClientDC = 0;
ClientConnected = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _out_diag_info_t{
public boolean IsInitialized;
public int On;
public int Off;
public double OnTime;
public void Initialize() {
IsInitialized = true;
On = 0;
Off = 0;
OnTime = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _pwr_diag_info_t{
public boolean IsInitialized;
public int SourceDC;
public int Charged;
public int Discharged;
public int UnderVoltage;
public double ChargeTime;
public void Initialize() {
IsInitialized = true;
SourceDC = 0;
Charged = 0;
Discharged = 0;
UnderVoltage = 0;
ChargeTime = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _sec_diag_info_t{
public boolean IsInitialized;
public int Active;
public int Deactive;
public int Penetrated;
public double ActiveTime;
public double DeactiveTime;
public double PenTime;
public void Initialize() {
IsInitialized = true;
Active = 0;
Deactive = 0;
Penetrated = 0;
ActiveTime = 0;
DeactiveTime = 0;
PenTime = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _srv_diag_info_t{
public boolean IsInitialized;
public int Count;
public long Branch;
public int Upgrade;
public int UpgradeError;
public double LastSerice;
public double InstallDate;
public void Initialize() {
IsInitialized = true;
Count = 0;
Branch = 0;
Upgrade = 0;
UpgradeError = 0;
LastSerice = 0;
InstallDate = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static class _sys_diag_info_t{
public boolean IsInitialized;
public int Startup;
public int Brownout;
public int Panicecd;
public int WatchdogInterrupt;
public int WatchdogTask;
public int DeepSleep;
public int ExternalReset;
public int SoftReset;
public int WatchdogReset;
public int SDIOReset;
public int JTagReset;
public int EFuseReset;
public int PowerGlitcch;
public int CPULockup;
public int UnknownReset;
public int FacctoryReset;
public double LiveTime;
public void Initialize() {
IsInitialized = true;
Startup = 0;
Brownout = 0;
Panicecd = 0;
WatchdogInterrupt = 0;
WatchdogTask = 0;
DeepSleep = 0;
ExternalReset = 0;
SoftReset = 0;
WatchdogReset = 0;
SDIOReset = 0;
JTagReset = 0;
EFuseReset = 0;
PowerGlitcch = 0;
CPULockup = 0;
UnknownReset = 0;
FacctoryReset = 0;
LiveTime = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The list of _motor_t records; _setequipments assigns a new list object, so a reference kept to
 * the old list stops following updates.
 */
public static anywheresoftware.b4a.objects.collections.List _client_equipments = null;
/**
 * Entries are java.util.Map {Name, Commands}, where each command is a Map {Motor: _motor_t,
 * Command: _motor_cmd_t}.
 */
public static anywheresoftware.b4a.objects.collections.List _client_automation = null;
/**
 * Entries are java.util.Map {Name, Keys, Commands}, where each command is an Object[] tag whose
 * third element, when present, is a _motor_cmd_t.
 */
public static anywheresoftware.b4a.objects.collections.List _client_voice_assistant = null;
public static com.welsarix.trs.starter._profile_t _client_profile = null;
public static com.welsarix.trs.starter._certificate_t _client_certs = null;
public static com.galvobex.webservice.APIHandler _apihandler = null;
public static boolean _activitylaunched = false;
public static anywheresoftware.b4a.objects.CSBuilder _statusmessage = null;
public static anywheresoftware.b4a.objects.CSBuilder _resultmessage = null;
/**
 * Serial to _ehs_states, filled lazily by _getehsstatebyserial.
 */
public static anywheresoftware.b4a.objects.collections.Map _ehsstates = null;
public static boolean _smart_serv = false;
public static boolean _ehs_counter_show = false;
/**
 * A one-shot flag: a 210 reply to "Remove Device" acts on the device page only while it is set,
 * and clears it.
 */
public static boolean _reload_equipments = false;
public static int _xst_norm = 0;
public static int _xst_pro = 0;
public static int _xst_att = 0;
public static int _xrec_step1 = 0;
/**
 * 0 for a sign-in code, _xrec_step1 while a password recovery waits for its code.
 */
public static int _configcode = 0;
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static fingerprint.FingerprintHelper _fingerprint = null;
public dateutils _dateutils = null;
public main _main = null;
public kepservice _kepservice = null;
public xuiassets _xuiassets = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Gives every process-wide field a fresh object; the Lists and Maps are only created here, and
 * _service_create Initializes them before use.
 */
public static String  _process_globals() throws Exception{
_client_equipments = new anywheresoftware.b4a.objects.collections.List();
_client_automation = new anywheresoftware.b4a.objects.collections.List();
_client_voice_assistant = new anywheresoftware.b4a.objects.collections.List();
_client_profile = new com.welsarix.trs.starter._profile_t();
_client_certs = new com.welsarix.trs.starter._certificate_t();
_apihandler = new com.galvobex.webservice.APIHandler();
_activitylaunched = false;
_statusmessage = new anywheresoftware.b4a.objects.CSBuilder();
_resultmessage = new anywheresoftware.b4a.objects.CSBuilder();
_ehsstates = new anywheresoftware.b4a.objects.collections.Map();
_smart_serv = false;
_ehs_counter_show = false;
_reload_equipments = false;
// Protection states of an EHS panel: normal, protected, under attack. None is 0, so the first
// report after a panel is built always counts as a change.
_xst_norm = (int) (1);
_xst_pro = (int) (2);
_xst_att = (int) (3);
_xrec_step1 = (int) (1);
_configcode = (int) (0);
_settings = new anywheresoftware.b4a.objects.collections.Map();
runtimePermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_devicesocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_lastseen = new anywheresoftware.b4a.objects.collections.Map();
_deviceconfigs = new anywheresoftware.b4a.objects.collections.Map();
_alarmplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_fingerprint = new fingerprint.FingerprintHelper();
return "";
}
/**
 * Everything the app keeps lives in one settings map in the internal folder; it is read back here
 * and every change is written through _savesettings.
 */
public static String  _service_create() throws Exception{
// Initialized first so that, with no settings file, the map is empty but usable and every
// GetDefault returns its default.
_settings.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.map")) { 
// ReadMap returns a new map that replaces the empty one.
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.map");};
// Profile, certificate and device list come from the settings before the code below that reads
// them; an absent key gives "" to the parser.
_client_profile = xuiassets._parseprofile(processBA,BA.ObjectToString(_settings.GetDefault((Object)("Profile"),(Object)(""))));
_client_certs = xuiassets._parsecertificate(processBA,BA.ObjectToString(_settings.GetDefault((Object)("Certificate"),(Object)(""))));
_client_equipments = xuiassets._parsemotorlist(processBA,BA.ObjectToString(_settings.GetDefault((Object)("Equipments"),(Object)(""))));
// Both lists are emptied here because _loadautomations only appends to them, so each start loads
// the saved entries once.
_client_automation.Initialize();
_client_voice_assistant.Initialize();
// The automations and the voice assistant's commands come back from the settings.
_loadautomations();
_ehsstates.Initialize();
_lastseen.Initialize();
_deviceconfigs.Initialize();
// Needs both the device list and the settings loaded, which is why it comes after them.
_applyreverse();
// The devices are reached over UDP: each command goes from this socket to port 1010 at the
// device's IP, and the devices' messages come back to it (_devices_packetarrived).
_devicesocket.Initialize(processBA,"Devices",(int) (0),(int) (8192));
_smart_serv = BA.ObjectToBoolean(_settings.GetDefault((Object)("SmartService"),(Object)(false)));
_ehs_counter_show = BA.ObjectToBoolean(_settings.GetDefault((Object)("EHSCounter"),(Object)(false)));
// The web API's address is a setting; its default is the app's api_url resource.
_apihandler.Initialize(processBA,starter.getObject(),"API",BA.ObjectToString(_settings.GetDefault((Object)("ApiUrl"),(Object)(BA.applicationContext.getString(R.string.api_url)))));
// Only a saved session is handed to the API handler; with an empty Session it starts without one,
// as before sign-in.
if (_client_profile.Session.length()>0) { 
_apihandler.setClientSession(_client_profile.Session);
_apihandler.setClientKEY(_client_profile.Key);
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// Closing the socket ends its packet events; _sendrequest after this point fails into its catch
// and is only logged.
_devicesocket.Close();
return "";
}
/**
 * The state record of an EHS panel, made on first use with the device's title.
 */
public static com.welsarix.trs.starter._ehs_states  _getehsstatebyserial(String _serial) throws Exception{
com.welsarix.trs.starter._ehs_states _st = null;
if (_ehsstates.ContainsKey((Object)(_serial))) { 
return (com.welsarix.trs.starter._ehs_states)(_ehsstates.Get((Object)(_serial)));};
_st = new com.welsarix.trs.starter._ehs_states();
_st.Initialize();
_st.Title = _serial;
// The loop does not stop at the first match, so the last device with that serial gives the title;
// with no match the serial stays the title. The record is cached, so a later change to the device
// list does not update its Title.
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Serial.equals(_serial)) { 
_st.Title = ((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Title;};
}
_ehsstates.Put((Object)(_serial),(Object)(_st));
return _st;
}
/**
 * The step of the sign-in form's code screen: _xrec_step1 while a password recovery waits for its
 * code, else 0 (a sign-in code).
 */
public static int  _getconfigcode() throws Exception{
return _configcode;
}
/**
 * Back on the sign-in form drops a recovery in progress.
 */
public static String  _clearlegacykeys() throws Exception{
_configcode = (int) (0);
// The recovery username is cleared along with the step, so the next code screen starts a plain
// sign-in.
_apihandler.setRecoveryUsername("");
return "";
}
public static String  _notifyguestauth() throws Exception{
// Only logs the username the recovery code was sent to.
anywheresoftware.b4a.keywords.Common.LogImpl("0auth","waiting for the code sent to "+_apihandler.getRecoveryUsername(),0);
return "";
}
public static boolean  _getsetting(String _key) throws Exception{
// A key never stored reads as false.
return BA.ObjectToBoolean(_settings.GetDefault((Object)(_key),(Object)(false)));
}
public static String  _putsetting(String _key,Object _value) throws Exception{
// Every put rewrites the whole settings file, so a series of changes writes the file once per
// change.
_settings.Put((Object)(_key),_value);
_savesettings();
return "";
}
/**
 * The app's PIN: stored only when enabled with a 6-digit code; disabling clears it.
 */
public static String  _setapppincode(boolean _enabled,String _pin) throws Exception{
// Enabled with "123456" stores it; enabled with a code of another length, such as "12345", changes
// nothing and keeps the old PIN; disabled stores "" whatever _pin holds.
if (_enabled && _pin.length()==6) { 
_putsetting("PinCode",(Object)(_pin));}
else if(anywheresoftware.b4a.keywords.Common.Not(_enabled)) { 
_putsetting("PinCode",(Object)(""));};
return "";
}
public static boolean  _hasvalidpincode() throws Exception{
// An absent or cleared PIN is "" of length 0, so this is false until a 6-digit code is stored.
return BA.ObjectToString(_settings.GetDefault((Object)("PinCode"),(Object)(""))).length()==6;
}
public static String  _setappfingercheck(boolean _checked) throws Exception{
return _putsetting("FingerCheck",(Object)(_checked));
}
public static boolean  _isfingerpinenabled() throws Exception{
return _getsetting("FingerCheck");
}
public static String  _setsmartservicestate(boolean _checked) throws Exception{
// The static copy is kept in step with the stored setting, so _issmartserviceset answers without
// reading the map.
_smart_serv = _checked;
return _putsetting("SmartService",(Object)(_checked));
}
public static boolean  _issmartserviceset() throws Exception{
return _smart_serv;
}
public static String  _setehsquestion(boolean _checked) throws Exception{
return _putsetting("EHSQuestion",(Object)(_checked));
}
public static boolean  _isehsquestionset() throws Exception{
return _getsetting("EHSQuestion");
}
/**
 * Whether starting or stopping an EHS panel's protection asks first: the EHS question setting.
 */
public static boolean  _askconfirmation() throws Exception{
return _isehsquestionset();
}
public static String  _setehscountershow(boolean _checked) throws Exception{
// The static copy follows the stored setting, the same way _smart_serv does.
_ehs_counter_show = _checked;
return _putsetting("EHSCounter",(Object)(_checked));
}
public static String  _setrsquestion(boolean _checked) throws Exception{
return _putsetting("RSQuestion",(Object)(_checked));
}
public static boolean  _isrsquestionset() throws Exception{
return _getsetting("RSQuestion");
}
public static String  _setstopalarmatstartup(boolean _checked) throws Exception{
return _putsetting("StopAlarm",(Object)(_checked));
}
public static boolean  _isstartupstopperset() throws Exception{
return _getsetting("StopAlarm");
}
/**
 * The chosen alarm sound, 0 to 4, and its file in the assets.
 */
public static int  getAlarm() throws Exception{
// 0 when never chosen; ObjectToNumber also reads the value back from the text that the settings
// file holds.
return (int)(BA.ObjectToNumber(_settings.GetDefault((Object)("Alarm"),(Object)(0))));
}
public static String  setAlarm(int _index) throws Exception{
return _putsetting("Alarm",(Object)(_index));
}
public static String  alarmSoundName(int _index) throws Exception{
// Index 3 gives "alarm3.mp3"; no range check is made here, so the index must name a file that
// exists in the assets.
return "alarm"+BA.NumberToString(_index)+".mp3";
}
/**
 * SMS mode of an EHS panel, by serial: its commands then go as SMS to the panel's SIM.
 */
public static String  _setehssms(String _serial,boolean _on) throws Exception{
// Stored under "SMS_<serial>", one flag per panel.
return _putsetting("SMS_"+_serial,(Object)(_on));
}
public static boolean  _isserialknown(String _serial) throws Exception{
// Reads the same "SMS_<serial>" flag, so it is false for a serial whose SMS mode was never set.
return _getsetting("SMS_"+_serial);
}
public static String  _setprofilename(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
anywheresoftware.b4a.objects.collections.Map _m = null;
// The in-memory profile changes first, and the saved copy follows below.
_client_profile.Name = _name;
// The saved profile takes the new name too, so the app starts with it the next time.
_parser.Initialize(BA.ObjectToString(_settings.GetDefault((Object)("Profile"),(Object)(""))));
_m = _parser.NextObject();
_m.Put((Object)("Name"),(Object)(_name));
_gen.Initialize(_m);
_putsetting("Profile",(Object)(_gen.ToString()));
return "";
}
public static boolean  _isclientcertscomplete() throws Exception{
// All four must hold; after Initialize, Stop is 0, so a reset certificate always counts as
// incomplete.
return _client_certs.IsInitialized && _client_certs.CA.length()>0 && _client_certs.CC.length()>0 && _client_certs.CK.length()>0 && _client_certs.Stop>0;
}
/**
 * The ticket list (1005) and a ticket (1006) go to main's pages; a new ticket (215) shows the list
 * again. The messenger's reply (216) comes back with its Base64 text as the tag and an attached file
 * (217) with its name; a downloaded file (1012) is the Base64 of its bytes, written to the internal
 * folder under the tag's name and shown in its bubble.
 */
public static String  _ticketreply(long _id,String _result,String _tag) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
if (_id==1005) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"ShowTickets",(Object)(_result));}
else if(_id==1006) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"ShowTicketInfo",(Object)(_result));}
else if(_id==215) { 
main.mostCurrent._support._loadtickets_click();}
else if(_id==216) { 
main.mostCurrent._messenger._addmessage(_tag,anywheresoftware.b4a.keywords.Common.True);}
else if(_id==217) { 
main.mostCurrent._messenger._addimage(_tag,"",anywheresoftware.b4a.keywords.Common.True);}
else if(_id==1012) { 
_data = new anywheresoftware.b4a.objects.StringUtils().DecodeBase64(_result);
// Opened with append False, so a file of the same name is overwritten by the new bytes.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tag,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
// The bubble is refreshed only after the stream is closed, when the file is complete.
main.mostCurrent._messenger._updatedownloadedimage(_tag);};
return "";
}
public static anywheresoftware.b4a.objects.RuntimePermissions runtimePermissions = null;
public static anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _devicesocket = null;
public static anywheresoftware.b4a.objects.collections.Map _lastseen = null;
public static anywheresoftware.b4a.objects.collections.Map _deviceconfigs = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _alarmplayer = null;
/**
 * The device list of an eq-list reply (a JSON array that xuiassets reads), kept and saved.
 */
public static String  _setequipments(String _json) throws Exception{
// The parsed list replaces the old one, then Reverse is restored from the settings before the list
// is saved, so the saved list and the in-memory list agree.
_client_equipments = xuiassets._parsemotorlist(processBA,_json);
_applyreverse();
_saveequipments();
return "";
}
/**
 * Reverse is the phone's own setting of a motor: the list's writer and reader do not carry it, so
 * it is kept per serial.
 */
public static String  _applyreverse() throws Exception{
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
com.welsarix.trs.starter._motor_t _m = (com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i));
// A serial with no stored flag reads as false, so a motor never reversed on this phone stays
// unreversed.
_m.Reverse = _getsetting("Reverse_"+_m.Serial);
}
return "";
}
public static String  _saveequipments() throws Exception{
// Written through xuiassets' writer, the same writer _motortomap uses, so the saved list and the
// automations' motors have one shape.
return _putsetting("Equipments",(Object)(xuiassets._motorstojson(processBA,_client_equipments)));
}
public static String  _removemotoronlocal(com.welsarix.trs.starter._motor_t _motor) throws Exception{
// Walks backwards so RemoveAt does not shift entries not yet visited, and every entry with that
// serial goes: [A, B, A] removing A removes index 2, keeps B, then removes index 0, leaving [B].
for (int _i = _client_equipments.getSize()-1; _i >= 0; _i--) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Serial.equals(_motor.Serial)) { 
_client_equipments.RemoveAt(_i);};
}
return _saveequipments();
}
public static String  _updatemotoronlocal(com.welsarix.trs.starter._motor_t _motor) throws Exception{
// The merge into the list is xuiassets' work; Reverse is then put by serial without saving,
// because _saveequipments writes the whole map, this key included, right after.
xuiassets._mergemotor(processBA,_motor,_client_equipments);
_settings.Put((Object)("Reverse_"+_motor.Serial),(Object)(_motor.Reverse));
return _saveequipments();
}
public static boolean  _hasequipmentip(String _ip) throws Exception{
// The first device whose IP matches exactly decides the answer.
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).IP.equals(_ip)) { 
return anywheresoftware.b4a.keywords.Common.True;};
}
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The device of that title; an uninitialized record when there is none.
 */
public static com.welsarix.trs.starter._motor_t  _getmotorbytitle(String _title) throws Exception{
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Title.equals(_title)) { 
return (com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i));};
}
// A record that is not found has null fields and IsInitialized false, so callers test
// IsInitialized before using it.
return new com.welsarix.trs.starter._motor_t();
}
public static String  _gettitlebyip(String _ip) throws Exception{
// First exact IP match; "" when no device has that IP.
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).IP.equals(_ip)) { 
return ((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Title;};
}
return "";
}
/**
 * Online: the device has sent a message within the last 15 seconds, the countdown an EHS panel
 * shows before it counts its device as gone.
 */
public static boolean  _islocaldeviceonline(String _serial) throws Exception{
// Strictly under 15000 ms: a device last heard 14999 ms ago is online, one heard 15000 ms ago is
// not, and a serial never heard is offline.
return _lastseen.ContainsKey((Object)(_serial)) && anywheresoftware.b4a.keywords.DateTime.getNow()-BA.ObjectToLongNumber(_lastseen.Get((Object)(_serial)))<15000;
}
/**
 * The four zones of an EHS panel; their names are kept per serial (ZoneNameChanger), "سنسور <n>"
 * until named.
 */
public static com.welsarix.trs.starter._sensor_conf_t[]  _getsensorconfs(String _serial) throws Exception{
// Always four zones with IDs 1 to 4, so the keys read are "Zone1_<serial>" to "Zone4_<serial>".
com.welsarix.trs.starter._sensor_conf_t[] _confs = new com.welsarix.trs.starter._sensor_conf_t[(int) (4)];
for (int _i = 0; _i < _confs.length; _i++) {
_confs[_i] = new com.welsarix.trs.starter._sensor_conf_t();
_confs[_i].Initialize();
_confs[_i].ID = (byte) (_i+1);
// A zone never named reads the default name with its number appended.
_confs[_i].Name = BA.ObjectToString(_settings.GetDefault((Object)("Zone"+BA.NumberToString(_i+1)+"_"+_serial),(Object)("\u0633\u0646\u0633\u0648\u0631 "+BA.NumberToString(_i+1))));
}
return _confs;
}
public static String  _setzonename(String _serial,int _id,String _name) throws Exception{
// _id is the 1-based zone ID, giving the same "Zone<id>_<serial>" key that _getsensorconfs reads.
return _putsetting("Zone"+BA.NumberToString(_id)+"_"+_serial,(Object)(_name));
}
/**
 * Sends a command to its device: UDP to port 1010 at the command's IP, sealed by xcipher with the
 * command's Key when it is Safe. A device that cannot be reached is only logged.
 */
public static String  _sendrequest(com.welsarix.trs.starter._motor_cmd_t _cmd) throws Exception{
// The text goes as written unless Safe is set.
String _text = _cmd.CMD;
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
if (_cmd.Safe) { 
_text = xcipher.cipher(processBA,_cmd.CMD,_cmd.Key);};
try {
// The (possibly sealed) text is sent as UTF-8 bytes to the fixed device port 1010.
_packet.Initialize(_text.getBytes("UTF8"),_cmd.IP,(int) (1010));
_devicesocket.Send(_packet);
} 
       catch (Exception e) {
			// Any exception while building or sending the packet is only logged under "device";
			// the caller always gets "" and is not told.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0device",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * A request of the device menu (xmotorrow): its answer comes back as "SYS_R...|<config>".
 */
public static String  _senddevicecommand(String _ip,String _command) throws Exception{
com.welsarix.trs.starter._motor_cmd_t _cmd = new com.welsarix.trs.starter._motor_cmd_t();
// After Initialize, Safe is false and Key is "", so device-menu requests always go as plain text.
_cmd.Initialize();
_cmd.IP = _ip;
_cmd.CMD = _command;
return _sendrequest(_cmd);
}
/**
 * Each of these requests one config block; its answer starts with the same request text before
 * "|", which is the key _keepconfig stores it under.
 */
public static String  _getadminconfig(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RADMIN");
}
public static String  _getnetworkconfig(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RNET");
}
public static String  _getserversconfig(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RSERVERS");
}
public static String  _getnodesconfig(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RNODES");
}
public static String  _getrfconfig(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RRF");
}
public static String  _getmactable(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_RMAC");
}
public static String  _prepareupgrade(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_UPGRADE");
}
public static String  _rebootdevice(String _ip) throws Exception{
return _senddevicecommand(_ip,"SYS_REBOOT");
}
/**
 * A device's message, "<serial>:<body>". An answer to a device-menu request ("SYS_...|<config>")
 * is kept by its request, parsed where xuiassets has a reader, and ends the request's progress
 * dialog; the screens that show them are not in this program. Every other message goes to main's
 * controls and, for an EHS panel's states, to kepservice's alerts.
 */
public static String  _devices_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
// Only the bytes the packet holds (offset and length) are decoded, as UTF-8.
String _msg = anywheresoftware.b4a.keywords.Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
// The text before the first ':' is the serial and the rest the body, so a body may itself hold
// colons; a message without ':' makes indexOf return -1 and substring throw.
String _serial = _msg.substring((int) (0),_msg.indexOf(":"));
String _body = _msg.substring((int) (_msg.indexOf(":")+1));
// Recorded before any dispatch, so every message, config answers included, counts toward
// _islocaldeviceonline.
_lastseen.Put((Object)(_serial),(Object)(anywheresoftware.b4a.keywords.DateTime.getNow()));
// "SN1:SYS_RNET|{...}" gives the request "SYS_RNET" and the config "{...}"; a SYS_ body without
// "|" falls through to the paths below.
if (_body.startsWith("SYS_") && _body.contains("|")) { 
_keepconfig(_body.substring((int) (0),_body.indexOf("|")),_body.substring((int) (_body.indexOf("|")+1)));
// A settings screen opens with its device's config (settingsactivity, when it asked).
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(settingsactivity.getObject()),"ConfigArrived",(Object)(_body.substring((int) (0),_body.indexOf("|"))),(Object)(_body.substring((int) (_body.indexOf("|")+1))));
// Hides whatever progress dialog is open when a config answer arrives.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";};
// The answer to a settings screen's save goes back to that screen.
if (_serial.equals(_savingserial) && (_body.equals("Success") || _body.equals("failed"))) { 
_configsaved(_body);
return "";};
// All other messages from any device go to _ehsalert first and then to main, in that order.
_ehsalert(_serial,_body);
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(main.getObject()),"DeviceMessage",(Object)(_serial),(Object)(_body));
return "";
}
public static String  _keepconfig(String _request,String _config) throws Exception{
// switchObjectToInt gives the index of the matching name, or -1 for the default branch.
switch (BA.switchObjectToInt(_request,"SYS_RADMIN","SYS_RNET","SYS_RNODES","SYS_RMAC")) {
case 0: {
// Stored under the request text, so a later answer to the same request replaces the earlier one.
_deviceconfigs.Put((Object)(_request),(Object)(xuiassets._parseadminconf(processBA,_config)));
 break; }
case 1: {
_deviceconfigs.Put((Object)(_request),(Object)(xuiassets._parsenetworkconf(processBA,_config)));
 break; }
case 2: {
_deviceconfigs.Put((Object)(_request),(Object)(xuiassets._parsenodeconf(processBA,_config)));
 break; }
case 3: {
_deviceconfigs.Put((Object)(_request),(Object)(xuiassets._parsemactableconf(processBA,_config)));
 break; }
default: {
// The allowed servers, the RF codes (xuiassets._getradio reads keys that are hidden) and the
// upgrade's answer are kept as the device sent them.
_deviceconfigs.Put((Object)(_request),(Object)(_config));
 break; }
}
return "";
}
/**
 * An EHS panel's protection, attack, emergency, power and battery messages raise kepservice's
 * alerts (when it runs); the panel's state record keeps what was alerted, so an alert is not
 * repeated.
 */
public static String  _ehsalert(String _serial,String _body) throws Exception{
// The state record is created on first use for a serial.
com.welsarix.trs.starter._ehs_states _st = _getehsstatebyserial(_serial);
// Exact matches: PROTECTED and UNPROTECTED both clear Attack and Emergency, so a new protection
// state starts with no alert marked.
if (_body.equals("PROTECTED")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"StartSecurity",(Object)(_serial));
_st.Security = anywheresoftware.b4a.keywords.Common.True;
_st.Attack = anywheresoftware.b4a.keywords.Common.False;
_st.Emergency = anywheresoftware.b4a.keywords.Common.False;};
if (_body.equals("UNPROTECTED")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"StopSecurity",(Object)(_serial));
_st.Security = anywheresoftware.b4a.keywords.Common.False;
_st.Attack = anywheresoftware.b4a.keywords.Common.False;
_st.Emergency = anywheresoftware.b4a.keywords.Common.False;};
// A suffix that includes its space: a body such as "<zone> Danger" matches, while a bare "Danger"
// does not; the checks are separate ifs, so one body could match more than one.
if (_body.endsWith(" Danger")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"SecurityAttack",(Object)(_serial));
_st.Attack = anywheresoftware.b4a.keywords.Common.True;};
if (_body.endsWith(" Critical")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"EmergencySignal",(Object)(_serial));
_st.Emergency = anywheresoftware.b4a.keywords.Common.True;};
// The power messages only raise kepservice alerts and leave the state record as it was.
if (_body.equals("PWR OFF")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"PowerOffDetected",(Object)(_serial));};
if (_body.equals("PWR ON")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"PowerOnDetected",(Object)(_serial));};
// A damaged backup battery (the state the panel draws in red) is the low-battery alert.
if (_body.startsWith("BATT=DAMAGED")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(kepservice.getObject()),"LowBatteryNotif",(Object)(_serial));};
return "";
}
/**
 * The chosen alarm sound, played when a panel shows an attack or an emergency, until StopAlarm.
 */
public static String  _playalarm() throws Exception{
try {
// Any sound already playing is stopped first so only one plays, and the player is initialized
// again for the new file.
_stopalarm();
_alarmplayer.Initialize();
// The file comes from the assets through alarmSoundName(getAlarm()); a missing asset lands in the
// catch and is only logged.
_alarmplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),alarmSoundName(getAlarm()));
_alarmplayer.Play();
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0alarm",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _stopalarm() throws Exception{
// The guard keeps Stop from being called on a player that was never prepared or is already silent.
if (_alarmplayer.IsInitialized() && _alarmplayer.IsPlaying()) { 
_alarmplayer.Stop();};
return "";
}
/**
 * The voice assistant's commands (assistantform, xassistant): Maps {Name, Keys, Commands} found by
 * "Name"; every change is kept in the settings (_savevoiceassistant).
 */
public static boolean  _voiceassistantexists(String _name) throws Exception{
// Names match exactly and with case, through String.equals in _indexbyname.
return _indexbyname(_client_voice_assistant,_name)>-1;
}
public static String  _addvoiceassistant(anywheresoftware.b4a.objects.collections.Map _va) throws Exception{
// No name check here; _voiceassistantexists lets callers test first, and with duplicate names
// every lookup reaches only the first entry.
_client_voice_assistant.Add((Object)(_va.getObject()));
return _savevoiceassistant();
}
public static String  _updatevoiceassistant(String _oldname,anywheresoftware.b4a.objects.collections.Map _va) throws Exception{
// An old name that is not found leaves the list unchanged, yet the settings are written again.
int _i = _indexbyname(_client_voice_assistant,_oldname);
if (_i>-1) { 
_client_voice_assistant.Set(_i,(Object)(_va.getObject()));};
return _savevoiceassistant();
}
public static String  _removevoiceassistant(String _name) throws Exception{
int _i = _indexbyname(_client_voice_assistant,_name);
// An unknown name removes nothing; the list is still saved.
if (_i>-1) { 
_client_voice_assistant.RemoveAt(_i);};
return _savevoiceassistant();
}
/**
 * The automations (automationform, xautomation, main's home page): Maps {Name, Commands} found by
 * "Name"; every change is kept in the settings (_saveautomations).
 */
public static boolean  _hasautomation(String _name) throws Exception{
return _indexbyname(_client_automation,_name)>-1;
}
public static String  _addautomation(anywheresoftware.b4a.objects.collections.Map _automation) throws Exception{
// Added without a name check, like the voice commands; _hasautomation is the test for duplicates.
_client_automation.Add((Object)(_automation.getObject()));
return _saveautomations();
}
public static String  _updateautomation(anywheresoftware.b4a.objects.collections.Map _automation,String _originalname) throws Exception{
int _i = _indexbyname(_client_automation,_originalname);
if (_i>-1) { 
_client_automation.Set(_i,(Object)(_automation.getObject()));};
return _saveautomations();
}
public static String  _removeautomation(String _name) throws Exception{
int _i = _indexbyname(_client_automation,_name);
if (_i>-1) { 
_client_automation.RemoveAt(_i);};
return _saveautomations();
}
/**
 * The index of the Map whose "Name" is _name in a list of Maps; -1 when there is none.
 */
public static int  _indexbyname(anywheresoftware.b4a.objects.collections.List _list,String _name) throws Exception{
for (int _i = 0; _i < _list.getSize(); _i++) {
// Every element must be a java.util.Map; its "Name" is compared as text, and the first match wins.
if (BA.ObjectToString(((java.util.Map)(_list.Get(_i))).get("Name")).equals(_name)) { 
return _i;};
}
return (int) (-1);
}
/**
 * The automations as JSON in the settings: each command's motor as the device list is written
 * (xuiassets), its command as a Map of the _motor_cmd_t fields.
 */
public static String  _saveautomations() throws Exception{
anywheresoftware.b4a.objects.collections.List _out = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_out.Initialize();
for (int _i = 0; _i < _client_automation.getSize(); _i++) {
anywheresoftware.b4a.objects.collections.Map _a = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_client_automation.Get(_i)));
anywheresoftware.b4a.objects.collections.List _cmds = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_a.Get((Object)("Commands"))));
anywheresoftware.b4a.objects.collections.List _items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
for (int _j = 0; _j < _cmds.getSize(); _j++) {
java.util.Map _c = (java.util.Map)(_cmds.Get(_j));
// Each in-memory command becomes {Motor: map, Command: map}, so the JSON generator sees only maps,
// lists and plain values.
_items.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Motor"),_motortomap((com.welsarix.trs.starter._motor_t)(_c.get("Motor"))).getObject(),(Object)("Command"),_cmdtomap((com.welsarix.trs.starter._motor_cmd_t)(_c.get("Command"))).getObject()}).getObject());
}
// Only Name and Commands are written; any other key an automation map holds is not saved.
_out.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Name"),_a.Get((Object)("Name")),(Object)("Commands"),_items.getObject()}).getObject());
}
// Initialize2 is the generator's entry for a top-level list, so the saved value is a JSON array.
_gen.Initialize2(_out);
return _putsetting("Automations",(Object)(_gen.ToString()));
}
/**
 * The voice assistant's commands as JSON in the settings: a command's tag {isAutomation, title[,
 * command]} as an array whose command is a Map of the _motor_cmd_t fields.
 */
public static String  _savevoiceassistant() throws Exception{
anywheresoftware.b4a.objects.collections.List _out = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_out.Initialize();
for (int _i = 0; _i < _client_voice_assistant.getSize(); _i++) {
anywheresoftware.b4a.objects.collections.Map _v = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_client_voice_assistant.Get(_i)));
anywheresoftware.b4a.objects.collections.List _cmds = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_v.Get((Object)("Commands"))));
anywheresoftware.b4a.objects.collections.List _tags = new anywheresoftware.b4a.objects.collections.List();
_tags.Initialize();
for (int _j = 0; _j < _cmds.getSize(); _j++) {
Object[] _t = (Object[])(_cmds.Get(_j));
// A tag longer than two carries a _motor_cmd_t in its third place, which is turned into a map;
// only the first three elements are kept, and shorter tags are written as they are.
if (_t.length>2) { 
_tags.Add((Object)(new Object[] {_t[0],_t[1],_cmdtomap((com.welsarix.trs.starter._motor_cmd_t)(_t[2])).getObject()}));}
else {
_tags.Add((Object)(_t));};
}
// Name, Keys and the converted tags are the only keys written for each entry.
_out.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Name"),_v.Get((Object)("Name")),(Object)("Keys"),_v.Get((Object)("Keys")),(Object)("Commands"),_tags.getObject()}).getObject());
}
_gen.Initialize2(_out);
return _putsetting("VoiceAssistant",(Object)(_gen.ToString()));
}
/**
 * The automations and the voice assistant's commands kept in the settings, read back into the
 * shapes the pages use: motors and commands as _motor_t and _motor_cmd_t, tags as Object[].
 */
public static String  _loadautomations() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.List _lst = null;
// "[]" when nothing was ever saved, which gives an empty list and no entries.
_parser.Initialize(BA.ObjectToString(_settings.GetDefault((Object)("Automations"),(Object)("[]"))));
_lst = _parser.NextArray();
for (int _i = 0; _i < _lst.getSize(); _i++) {
java.util.Map _a = (java.util.Map)(_lst.Get(_i));
java.util.List _cmds = (java.util.List)(_a.get("Commands"));
for (int _j = 0; _j < _cmds.size(); _j++) {
java.util.Map _c = (java.util.Map)(_cmds.get(_j));
// The parsed maps are changed in place, so the entry added below holds _motor_t and _motor_cmd_t
// objects, the shape _saveautomations casts to.
_c.put("Motor",_maptomotor((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_c.get("Motor")))));
_c.put("Command",_maptocmd((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_c.get("Command")))));
}
// Appended to the list _service_create emptied just before.
_client_automation.Add((Object)(_a));
}
_parser.Initialize(BA.ObjectToString(_settings.GetDefault((Object)("VoiceAssistant"),(Object)("[]"))));
_lst = _parser.NextArray();
for (int _i = 0; _i < _lst.getSize(); _i++) {
java.util.Map _v = (java.util.Map)(_lst.Get(_i));
java.util.List _cmds = (java.util.List)(_v.get("Commands"));
for (int _j = 0; _j < _cmds.size(); _j++) {
// JSON arrays come back as lists, which are turned into the Object[] tags that _savevoiceassistant
// and the pages cast to.
java.util.List _t = (java.util.List)(_cmds.get(_j));
if (_t.size()>2) { 
_cmds.set(_j,(Object)(new Object[] {_t.get(0),_t.get(1),_maptocmd((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_t.get(2))))}));}
else {
// A tag of two elements keeps its first two as they are.
_cmds.set(_j,(Object)(new Object[] {_t.get(0),_t.get(1)}));};
}
_client_voice_assistant.Add((Object)(_v));
}
return "";
}
/**
 * A motor as a Map, the way the device list is written (xuiassets), and back the way it is read.
 */
public static anywheresoftware.b4a.objects.collections.Map  _motortomap(com.welsarix.trs.starter._motor_t _m) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Writes a one-element list with xuiassets' writer and parses it back, so the map has exactly the
// keys the saved device list has.
_parser.Initialize(xuiassets._motorstojson(processBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {(Object)(_m)})));
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parser.NextArray().Get((int) (0))));
}
public static com.welsarix.trs.starter._motor_t  _maptomotor(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_m.getObject()}));
// The inverse: a one-element JSON array through the list reader, taking element 0, so Reverse is
// not restored by this path.
return (com.welsarix.trs.starter._motor_t)(xuiassets._parsemotorlist(processBA,_gen.ToString()).Get((int) (0)));
}
public static anywheresoftware.b4a.objects.collections.Map  _cmdtomap(com.welsarix.trs.starter._motor_cmd_t _cmd) throws Exception{
// Exactly the five keys _maptocmd reads back.
return anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("CMD"),(Object)(_cmd.CMD),(Object)("IP"),(Object)(_cmd.IP),(Object)("Serial"),(Object)(_cmd.Serial),(Object)("Safe"),(Object)(_cmd.Safe),(Object)("Key"),(Object)(_cmd.Key)});
}
public static com.welsarix.trs.starter._motor_cmd_t  _maptocmd(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
com.welsarix.trs.starter._motor_cmd_t _cmd = new com.welsarix.trs.starter._motor_cmd_t();
_cmd.Initialize();
_cmd.CMD = BA.ObjectToString(_m.Get((Object)("CMD")));
_cmd.IP = BA.ObjectToString(_m.Get((Object)("IP")));
_cmd.Serial = BA.ObjectToString(_m.Get((Object)("Serial")));
_cmd.Safe = BA.ObjectToBoolean(_m.Get((Object)("Safe")));
_cmd.Key = BA.ObjectToString(_m.Get((Object)("Key")));
return _cmd;
}
/**
 * The one config save awaiting its answer: a new _setdeviceconfig overwrites both, and
 * _configsaved clears both.
 */
public static String _savingserial = "";
public static String _savingcmd = "";
/**
 * A settings screen's save: {the device's IP, "SYS_W...|<config>", the device's key when its
 * commands go sealed, else ""}. The device answers Success or failed (_devices_packetarrived), which
 * _configsaved hands back to the screen that saved.
 */
public static String  _setdeviceconfig(String[] _conf) throws Exception{
com.welsarix.trs.starter._motor_cmd_t _cmd = new com.welsarix.trs.starter._motor_cmd_t();
_cmd.Initialize();
_cmd.IP = _conf[(int) (0)];
_cmd.CMD = _conf[(int) (1)];
_cmd.Key = _conf[(int) (2)];
// Safe holds exactly when a key is given, so "" sends the config as plain text.
_cmd.Safe = _conf[(int) (2)].length()>0;
// "SYS_WADMIN|{...}" gives "SYS_WADMIN"; the command must hold "|", otherwise indexOf returns -1
// and substring throws before anything is sent.
_savingcmd = _conf[(int) (1)].substring((int) (0),_conf[(int) (1)].indexOf("|"));
// The serial is found by IP and the last match wins; with no matching device _savingserial keeps
// whatever it held.
for (int _i = 0; _i < _client_equipments.getSize(); _i++) {
if (((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).IP.equals(_cmd.IP)) { 
_savingserial = ((com.welsarix.trs.starter._motor_t)(_client_equipments.Get(_i))).Serial;};
}
return _sendrequest(_cmd);
}
/**
 * The device's answer to a save, to the screen that saved, in the word that screen tests for:
 * ehsadminactivity "Success", ehsusersactivity and remotecodesactivity "SUCCESS"; a refusal is
 * "FAILED".
 */
public static String  _configsaved(String _body) throws Exception{
String _cmd = _savingcmd;
// Only the exact word "Success" counts; "failed" turns into "FAILED" for every screen.
boolean _ok = _body.equals("Success");
// Cleared before the screen is told, so a repeated answer from the device goes on to the normal
// message path.
_savingserial = "";
_savingcmd = "";
// A command not in this list gives -1, so no screen is told, though the tracked save is still
// cleared.
switch (BA.switchObjectToInt(_cmd,"SYS_WADMIN","SYS_WUSER","SYS_WI")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(ehsadminactivity.getObject()),"ConfigResult",(Object)(_ok ? "Success" : "FAILED"));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(ehsusersactivity.getObject()),"SaveResult",(Object)(_ok ? "SUCCESS" : "FAILED"));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(remotecodesactivity.getObject()),"ConfigResult",(Object)(_ok ? "SUCCESS" : "FAILED"));
 break; }
}
return "";
}
/**
 * The settings screens leave: the configs kept from the devices' answers are dropped, so each
 * screen reads its device again.
 */
public static String  _resetsettingsmap() throws Exception{
// Initialize on an existing map empties it.
_deviceconfigs.Initialize();
return "";
}
public static String  _savesettings() throws Exception{
// WriteMap stores every value as text, which is why readers convert back with ObjectToBoolean,
// ObjectToNumber and ObjectToString.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.map",_settings);
return "";
}
/**
 * Every reply of the web API arrives here; the page that asked for it left a progress dialog open.
 * The tag names the request. Sign-in replies move main's sign-in form on, or show the server's
 * message.
 */
public static String  _api_result(long _id,String _result,String _tag,long _ms) throws Exception{
// The dialog is hidden first for every reply, whichever page asked.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Every reply is logged with its ID, tag and text before it is routed.
anywheresoftware.b4a.keywords.Common.LogImpl("0api",BA.NumberToString(_id)+" "+_tag+" "+_result,0);
// The profile page: its name and password changes ask with an empty tag.
if (_tag.equals("") && (_id==203 || _id==204 || _id==205)) { _showmessage(_result); return ""; }
// The checks run in this order and each returns, so the first matching tag decides where a reply
// goes.
if (_tag.equals("LicenseList")) {
if (_id==1007) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"LoadLicenses",(Object)(_result));}
else {
_showmessage(_result);};
return ""; }
// A refused licence (500) leaves no subscription: the kept certificate goes.
if (_tag.equals("CheckLicense")) {
if (_id==500) { 
// The certificate is dropped both in memory and in the settings, so it stays gone after a restart.
_client_certs.Initialize();
_putsetting("Certificate",(Object)(""));};
// The subscription page and the message follow every CheckLicense reply, refused or not.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"ShowSubscription");
_showmessage(_result);
return ""; }
if (_tag.equals("Update License")) { _showmessage(_result); return ""; }
if (_tag.equals("Guest List")) {
// Only 1007 carries the licence list; any other ID is shown as a message.
if (_id==1004) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(main.getObject()),"LoadGuests",(Object)(_result));}
else {
_showmessage(_result);};
return ""; }
// A guest registered (211), updated (213) or removed (214): the guests page and its list again.
if (_tag.equals("Register Guest") || _tag.equals("Update Guest") || _tag.equals("Remove Guest")) {
if (_id==211 || _id==213 || _id==214) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"MnuUsers_Click");};
_showmessage(_result);
return ""; }
// The ticket pages, by reply ID: the list, a ticket and a new ticket ask with an empty tag, the
// messenger with its reply's text or the file's name as the tag.
if (_id==1005 || _id==1006 || _id==215 || _id==216 || _id==217 || _id==1012) { _ticketreply(_id,_result,_tag); return ""; }
// The device list (1003) is kept and the device controls are built again. A device removed
// through the API (210) leaves the device page; an updated one (209) shows the page again.
if (_tag.equals("Devices")) {
if (_id==1003) { 
// The list is kept before ReloadController, so the controls are built from the new list.
_setequipments(_result);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"ReloadController");}
else {
_showmessage(_result);};
return ""; }
if (_tag.equals("Remove Device")) {
_showmessage(_result);
// Acts only while the flag is set, and clears it first so the reload happens once.
if (_id==210 && _reload_equipments) { 
_reload_equipments = anywheresoftware.b4a.keywords.Common.False;
main.mostCurrent._equipments._clearmotor();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"ReloadController");};
return ""; }
if (_tag.equals("Update Device")) {
_showmessage(_result);
if (_id==209) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"MnuEquipments_Click");};
return ""; }
// The add-device wizard's registration (a signed device: 208) goes back to the wizard.
if (_tag.equals("Wizard")) { anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(wizardactivity.getObject()),"Registered",(Object)(_id==208),(Object)(_result)); return ""; }
// ---- each page's replies above ----
switch (BA.switchObjectToInt(_tag,"Login","Register","Authenticate","Recovery","RecoveryAuth","ResetPassword")) {
case 0: 
case 1: {
// Login and Register share a path: 1000 or 1002 moves the form on to its code screen.
if (_id==1000 || _id==1002) { 
main.mostCurrent._login._startauthenticate();}
else {
_showmessage(_result);};
 break; }
case 2: {
if (_id==1001) { 
_signedin(_result);}
else {
_showmessage(_result);
// A wrong code (103) or a lapsed guest session (104) ends this sign-in: the form goes back to sign-in.
if (_id==103 || _id==104) { 
main.mostCurrent._login._onback();};};
 break; }
case 3: {
if (_id==300) { 
// Set before the code screen starts, so _getconfigcode tells it this code belongs to a recovery.
_configcode = _xrec_step1;
main.mostCurrent._login._startauthenticate();}
else {
_showmessage(_result);};
 break; }
case 4: {
if (_id==301) { 
main.mostCurrent._login._onresetpassword();}
else {
_showmessage(_result);};
 break; }
case 5: {
_showmessage(_result);
if (_id==302) { 
// Back to 0 after a completed reset, so the next code screen is a plain sign-in.
_configcode = (int) (0);
main.mostCurrent._login._onback();};
 break; }
}
return "";
}
public static String  _api_error(int _code,String _message,String _tag,long _ms) throws Exception{
// Every error hides the open dialog and is logged with its code and tag, like a reply.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("0api",BA.NumberToString(_code)+" "+_tag+" "+_message,0);
// The add-device wizard's registration refused before it is sent (an empty title) goes back to the wizard.
if (_tag.equals("Wizard")) { anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(wizardactivity.getObject()),"Registered",(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)(_message)); return ""; }
_showmessage(_message);
return "";
}
/**
 * A completed sign-in: the profile and its session are kept, and main shows the home page.
 */
public static String  _signedin(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_parser.Initialize(_result);
// Only the reply's "Profile" object is written back out; it is saved and parsed from the same
// text, so memory and settings agree.
_gen.Initialize((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parser.NextObject().Get((Object)("Profile")))));
_putsetting("Profile",(Object)(_gen.ToString()));
_client_profile = xuiassets._parseprofile(processBA,_gen.ToString());
// The account's devices come with the "Devices" reply.
_apihandler.RegisteredDevices("Devices");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(main.getObject()),"ShowHome");
return "";
}
/**
 * Shows a reply's message on main: the "Result" of a whole reply, or the text itself.
 */
public static String  _showmessage(String _text) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Text starting with "{" is read as a whole JSON reply: '{"Result":"Done"}' shows "Done".
if (_text.startsWith("{")) { 
_parser.Initialize(_text);
_text = BA.ObjectToString(_parser.NextObject().Get((Object)("Result")));};
// Shown only while main is in front; otherwise the message is dropped here, and for API replies
// only the log line remains.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,main.getObject()))) { 
// A message box in the app's typeface with an empty title, attached to main's activity.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence(_text)).PopAll().getObject()),BA.ObjectToCharSequence(""),main.mostCurrent.activityBA);};
return "";
}
}
