package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Maps zone numbers 1 to 4 onto _callbacktarget, _alerticon2, _labelzone3 and _countlabel in that
 * order; every method here relies on that same order.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public LabelWrapper _portlabel = null;
public LabelWrapper _callbacktarget = null;
public LabelWrapper _alerticon2 = null;
public LabelWrapper _labelzone3 = null;
public LabelWrapper _countlabel = null;
public LabelWrapper _statuslabel = null;
public int _protectionstate = 0;
public Timer _attacktimer2 = null;
public Timer _emergencytimer = null;
public int _attacklevel = 0;
public boolean _blinkon = false;
public int _emergencylevel = 0;

/**
 * Only one zone blinks at a time, because _emergencylevel holds a single zone; a newer emergency
 * replaces the older one and leaves the older view in whatever state it was last set to.
 */
public String _emergencytimer_tick() throws Exception{
// Alternates the zone label of the current emergency between blinking and normal
if (_blinkon) { 
if (_emergencylevel==1) { 
xuiassets._blinkview(ba,_callbacktarget);};
if (_emergencylevel==2) { 
xuiassets._blinkview(ba,_alerticon2);};
if (_emergencylevel==3) { 
xuiassets._blinkview(ba,_labelzone3);};
if (_emergencylevel==4) { 
xuiassets._blinkview(ba,_countlabel);};
 }else {
if (_emergencylevel==1) { 
xuiassets._restoreview(ba,_callbacktarget);};
if (_emergencylevel==2) { 
xuiassets._restoreview(ba,_alerticon2);};
if (_emergencylevel==3) { 
xuiassets._restoreview(ba,_labelzone3);};
if (_emergencylevel==4) { 
xuiassets._restoreview(ba,_countlabel);};
 };
// Toggling after the branch means the first tick after _showemergencylevel already blinked the
// view restores it when _blinkon starts false, so the view alternates once per tick.
_blinkon = anywheresoftware.b4a.keywords.Common.Not(_blinkon);
return "";
}
public String  _showattacklevel(int _origin) throws Exception{
_playsound("siren1");
_protectionstate = starter._xst_att;
_attacklevel = _origin;
_attacktimer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_statuslabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._iconfont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("تشخیص نفوذ ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Size((int) (25)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf21b)))).PopAll().getObject()));
// Zone 1 maps to case 0 through zone 4 to case 3; an origin outside 1 to 4 marks no view but still
// plays the siren, sets the state and starts the timer.
switch (BA.switchObjectToInt(_origin,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
xuiassets._markattack(ba,_callbacktarget);
// The tag records which alert the view currently shows; _showemergencylevel overwrites it with
// "Emergency".
_callbacktarget.setTag((Object)("Attack"));
 break; }
case 1: {
xuiassets._markattack(ba,_alerticon2);
_alerticon2.setTag((Object)("Attack"));
 break; }
case 2: {
xuiassets._markattack(ba,_labelzone3);
_labelzone3.setTag((Object)("Attack"));
 break; }
case 3: {
xuiassets._markattack(ba,_countlabel);
_countlabel.setTag((Object)("Attack"));
 break; }
}
;
return "";
}
/**
 * _pwr is not read; only the state string picks the icon.
 */
public String  _setstatusicon(String _state,float _pwr) throws Exception{
// Matching is exact and case-sensitive; an unknown state leaves the current icon unchanged.
if ((_state).equals("NC")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a6)))).PopAll().getObject()));
 };
if ((_state).equals("CHARGED")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
// CHARGED, IDLE and SLEEP all show the same white icon.
if ((_state).equals("IDLE")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
if ((_state).equals("SLEEP")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a4)))).PopAll().getObject()));
 };
if ((_state).equals("CHARGING")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1a3)))).PopAll().getObject()));
 };
if ((_state).equals("DAMAGED")) { 
_portlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (30)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe19c)))).PopAll().getObject()));
 };
return "";
}
public String  _showemergencylevel(int _origin) throws Exception{
_playsound("siren1");
// Set before the timer is enabled so the first tick already knows which view to toggle.
_emergencylevel = _origin;
_emergencytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// switchObjectToInt returns the index of the match, so zone 1 is case 0 and zone 4 is case 3; any
// other origin matches no case, yet the level is still stored and the timer still starts.
switch (BA.switchObjectToInt(_origin,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
xuiassets._blinkview(ba,_callbacktarget);
_callbacktarget.setTag((Object)("Emergency"));
 break; }
case 1: {
xuiassets._blinkview(ba,_alerticon2);
_alerticon2.setTag((Object)("Emergency"));
 break; }
case 2: {
xuiassets._blinkview(ba,_labelzone3);
_labelzone3.setTag((Object)("Emergency"));
 break; }
case 3: {
xuiassets._blinkview(ba,_countlabel);
_countlabel.setTag((Object)("Emergency"));
 break; }
}
;
return "";
}
public String  _onstatuschanged(String _string) throws Exception{
// Status messages have the form "ID<zone> <Low|High|Danger|Critical>"
if ((_string).equals("ID1 Low")) { 
xuiassets._showlowlevel(ba,_callbacktarget);};
if ((_string).equals("ID1 High")) { 
// A "High" reading restores the zone's normal look, which also clears a low-level mark.
xuiassets._restoreview(ba,_callbacktarget);};
if ((_string).equals("ID2 Low")) { 
xuiassets._showlowlevel(ba,_alerticon2);};
if ((_string).equals("ID2 High")) { 
xuiassets._restoreview(ba,_alerticon2);};
if ((_string).equals("ID3 Low")) { 
xuiassets._showlowlevel(ba,_labelzone3);};
if ((_string).equals("ID3 High")) { 
xuiassets._restoreview(ba,_labelzone3);};
if ((_string).equals("ID4 Low")) { 
xuiassets._showlowlevel(ba,_countlabel);};
if ((_string).equals("ID4 High")) { 
xuiassets._restoreview(ba,_countlabel);};
if ((_string).equals("ID1 Danger")) { 
_showattacklevel((int) (1));};
if ((_string).equals("ID2 Danger")) { 
_showattacklevel((int) (2));};
if ((_string).equals("ID3 Danger")) { 
_showattacklevel((int) (3));};
if ((_string).equals("ID4 Danger")) { 
_showattacklevel((int) (4));};
if ((_string).equals("ID1 Critical")) { 
_showemergencylevel((int) (1));};
if ((_string).equals("ID2 Critical")) { 
_showemergencylevel((int) (2));};
if ((_string).equals("ID3 Critical")) { 
_showemergencylevel((int) (3));};
if ((_string).equals("ID4 Critical")) { 
_showemergencylevel((int) (4));};
return "";
}
}
