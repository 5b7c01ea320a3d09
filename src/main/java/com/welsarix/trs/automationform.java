/*
 * Builds an Android form for creating or editing a named automation, which is a list of commands
 * with one command per chosen device. _initialize creates the name field, the labels, the scroll
 * view and the save button. _layoutcontrols then places them on the panel and fills the scroll
 * view with one automationrow for each non-remote entry of starter._client_equipments.
 * _loadautomation can pre-fill the form from a stored automation map and switches it to edit mode.
 * _save_click reads every checked row back through its checkbox tag (the row's spinner and its
 * motor), turns the spinner choice into a command code, passes the Name/Commands map to starter
 * and asks the owning module to refresh.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance is one form. The panel from _getpanel must be sized and placed before
 * _layoutcontrols runs, because layout reads its width and height.
 */
public class automationform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once and shared by every later instance of
     * this class.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then resets all globals through
     * _class_globals on every call. In shell mode it reaches _class_globals by reflection;
     * otherwise it raises it as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.automationform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", automationform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
        public anywheresoftware.b4a.keywords.Common __c = null;
        /**
         * Module and event prefix that _save_click notifies through "<prefix>_Refresh" after a
         * save. Both are set by _initialize.
         */
        public Object _eventmodule = null;
        public String _eventname = "";
        public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lblcommands = null;
        public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
        public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = null;
        public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
        /**
         * False for a new automation. _loadautomation sets it to true, which makes _save_click
         * update instead of add and skip the duplicate-name check.
         */
        public boolean _editmode = false;
        /**
         * Name the automation had when loaded. _save_click passes it to starter._updateautomation,
         * so the stored entry is still found after the user renames it in the text field.
         */
        public String _originalname = "";
        public b4a.example.dateutils _dateutils = null;
        public main _main = null;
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
_eventmodule = new Object();
_eventname = "";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcommands = new anywheresoftware.b4a.objects.LabelWrapper();
_txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_cmdsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_editmode = false;
_originalname = "";
return "";
}
// Returns the spinner position of the stored command for the motor with the given serial.
public int  _getcommandindex(anywheresoftware.b4a.objects.collections.Map _automationmap,String _serial) throws Exception{
anywheresoftware.b4a.objects.collections.List _motorcmds = null;
anywheresoftware.b4a.objects.collections.Map _entry = null;
starter._motor_t _m = null;
starter._motor_cmd_t _cmd = null;
int _i = 0;
_motorcmds = new anywheresoftware.b4a.objects.collections.List();
// "Commands" is expected to be a list of maps, each with a "Motor" (motor_t) and a "Command"
// (motor_cmd_t), as built by _save_click.
_motorcmds.setObject((java.util.List)(_automationmap.Get((Object)("Commands"))));
{
final int step5 = 1;
final int limit5 = (int) (_motorcmds.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_entry = new anywheresoftware.b4a.objects.collections.Map();
_entry.setObject((java.util.Map)(_motorcmds.Get(_i)));
_m = (starter._motor_t)(_entry.Get((Object)("Motor")));
// Only the first entry whose motor Serial matches decides the result. Later entries for the same
// serial are never checked.
if ((_serial).equals(_m.Serial)) {
_cmd = (starter._motor_cmd_t)(_entry.Get((Object)("Command")));
// Two numbering schemes share this method: UP/STOP/DOWN map to 0–2, and the
// start/stop/siren/ding/out codes map to 0–13 in the order _save_click lists them. For example,
// "ding|500" gives 7 and "out20" gives 12.
if ((_cmd.CMD).equals("UP")) { 
if (true) return (int) (0);};
if ((_cmd.CMD).equals("STOP")) { 
if (true) return (int) (1);};
if ((_cmd.CMD).equals("DOWN")) { 
if (true) return (int) (2);};
if ((_cmd.CMD).equals("start")) { 
if (true) return (int) (0);};
if ((_cmd.CMD).equals("stop")) { 
if (true) return (int) (1);};
if ((_cmd.CMD).equals("siren1")) { 
if (true) return (int) (2);};
if ((_cmd.CMD).equals("siren0")) { 
if (true) return (int) (3);};
if ((_cmd.CMD).equals("siren|500")) { 
if (true) return (int) (4);};
if ((_cmd.CMD).equals("ding1")) { 
if (true) return (int) (5);};
if ((_cmd.CMD).equals("ding0")) { 
if (true) return (int) (6);};
if ((_cmd.CMD).equals("ding|500")) { 
if (true) return (int) (7);};
if ((_cmd.CMD).equals("out11")) { 
if (true) return (int) (8);};
if ((_cmd.CMD).equals("out10")) { 
if (true) return (int) (9);};
if ((_cmd.CMD).equals("out1|500")) { 
if (true) return (int) (10);};
if ((_cmd.CMD).equals("out21")) { 
if (true) return (int) (11);};
if ((_cmd.CMD).equals("out20")) { 
if (true) return (int) (12);};
if ((_cmd.CMD).equals("out2|500")) { 
if (true) return (int) (13);};
// A matched serial with an unlisted code falls back to position 0, the same value returned when no
// entry matches at all.
if (true) return (int) (0);
 };
 }
};
return 0;
}
/**
 * Must run after _layoutcontrols, because it finds rows only by scanning the checkboxes already
 * inside the scroll view. Rows with no stored command are left as they are.
 */
