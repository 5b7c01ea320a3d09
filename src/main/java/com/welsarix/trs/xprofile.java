/*
 * Builds a profile screen for an Android app: a subscription summary at the top, then name,
 * username and mobile fields and a password change form, all stacked inside a scroll view on one
 * root panel. _initialize first runs innerInitialize, which creates the view wrappers through
 * class_globals, and then _buildcontrols, which styles the views through xuiassets and fills them
 * from starter._client_profile. _lyoutviews places the views and needs the root panel to already
 * have its size. The click handlers read the fields and pass requests to starter._apihandler
 * behind a progress dialog, and _updatesubscription fills the subscription labels from
 * starter._client_certs.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance is one profile screen. The ba field, inherited from B4AClass.ImplB4AClass, is the
 * context that every view Initialize call and every xuiassets helper in this class receives.
 */
public class xprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one method table. It is null until the first instance fills
     * it through loadHtSubs, and later instances pass the stored table straight into their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, so repeated calls keep the same context. The
     * class_globals step below is outside that guard and runs on every call, replacing every view
     * wrapper with a fresh object that has not been initialized.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xprofile");
            // Only the first instance reaches loadHtSubs; it then keeps the table that ba built so
            // later instances skip the reflection scan.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is looked up and invoked by reflection; otherwise it is
        // raised through ba as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", xprofile.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The outermost panel, handed out by _getrootpanel. Its width and height are read by _lyoutviews
 * and size every row, so whoever adds it to a layout decides the screen width.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _nosubscriptionlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsep = null;
public anywheresoftware.b4a.objects.LabelWrapper _subscriptionheaderlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _status = null;
public anywheresoftware.b4a.objects.LabelWrapper _duration = null;
public anywheresoftware.b4a.objects.LabelWrapper _start = null;
public anywheresoftware.b4a.objects.LabelWrapper _end = null;
public anywheresoftware.b4a.objects.LabelWrapper _used = null;
public anywheresoftware.b4a.objects.LabelWrapper _remaining = null;
public anywheresoftware.b4a.objects.ButtonWrapper _refresh = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lusername = null;
public anywheresoftware.b4a.objects.LabelWrapper _lusernamelabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lmobile = null;
public anywheresoftware.b4a.objects.LabelWrapper _mobilelabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpassword = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpassword = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lpassword2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _password2label = null;
public anywheresoftware.b4a.objects.LabelWrapper _newpasswordlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lnewpassword = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _update2 = null;
/**
 * Each show/hide button's current glyph doubles as its state. Its click handler compares the text
 * with the starting glyph to decide whether to reveal or mask the paired password field.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _shower1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _shower2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _shower3 = null;
/**
 * Fills the root panel. Its inner panel height is fixed when _buildcontrols initializes it, and
 * that inner panel holds every stacked row.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main_2 = null;
public com.welsarix.trs.starter _starter = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _xuiassets = null;
public com.welsarix.trs.settingsactivity _settingsactivity = null;
public com.welsarix.trs.wizardactivity _wizardactivity = null;
public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
public com.welsarix.trs.xcipher _xcipher = null;
public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;
/**
 * Only creates wrapper objects; none becomes an Android view until _buildcontrols calls Initialize
 * on it, so this has to run first.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_nosubscriptionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsep = new anywheresoftware.b4a.objects.LabelWrapper();
_subscriptionheaderlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_status = new anywheresoftware.b4a.objects.LabelWrapper();
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_start = new anywheresoftware.b4a.objects.LabelWrapper();
_end = new anywheresoftware.b4a.objects.LabelWrapper();
_used = new anywheresoftware.b4a.objects.LabelWrapper();
_remaining = new anywheresoftware.b4a.objects.LabelWrapper();
_refresh = new anywheresoftware.b4a.objects.ButtonWrapper();
_txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lusername = new anywheresoftware.b4a.objects.EditTextWrapper();
_lusernamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lmobile = new anywheresoftware.b4a.objects.EditTextWrapper();
_mobilelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_txtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblpassword = new anywheresoftware.b4a.objects.LabelWrapper();
_lpassword2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_password2label = new anywheresoftware.b4a.objects.LabelWrapper();
_newpasswordlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lnewpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
_update1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_update2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_shower1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_shower2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_shower3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * The returned panel stays empty until _lyoutviews runs; the caller is expected to add it to a
 * parent so it gets a size.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getrootpanel() throws Exception{
return _rootpanel;
}
/**
 * Initializes and styles every view once, then picks the scroll height from the certificate state.
 * The event names passed to Initialize decide which handler a tap reaches: "NameLabel" reaches
 * _namelabel_click, "Refresh" reaches _refresh_click, "Update" reaches _update_click and "Update2"
 * reaches _update2_click. Views given an empty name have no handler in this class.
 */
