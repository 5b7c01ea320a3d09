/*
 * Builds and manages one card view for a single schedule record. _initialize stores the callback
 * target, the event prefix and the record, then _buildcard creates and styles the icon, action,
 * time and day-summary labels and the two buttons without placing them. _layoutviews places those
 * views inside the card panel, so it must run after _buildcard and after the panel has its final
 * size. Button clicks arrive as _edit_click and _remove_click and are forwarded to the target as
 * <eventname>_Edit or <eventname>_Remove with the record. _setschedule swaps in a new record but
 * refreshes only the time and action text.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ehsschedulewidget extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; it is filled on the first innerInitialize, so the class is scanned
     * for subs only once.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals so each view
     * field gets a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.ehsschedulewidget");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals routine is invoked through reflection; otherwise it runs
        // through BA's event dispatch.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ehsschedulewidget.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Target module for the Edit and Remove callbacks.
 */
public Object _eventmodule = null;
/**
 * Prefix joined with "_Edit" or "_Remove" to form the callback sub name.
 */
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _pancard = null;
/**
 * Record shown by the card and handed back unchanged to the callbacks.
 */
public com.welsarix.trs.starter._ehs_schedule_t _schedule = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbvalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdays = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btremove = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _b4xpages = null;
public com.welsarix.trs.starter _common = null;
public com.welsarix.trs.kepservice _wsservice = null;
public com.welsarix.trs.xuiassets _xuiassets = null;
public com.welsarix.trs.settingsactivity _asettings = null;
public com.welsarix.trs.wizardactivity _availableconfigs = null;
public com.welsarix.trs.remotecodesactivity _remotecodes = null;
public com.welsarix.trs.ehsadminactivity _ehsadminpassword = null;
public com.welsarix.trs.ehsusersactivity _ehsuserspass = null;
public com.welsarix.trs.xcipher _xcipher = null;
public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;

public String  _class_globals() throws Exception{
_eventmodule = new Object();
_eventname = "";
_pancard = new anywheresoftware.b4a.objects.PanelWrapper();
_schedule = new com.welsarix.trs.starter._ehs_schedule_t();
_lbvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lbdays = new anywheresoftware.b4a.objects.LabelWrapper();
_btedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_btremove = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * innerInitialize must come first because _class_globals resets _eventmodule, _eventname and
 * _schedule, which would wipe values assigned before it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target,String _eventname,com.welsarix.trs.starter._ehs_schedule_t _aschedule) throws Exception{
innerInitialize(_ba);
_eventmodule = _target;
this._eventname = _eventname;
_schedule = _aschedule;
_buildcard();
return "";
}
public String  _buildcard() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _h = 0;
int _m = 0;
int _activedays = 0;
// An empty event name means the panel raises no events of its own.
_pancard.Initialize(ba,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Rounded background with a 10dip corner radius and a 1dip border; fill and border share one RGB
// and differ only in alpha, 20 versus 40.
_cd.Initialize2(__c.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (84)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (1)),__c.Colors.ARGB((int) (40),(int) (25),(int) (135),(int) (84)));
_pancard.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbvalue.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_lbvalue);
_lbvalue.setGravity(__c.Gravity.CENTER);
_lbvalue.setText(BA.ObjectToCharSequence(_schedule.Action));
_lbvalue.setTextSize((float) (17));
_lbvalue.setTextColor(__c.Colors.Black);
_lbvalue.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// parseDouble followed by a cast truncates, so "12.9" gives 12; with Hours "7" and Minutes "5" the
// label reads "07:05". Non-numeric or null text throws here, before the remaining views are
// initialized.
_h = (int) (Double.parseDouble(_schedule.Hours));
_m = (int) (Double.parseDouble(_schedule.Minutes));
_lbtime.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_lbtime);
_lbtime.setGravity(__c.Gravity.CENTER);
_lbtime.setTextColor(_xuiassets._backcolor);
// zero-padded HH:MM
_lbtime.setText(BA.ObjectToCharSequence(BA.ObjectToString(((_h<10) ? ((Object)("0"+BA.NumberToString(_h))) : ((Object)(_h))))+":"+BA.ObjectToString(((_m<10) ? ((Object)("0"+BA.NumberToString(_m))) : ((Object)(_m))))));
_lbtime.setTextSize((float) (30));
_lbtime.setTypeface(__c.Typeface.CreateNew(_xuiassets._fontsecondary.getObject(),__c.Typeface.STYLE_BOLD));
_lbtime.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_lbicon.Initialize(ba,"");
_lbicon.setTypeface(__c.Typeface.getFONTAWESOME());
_lbicon.setTextSize((float) (50));
// The glyph is chosen from the API field, not from Action.
_seticon(_schedule.API);
_lbdays.Initialize(ba,"");
_xuiassets._stylecaptionlabel(ba,_lbdays);
_lbdays.setGravity((int) (__c.Gravity.CENTER_VERTICAL+__c.Gravity.RIGHT));
_lbdays.setTextColor(__c.Colors.DarkGray);
// For "1010100" the count is 3, so the else branch shows the count text; a mask with no active
// days also falls into that branch and shows 0.
_activedays = _countactivedays(_schedule.Days);
if (_activedays==7) { 
_lbdays.setText(BA.ObjectToCharSequence("\u0647\u0631 \u0631\u0648\u0632"));
 }else if(_activedays==1) { 
// Exactly one flag is set, so _getdaynames returns that day's name.
_lbdays.setText(BA.ObjectToCharSequence(_getdaynames(_schedule.Days)));
 }else {
_lbdays.setText(BA.ObjectToCharSequence(BA.NumberToString(_activedays)+" \u0631\u0648\u0632 \u062f\u0631 \u0647\u0641\u062a\u0647"));
 };