public String  _loadautomation(anywheresoftware.b4a.objects.collections.Map _automationmap) throws Exception{
int _i = 0;
BA.IterableList _views = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvc = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
Object[] _data = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
starter._motor_t _m = null;
_txtname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_automationmap.Get((Object)("Name")))));
_views = _scroller.getPanel().GetAllViewsRecursive();
{
final int step2 = 1;
final int limit2 = (int) (_views.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cvc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvc.setObject((android.view.View)(_views.Get(_i)));
// The checkbox is recognised by its class name, so only views whose type string is exactly
// android.widget.CheckBox are treated as row selectors.
if (__c.GetType(_cvc.getObject()).equals("android.widget.CheckBox")) {
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_cvc.getObject()));
// The tag holds the row's command spinner and its motor.
_data = (Object[])(_chk.getTag());
_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_data[(int) (0)]));
_m = (starter._motor_t)(_data[(int) (1)]);
// Presence and the spinner position are both looked up by the motor's Serial, so a checked row
// shows its stored command.
if (_hascommandformotor(_automationmap,_m.Serial)) { 
_chk.setChecked(anywheresoftware.b4a.keywords.Common.True);
_spn.setSelectedIndex(_getcommandindex(_automationmap,_m.Serial));
 };
 };
 }
};
// Set after the rows are filled, so the next save updates the entry stored under the loaded name
// rather than creating a new one.
_editmode = anywheresoftware.b4a.keywords.Common.True;
_originalname = BA.ObjectToString(_automationmap.Get((Object)("Name")));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Creates the views without placing them; placement waits for _layoutcontrols, once the panel has
 * a real size. The button's event prefix "Save" is what routes its click to _save_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname) throws Exception{
int _calculatedheight = 0;
int _i = 0;
innerInitialize(_ba);
_eventmodule = _module;
this._eventname = _eventname;
_panel.Initialize(ba,"");
_lblname.Initialize(ba,"");
// All three text views take their typeface and styling from xuiassets, so that module must be set
// up before this runs.
_lblname.setTypeface(xuiassets._apptypeface.getObject());
_lblname.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
_lblname.setSingleLine(__c.True);
_lblname.setEllipsize("END");
_lblname.setText(BA.ObjectToCharSequence("عنوان :"));
_lblcommands.Initialize(ba,"");
_lblcommands.setTypeface(xuiassets._apptypeface.getObject());
_lblcommands.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
_lblcommands.setEllipsize("END");
_lblcommands.setText(BA.ObjectToCharSequence("فرمان های اتوماسیون :"));
_txtname.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtname);
_txtname.setGravity(__c.Gravity.CENTER);
_txtname.setHint("عنوان اتوماسیون");
_calculatedheight = (int) (0);
{
final int step19 = 1;
final int limit19 = (int) (starter._client_equipments.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_calculatedheight = (int) (_calculatedheight+__c.DipToCurrent((int) (110)));
 };
};
_scroller.Initialize(ba,_calculatedheight);
_cmdsave.Initialize(ba,"Save");
xuiassets._applybuttonstyle(ba,_cmdsave);
// The button text is built from two spans: the label in the app typeface at size 14, then a
// FontAwesome glyph at size 20, both in the back colour.
_cmdsave.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence("ثبت ")).Pop().Typeface(__c.Typeface.getFONTAWESOME()).Size((int) (20)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(__c.Chr(0xf067))).PopAll().getObject()));
return "";
}
/**
 * Linear scan over the automation's commands that returns true on the first entry whose motor
 * Serial matches. An empty "Commands" list gives false.
 */
