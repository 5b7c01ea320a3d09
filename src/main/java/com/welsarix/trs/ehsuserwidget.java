/*
 * Builds one bordered Android panel, using the B4A runtime, for editing a single user's settings:
 * a caption with the user's ID, name and mobile fields, and three permission checkboxes, all
 * filled from a starter._ehs_user_conf_t. _initialize must run first: it sets up the BA context,
 * keeps the config and creates and fills the views. _layoutpanel then places the views using the
 * panel's current width. _validateinput and _buildconfigtext read the edited values back and turn
 * them into ID-suffixed key=value lines.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class ehsuserwidget extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance to initialize loads it and
     * later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only once per instance, but class globals run on every call,
     * replacing all view wrappers with fresh ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.ehsuserwidget");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", ehsuserwidget.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }


public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
/**
 * Source of the ID used in the caption and config keys, and of the initial field values.
 */
public starter._ehs_user_conf_t _userconf = null;
public anywheresoftware.b4a.objects.LabelWrapper _caption = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mobile = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _callcheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _smscheck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _controlcheck = null;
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
 * Creates wrappers that are not yet initialized; they become usable views only after
 * _setupcontrols calls Initialize on each one.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_userconf = new starter._ehs_user_conf_t();
_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_mobile = new anywheresoftware.b4a.objects.EditTextWrapper();
_callcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_smscheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_controlcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * innerInitialize must come first so that ba exists for the Initialize calls, and the config must
 * be assigned before _setupcontrols reads it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,starter._ehs_user_conf_t _conf) throws Exception{
innerInitialize(_ba);
_userconf = _conf;
_setupcontrols();
return "";
}
public String  _setupcontrols() throws Exception{
// Each view is initialized with an empty event name.
_panel.Initialize(ba,"");
_caption.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_caption);
// The caption is a fixed label followed by the ID, so ID 3 ends in "3".
_caption.setText(BA.ObjectToCharSequence("کاربر "+BA.NumberToString(_userconf.ID)));
_caption.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txtname.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtname);
_txtname.setHint("نام کاربر");
_txtname.setText(BA.ObjectToCharSequence(_userconf.Name));
_mobile.Initialize(ba,"");
xuiassets._styleinputfield(ba,_mobile);
_mobile.setInputType(_mobile.INPUT_TYPE_NUMBERS);
_mobile.setHint("شماره موبایل کاربر");
// The placeholder number means no mobile is set; stored numbers are shown in local form
if ((_userconf.Mobile).equals("+989000000000") == false) { 
// A stored "+989121234567" is shown as "09121234567"; a number without the +98 prefix is shown
// unchanged.
if (_userconf.Mobile.startsWith("+98")) { 
_mobile.setText(BA.ObjectToCharSequence("0"+_userconf.Mobile.replace("+98","")));
 }else {
_mobile.setText(BA.ObjectToCharSequence(_userconf.Mobile));
 };
 };
_callcheck.Initialize(ba,"");
_callcheck.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_callcheck.setText(BA.ObjectToCharSequence("تماس و شنود"));
// The three checkboxes start from the Call, SMS and Control flags of the config.
_callcheck.setChecked(_userconf.Call);
_smscheck.Initialize(ba,"");
_smscheck.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_smscheck.setText(BA.ObjectToCharSequence("پیامک"));
_smscheck.setChecked(_userconf.SMS);
_controlcheck.Initialize(ba,"");
_controlcheck.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_controlcheck.setText(BA.ObjectToCharSequence("کنترل"));
_controlcheck.setChecked(_userconf.Control);
return "";
}
/**
 * Clears the panel and adds every view again, so it can be called more than once. Positions come
 * from _panel.getWidth(). At width 300 and a density of 1, the name and mobile fields are 280 wide
 * at x=10, the call box is 140 wide at x=0 and the SMS box is 130 wide at x=150. The control box
 * ends at y=250, so the panel needs about 250 dip of height.
 */
public String  _layoutpanel() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _outlinebox = null;
_panel.RemoveAllViews();
_outlinebox = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 5 dip corner radius and a 1 dip gray border.
_outlinebox.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(5))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(1))),xuiassets._colorgray);
_panel.setBackground((android.graphics.drawable.Drawable)(_outlinebox.getObject()));
_panel.AddView((android.view.View)(_caption.getObject()),(int) (0),(int) (0),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(30))));
_panel.AddView((android.view.View)(_txtname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(40))),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(50))));
_panel.AddView((android.view.View)(_mobile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(100))),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(50))));
_panel.AddView((android.view.View)(_callcheck.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(160))),(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(10)))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(40))));
_panel.AddView((android.view.View)(_smscheck.getObject()),(int) (_panel.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(160))),(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(40))));
_panel.AddView((android.view.View)(_controlcheck.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(210))),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int)(40))));
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Produces five lines whose keys end in the user ID, with no newline after the last one. For ID 2,
 * an empty name and mobile "09121234567", the first two lines are name2=User2 and
 * mobile2=+989121234567.
 */
public String  _buildconfigtext() throws Exception{
String _conf = "";
_conf = "name"+BA.NumberToString(_userconf.ID)+"="+_defaultname(_txtname.getText())+"\n";
_conf = _conf+"mobile"+BA.NumberToString(_userconf.ID)+"="+_formatmobile(_mobile.getText())+"\n";
// Each flag is written as whatever integer xuiassets._booltoint returns for the checkbox state.
_conf = _conf+"call"+BA.NumberToString(_userconf.ID)+"="+BA.NumberToString(xuiassets._booltoint(ba,_callcheck.getChecked()))+"\n";
_conf = _conf+"sms"+BA.NumberToString(_userconf.ID)+"="+BA.NumberToString(xuiassets._booltoint(ba,_smscheck.getChecked()))+"\n";
_conf = _conf+"ctrl"+BA.NumberToString(_userconf.ID)+"="+BA.NumberToString(xuiassets._booltoint(ba,_controlcheck.getChecked()));
return _conf;
}
public String  _defaultname(String _username) throws Exception{
if (_username.length()<=0) { 
// An empty name becomes "User" plus the ID, so ID 4 gives User4.
return "User"+BA.NumberToString(_userconf.ID);
 }else {
return _username;
 }
}
// Turns a local number with a leading digit into the +98 form; empty input gives the placeholder number
public String  _formatmobile(String _rawmobile) throws Exception{
if (_rawmobile.length()<=0) { 
return "+989000000000";
 }else {
// The first character is dropped whatever it is, so "09121234567" becomes "+98" followed by
// "9121234567".
return "+98"+_rawmobile.substring((int) (1));
 }
}
// Returns 0 when valid or no mobile is entered, 1 for an invalid mobile number, 2 for a missing name
public int  _validateinput() throws Exception{
String _mobi = "";
_mobi = _mobile.getText();
// The checks run in order. An empty mobile returns 0 before the name is checked, and when a mobile
// is present an invalid number returns 1 before a missing name can return 2.
if (_mobi.length()<=0) { 
return (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Not(xuiassets._ismobilenumber(ba,_mobi))) { 
return (int) (1);
 };
if (_txtname.getText().length()<=0) { 
return (int) (2);
 };
return (int) (0);
}
public int  _getid() throws Exception{
return _userconf.ID;
}
}