public String  _buildcontrols() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_rootpanel.Initialize(ba,"");
_subscriptionheaderlabel.Initialize(ba,"");
// The header is centered, black and bold in the app typeface, with its caption applied after the
// shared caption style.
_subscriptionheaderlabel.setText(BA.ObjectToCharSequence("وضعیت اشتراک ابری:"));
xuiassets._stylecaptionlabel(ba,_subscriptionheaderlabel);
_subscriptionheaderlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_subscriptionheaderlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_subscriptionheaderlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_nosubscriptionlabel.Initialize(ba,"");
_nosubscriptionlabel.setText(BA.ObjectToCharSequence("بدون اشتراک ابری."));
_nosubscriptionlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_nosubscriptionlabel.setTextSize((float) (16));
_nosubscriptionlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The no-subscription message is set to red at size 16 and centered; it is laid out only when the
// client certificates are incomplete.
_nosubscriptionlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lblsep.Initialize(ba,"");
// The separator is a label whose only content is a dark gray ColorDrawable with corner radius 0;
// _lyoutviews makes it 2 dip high.
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0));
_lblsep.setBackground(_cd.getObject());
_lblname.Initialize(ba,"NameLabel");
xuiassets._stylecaptionlabel(ba,_lblname);
_lblname.setText(BA.ObjectToCharSequence("نام و نام خانوادگی:"));
// The six subscription labels get only style and centering here; their text comes from
// _updatesubscription.
_status.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_status);
_status.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_duration.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_duration);
_duration.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_start.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_start);
_start.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_end.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_end);
_end.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_used.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_used);
_used.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_remaining.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_remaining);
_remaining.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_refresh.Initialize(ba,"Refresh");
xuiassets._applybuttonstyle(ba,_refresh);
// The caption is a CSBuilder span: a FontAwesome glyph at size 14 in xuiassets._backcolor, then
// Pop ends that style and the words follow in the app typeface. The shared xuiassets._csbuilder is
// re-initialized at the start of every chain in this class, so each caption starts from an empty
// builder.
_refresh.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(xuiassets._backcolor).Size((int) (14)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61473)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" بروزرسانی ")).PopAll().getObject()));
_txtname.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtname);
// Prefilled once from starter._client_profile; Name, Username and Mobile are read only at this
// point in this class.
_txtname.setText(BA.ObjectToCharSequence(starter._client_profile.Name));
_txtname.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_lusernamelabel.Initialize(ba,"UsernameLabel");
xuiassets._stylecaptionlabel(ba,_lusernamelabel);
_lusernamelabel.setText(BA.ObjectToCharSequence("نام کاربری:"));
_lusername.Initialize(ba,"");
xuiassets._styleinputfield(ba,_lusername);
// Username and mobile are disabled, so only the name and the three password fields take typing.
_lusername.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lusername.setText(BA.ObjectToCharSequence(starter._client_profile.Username));
_mobilelabel.Initialize(ba,"MobileLabel");
xuiassets._stylecaptionlabel(ba,_mobilelabel);
_mobilelabel.setText(BA.ObjectToCharSequence("شماره موبایل:"));
_lmobile.Initialize(ba,"");
xuiassets._styleinputfield(ba,_lmobile);
_lmobile.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lmobile.setText(BA.ObjectToCharSequence(starter._client_profile.Mobile));
_lmobile.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_lblpassword.Initialize(ba,"PasswordLabel");
xuiassets._stylecaptionlabel(ba,_lblpassword);
_lblpassword.setText(BA.ObjectToCharSequence("کلمه عبور فعلی:"));
_txtpassword.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtpassword);
// All three password fields start masked, which matches the starting glyph given to the shower
// buttons below.
_txtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_password2label.Initialize(ba,"Password2Label");
xuiassets._stylecaptionlabel(ba,_password2label);
_password2label.setText(BA.ObjectToCharSequence("کلمه عبور جدید:"));
_lpassword2.Initialize(ba,"");
xuiassets._styleinputfield(ba,_lpassword2);
_lpassword2.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_newpasswordlabel.Initialize(ba,"NewPasswordLabel");
xuiassets._stylecaptionlabel(ba,_newpasswordlabel);
_newpasswordlabel.setText(BA.ObjectToCharSequence("تکرار کلمه عبور جدید:"));
_lnewpassword.Initialize(ba,"");
xuiassets._styleinputfield(ba,_lnewpassword);
_lnewpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_shower1.Initialize(ba,"Shower1");
xuiassets._applybuttonstyle(ba,_shower1);
_shower1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// Chr(61550) in the FontAwesome typeface is the masked state that _shower1_click tests for; all
// three shower buttons start with it.
_shower1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
_shower2.Initialize(ba,"Shower2");
xuiassets._applybuttonstyle(ba,_shower2);
_shower2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_shower2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
_shower3.Initialize(ba,"Shower3");
xuiassets._applybuttonstyle(ba,_shower3);
_shower3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_shower3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
// The name button is registered as "Update", so its handler is _update_click and not a handler
// named after the field _update1.
_update1.Initialize(ba,"Update");
xuiassets._applybuttonstyle(ba,_update1);
// Both update buttons build their caption the same way as the refresh button: a glyph span at size
// 14, then the caption text in the app typeface.
_update1.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61452)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" تغییر نام ")).PopAll().getObject()));
_update2.Initialize(ba,"Update2");
xuiassets._applybuttonstyle(ba,_update2);
_update2.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61452)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" تغییر کلمه عبور ")).PopAll().getObject()));
// Uses the same test as _lyoutviews, so the height chosen here matches the rows that method will
// add.
if (anywheresoftware.b4a.keywords.Common.Not(starter._isclientcertscomplete())) {
_scroller.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (860)));
}else {
// Runs before the scroll view is initialized, so the IsInitialized check inside
// _updatesubscription is false and only the label texts are set; no layout happens from this call.
_updatesubscription();
// 1060 is 200 dip more than the 860 of the other branch. The six 30-dip subscription rows with
// 10-dip gaps take 240 dip where the single no-subscription row takes 40, and 240 − 40 = 200.
_scroller.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1060)));
};
return "";
}
/**
 * Order matters: innerInitialize creates the wrappers that _buildcontrols initializes, and calling
 * _buildcontrols first would call Initialize on null fields. No layout is done here; _lyoutviews
 * still has to run once the root panel is sized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_buildcontrols();
return "";
}
/**
 * Tapping a caption label moves focus to the field beneath it; the other five label handlers
 * follow the same pattern with their own fields.
 */