public boolean  _hascommandformotor(anywheresoftware.b4a.objects.collections.Map _automationmap,String _serial) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _motorcmds = null;
_motorcmds = new anywheresoftware.b4a.objects.collections.List();
_motorcmds.setObject((java.util.List)(_automationmap.Get((Object)("Commands"))));
{
final int step3 = 1;
final int limit3 = (int) (_motorcmds.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_serial).equals(((starter._motor_t)(((anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_motorcmds.Get(_i)))).Get((Object)("Motor")))).Serial)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return false;
}
/**
 * Clears the panel and rebuilds it, so calling it again after a resize does not duplicate views.
 * It also discards rows and their checked state, so _loadautomation must be called again
 * afterwards.
 */
public String  _layoutcontrols() throws Exception{
anywheresoftware.b4a.objects.collections.List _motorslist = null;
int _pw = 0;
int _ph = 0;
int _top = 0;
int _i = 0;
starter._motor_t _motor = null;
automationrow _row = null;
_panel.RemoveAllViews();
_pw = _panel.getWidth();
_ph = _panel.getHeight();
// Fixed vertical bands in dip: name label 10–40, name field 50–100, commands label 110–140, then
// the scroll view from 150. All are inset 10 dip on both sides.
_panel.AddView((android.view.View)(_lblname.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),_pw-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (30)));
_panel.AddView((android.view.View)(_txtname.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (50)),_pw-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_lblcommands.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (110)),_pw-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (30)));
// The scroll view's height ph−220 dip ends 70 dip above the bottom. The save button sits at ph−60
// with a height of 50. At scale 1 with ph=800, the scroll view covers 150–730 and the button
// covers 740–790.
_panel.AddView((android.view.View)(_scroller.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (150)),_pw-__c.DipToCurrent((int) (20)),_ph-__c.DipToCurrent((int) (220)));
_panel.AddView((android.view.View)(_cmdsave.getObject()),__c.DipToCurrent((int) (10)),_ph-__c.DipToCurrent((int) (60)),_pw-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
_motorslist = starter._client_equipments;
_top = __c.DipToCurrent((int) (10));
{
final int step22 = 1;
final int limit22 = (int) (_motorslist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_motor = (starter._motor_t)(_motorslist.Get(_i));
// Remotes get no automation row.
if ((_motor.DevType).equals("WREM") == false) { 
_row = new automationrow();
_row._initialize(ba,_motor);
// Rows are 100 dip tall and spaced 110 dip apart, starting at 10. The third row therefore starts
// at 230. Rows are 20 dip narrower than the scroll view to leave an inner margin.
_scroller.getPanel().AddView((android.view.View)(_row._getpanel().getObject()),__c.DipToCurrent((int) (10)),_top,_pw-__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (100)));
_top = (int) (_top+__c.DipToCurrent((int) (110)));
// The row is laid out only after its panel has been added with a size, since the row's own layout
// depends on that size.
_row._layoutrow();
 };
 }
};
return "";
}
public String  _save_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _mapslist = null;
BA.IterableList _views = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvc = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
Object[] _data = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
starter._motor_t _m = null;
starter._motor_cmd_t _ccmd = null;
anywheresoftware.b4a.objects.collections.Map _ob2 = null;
anywheresoftware.b4a.objects.collections.Map _ob = null;
// An empty name puts focus back on the field and stops the save before any rows are read.
if (_txtname.getText().length()<=0) { 
_txtname.RequestFocus();
if (true) return "";
 };
