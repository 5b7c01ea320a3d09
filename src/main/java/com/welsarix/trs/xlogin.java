/*
 * Drives one panel that serves as a login, registration, recovery, two-step code and
 * password-reset screen, with the current screen held as a string in _mode. A host calls
 * _initialize with a callback object and an event-name prefix, embeds the panel from
 * _getmainpanel, then calls _showlayout. The first _showlayout adds every view once at login
 * positions; each later call and each mode switch runs a per-mode method that moves, shows and
 * hides the same shared views. The next button routes by _mode to a submit method that checks the
 * fields and, if the callback defines a sub named prefix plus a suffix such as _UILogin, passes it
 * the normalized input. Back handling and the navigation methods change _mode and set
 * _isnavigating.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Acts as a B4A class instance; the view wrappers and mode string are per instance, and only
 * htSubs is shared by all instances.
 */
public class xlogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared across instances: filled from the first instance's class by loadHtSubs and then
     * passed to every later BA constructor, so the method lookup is built once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs at the start of _initialize; it must come before _initviews because it resets every
     * view field to a new wrapper through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call on an instance creates the BA object; a repeated _initialize skips
        // this block but still re-runs _class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xlogin");
            // The first instance to get here loads the sub table and stores it in the static
            // field; later instances pass the stored table into the BA constructor above and skip
            // the load.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals: in shell mode it is called by reflection with a null
        // argument, otherwise it is raised by name through the event mechanism.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", xlogin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Object that receives the _UI* calls; set from _initialize after _class_globals has replaced it
 * with a plain Object.
 */
public Object _callback = null;
/**
 * Prefix joined to each _UI* suffix to build the sub name looked up on _callback, for example a
 * prefix of Auth gives Auth_UILogin.
 */
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _welcomelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _usernamelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpassword = null;
public anywheresoftware.b4a.objects.LabelWrapper _confirmpasswordlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _codelabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _usernameedit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _passwordedit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _confirmpasswordedit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nameedit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _codeedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _showpasswordbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _showpasswordbutton2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllevel = null;
public anywheresoftware.b4a.objects.LabelWrapper _forgotlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _registerlabel = null;
/**
 * Compared with equals in _showlayout and _cmdnext_click; a value other than the five modes they
 * check makes both do nothing.
 */
public String _mode = "";
/**
 * Set true by every method that leaves the login screen and false when _onback returns to it.
 */
public boolean _isnavigating = false;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main = null;
public com.welsarix.trs.starter _starter = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _ui = null;
public com.welsarix.trs.settingsactivity _settings = null;
public com.welsarix.trs.wizardactivity _wizard = null;
public com.welsarix.trs.remotecodesactivity _remotecodes = null;
public com.welsarix.trs.ehsadminactivity _ehsadmin = null;
public com.welsarix.trs.ehsusersactivity _ehsusers = null;
public com.welsarix.trs.xcipher _auth = null;
public com.welsarix.trs.xuiviewsutils _xuiviews = null;
/**
 * Gives every view field a fresh, uninitialized wrapper and puts the screen back into Login mode,
 * so it must run before the views are initialized and styled.
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_logoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_welcomelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_usernamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpassword = new anywheresoftware.b4a.objects.LabelWrapper();
_confirmpasswordlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_codelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_usernameedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_passwordedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_confirmpasswordedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_nameedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_codeedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_cmdnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_showpasswordbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_showpasswordbutton2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbllevel = new anywheresoftware.b4a.objects.LabelWrapper();
_forgotlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_registerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mode = "Login";
_isnavigating = false;
return "";
}
/**
 * Reached through the cmdNext event name given to the button in _initviews. The mode checks
 * exclude one another, so at most one submit method runs per click.
 */
public String  _cmdnext_click() throws Exception{
// Haptic feedback is given before dispatch, including when _mode matches none of the branches
// below.
xuiassets._vibrate(ba,50L);
if (_mode.equals("Login")) { 
_submitlogin();};
if (_mode.equals("Register")) { 
_submitregister();};
if (_mode.equals("Recovery")) { 
_submitrecovery();};
if (_mode.equals("Authenticate")) { 
_submitauthenticate();};
if (_mode.equals("ResetPassword")) { 
_submitresetpassword();};
return "";
}
/**
 * Reached through the CodeLabel event name; tapping the caption moves focus into the code field
 * under it.
 */
