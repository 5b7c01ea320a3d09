/*
 * Talks over UDP to a device being set up by a wizard. It opens a socket on local port 1024 and
 * sends text commands to port 1010 at the device address: reboot, admin, modem, network and
 * wireless settings, and a "??" probe. Replies arrive through the socket's InternalNetwork event,
 * are reduced to a status word and reported through delayed subs on the caller's object, named
 * after the event name given to _initialize. _initialize must run first, since it sets the target
 * address and the object to notify, and the socket must be opened by _opensocket or by
 * _checkdevice. All methods share the one socket and device address.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class wizardcommunication extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance loads the sub table by reflection, and later
     * instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Builds the BA context only once per instance, so repeated initialize calls keep it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.wizardcommunication");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which resets the socket, the event target and the
        // strings to fresh defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", wizardcommunication.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _udpsocket = null;
public Object _myevents = null;
public String _eventname = "";
public String _deviceip = "";
public b4a.example.dateutils _dateutils = null;
public main _main_2 = null;
public starter _starter = null;
public kepservice _kepservice = null;
public xuiassets _xuiassets = null;
public settingsactivity _settingsactivity = null;
public wizardactivity _wizardactivity = null;
public remotecodesactivity _remotecodesactivity = null;
public ehsadminactivity _ehsadminactivity = null;
public ehsusersactivity _ehsusersactivity = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_udpsocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_myevents = new Object();
_eventname = "";
_deviceip = "";
return "";
}
/**
 * Calls innerInitialize before storing the arguments because it resets the globals; storing them
 * first would have them wiped back to an empty Object and empty strings.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _events,String _eventname) throws Exception{
innerInitialize(_ba);
_myevents = _events;
this._eventname = _eventname;
// A device in setup mode answers at 192.168.1.1; the WizardIP setting points the wizard elsewhere
// (runs and tests: a device stand-in on this machine).
_deviceip = BA.ObjectToString(starter._settings.GetDefault((Object)("WizardIP"),(Object)("192.168.1.1")));
return "";
}
/**
 * Handles the socket's PacketArrived event, which is wired by the InternalNetwork event name; the
 * reply is decoded as UTF-8 and lowercased so the comparisons below ignore case.
 */
public String  _internalnetwork_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _s = "";
_s = anywheresoftware.b4a.keywords.Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF-8").toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
try { // strip the "prefix:" part of the reply
// Removes every occurrence of the text before the first colon plus the colon: "SYS:Success"
// lowercases to "sys:success" and becomes "success". With no colon the split returns the whole
// string, the search text is not found and the reply stays unchanged.
_s = _s.replace(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_s)[(int) (0)]+":","");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("075759623",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),(int) (0));
 };
// Any arriving packet, whatever its content, counts as the device being connected; the call is
// queued rather than run at once, and skipped when the target has no such sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_myevents,_eventname+"_DeviceConnected")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_myevents,_eventname+"_DeviceConnected");};
// Only the exact words success and failed report a write result, as True or False; any other reply
// reports only the connection.
if (_s.equals("success")) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_myevents,_eventname+"_WriteSuccess")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_myevents,_eventname+"_WriteSuccess",(Object)(anywheresoftware.b4a.keywords.Common.True));};
 }else if(_s.equals("failed")) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_myevents,_eventname+"_WriteSuccess")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_myevents,_eventname+"_WriteSuccess",(Object)(anywheresoftware.b4a.keywords.Common.False));};
 };
return "";
}
public String  _rebootdevice() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
// Sends the reboot command as plain text; no reply is awaited here.
_request.Initialize("SYS_REBOOT".getBytes("UTF8"),_deviceip,(int) (1010));
_udpsocket.Send(_request);
return "";
}
/**
 * True when the socket is open; a failure is logged and answers False.
 */
public boolean  _opensocket() throws Exception{
try {
// Binds local port 1024 with a 1024-byte receive buffer; the event name routes arriving packets to
// _internalnetwork_packetarrived.
_udpsocket.Initialize(ba,"InternalNetwork",(int) (1024),(int) (1024));
return true;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("075235332",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),(int) (0));
 };