_mapslist = new anywheresoftware.b4a.objects.collections.List();
_mapslist.Initialize();
_views = _scroller.getPanel().GetAllViewsRecursive();
{
final int step7 = 1;
final int limit7 = (int) (_views.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_cvc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvc.setObject((android.view.View)(_views.Get(_i)));
if (__c.GetType(_cvc.getObject()).equals("android.widget.CheckBox")) {
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(_cvc.getObject()));
// Unchecked rows are skipped entirely, so each saved entry matches one checked row and carries a
// copy of that motor's IP, Serial, Safe and Key.
if (_chk.getChecked()) {
_data = (Object[])(_chk.getTag());
_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_data[(int) (0)]));
_m = (starter._motor_t)(_data[(int) (1)]);
_ccmd = new starter._motor_cmd_t();
_ob2 = new anywheresoftware.b4a.objects.collections.Map();
_ccmd.Initialize();
_ccmd.IP = _m.IP;
_ccmd.Serial = _m.Serial;
_ccmd.Safe = _m.Safe;
_ccmd.Key = _m.Key;
// The spinner's visible item text is matched against fixed labels to pick the command code. The
// codes must stay in step with the positions _getcommandindex returns when the automation is
// reloaded.
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("بالا")) { 
_ccmd.CMD = "UP";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("پایین")) { 
_ccmd.CMD = "DOWN";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("توقف")) { 
_ccmd.CMD = "STOP";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("امنیت فعال")) { 
_ccmd.CMD = "start";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("امنیت غیرفعال")) { 
_ccmd.CMD = "stop";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("آژیر روشن")) { 
_ccmd.CMD = "siren1";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("آژیر خاموش")) { 
_ccmd.CMD = "siren0";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("تحریک آژیر")) { 
_ccmd.CMD = "siren|500";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("زنگ روشن")) { 
_ccmd.CMD = "ding1";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("زنگ خاموش")) { 
_ccmd.CMD = "ding0";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("تحریک زنگ")) { 
_ccmd.CMD = "ding|500";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("خروجی یک روشن")) { 
_ccmd.CMD = "out11";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("خروجی یک خاموش")) { 
_ccmd.CMD = "out10";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("تحریک خروجی یک")) { 
_ccmd.CMD = "out1|500";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("خروجی دو روشن")) { 
_ccmd.CMD = "out21";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("خروجی دو خاموش")) { 
_ccmd.CMD = "out20";
 };
if ((_spn.GetItem(_spn.getSelectedIndex())).equals("تحریک خروجی دو")) { 
_ccmd.CMD = "out2|500";
 };
// Each entry has the same Motor/Command shape that _hascommandformotor and _getcommandindex read
// back.
_ob2.Initialize();
_ob2.Put((Object)("Motor"),(Object)(_m));
_ob2.Put((Object)("Command"),(Object)(_ccmd));
_mapslist.Add((Object)(_ob2.getObject()));
 };
 };
 }
};
// Checks run in order: at least one checked row, then the name check, which applies only when
// creating. A new automation with an existing name shows a message and is not saved.
if (_mapslist.getSize()>0) { 
if (starter._hasautomation(_txtname.getText()) && __c.Not(_editmode)) { 
__c.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("یک اتوماسیون با این نام موجود است\nلطفا نام اتوماسیون را تغییر دهید.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 }else {
_ob = new anywheresoftware.b4a.objects.collections.Map();
_ob.Initialize();
_ob.Put((Object)("Name"),(Object)(_txtname.getText()));
_ob.Put((Object)("Commands"),(Object)(_mapslist.getObject()));
// Edit mode replaces the entry stored under _originalname; otherwise a new automation is added.
if (_editmode) { 
starter._updateautomation(_ob,_originalname);
__c.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("تغییرات بروزرسانی شد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 }else {
starter._addautomation(_ob);
__c.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("اتوماسیون جدید با موفقیت ساخته شد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 };
// The refresh callback is optional. It is called only if the owning module defines
// "<prefix>_Refresh", so a missing handler is not an error.
if (__c.SubExists(ba,_eventmodule,_eventname+"_Refresh")) { 
__c.CallSubNew(ba,_eventmodule,_eventname+"_Refresh");
 };
 }}else {
__c.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("هیچ فرمانی برای این اتوماسیون انتخاب نشده است.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 };
return "";
}
/**
 * Records the sender for the event, then returns SubNotFound, meaning this class handles no subs
 * by name here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