public String  _mobilelabel_click() throws Exception{
_lmobile.RequestFocus();
return "";
}
public String  _namelabel_click() throws Exception{
_txtname.RequestFocus();
return "";
}
public String  _newpasswordlabel_click() throws Exception{
_lnewpassword.RequestFocus();
return "";
}
public String  _password2label_click() throws Exception{
_lpassword2.RequestFocus();
return "";
}
public String  _passwordlabel_click() throws Exception{
_txtpassword.RequestFocus();
return "";
}
public String  _usernamelabel_click() throws Exception{
_lusername.RequestFocus();
return "";
}
/**
 * Lays out the screen from the root panel's current size, so the panel must already have its final
 * width and height; with a zero width every full-width row gets a width of minus 20 dip. Each view
 * is placed 10 dip below the bottom that xuiassets._getviewbottom reports for the view above it,
 * so rows are added strictly top to bottom.
 */
public String  _lyoutviews() throws Exception{
int _w = 0;
int _h = 0;
_w = _rootpanel.getWidth();
_h = _rootpanel.getHeight();
// Detaches the scroll view so it can be added again. The scroll view's inner panel is not cleared
// here, so a caller must empty it first, as _updatesubscription does, because an Android view that
// still has a parent cannot be added a second time.
_rootpanel.RemoveAllViews();
_rootpanel.AddView((android.view.View)(_scroller.getObject()),(int) (0),(int) (0),_w,_h);
// The header is full width, 30 dip high, at the top of the scroll content; every later row hangs
// off it.
_scroller.getPanel().AddView((android.view.View)(_subscriptionheaderlabel.getObject()),(int) (0),(int) (0),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The same test as in _buildcontrols chooses between the short no-subscription block and the six
// subscription rows; both blocks end with the refresh button and the separator.
if (anywheresoftware.b4a.keywords.Common.Not(starter._isclientcertscomplete())) {
_scroller.getPanel().AddView((android.view.View)(_nosubscriptionlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_subscriptionheaderlabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_refresh.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_nosubscriptionlabel.getObject())))+10),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_lblsep.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_refresh.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
}else {
// Each subscription row is 30 dip high with a 10-dip left margin and a width of w − 20 dip. At
// density 2 with w = 720 px, that is x = 20 px and width 680 px, leaving 20 px on the right.
_scroller.getPanel().AddView((android.view.View)(_status.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_subscriptionheaderlabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_duration.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_status.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_start.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_duration.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_end.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_start.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_used.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_end.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_remaining.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_used.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_refresh.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_remaining.getObject())))+10),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_lblsep.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_refresh.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
};
// Both branches end at the separator, so the profile rows below are chained off it the same way in
// either case.
_scroller.getPanel().AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblsep.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_txtname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblname.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_lusernamelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txtname.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_lusername.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lusernamelabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_mobilelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lusername.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_lmobile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mobilelabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_update1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lmobile.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_lblpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_update1.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Password fields start at 70 dip and are w − 80 dip wide, so their right edge is w − 10 dip, the
// same as the full-width rows. At density 2 with w = 720 px, that is x = 140 px and width 560 px,
// ending at 700 px.
_scroller.getPanel().AddView((android.view.View)(_txtpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblpassword.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Placed from the label's bottom like the password field, so both share one row: a 50-dip square
// from 10 to 60 dip, leaving a 10-dip gap before the field at 70 dip.
_scroller.getPanel().AddView((android.view.View)(_shower1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblpassword.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_password2label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txtpassword.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_lpassword2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_password2label.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_shower2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_password2label.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_newpasswordlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lpassword2.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_lnewpassword.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_newpasswordlabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_shower3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_newpasswordlabel.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The password button is chained below the repeat field and closes the scroll content.
_scroller.getPanel().AddView((android.view.View)(_update2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (xuiassets._getviewbottom(ba,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lnewpassword.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Saves whatever name is typed before starting the license check. The True passed to
 * ProgressDialogShow2 makes this dialog cancelable, unlike the name and password requests, which
 * pass False.
 */
public String  _refresh_click() throws Exception{
starter._setprofilename(_txtname.getText());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال بررسی حساب . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.True);
starter._apihandler.CheckLicense("CheckLicense");
return "";
}
// Fills the subscription labels from the client certificate; times are in seconds, dates shown in the Jalali calendar.
public String  _updatesubscription() throws Exception{
// Every duration below is a day count that is rounded to the nearest whole day, with 86400 seconds
// per day.
long _today = 0L;
long _total = 0L;
long _useddays = 0L;
long _remain = 0L;
starter._certificate_t _current_cert = null;
int[] _startparts = null;
int[] _stopparts = null;
String _nstart = "";
String _nend = "";
// Now is in milliseconds; dividing by 1000 and casting to long truncates to whole seconds, so
// 1,700,000,000,999 ms becomes 1,700,000,000.
_today = (long) (anywheresoftware.b4a.keywords.DateTime.getNow()/(double)1000);
new com.welsarix.jalalidatetime.JalaliDateTime();
// Needs starter._client_certs to be set; _buildcontrols calls this method only after
// _isclientcertscomplete returns true.
_current_cert = starter._client_certs;
// The duration comes from the certificate's Time field, not from Stop − Start. Time = 2592000
// gives 30 days, and Time = 129600 (1.5 days) rounds up to 2.
_total = anywheresoftware.b4a.keywords.Common.Round((double)(_current_cert.Time)/(double)86400);
// Timestamp2J returns an int array; its first six entries are joined below as entries 0 to 2 with
// slashes, then " - ", then entries 3 to 5 with colons.
_startparts = com.welsarix.jalalidatetime.JalaliDateTime.Timestamp2J(_current_cert.Start);
_stopparts = com.welsarix.jalalidatetime.JalaliDateTime.Timestamp2J(_current_cert.Stop);
_nstart = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[0]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[1]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[2]))+" - "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[3]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[4]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_startparts[5]));
_nend = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[0]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[1]))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[2]))+" - "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[3]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[4]))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_stopparts[5]));
// The test is strictly greater than, so when today equals Stop the subscription still counts as
// valid and the remaining count is Round(0) = 0.
if (_today>_current_cert.Stop) {
_status.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("وضعیت اشتراک: ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("منقضی شده.")).PopAll().getObject()));
// Once expired, the used count shows the full duration and the remaining count is fixed at 0.
_used.setText(BA.ObjectToCharSequence("مصرف شده: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_total))+" روز."));
_remaining.setText(BA.ObjectToCharSequence("مانده: 0 روز."));
}else {
_status.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(xuiassets._colorgray).Append(BA.ObjectToCharSequence("وضعیت اشتراک: ")).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence("معتبر.")).PopAll().getObject()));
// Each count is rounded separately, so they need not add up to the duration. With Start at 0, Stop
// and Time both 30 days, and today 10.5 days in, used is Round(10.5) = 11 and remaining is
// Round(19.5) = 20, which totals 31. Before Start, the used count comes out negative.
_useddays = anywheresoftware.b4a.keywords.Common.Round(((double)(_today-_current_cert.Start))/(double)86400);
_remain = anywheresoftware.b4a.keywords.Common.Round(((double)(_current_cert.Stop-_today))/(double)86400);
_used.setText(BA.ObjectToCharSequence("مصرف شده: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_useddays))+" روز."));
_remaining.setText(BA.ObjectToCharSequence("مانده: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_remain))+" روز."));
};
// Duration, start and end text are set the same way in both branches; only the status, used and
// remaining texts depend on expiry.
_duration.setText(BA.ObjectToCharSequence("زمان اشتراک: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_total))+" روز."));
_start.setText(BA.ObjectToCharSequence("شروع: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nstart))));
_end.setText(BA.ObjectToCharSequence("پایان: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nend))));
// Relays only once the scroll view exists, which is not yet the case while _buildcontrols is
// running. Both panels are emptied first so _lyoutviews can re-add every view without a leftover
// parent.
if (_scroller.IsInitialized()) {
_scroller.getPanel().RemoveAllViews();
_rootpanel.RemoveAllViews();
_lyoutviews();
};
return "";
}
/**
 * Reveals the current-password field when the button shows the starting glyph, and switches the
 * button to Chr(61552). Any other text masks the field and restores the starting glyph, so taps
 * alternate: the first reveals and the second masks.
 */
public String  _shower1_click() throws Exception{
if (_shower1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))))) {
_txtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_shower1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61552))));
}else {
_txtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_shower1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
};
return "";
}
/**
 * The same toggle as _shower1_click, driving the new-password field through the second button's
 * glyph.
 */
public String  _shower2_click() throws Exception{
if (_shower2.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))))) {
_lpassword2.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_shower2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61552))));
}else {
_lpassword2.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_shower2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
};
return "";
}
/**
 * The same toggle again, this time for the repeat field under the third button.
 */
