/*
 * Builds the on-screen editor for one motor record: a title, an activation checkbox and three
 * labelled dropdowns, F0, F1 and F2, whose choices depend on the record's device type. A caller
 * creates it with _initialize, which sets up the runtime context, stores the record and creates
 * the views. Once the panel has a size, _layoutviews places the views, fills the dropdowns and
 * applies the checkbox look. _getremotecodes later reads the record and the three selections into
 * a starter._remcodes value. The checkbox state sets the panel tint and whether the dropdowns are
 * enabled, both at layout time and on every checkbox change.
 */
package com.welsarix.trs;

import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class remoteconnectoritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance to initialize fills it from a
     * reflection scan of the class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common common = null;
    public PanelWrapper panel = null;
    /**
     * Record passed to _initialize; it supplies the title text, the connection fields copied by
     * _getremotecodes, and DevType, which picks the dropdown contents.
     */
    public starter._motor_t motor = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper lblF0 = null;
    public LabelWrapper lblF1 = null;
    public LabelWrapper lblF2 = null;
    public SpinnerWrapper spinnerF0 = null;
    public SpinnerWrapper spinnerF1 = null;
    public SpinnerWrapper spinnerF2 = null;
    public CompoundButtonWrapper.CheckBoxWrapper checkBox = null;
    public dateutils _dateutils = null;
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

    /**
     * Runs before anything else in _initialize, because it ends by resetting every view field and
     * motor through the class_globals sub.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.remoteconnectoritem");
            // Only the first instance pays for the scan; the result is stored in the static table
            // for the rest.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell (debug) mode the globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.remoteconnectoritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Reached through the "Activate" event name given to the checkbox in _createviews, so it runs on
 * each tick or untick. It repeats the styling branch at the end of _layoutviews, and the two must
 * be kept alike.
 */
public String  _activate_checkedchange(boolean _checked) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
if (_checked) { 
// Alpha 20 of 255 keeps the green tint faint; the second argument rounds the background's corners
// by 10dip.
_cd.Initialize(common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (85)),common.DipToCurrent((int) (10)));
panel.setBackground(_cd.getObject());
spinnerF0.setEnabled(Common.True);
spinnerF1.setEnabled(Common.True);
spinnerF2.setEnabled(Common.True);
 }else {
// Unchecked items get an opaque light gray background and locked dropdowns, so their selections
// cannot be changed until the item is activated.
_cd.Initialize(common.Colors.LightGray,common.DipToCurrent((int) (10)));
panel.setBackground(_cd.getObject());
spinnerF0.setEnabled(Common.False);
spinnerF1.setEnabled(Common.False);
spinnerF2.setEnabled(Common.False);
 };
return "";
}
/**
 * Creates fresh wrappers that are not yet initialized; _createviews must run before any of them is
 * used or added to the panel.
 */