// Under the B4A event naming convention, the name "Edit" routes this button's clicks to
// _edit_click, as "Remove" does for _remove_click below.
_btedit.Initialize(ba,"Edit");
_xuiassets._applybuttonstyle(ba,_btedit);
_btedit.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(__c.Typeface.getFONTAWESOME()).Size((int) (16)).Color(__c.Colors.RGB((int) (255),(int) (165),(int) (0))).Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf040)))).Pop().Typeface(_xuiassets._apptypeface.getObject()).Size((int) (13)).Color(__c.Colors.Black).Append(BA.ObjectToCharSequence(" \u0648\u06cc\u0631\u0627\u06cc\u0634")).PopAll().getObject()));
_btremove.Initialize(ba,"Remove");
_xuiassets._applybuttonstyle(ba,_btremove);
_btremove.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(__c.Typeface.getFONTAWESOME()).Size((int) (16)).Color(__c.Colors.Red).Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf014)))).Pop().Typeface(_xuiassets._apptypeface.getObject()).Size((int) (13)).Color(__c.Colors.Black).Append(BA.ObjectToCharSequence(" \u062d\u0630\u0641")).PopAll().getObject()));
return "";
}
// counts the '1' flags in the day mask
public int  _countactivedays(String _daysstring) throws Exception{
int _count = 0;
int _i = 0;
_count = (int) (0);
{
final int step4 = 1;
// The limit is length-1, so an empty string runs no iterations and returns 0; every character is
// checked, not only the first seven, and a null string throws.
final int limit4 = (int) (_daysstring.length()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_daysstring.charAt(_i)==BA.ObjectToChar("1")) { 
_count = (int) (_count+1);
 };
 }
};
return _count;
}
public String  _edit_click() throws Exception{
// The SubExists guard means a target without the handler ignores the click instead of failing.
if (__c.SubExists(ba,_eventmodule,_eventname+"_Edit")) { 
// Passes the same record object, so the handler can tell which card was clicked.
__c.CallSubNew2(ba,_eventmodule,_eventname+"_Edit",(Object)(_schedule));
 };
return "";
}
// name of the first active day in the mask, starting from Saturday
public String  _getdaynames(String _daysstring) throws Exception{
// Indexes are tested in order and the first '1' wins. A mask with no '1' in its first seven
// characters returns an empty string, and a shorter mask without an earlier '1' throws
// StringIndexOutOfBoundsException.
if (_daysstring.charAt((int) (0))==BA.ObjectToChar("1")) { 
return "\u0634\u0646\u0628\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (1))==BA.ObjectToChar("1")) { 
return "\u06cc\u06a9\u0634\u0646\u0628\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (2))==BA.ObjectToChar("1")) { 
return "\u062f\u0648\u0634\u0646\u0628\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (3))==BA.ObjectToChar("1")) { 
return "\u0633\u0647 \u0634\u0646\u06cc\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (4))==BA.ObjectToChar("1")) { 
return "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (5))==BA.ObjectToChar("1")) { 
return "\u067e\u0646\u062c\u0634\u0646\u0628\u0647 \u0647\u0627";};
if (_daysstring.charAt((int) (6))==BA.ObjectToChar("1")) { 
return "\u062c\u0645\u0639\u0647 \u0647\u0627";};
return "";
}
/**
 * The caller adds this panel to a parent and sizes it, then calls _layoutviews.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _pancard;
}
public com.welsarix.trs.starter._ehs_schedule_t  _getschedule() throws Exception{
return _schedule;
}
/**
 * Positions are computed from the panel's current pixel size, so calling this before the panel is
 * sized places views against a zero width and height.
 */