public String  _codelabel_click() throws Exception{
_codeedit.RequestFocus();
return "";
}
/**
 * Reached through the Forgot event name on the recovery link. It sets the mode before calling
 * _showlayout, because _showlayout picks the layout from _mode.
 */
public String  _forgot_click() throws Exception{
xuiassets._vibrate(ba,50L);
_mode = "Recovery";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The host adds this panel to its own layout; its size at the time of each _showlayout call sets
 * all view positions.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getmainpanel() throws Exception{
return _mainpanel;
}
/**
 * Returns the username field's text after xuiassets normalization, the same form the submit
 * methods send.
 */
public String  _getusernametext() throws Exception{
return xuiassets._getnormalizedtext(ba,_usernameedit);
}
/**
 * Creates and styles every view without adding any to the panel. Views initialized with an empty
 * event name raise no events; those with a name route taps to the matching _..._click method of
 * this class.
 */
public String  _initviews() throws Exception{
_mainpanel.Initialize(ba,"");
_logoimage.Initialize(ba,"");
// The logo is loaded from the app assets at initialization time, so a failure to load it surfaces
// as an exception from _initialize.
_logoimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()));
_logoimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lbllevel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_lbllevel);
// Combined flags centre the text both ways; the level label later carries the title of each
// sub-screen.
_lbllevel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbllevel.setTextSize((float) (22));
_welcomelabel.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_welcomelabel);
_welcomelabel.setText(BA.ObjectToCharSequence("خوش آمدید"));
_welcomelabel.setTextColor(xuiassets._backcolor);
_welcomelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD_ITALIC));
// The welcome caption is right-aligned and shown only on the login screen.
_welcomelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_welcomelabel.setTextSize((float) (30));
_usernamelabel.Initialize(ba,"UsernameLabel");
xuiassets._stylecaptionlabel(ba,_usernamelabel);
_usernamelabel.setText(BA.ObjectToCharSequence("نام کاربری یا شماره موبایل:"));
_lblpassword.Initialize(ba,"PasswordLabel");
xuiassets._stylecaptionlabel(ba,_lblpassword);
_lblpassword.setText(BA.ObjectToCharSequence("کلمه عبور:"));
// The confirm caption reuses the PasswordLabel event name, so tapping it focuses the first
// password field, not the confirm field.
_confirmpasswordlabel.Initialize(ba,"PasswordLabel");
xuiassets._stylecaptionlabel(ba,_confirmpasswordlabel);
_confirmpasswordlabel.setText(BA.ObjectToCharSequence("تکرار کلمه عبور:"));
_lblname.Initialize(ba,"NameLabel");
xuiassets._stylecaptionlabel(ba,_lblname);
_lblname.setText(BA.ObjectToCharSequence("نام و نام خانوادگی:"));
_codelabel.Initialize(ba,"CodeLabel");
xuiassets._stylecaptionlabel(ba,_codelabel);
_codelabel.setText(BA.ObjectToCharSequence("کد احراز هویت"));
_nameedit.Initialize(ba,"");
xuiassets._styleinputfield(ba,_nameedit);
// Hidden from the start so the name row stays invisible until the register layout shows it.
_nameedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
_usernameedit.Initialize(ba,"");
xuiassets._styleinputfield(ba,_usernameedit);
_passwordedit.Initialize(ba,"");
xuiassets._styleinputfield(ba,_passwordedit);
// Both password fields start masked; the eye buttons below switch the masking off and back on.
_passwordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_confirmpasswordedit.Initialize(ba,"");
xuiassets._styleinputfield(ba,_confirmpasswordedit);
_confirmpasswordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_codeedit.Initialize(ba,"");
xuiassets._styleinputfield(ba,_codeedit);
// numeric input
_codeedit.setInputType((int) (2));
// The Shower event name routes taps to _shower_click, which toggles masking on _passwordedit.
_showpasswordbutton.Initialize(ba,"Shower");
xuiassets._applybuttonstyle(ba,_showpasswordbutton);
_showpasswordbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// This glyph code is the value _shower_click compares the button text against, so a button that
// shows it is in the masked state.
_showpasswordbutton.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf06e))));
_showpasswordbutton.setTextColor(xuiassets._backcolor);
_showpasswordbutton.setTextSize((float) (20));
// The Shower2 event name routes taps to _shower2_click, which handles the confirm field the same
// way.
_showpasswordbutton2.Initialize(ba,"Shower2");
xuiassets._applybuttonstyle(ba,_showpasswordbutton2);
_showpasswordbutton2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_showpasswordbutton2.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf06e))));
_showpasswordbutton2.setTextColor(xuiassets._backcolor);
_showpasswordbutton2.setTextSize((float) (20));
_cmdnext.Initialize(ba,"cmdNext");
xuiassets._applybuttonstyle(ba,_cmdnext);
_cmdnext.setTextColor(xuiassets._backcolor);
_cmdnext.setTextSize((float) (14));
// The rich text uses two spans: the icon glyph in the icon font at size 20, then Pop returns to
// the base style so the caption can use the app typeface at size 14, and PopAll closes any open
// spans before getObject builds the text.
_cmdnext.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf060)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" ادامه ")).PopAll().getObject()));
_forgotlabel.Initialize(ba,"Forgot");
xuiassets._stylecaptionlabel(ba,_forgotlabel);
_forgotlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Built the same way as the next button: bold caption in the app typeface, then an icon glyph in
// the icon font after Pop.
_forgotlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Bold().Append(BA.ObjectToCharSequence("بازیابی کلمه عبور ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf021)))).PopAll().getObject()));
_registerlabel.Initialize(ba,"Register");
xuiassets._stylecaptionlabel(ba,_registerlabel);
_registerlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_registerlabel.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Bold().Append(BA.ObjectToCharSequence("ایجاد حساب ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf234)))).PopAll().getObject()));
return "";
}
/**
 * Entry point for the host: resets the fields, stores the callback and prefix, and builds the
 * views. _showlayout still has to be called before anything is visible.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
// The callback and prefix are stored after innerInitialize, because _class_globals inside it
// clears both.
_eventname = _eventname1;
_callback = _callback1;
_initviews();
return "";
}
public String  _namelabel_click() throws Exception{
_nameedit.RequestFocus();
return "";
}
public String  _passwordlabel_click() throws Exception{
_passwordedit.RequestFocus();
return "";
}
/**
 * Entry point for a code delivered from outside, such as by the SMS listener. It acts only while
 * the two-step screen is up, filling the field and submitting as if the user had typed it; in any
 * other mode the code is ignored.
 */
public String  _onauthresult(String _code) throws Exception{
if (_mode.equals("Authenticate")) { 
_codeedit.setText(BA.ObjectToCharSequence(_code));
_submitauthenticate();
 };
return "";
}
/**
 * Handles the host's back action: each recognized sub-screen mode goes back to Login and clears
 * _isnavigating. In Login mode nothing changes on screen.
 */
public String  _onback() throws Exception{
// Every sub-screen returns to the login screen
if (_mode.equals("Forgot")) { 
_mode = "Login";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mode.equals("Register")) { 
_mode = "Login";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mode.equals("Recovery")) { 
_mode = "Login";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mode.equals("Authenticate")) { 
_mode = "Login";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.False;
 }else if(_mode.equals("ResetPassword")) { 
_mode = "Login";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.False;
 };
// Runs for every mode, including Login, after any layout change above.
starter._clearlegacykeys();
return "";
}
/**
 * Switches to the new-password screen; it gives no vibration, unlike the click handlers.
 */
public String  _onresetpassword() throws Exception{
_mode = "ResetPassword";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Reached through the Register event name on the create-account link.
 */
public String  _register_click() throws Exception{
xuiassets._vibrate(ba,50L);
_mode = "Register";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The state comes from the button's own text rather than a field, so the glyph and the field's
 * masking must always be changed together as below.
 */
public String  _shower_click() throws Exception{
// Toggles between the "show" and "hide" icons
if (_showpasswordbutton.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf06e)))) { 
_passwordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf070))));
 }else {
_passwordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_showpasswordbutton.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf06e))));
 };
