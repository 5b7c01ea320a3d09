/*
 * Builds a list row: a centered, numeric-filtered text field and a delete button inside one panel.
 * `_initialize` stores the owner object and event-name prefix, then creates and styles the views.
 * The owner adds the panel returned by `_getpanel`, gives it a width, and then calls
 * `_layoutviews`. A tap on the button passes the field's normalized text to the owner's
 * `<EventName>_Delete` sub, if that sub exists.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class xserverrow
extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. The sub lookup table is loaded on the first instance
     * and then kept in the static field, so every later instance shares it. Class globals run
     * afterwards and reset all view and event fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xserverrow");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.welsarix.trs.xserverrow.class).invoke(this, new Object[] {null});
      }else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public Object _eventtarget = null;
    public String _eventname = "";
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _deletebutton = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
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
public String  _class_globals() throws Exception{
_eventtarget = new Object();
_eventname = "";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_deletebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Runs when the button is clicked, because the button was initialized with the event name
 * "Delete". If the owner has no matching sub, the click does nothing.
 */
public String  _delete_click() throws Exception{
 // Forward the delete request with the current text to the owner's <EventName>_Delete sub
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_Delete")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_Delete",xuiassets._getnormalizedtext(ba,_edittext));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Returns an empty string until the views have been created, so it is safe to call before
 * `_initialize`.
 */
public String  _gettext() throws Exception{
if (_edittext.IsInitialized()) { 
return xuiassets._getnormalizedtext(ba,_edittext);};
return "";
}
public String  _initializeviews() throws Exception{
_panel.Initialize(ba,"");
_edittext.Initialize(ba,"");
xuiassets._styleinputfield(ba,_edittext);
_edittext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
xuiassets._setnumericfilter(ba,_edittext);
// The "Delete" event name is what sends button clicks to `_delete_click`.
_deletebutton.Initialize(ba,"Delete");
xuiassets._styletextbutton(ba,_deletebutton);
 // FontAwesome glyph 0xF014 as the button caption
_deletebutton.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Size((int) (20)).Color(xuiassets._colorgray).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61460))))).PopAll().getObject()));
return "";
}
/**
 * Class globals run inside `innerInitialize` and clear the event fields, so the owner and name
 * must be assigned after that call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventtarget = _eventtarget;
this._eventname = _eventname;
_initializeviews();
return "";
}
/**
 * Reads the panel's current width, so the panel must already be sized. Clearing the panel first
 * lets repeated calls avoid adding the views twice. For example, with w=300 at density 1, the
 * field spans x 0–230 and is 60 tall, and the 50×50 button sits at x=240.
 */
public String  _layoutviews() throws Exception{
int _w = 0;
_w = _panel.getWidth();
_panel.RemoveAllViews();
_panel.AddView((android.view.View)(_edittext.getObject()),(int) (0),(int) (0),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_panel.AddView((android.view.View)(_deletebutton.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Does nothing before the panel is initialized, so calling it early has no effect.
 */
public String  _setvisible(boolean _v) throws Exception{
if (_panel.IsInitialized()) { 
if (_v) { 
_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not(_v)) { 
_panel.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
public String  _requestfocus() throws Exception{
_edittext.RequestFocus();
return "";
}
/**
 * Text set before the views exist is dropped, not stored.
 */
public String  _settext(String _txt) throws Exception{
if (_edittext.IsInitialized()) { 
_edittext.setText(BA.ObjectToCharSequence(_txt));};
return "";
}
/**
 * Records the sender and returns `SubNotFound` for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