public String  _layoutviews() throws Exception{
int _widthpixels = 0;
int _heightpixels = 0;
// Clearing first lets the layout be rerun after a size change without adding any child twice.
_pancard.RemoveAllViews();
_widthpixels = _pancard.getWidth();
_heightpixels = _pancard.getHeight();
_pancard.AddView((android.view.View)(_lbicon.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_pancard.AddView((android.view.View)(_lbvalue.getObject()),__c.DipToCurrent((int) (70)),(int) (0),_widthpixels-__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (40)));
// The time block starts 95dip from the right edge and is vertically centred: at a scale of 1 with
// a 120px-high panel, its top is 60-25 = 35.
_pancard.AddView((android.view.View)(_lbtime.getObject()),_widthpixels-__c.DipToCurrent((int) (95)),(int) ((_heightpixels/(double)2)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)));
// The button row starts 10dip below the icon's bottom, so the icon must be added before this line.
_pancard.AddView((android.view.View)(_btremove.getObject()),__c.DipToCurrent((int) (5)),_xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbicon.getObject())))+__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (30)));
// Edit is placed from Remove's position, so Remove must be added first; its left is 5+60+5 =
// 70dip.
_pancard.AddView((android.view.View)(_btedit.getObject()),_btremove.getLeft()+_btremove.getWidth()+__c.DipToCurrent((int) (5)),_btremove.getTop(),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (30)));
// The days label shares the button row and spans the width; right gravity puts its text at the far
// end of that row.
_pancard.AddView((android.view.View)(_lbdays.getObject()),__c.DipToCurrent((int) (5)),_btedit.getTop(),_widthpixels-__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (30)));
return "";
}
public String  _remove_click() throws Exception{
if (__c.SubExists(ba,_eventmodule,_eventname+"_Remove")) { 
__c.CallSubNew2(ba,_eventmodule,_eventname+"_Remove",(Object)(_schedule));
 };
return "";
}
// picks the icon glyph and its color from the schedule's action type
public String  _seticon(String _icontype) throws Exception{
// The first match wins. Exact values are tested before the prefix forms, so "siren1" never reaches
// the "siren|" test. A value matching nothing leaves the label's text and colour as they were, and
// a null value throws.
if (_icontype.equals("start")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf132))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("stop")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf132))));
_lbicon.setTextColor(__c.Colors.RGB((int) (255),(int) (165),(int) (0)));
 }else if(_icontype.equals("siren1")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0a1))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("siren0")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0a1))));
_lbicon.setTextColor(_xuiassets._colorgray);
 }else if(_icontype.startsWith("siren|")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf017))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("out11")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0eb))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("out10")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0eb))));
_lbicon.setTextColor(_xuiassets._colorgray);
 }else if(_icontype.startsWith("out1|")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf017))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("out21")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0eb))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.equals("out20")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0eb))));
_lbicon.setTextColor(_xuiassets._colorgray);
 }else if(_icontype.startsWith("out2|")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf017))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_xuiassets._isiranianmobilenumber(ba,_icontype)) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf095))));
_lbicon.setTextColor(_xuiassets._backcolor);
 }else if(_icontype.contains("=")) { 
_lbicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf0e0))));
_lbicon.setTextColor(_xuiassets._backcolor);
 };
return "";
}
/**
 * Only the time and action labels change; the icon and day-summary labels keep the previous
 * record's values.
 */
public String  _setschedule(com.welsarix.trs.starter._ehs_schedule_t _aschedule) throws Exception{
int _h = 0;
int _m = 0;
int _s = 0;
_schedule = _aschedule;
// Seconds are also parsed, so all three fields must be numeric: "9", "30" and "5" give "09:30:05".
_h = (int) (Double.parseDouble(_aschedule.Hours));
_m = (int) (Double.parseDouble(_aschedule.Minutes));
_s = (int) (Double.parseDouble(_aschedule.Seconds));
// zero-padded HH:MM:SS
_lbtime.setText(BA.ObjectToCharSequence(BA.ObjectToString(((_h<10) ? ((Object)("0"+BA.NumberToString(_h))) : ((Object)(_h))))+":"+BA.ObjectToString(((_m<10) ? ((Object)("0"+BA.NumberToString(_m))) : ((Object)(_m))))+":"+BA.ObjectToString(((_s<10) ? ((Object)("0"+BA.NumberToString(_s))) : ((Object)(_s))))));
_lbvalue.setText(BA.ObjectToCharSequence(_schedule.Action));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the framework, then reports that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
