/*
 * Builds one sensor's settings card and turns its state back into configuration text. _initialize
 * sets up the BA context, records the sensor record and whether it is already stored, then
 * _initviews creates the header label, name field and five checkboxes and fills them from that
 * record. The caller gets the panel through _getpanel, gives it a size, then calls _layoutviews,
 * which places the children using the panel's width. _getconfigtext later reads the field and
 * checkboxes into key=value lines, and _sensorname_textchanged caps the name's weighted length as
 * the user types.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xsensorwidget extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it from its class, and later
     * instances pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance. On every call it then runs the globals initializer,
     * directly by reflection in shell mode or otherwise as the "class_globals" sub, so all view
     * wrappers start fresh.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xsensorwidget");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", xsensorwidget.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Set to the caller's record in _initialize. _initviews and _getconfigtext read its ID, and
 * _initviews reads the rest of its fields.
 */
public starter._sensor_conf_t _sensorconf = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _activecheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _sensitivecheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _bellcheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _reversecheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _twentyfourcheck = null;
/**
 * Chooses the key prefix in _getconfigtext.
 */
public boolean _stored = false;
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
/**
 * Creates bare wrappers that are not yet real views. They become usable only after _initviews
 * calls Initialize on each one.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_sensorconf = new starter._sensor_conf_t();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_activecheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_sensitivecheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_bellcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_reversecheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_twentyfourcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_stored = false;
return "";
}
/**
 * The panel has no children until _layoutviews adds them.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Emits six lines joined by CRLF with no trailing CRLF, in the order name, bell, rev, active,
 * sens, 24. For a stored sensor with ID 3 the first line is "s3name=" plus the field text. The
 * checkbox values are numbers from xuiassets._booltoint.
 */
public String  _getconfigtext() throws Exception{
String _keyprefix = "";
// Stored sensors use "s<ID>" keys, new ones the "rsv" keys
if (_stored) { 
_keyprefix = "s"+BA.NumberToString(_sensorconf.ID);
 }else {
_keyprefix = "rsv";
 };
return _keyprefix+"name="+_txtname.getText()+anywheresoftware.b4a.keywords.Common.CRLF+_keyprefix+"bell="+BA.NumberToString(xuiassets._booltoint(ba,_bellcheck.getChecked()))+anywheresoftware.b4a.keywords.Common.CRLF+_keyprefix+"rev="+BA.NumberToString(xuiassets._booltoint(ba,_reversecheck.getChecked()))+anywheresoftware.b4a.keywords.Common.CRLF+_keyprefix+"active="+BA.NumberToString(xuiassets._booltoint(ba,_activecheck.getChecked()))+anywheresoftware.b4a.keywords.Common.CRLF+_keyprefix+"sens="+BA.NumberToString(xuiassets._booltoint(ba,_sensitivecheck.getChecked()))+anywheresoftware.b4a.keywords.Common.CRLF+_keyprefix+"24="+BA.NumberToString(xuiassets._booltoint(ba,_twentyfourcheck.getChecked()));
}
/**
 * Only the name field and the active box get event names ("SensorName", "Active"), so edits to the
 * name reach _sensorname_textchanged. The other boxes raise no events. Every value comes from
 * _sensorconf, so the record must be set before this runs.
 */
public String  _initviews() throws Exception{
_panel.Initialize(ba,"");
_label.Initialize(ba,"");
_label.setTypeface(xuiassets._apptypeface.getObject());
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setText(BA.ObjectToCharSequence("\u0633\u0646\u0633\u0648\u0631 "+BA.NumberToString(_sensorconf.ID)));
_txtname.Initialize(ba,"SensorName");
_txtname.setTypeface(xuiassets._apptypeface.getObject());
_txtname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txtname.setText(BA.ObjectToCharSequence(_sensorconf.Name));
xuiassets._styleinputfield(ba,_txtname);
_activecheck.Initialize(ba,"Active");
_activecheck.setTypeface(xuiassets._apptypeface.getObject());
_activecheck.setText(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644"));
_activecheck.setChecked(_sensorconf.Active);
_sensitivecheck.Initialize(ba,"");
_sensitivecheck.setTypeface(xuiassets._apptypeface.getObject());
_sensitivecheck.setText(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0633"));
_sensitivecheck.setChecked(_sensorconf.Sensitive);
_bellcheck.Initialize(ba,"");
_bellcheck.setTypeface(xuiassets._apptypeface.getObject());
_bellcheck.setText(BA.ObjectToCharSequence("\u062f\u06cc\u0646\u06af \u062f\u0627\u0646\u06af"));
_bellcheck.setChecked(_sensorconf.Bell);
_twentyfourcheck.Initialize(ba,"");
_twentyfourcheck.setTypeface(xuiassets._apptypeface.getObject());
_twentyfourcheck.setText(BA.ObjectToCharSequence("24 \u0633\u0627\u0639\u062a\u0647"));
_twentyfourcheck.setChecked(_sensorconf.TwentyFour);
_reversecheck.Initialize(ba,"");
_reversecheck.setTypeface(xuiassets._apptypeface.getObject());
_reversecheck.setText(BA.ObjectToCharSequence("\u0645\u0639\u06a9\u0648\u0633"));
_reversecheck.setChecked(_sensorconf.Reverse);
return "";
}
/**
 * Order matters: the BA must exist before views are initialized with it, and the record must be
 * assigned before _initviews reads it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,starter._sensor_conf_t _sensor,boolean _decodestored) throws Exception{
innerInitialize(_ba);
_stored = _decodestored;
_sensorconf = _sensor;
_initviews();
return "";
}
/**
 * The panel must already have its final width, because every width here is derived from it.
 * RemoveAllViews lets repeated calls re-place the children without duplicating them. Rows start at
 * 0, 40, 100, 150 and 200 dip, and the last two rows hold two columns each.
 */
public String  _layoutviews() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 10 dip corner radius and a 1 dip border in the app's primary color.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),xuiassets._primarycolor);
_panel.setBackground(_cd.getObject());
_panel.RemoveAllViews();
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (0),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_panel.AddView((android.view.View)(_txtname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_activecheck.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_sensitivecheck.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(int) (_panel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The right column starts at half the width and is 10 dip narrower. With a 300 px panel at density
// 1 it starts at 150 and is 140 wide, matching the 10 dip margin of the full-width rows above.
_panel.AddView((android.view.View)(_reversecheck.getObject()),(int) (_panel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_bellcheck.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_panel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_twentyfourcheck.getObject()),(int) (_panel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
/**
 * Examples: "abc" weighs 3. Ten Arabic characters weigh 20, so the edit is rejected. At most 9
 * Arabic or 19 other characters are accepted. An empty text gives a limit of -1, so the loop is
 * skipped and the weight stays 0.
 */
public String  _sensorname_textchanged(String _oldtext,String _newtext) throws Exception{
int _l = 0;
int _i = 0;
char _ch = '\0';
// Arabic characters count twice toward the name length limit
{
final int step5 = 1;
final int limit5 = (int) (_newtext.length()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_ch = _newtext.charAt(_i);
if (xuiassets._isarabicchar(ba,_ch)) { 
_l = (int) (_l+2);
 }else {
_l = (int) (_l+1);
 };
 }
};
if (_l>=20) { 
// Puts the previous text back and moves the cursor to its end, so the rejected input is discarded.
_txtname.setText(BA.ObjectToCharSequence(_oldtext));
_txtname.setSelectionStart(_txtname.getText().length());
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that no sub was found, so nothing is dispatched through this
// path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