public String  _shower3_click() throws Exception{
if (_shower3.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))))) {
_lnewpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_shower3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61552))));
}else {
_lnewpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_shower3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61550))));
};
return "";
}
/**
 * An empty name only returns focus to the field and sends nothing. Otherwise the name is stored
 * through starter._setprofilename before the request is sent, and the progress dialog cannot be
 * cancelled; UpdateName gets the raw, non-normalized text and "" as its second argument.
 */
public String  _update_click() throws Exception{
if (_txtname.getText().length()<=0) {
_txtname.RequestFocus();
}else {
starter._setprofilename(_txtname.getText());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال بررسی حساب . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
starter._apihandler.UpdateName(_txtname.getText(),"");
};
return "";
}
/**
 * Checks run in the order current, new, repeat, so focus goes to the first empty field and each
 * tap reports only one problem.
 */
public String  _update2_click() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _builder = null;
if (_txtpassword.getText().length()<=0) {
_txtpassword.RequestFocus();
}else if(_lpassword2.getText().length()<=0) {
_lpassword2.RequestFocus();
}else if(_lnewpassword.getText().length()<=0) {
_lnewpassword.RequestFocus();
}else if(_lpassword2.getText().equals(_lnewpassword.getText())==anywheresoftware.b4a.keywords.Common.False) {
_builder = new anywheresoftware.b4a.objects.CSBuilder();
_builder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("کلمه عبور جدید و تکرار آن با هم مطابقت ندارد.")).PopAll();
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_builder.getObject()),BA.ObjectToCharSequence(""),"باشه","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال بررسی حساب . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
// The three normalized values are passed in field order (current, new, repeated new), followed by
// an empty string, while a dialog that cannot be cancelled stays up.
starter._apihandler.UpdatePassword(xuiassets._getnormalizedtext(ba,_txtpassword),xuiassets._getnormalizedtext(ba,_lpassword2),xuiassets._getnormalizedtext(ba,_lnewpassword),"");
};
return "";
}
/**
 * Records the sender in BA.senderHolder and returns SubNotFound for every name, so no sub is
 * resolved by this override.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
