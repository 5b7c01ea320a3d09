/*
 * Shows a list of guest accounts parsed from a JSON array, with an add button above a scroll view.
 * `_initialize` creates the views but does not place them. The caller sizes `rootPanel` (returned
 * by `_getrootpanel`) and then calls `_layoutviews`, which places the button and scroller using
 * that size. `_loadguests` also reads that size: it rebuilds the scroller and adds one `xguest`
 * row per array entry. A click on the button raises the AddGuest event, which `_addguest_click`
 * handles by asking `main` to open `GuestEditor` with a fresh guest.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xusers extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub lookup table is loaded by the first instance and shared by every later
     * one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates `ba` only on the first call, then runs `_class_globals`: directly by reflection in
     * shell mode, otherwise through the `class_globals` event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xusers");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.welsarix.trs.xusers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

   public Common __c = null;
public PanelWrapper rootPanel = null;
public ButtonWrapper _cmdadd = null;
public ScrollViewWrapper _scroller = null;
public dateutils _dateutils = null;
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
public String  _addguest_click() throws Exception{
starter._guest_t _guest = null;
_guest = new starter._guest_t();
_guest.Initialize();
// Open the guest editor with an empty guest
Common.CallSubNew3(ba,(Object)(main.getObject()),"GuestEditor",(Object)(_guest),(boolean)(false));
return "";
}
public String  _class_globals() throws Exception{
// Fresh, uninitialized wrappers; `_initcontrols` must run before any of them is used.
rootPanel = new PanelWrapper();
_cmdadd = new ButtonWrapper();
_scroller = new ScrollViewWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getrootpanel() throws Exception{
return rootPanel;
}
public String  _initcontrols() throws Exception{
// An empty event name means the root panel raises no events of its own.
rootPanel.Initialize(ba,"");
_cmdadd.Initialize(ba,"AddGuest");
// The shared button style is applied before the caption is set.
xuiassets._applybuttonstyle(ba,_cmdadd);
// Button caption followed by a FontAwesome icon
_cmdadd.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence("افزودن کاربر جدید ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf234)))).PopAll().getObject()));
// A placeholder inner height of 1dip; `_loadguests` replaces this scroller with one sized to the
// list.
_scroller.Initialize(ba,Common.DipToCurrent((int) (1)));
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_initcontrols();
return "";
}
/**
 * Needs `rootPanel` already sized, since both placements derive from its width and height.
 */
public String  _layoutviews() throws Exception{
int _w = 0;
int _h = 0;
_w = rootPanel.getWidth();
_h = rootPanel.getHeight();
// Right-aligned 180dip button leaving a 10dip right margin; with a 400dip-wide panel it starts at
// 210dip.
rootPanel.AddView((android.view.View)(_cmdadd.getObject()),(int) (_w-Common.DipToCurrent((int) (190))),(int) (0),Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (40)));
// The scroller starts 60dip down, below the 40dip button, and fills the rest of the height.
rootPanel.AddView((android.view.View)(_scroller.getObject()),(int) (0),Common.DipToCurrent((int) (60)),_w,(int) (_h-Common.DipToCurrent((int) (60))));
return "";
}
public String  _loadguests(String _strguests) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.collections.Map _tmp = null;
int _curtop = 0;
int _i = 0;
com.welsarix.trs.starter._guest_t _guest = null;
com.welsarix.trs.xguest _x = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_lst = new anywheresoftware.b4a.objects.collections.List();
_parser.Initialize(_strguests);
// The input must be a JSON array; each element is read below as an object.
_lst = _parser.NextArray();
_w = rootPanel.getWidth();
_h = rootPanel.getHeight();
// Replace the scroll view with one tall enough for all guests
if (_scroller.IsInitialized()) { 
// Clears the old rows and detaches the old scroller, so `rootPanel` never holds two scrollers.
_scroller.getPanel().RemoveAllViews();
_scroller.RemoveView();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Inner height is 110dip per guest: 3 guests give 330dip. An empty array gives 0.
_sv.Initialize(ba,(int) (_lst.getSize()*Common.DipToCurrent((int) (110))));
_scroller = _sv;
rootPanel.AddView((android.view.View)(_scroller.getObject()),(int) (0),Common.DipToCurrent((int) (60)),_w,(int) (_h-Common.DipToCurrent((int) (60))));
 }else {
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(ba,(int) (_lst.getSize()*Common.DipToCurrent((int) (110))));
_scroller = _sv;
rootPanel.AddView((android.view.View)(_scroller.getObject()),(int) (0),Common.DipToCurrent((int) (60)),_w,(int) (_h-Common.DipToCurrent((int) (60))));
 };
// Running top offset inside the scroller: rows land at 0, 110 and 220dip for three guests.
_curtop = (int) (0);
{
final int step36 = 1;
final int limit36 = (int) (_lst.getSize()-1);
// With an empty array the limit is -1, so no rows are added.
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
// Wraps the element as a Map; fields absent from it come through `ObjectToString` on a null
// lookup.
_tmp = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i))));
_guest = new com.welsarix.trs.starter._guest_t();
_guest.Initialize();
_guest.Name /*String*/  = BA.ObjectToString(_tmp.Get((Object)("Name")));
_guest.Mobile /*String*/  = BA.ObjectToString(_tmp.Get((Object)("Mobile")));
_guest.Username /*String*/  = BA.ObjectToString(_tmp.Get((Object)("Username")));
// Permissions must be a JSON array, so it can be wrapped as a List.
_guest.Permissions /*anywheresoftware.b4a.objects.collections.List*/  = (anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tmp.Get((Object)("Permissions")))));
_x = new com.welsarix.trs.xguest();
_x._initialize /*String*/ (ba);
// Each guest row is 100dip high with 10dip spacing
_scroller.getPanel().AddView((android.view.View)(_x._getpanel().getObject()),Common.DipToCurrent((int) (10)),(int) (_curtop),_w,Common.DipToCurrent((int) (100)));
_curtop = (int) (_curtop+Common.DipToCurrent((int) (110)));
// The row is added to the panel before _layoutviews runs, so it can read its own width and height.
_x._layoutviews /*String*/ ();
// The guest data is passed to the row only after the row has been laid out.
_x._setguest /*String*/ (_guest);
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not handled by this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