return false;
}
public String  _stop() throws Exception{
_udpsocket.Close();
return "";
}
/**
 * Starts the probe as a resumable sub and returns at once; the probe itself runs after a
 * one-second sleep.
 */
public void  _checkdevice() throws Exception{
new ResumableSub_CheckDevice(this).resume(ba, null);
}
public String  _sendadminconf(starter._ehsadmin_conf_t _ehsadminconf) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
// The payload is SYS_WADMIN| followed by the xuiassets text form of the admin configuration.
_s = "SYS_WADMIN|"+xuiassets._ehsadminconftostring(getActivityBA(),_ehsadminconf);
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_request.Initialize(_s.getBytes("UTF8"),_deviceip,(int) (1010));
_udpsocket.Send(_request);
return "";
}
public String  _sendmodemconf(boolean _status,String _apn) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
_s = "SYS_WMODEM|";
// Builds newline-separated key=value lines after the SYS_WMODEM| tag, with Chr(10) as the newline:
// apn internet gives SYS_WMODEM|apn=internet, then active= and gprs= lines holding the integer
// _booltoint returns for status, and the last line has no trailing newline.
_s = _s+"apn="+_apn+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_s = _s+"active="+BA.NumberToString(xuiassets._booltoint(getActivityBA(),_status))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// gprs follows the modem's state, as active does.
_s = _s+"gprs="+BA.NumberToString(xuiassets._booltoint(getActivityBA(),_status));
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_request.Initialize(_s.getBytes("UTF8"),_deviceip,(int) (1010));
_udpsocket.Send(_request);
return "";
}
public String  _sendnetworkconf(starter._network_conf_t _netconf) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
_s = "";
// The whole payload comes from _buildnetworkconfigstring; nothing is prefixed here.
_s = xuiassets._buildnetworkconfigstring(getActivityBA(),_netconf);
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_request.Initialize(_s.getBytes("UTF8"),_deviceip,(int) (1010));
_udpsocket.Send(_request);
return "";
}
public String  _sendwirelessinfo(String _ssid) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
// The SSID is sent as given after the SYS_WI| tag.
_s = "SYS_WI|"+_ssid;
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_request.Initialize(_s.getBytes("UTF8"),_deviceip,(int) (1010));
_udpsocket.Send(_request);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "REBOOTDEVICE"))
	return _rebootdevice();
if (BA.fastSubCompare(sub, "STOP"))
	return _stop();
return BA.SubDelegator.SubNotFound;
}
/**
 * Runs _checkdevice as a state machine: each resume call advances state until a step returns to
 * wait, or state -1 ends it.
 */
public static class ResumableSub_CheckDevice extends BA.ResumableSub {
public ResumableSub_CheckDevice(wizardcommunication parent) {
this.parent = parent;
}
wizardcommunication parent;
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _request = null;
String _data = "";

// waits a second, then sends the probe; if sending fails, opens the socket and sends it again
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// State 7 is where resume continues once the one-second sleep ends; returning here frees the
// thread in the meantime.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (1000));
this.state = 7;
return;
case 7:
this.state = 1;
;
if (true) break;

case 1:
//try
this.state = 6;
// catchState 5 sends a failure of the first send to the reopen-and-retry step.
this.catchState = 5;
this.state = 3;
if (true) break;
case 3:
this.state = 6;
this.catchState = 5;
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_data = "??";
_request.Initialize(_data.getBytes("UTF8"),parent._deviceip,(int) (1010));
parent._udpsocket.Send(_request);
if (true) break;
case 5:
this.state = 6;
// catchState 0 makes a failure of the retry rethrow to the caller of resume instead of retrying
// again.
this.catchState = 0;
parent._opensocket();
_request = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_data = "??";
_request.Initialize(_data.getBytes("UTF8"),parent._deviceip,(int) (1010));
parent._udpsocket.Send(_request);
if (true) break;

case 6:
// Makes the next pass of the loop return, ending the sub.
this.state = -1;
this.catchState = 0;
;
if (true) break;
            }
        }
        catch (Exception e0) {
            // When a catch state is set, the exception is recorded as LastException and the loop
            // continues at that state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
}