return "";
}
/**
 * Same toggle as _shower_click, applied to the confirm field and the second eye button, each
 * keeping its own state.
 */
public String  _shower2_click() throws Exception{
if (_showpasswordbutton2.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf06e)))) { 
_confirmpasswordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton2.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf070))));
 }else {
_confirmpasswordedit.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_showpasswordbutton2.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xf06e))));
 };
return "";
}
/**
 * Reads the panel size on every call, so the positions here and in the per-mode methods use the
 * panel's current size. A panel that has not been sized yet gives zero width and height.
 */
public String  _showlayout() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
// Views are added only once, on the first call
if (_mainpanel.getNumberOfViews()<=0) { 
// Every x that depends on the panel size is measured from the right edge. At a density scale of 1
// and a 360-pixel width, the logo gets x = 360 - 178 = 182 and width 128, which ends 50 pixels
// from the right.
_mainpanel.AddView((android.view.View)(_logoimage.getObject()),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (178)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
_mainpanel.AddView((android.view.View)(_welcomelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_mainpanel.AddView((android.view.View)(_lbllevel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mainpanel.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (430)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mainpanel.AddView((android.view.View)(_nameedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mainpanel.AddView((android.view.View)(_usernamelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mainpanel.AddView((android.view.View)(_usernameedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mainpanel.AddView((android.view.View)(_lblpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The password field starts at 100 and is 140 narrower than the panel, leaving the 40 to 100 strip
// on its left for the eye button placed at x 40.
_mainpanel.AddView((android.view.View)(_passwordedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The confirm caption and field are added at the same positions as the password caption and field;
// the per-mode methods hide one pair or move both apart.
_mainpanel.AddView((android.view.View)(_confirmpasswordlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mainpanel.AddView((android.view.View)(_confirmpasswordedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mainpanel.AddView((android.view.View)(_showpasswordbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mainpanel.AddView((android.view.View)(_showpasswordbutton2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The code row also shares the password rows, at full width, because it is shown only on the
// two-step screen where the password views are hidden.
_mainpanel.AddView((android.view.View)(_codelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mainpanel.AddView((android.view.View)(_codeedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mainpanel.AddView((android.view.View)(_cmdnext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The two links split the bottom row. With a 360 width at scale 1, each is 360 / 2 - 20 = 160
// wide: register at x 10, forgot at x 10 + 180 = 190.
_mainpanel.AddView((android.view.View)(_registerlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (_w/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mainpanel.AddView((android.view.View)(_forgotlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_w/(double)2),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (_w/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 };
// A value outside the five checked modes leaves the views as they were.
if (_mode.equals("Login")) { 
_showloginlayout();};
if (_mode.equals("Register")) { 
_showregisterlayout();};
if (_mode.equals("Recovery")) { 
_showrecoverylayout();};
if (_mode.equals("Authenticate")) { 
_showtwosteplayout();};
if (_mode.equals("ResetPassword")) { 
_showresetpasswordlayout();};
return "";
}
/**
 * Restores the login positions that the recovery and reset layouts move, over 500 ms animations,
 * and sets every view's visibility, so it can follow any other mode.
 */
public String  _showloginlayout() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_logoimage.SetLayoutAnimated((int) (500),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (178)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
_usernamelabel.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_usernameedit.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lblpassword.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_passwordedit.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The eye button is set to 50 by 50 here, larger than the 40 by 40 it was added at.
_showpasswordbutton.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_welcomelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_lbllevel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codeedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_nameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblname.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblpassword.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_usernamelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_usernameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_passwordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_confirmpasswordlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_forgotlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_registerlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_showpasswordbutton.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_showpasswordbutton2.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
// The captions are restored because the register and reset layouts give these two labels different
// text.
_usernamelabel.setText(BA.ObjectToCharSequence("نام کاربری یا شماره موبایل:"));
_lblpassword.setText(BA.ObjectToCharSequence("کلمه عبور:"));
// Both fields are emptied so input typed on another screen does not carry into the login form.
_usernameedit.setText(BA.ObjectToCharSequence(""));
_passwordedit.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Leaves only the username row, the level title, the next button and the small logo visible. The
 * logo shrinks to 64 by 60 at w - 84, which is 20 from the right edge.
 */
public String  _showrecoverylayout() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_logoimage.SetLayoutAnimated((int) (500),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The username caption and field move down into the rows the password views use at login, h - 220
// and h - 180.
_usernamelabel.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_usernameedit.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lbllevel.setText(BA.ObjectToCharSequence("بازیابی حساب کاربری"));
_usernamelabel.setText(BA.ObjectToCharSequence("نام کاربری یا شماره موبایل:"));
_welcomelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lbllevel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_codeedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_nameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblname.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_passwordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblpassword.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_forgotlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_registerlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_usernameedit.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Unlike the other layouts, the username rows are placed back at the login positions without
 * animation, undoing any move made by the recovery layout.
 */
public String  _showregisterlayout() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_logoimage.SetLayoutAnimated((int) (500),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_usernamelabel.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_usernameedit.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lbllevel.setText(BA.ObjectToCharSequence("ایجاد حساب کاربری"));
// The caption changes for this screen, and _submitregister sends this field's value as the Mobile
// member.
_usernamelabel.setText(BA.ObjectToCharSequence("شماره موبایل:"));
// The password caption, field and second eye button are not set here, so they keep whatever state
// the previous layout left.
_lbllevel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_codeedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_welcomelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_nameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_lblname.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_forgotlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_registerlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_confirmpasswordlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
// The name, username and password fields are cleared so the form starts empty each time it opens.
_nameedit.setText(BA.ObjectToCharSequence(""));
_usernameedit.setText(BA.ObjectToCharSequence(""));
_passwordedit.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Hides the username rows and stacks two password rows: the new password at h - 320 and h - 280,
 * the confirm field at h - 220 and h - 180, each with its eye button at x 40.
 */
public String  _showresetpasswordlayout() throws Exception{
int _w = 0;
int _h = 0;
_w = _mainpanel.getWidth();
_h = _mainpanel.getHeight();
_logoimage.SetLayoutAnimated((int) (500),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lblpassword.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_passwordedit.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_confirmpasswordlabel.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_confirmpasswordedit.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_showpasswordbutton.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_showpasswordbutton2.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The title and password caption change here; _showloginlayout puts the password caption back.
_lbllevel.setText(BA.ObjectToCharSequence("تغییر کلمه عبور"));
_lblpassword.setText(BA.ObjectToCharSequence("کلمه عبور جدید:"));
_welcomelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lbllevel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_codeedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_nameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblname.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_usernamelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_usernameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_confirmpasswordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_passwordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_lblpassword.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_forgotlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_registerlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_showpasswordbutton2.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
// Both fields are cleared, but the masking state and eye glyphs are kept from earlier toggles.
_passwordedit.setText(BA.ObjectToCharSequence(""));
_confirmpasswordedit.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Only the width is read because the code row keeps the position it was given when first added;
 * this method only changes visibility.
 */
public String  _showtwosteplayout() throws Exception{
int _w = 0;
_w = _mainpanel.getWidth();
_logoimage.SetLayoutAnimated((int) (500),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The field is emptied before it is shown, so an earlier code cannot be submitted again.
_codeedit.setText(BA.ObjectToCharSequence(""));
_lbllevel.setText(BA.ObjectToCharSequence("تائید دو مرحله ای"));
_lbllevel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_welcomelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_nameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblname.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_usernamelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_usernameedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_passwordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_lblpassword.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_codeedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_codelabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
_forgotlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_registerlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_showpasswordbutton.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordlabel.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_confirmpasswordedit.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _startauthenticate() throws Exception{
// The SMS listener on main is started before the mode switches, so an incoming code can reach
// onAuthResult as soon as the two-step screen is shown.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"StartSMSListener");
// _mode must be set before _showlayout, which chooses the two-step layout from it.
_mode = "Authenticate";
_showlayout();
_isnavigating = anywheresoftware.b4a.keywords.Common.True;
// Runs after the layout switch, once the two-step screen has begun to animate in.
starter._notifyguestauth();
return "";
}
/**
 * Called by the next button and by _onauthresult. An empty field only receives focus; otherwise
 * the configuration step decides which callback sub gets the code.
 */
public String  _submitauthenticate() throws Exception{
if (_codeedit.getText().length()<=0) { 
_codeedit.RequestFocus();}
else {
// When the config code equals the first recovery step, the code goes to _UIRecoveryAuth; any other
// value sends it to _UIAuthenticate.
if (starter._getconfigcode()==starter._xrec_step1) { 
// If the callback lacks the sub, the call is skipped without any error or message.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UIRecoveryAuth")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_UIRecoveryAuth",(Object)(xuiassets._getnormalizedtext(ba,_codeedit)));};
 }else {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UIAuthenticate")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_UIAuthenticate",(Object)(xuiassets._getnormalizedtext(ba,_codeedit)));};
 };
 };
return "";
}
/**
 * Checks the username first, then the password; the first empty one gets focus and nothing is
 * sent. Emptiness is tested on the raw text, while the values sent are the normalized text.
 */
public String  _submitlogin() throws Exception{
starter._auth_t _data = null;
if (_usernameedit.getText().length()<=0) { 
_usernameedit.RequestFocus();}
else if(_passwordedit.getText().length()<=0) { 
_passwordedit.RequestFocus();}
else {
// A new record is built for each submit, so the callback gets its own object every time.
_data = new starter._auth_t();
_data.Initialize();
_data.Username = xuiassets._getnormalizedtext(ba,_usernameedit);
_data.Password = xuiassets._getnormalizedtext(ba,_passwordedit);
// The record goes to prefix_UILogin only if the callback defines that sub; otherwise the click has
// no effect.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UILogin")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_UILogin",(Object)(_data));};
 };
return "";
}
/**
 * Sends the normalized username or mobile number to _UIRecovery; an empty field only receives
 * focus.
 */
public String  _submitrecovery() throws Exception{
if (_usernameedit.getText().length()<=0) { 
_usernameedit.RequestFocus();}
else {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UIRecovery")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_UIRecovery",(Object)(xuiassets._getnormalizedtext(ba,_usernameedit)));};
 };
return "";
}
/**
 * Checks the name, then the mobile field, then the password. For example, with a name filled in
 * and the mobile field empty, focus moves to the mobile field and nothing is sent.
 */
public String  _submitregister() throws Exception{
starter._register_t _data = null;
if (_nameedit.getText().length()<=0) { 
_nameedit.RequestFocus();}
else if(_usernameedit.getText().length()<=0) { 
_usernameedit.RequestFocus();}
else if(_passwordedit.getText().length()<=0) { 
_passwordedit.RequestFocus();}
else {
// The username field's value is stored as Mobile, matching the caption set by the register layout.
_data = new starter._register_t();
_data.Initialize();
_data.Name = xuiassets._getnormalizedtext(ba,_nameedit);
_data.Mobile = xuiassets._getnormalizedtext(ba,_usernameedit);
_data.Password = xuiassets._getnormalizedtext(ba,_passwordedit);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UIRegister")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_UIRegister",(Object)(_data));};
 };
return "";
}
/**
 * Requires both password fields filled and equal before calling the callback; a mismatch shows a
 * message and sends nothing.
 */
public String  _submitresetpassword() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _t = null;
if (_passwordedit.getText().length()<=0) { 
_passwordedit.RequestFocus();}
else if(_confirmpasswordedit.getText().length()<=0) { 
_confirmpasswordedit.RequestFocus();}
else if(_passwordedit.getText().equals(_confirmpasswordedit.getText())==false) { 
_t = new anywheresoftware.b4a.objects.CSBuilder();
_t.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("متاسفانه کلمه عبور وارد شده با هم مطابقت ندارد.")).PopAll();
// The message box is asynchronous with an empty title, and both fields keep their text so the user
// can correct them.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_t.getObject()),BA.ObjectToCharSequence(""),ba);
 }else {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_UIResetPassword")) { 
// Both normalized values are passed, though they were already compared as equal above.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_UIResetPassword",(Object)(xuiassets._getnormalizedtext(ba,_passwordedit)),(Object)(xuiassets._getnormalizedtext(ba,_confirmpasswordedit)));};
 };
return "";
}
/**
 * Reached through the UsernameLabel event name; tapping the caption moves focus into the username
 * field.
 */
public String  _usernamelabel_click() throws Exception{
_usernameedit.RequestFocus();
return "";
}
/**
 * Stores the sender for the framework, then returns SubNotFound for every sub name, so this method
 * handles no sub itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
