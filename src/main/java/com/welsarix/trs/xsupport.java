/*
 * Builds a self-contained support panel with three styled buttons. Two of them hand a phone or
 * mail address to other apps through view intents, and the third shows a progress dialog and asks
 * the starter's API handler for a list. _initialize must run first: through innerInitialize it
 * creates the wrapper objects, and then it initializes and styles them. _layoutviews comes next,
 * once the panel has its final width. Clicks arrive as the *_click subs, matched by event name.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class xsupport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. It is filled from this class's methods by the first instance only,
     * so later instances skip the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance, but class_globals runs on every call, so calling this
     * again replaces all four views with new, uninitialized wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xsupport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set up through reflection instead of an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.welsarix.trs.xsupport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _supportcallbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _supportmailbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _loadticketsbutton = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main = null;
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
 * The event names given to Initialize pick the handlers: "SupportCall" routes to
 * _supportcall_click, and so on. The panel gets an empty event name, so it raises none.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_contentpanel.Initialize(ba,"");
_supportcallbutton.Initialize(ba,"SupportCall");
_supportcallbutton.setTextSize((float) (15));
_supportcallbutton.setText(BA.ObjectToCharSequence("تلفن پشتیبانی : 12345678-026"));
_supportcallbutton.setTextColor(_xuiassets._backcolor);
_xuiassets._applybuttonstyle(ba,_supportcallbutton);
_supportmailbutton.Initialize(ba,"SupportMail");
_supportmailbutton.setTextSize((float) (15));
_supportmailbutton.setText(BA.ObjectToCharSequence("ایمیل پشتیبانی: support@company.example"));
_supportmailbutton.setTextColor(_xuiassets._backcolor);
_xuiassets._applybuttonstyle(ba,_supportmailbutton);
_loadticketsbutton.Initialize(ba,"LoadTickets");
// Material icon glyph followed by the label in the app typeface
_loadticketsbutton.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(Common.Typeface.getMATERIALICONS()).Size((int) (20)).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe311)))).Pop().Typeface(_xuiassets._apptypeface.getObject()).Size((int) (15)).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence(" پشتیبانی آنلاین ")).PopAll().getObject()));
_loadticketsbutton.setTextColor(Common.Colors.White);
_xuiassets._applybuttonstyle(ba,_loadticketsbutton);
return "";
}
/**
 * These wrappers are empty shells until _initialize calls Initialize on each.
 */
public String  _class_globals() throws Exception{
_contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_supportcallbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_supportmailbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_loadticketsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Returns the same panel on every call, so the caller can add it to a parent and size it before
 * _layoutviews.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getcontentpanel() throws Exception{
return _contentpanel;
}
/**
 * RemoveAllViews first makes repeated calls safe, since the buttons are never added twice. Each
 * button is the panel width minus 20dip. On a 360dip panel that is 340dip, inset 10dip on each
 * side. Rows start at 10, 100 and 190dip with 80dip height, leaving 10dip gaps and ending at
 * 270dip.
 */
public String  _layoutviews() throws Exception{
_contentpanel.RemoveAllViews();
_contentpanel.AddView((android.view.View)(_supportcallbutton.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (_contentpanel.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
_contentpanel.AddView((android.view.View)(_supportmailbutton.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),(int) (_contentpanel.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
_contentpanel.AddView((android.view.View)(_loadticketsbutton.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (190)),(int) (_contentpanel.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
return "";
}
public String  _loadtickets_click() throws Exception{
// The dialog cannot be cancelled by the user (false), and nothing in this sub hides it.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال بررسی اطلاعات . . .")).PopAll().getObject()),false);
_starter._apihandler.TicketsList("");
return "";
}
public String  _supportcall_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without placing the
// call.
_intent.Initialize(_intent.ACTION_VIEW,"tel:02612345678");
// The shared starter flag is set before StartActivity, so it is already true when the external app
// takes the foreground.
_starter._activitylaunched = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _supportmail_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// A mailto: URI with ACTION_VIEW lets the user pick a mail app, with the address prefilled.
_intent.Initialize(_intent.ACTION_VIEW,"mailto:support@company.example");
_starter._activitylaunched = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}

/**
 * Always answers SubNotFound after storing the sender, leaving the actual dispatch to the
 * reflected method table in htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