public String  _class_globals() throws Exception{
panel = new PanelWrapper();
motor = new starter._motor_t();
_lbltitle = new LabelWrapper();
lblF0 = new LabelWrapper();
lblF1 = new LabelWrapper();
lblF2 = new LabelWrapper();
spinnerF0 = new SpinnerWrapper();
spinnerF1 = new SpinnerWrapper();
spinnerF2 = new SpinnerWrapper();
checkBox = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Builds one list of styled entries and gives the same list to all three dropdowns, so F0, F1 and
 * F2 always offer identical choices.
 */
public String  _fillspinners() throws Exception{
List _sl = null;
CSBuilder _csb = null;
// DevType must not be null here. A value other than "EHS", "SID" or "TUB" matches neither branch
// and leaves the dropdowns empty.
if (motor.DevType.equals("EHS")) { 
_sl = new List();
_csb = new CSBuilder();
_sl.Initialize();
// Each entry is the same: app typeface, black, right-aligned, size 14. Only the text differs, and
// it must match what xuiassets._getfunctioncode expects. The EHS branch adds fourteen entries.
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0622\u0698\u06cc\u0631 \u0631\u0648\u0634\u0646")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0622\u0698\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0622\u0698\u06cc\u0631 \u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0632\u0646\u06af \u0631\u0648\u0634\u0646")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0632\u0646\u06af \u062e\u0627\u0645\u0648\u0634")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0632\u0646\u06af \u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u0631\u0648\u0634\u0646")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062e\u0627\u0645\u0648\u0634")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9 \u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u0631\u0648\u0634\u0646")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062e\u0627\u0645\u0648\u0634")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648 \u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
// The list is added, not swapped in, so whatever the dropdown already held stays ahead of these
// entries.
spinnerF0.AddAll(_sl);
spinnerF1.AddAll(_sl);
spinnerF2.AddAll(_sl);
 }else if((motor.DevType.equals("SID")) || (motor.DevType.equals("TUB"))) { 
_sl = new List();
_csb = new CSBuilder();
_sl.Initialize();
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u0628\u0627\u0644\u0627 \u0631\u0641\u062a\u0646")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0645\u062f")).PopAll().getObject()));
_sl.Add((Object)(_csb.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(common.Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Size((int) (14)).Append(BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641")).PopAll().getObject()));
spinnerF0.AddAll(_sl);
spinnerF1.AddAll(_sl);
spinnerF2.AddAll(_sl);
 };
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return panel;
}
/**
 * Builds a fresh command record on every call from the motor data and the current selections; the
 * checkbox state is not read here.
 */
public starter._remcodes  _getremotecodes() throws Exception{
starter._remcodes _rem = null;
_rem = new starter._remcodes();
_rem.Initialize();
_rem.Target = motor.Title;
_rem.SSID = motor.SSID;
_rem.Password = motor.Password;
_rem.IP = motor.IP;
// Active is set to true whatever the checkbox shows, and the port is fixed at 1010 for every item.
_rem.Active = Common.True;
_rem.Port = (int) (1010);
// The selected spinner text is turned back into a command by xuiassets._getfunctioncode, so the
// labels added in _fillspinners must match what that method expects.
_rem.F0 = xuiassets._getfunctioncode(ba,spinnerF0.getSelectedItem());
_rem.F1 = xuiassets._getfunctioncode(ba,spinnerF1.getSelectedItem());
_rem.F2 = xuiassets._getfunctioncode(ba,spinnerF2.getSelectedItem());
return _rem;
}
/**
 * Initializes the views without adding them to the panel; placement is left to _layoutviews, which
 * needs the panel's final width.
 */
public String  _createviews() throws Exception{
panel.Initialize(ba,"");
_lbltitle.Initialize(ba,"");
// The shared caption style is applied first, so the gravity and color set after it override those
// parts.
xuiassets._stylecaptionlabel(ba,_lbltitle);
_lbltitle.setText(BA.ObjectToCharSequence(motor.Title));
_lbltitle.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
_lbltitle.setTextColor(common.Colors.Black);
lblF0.Initialize(ba,"");
lblF0.setText(BA.ObjectToCharSequence("F0:"));
lblF0.setTextColor(common.Colors.Black);
lblF0.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
lblF1.Initialize(ba,"");
lblF1.setText(BA.ObjectToCharSequence("F1:"));
lblF1.setTextColor(common.Colors.Black);
lblF1.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
lblF2.Initialize(ba,"");
lblF2.setText(BA.ObjectToCharSequence("F2:"));
lblF2.setTextColor(common.Colors.Black);
lblF2.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
spinnerF0.Initialize(ba,"");
spinnerF1.Initialize(ba,"");
spinnerF2.Initialize(ba,"");
// Only the checkbox gets an event name. "Activate" is what routes its changes to
// _activate_checkedchange.
checkBox.Initialize(ba,"Activate");
// Empty text leaves just the box, which fits the 30dip square it gets in _layoutviews.
checkBox.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Order matters: innerInitialize resets motor through class_globals, so the passed record is
 * stored after it, and _createviews reads motor.Title, so it runs last.
 */
public String  _initialize(BA _ba,starter._motor_t _motor) throws Exception{
innerInitialize(_ba);
motor = _motor;
_createviews();
return "";
}
public boolean  _ischecked() throws Exception{
return checkBox.getChecked();
}
/**
 * Reads panel.getWidth(), so the panel must already be sized by its parent. Every width below is
 * derived from that value.
 */
public String  _layoutviews() throws Exception{
ColorDrawable _cd = null;
// Clearing first lets this method run again without adding a view that already has a parent, which
// Android rejects.
panel.RemoveAllViews();
int _pwidth = panel.getWidth();
// The title starts 5dip in and is 30dip tall. With a 300px width at density 1, it spans x=5 to
// 275, and the checkbox sits at x=270 to 300.
panel.AddView((View)(_lbltitle.getObject()),common.DipToCurrent((int) (5)),(int) (0),(int) (_pwidth-common.DipToCurrent((int) (30))),common.DipToCurrent((int) (30)));
panel.AddView((View)(checkBox.getObject()),(int) (_pwidth-common.DipToCurrent((int) (30))),common.DipToCurrent((int) (5)),common.DipToCurrent((int) (30)),common.DipToCurrent((int) (30)));
// Rows are stacked below the title in the order F1, F0, F2
panel.AddView((View)(lblF1.getObject()),(int) (0),(int) (xuiassets._getviewbottom(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbltitle.getObject()))))+common.DipToCurrent((int) (10))),common.DipToCurrent((int) (30)),common.DipToCurrent((int) (30)));
// The dropdown shares its label's top and starts at 40dip with width pwidth-40dip, so it ends
// exactly at the panel's right edge.
panel.AddView((View)(spinnerF1.getObject()),common.DipToCurrent((int) (40)),lblF1.getTop(),(int) (_pwidth-common.DipToCurrent((int) (40))),common.DipToCurrent((int) (30)));
panel.AddView((View)(lblF0.getObject()),(int) (0),(int) (xuiassets._getviewbottom(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(lblF1.getObject()))))+common.DipToCurrent((int) (10))),common.DipToCurrent((int) (30)),common.DipToCurrent((int) (30)));
panel.AddView((View)(spinnerF0.getObject()),common.DipToCurrent((int) (40)),lblF0.getTop(),(int) (_pwidth-common.DipToCurrent((int) (40))),common.DipToCurrent((int) (30)));
panel.AddView((View)(lblF2.getObject()),(int) (0),(int) (xuiassets._getviewbottom(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(lblF0.getObject()))))+common.DipToCurrent((int) (10))),common.DipToCurrent((int) (30)),common.DipToCurrent((int) (30)));
panel.AddView((View)(spinnerF2.getObject()),common.DipToCurrent((int) (40)),lblF2.getTop(),(int) (_pwidth-common.DipToCurrent((int) (40))),common.DipToCurrent((int) (30)));
// The dropdowns are filled only after they are in the panel, and only when this method runs.
_fillspinners();
_cd = new ColorDrawable();
// Applies the same tint and enabled state as _activate_checkedchange, so the view matches the
// checkbox state it was laid out with.
if (checkBox.getChecked()) { 
_cd.Initialize(common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (85)),common.DipToCurrent((int) (10)));
panel.setBackground(_cd.getObject());
spinnerF0.setEnabled(Common.True);
spinnerF1.setEnabled(Common.True);
spinnerF2.setEnabled(Common.True);
 }else {
_cd.Initialize(common.Colors.LightGray,common.DipToCurrent((int) (10)));
panel.setBackground(_cd.getObject());
spinnerF0.setEnabled(Common.False);
spinnerF1.setEnabled(Common.False);
spinnerF2.setEnabled(Common.False);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
