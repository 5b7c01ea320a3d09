/*
 * Builds a popup list of text buttons and shows it over an activity next to an anchor view.
 * `_initialize` turns each list item into a styled button inside a scroll view, measures the
 * buttons, gives them all the largest size and stacks them. `_show`, `_showattopleft` and
 * `_showat` cover the activity with a dimmed panel and animate the scroll view into place beside
 * the anchor. A button click calls `<EventName>_BtnClick` on the events module with the button
 * text and then hides the popup, and a click on the dim panel only hides it. `_isshowing` makes a
 * show call while visible close the popup instead, and `_initialize` must run before any show
 * call.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mypopup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from the first instance's class and then shared by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the `BA` only once per instance, but runs `class_globals` on every call, so each
	 * `_initialize` resets all fields, including the size maxima, to their defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.welsarix.trs.mypopup");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
		}
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // `class_globals` event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", mypopup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _eventsmodule = null;
public String _eventname = "";
/**
 * Holds the raw `Button` objects in item order; the sizing and stacking loops in `_initialize`
 * read them back from here.
 */
public anywheresoftware.b4a.objects.collections.List _buttons = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _anchorview = null;
public int _maxbuttonwidth = 0;
public int _maxbuttonheight = 0;
public int _leftmargin = 0;
public int _textpadding = 0;
public int _itemspacing = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollv = null;
/**
 * Popup width and height give the size of the dim overlay and the bounds that `_showat` clamps the
 * list position against.
 */
public int _popupwidth = 0;
public int _popupheight = 0;
public int _anchor_bottommiddle = 0;
public int _anchor_topleft = 0;
/**
 * True from the end of `_showat` until `_hidepopup`.
 */
public boolean _isshowing = false;
public int _backgroundcolor = 0;
public int _textcolor = 0;
public int _buttonheight = 0;
public int _borderwidth = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activity1 = null;
public int _backcolor = 0;
public float _textsize = 0f;
public int _popupmaxheight = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _popup_typeface = null;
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
 * Runs for every button because each one is initialized with the event prefix `Btn`; `Sender` is
 * the clicked button.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String _btntext = "";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_btntext = _btn.getText();
// With an event name of `Menu`, the callback looked for is `Menu_BtnClick`; if that sub is missing
// the click only hides the popup.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsmodule,_eventname+"_BtnClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventsmodule,_eventname+"_BtnClick",(Object)(_btntext));
 };
_hidepopup();
return "";
}
public String  _class_globals() throws Exception{
_eventsmodule = new Object();
_eventname = "";
_buttons = new anywheresoftware.b4a.objects.collections.List();
_anchorview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_maxbuttonwidth = 0;
_maxbuttonheight = 0;
_leftmargin = (int) (1);
_textpadding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_itemspacing = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_popupwidth = 0;
_popupheight = 0;
// These two values are matched by `switchObjectToInt` in `_showat`: 1 selects case 0 (below or
// above the anchor's middle), 2 selects case 1 (anchor's left edge).
_anchor_bottommiddle = (int) (1);
_anchor_topleft = (int) (2);
_isshowing = anywheresoftware.b4a.keywords.Common.False;
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_activity1 = new anywheresoftware.b4a.objects.ActivityWrapper();
// Read from `xuiassets` once, each time the globals are reset, and used as the button fill color.
_backcolor = com.welsarix.trs.xuiassets._backcolor;
_textsize = (float) (18);
_popupmaxheight = (int) (300);
_popup_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * `getLocationOnScreen` fills the two-element array with the view's x and y in pixels; `_showat`
 * subtracts two such results to get a position relative to the activity.
 */
public float[]  _getscreenlocation(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
int[] _location = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_location = new int[(int) (2)];
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject());
_jo.RunMethod("getLocationOnScreen",new Object[]{(Object)(_location)});
return new float[]{(float)(_location[(int) (0)]),(float)(_location[(int) (1)])};
}
/**
 * Removes the scroll view from the panel and the panel from the activity; the buttons stay inside
 * the scroll view's inner panel, so the next show reuses them.
 */
public String  _hidepopup() throws Exception{
_pnl.SendToBack();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isshowing = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _m_activity,Object _module,String _eventname1,anywheresoftware.b4a.objects.collections.List _items,int _popup_width,int _popup_height,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _st) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
int _ii = 0;
String _item = "";
_popup_typeface = _st;
_popupwidth = _popup_width;
_popupheight = _popup_height;
_eventsmodule = _module;
_eventname = _eventname1;
_activity1 = _m_activity;
_buttons.Initialize();
// The event prefix `Pnl` routes taps on the overlay to `_pnl_click`.
_pnl.Initialize(ba,"Pnl");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The inner panel starts 1 pixel high and is resized after the buttons are stacked.
_scrollv.Initialize(ba,(int) (1));
_scrollv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
{
final int step13 = 1;
// An empty item list skips the loop, leaving both maxima at 0; the inner panel then ends up
// `_itemspacing` high and twice that wide.
final int limit13 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_item = BA.ObjectToString(_items.Get(_i));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"Btn");
_setbackgroundstyle((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_leftmargin,_borderwidth,_backgroundcolor,_backcolor);
_btn.setTextSize(_textsize);
_btn.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_btn.setEllipsize("END");
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.VERTICAL_GRAVITY_CENTER);
_btn.setPadding(new int[]{_textpadding,_textpadding,_textpadding,_textpadding});
_btn.setTypeface((android.graphics.Typeface)(_st.getObject()));
_setbuttontextcolor(_btn,_textcolor);
_btn.setText(BA.ObjectToCharSequence(_item));
// The button is first added 1 pixel wide; `_fitbuttonwidth` then sets its width from the measured
// text.
_scrollv.getPanel().AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),(int) (1),_buttonheight);
_fitbuttonwidth(_btn);
// Each maximum adds twice the text padding to the button's own size. At density 1 with padding 5,
// an 80-pixel button gives 90, and the 35-pixel height gives 45.
if (_btn.getWidth()+_textpadding*2>_maxbuttonwidth) { 
_maxbuttonwidth = (int) (_btn.getWidth()+_textpadding*2);};
if (_btn.getHeight()+_textpadding*2>_maxbuttonheight) { 
_maxbuttonheight = (int) (_btn.getHeight()+_textpadding*2);};
_buttons.Add((Object)(_btn.getObject()));
 }
};
// give every button the same size
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
// A second pass is needed because the maxima are only known once every button has been measured.
final BA.IterableList group31 = _buttons;
final int groupLen31 = group31.getSize()
;int index31 = 0;
;
for (; index31 < groupLen31;index31++){
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group31.Get(index31)));
if (_btn.getWidth()<_maxbuttonwidth) { 
_btn.setWidth(_maxbuttonwidth);};
if (_btn.getHeight()<_maxbuttonheight) { 
_btn.setHeight(_maxbuttonheight);};
 }
};
_ii = (int) (0);
// stack the buttons vertically
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final BA.IterableList group38 = _buttons;
final int groupLen38 = group38.getSize()
;int index38 = 0;
;
for (; index38 < groupLen38;index38++){
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group38.Get(index38)));
_btn.setLeft(_itemspacing);
_btn.setWidth(_maxbuttonwidth);
// Each top is spacing plus index times (height plus spacing). With height 45 and spacing 3 the
// tops are 3, 51 and 99.
_btn.setTop((int) (_itemspacing+((_ii*(_maxbuttonheight+_itemspacing)))));
_btn.setHeight(_maxbuttonheight);
_ii = (int) (_ii+1);
 }
};
// For three buttons of height 45 with spacing 3 this is 3*48+3 = 147, which leaves one spacing
// below the last button.
_scrollv.getPanel().setHeight((int) ((_ii*(_maxbuttonheight+_itemspacing)+_itemspacing)));
_scrollv.getPanel().setWidth((int) (_maxbuttonwidth+_itemspacing*2));
return "";
}
public String  _pnl_click() throws Exception{
_hidepopup();
return "";
}
/**
 * Only changes the stored size and the panel; the next `_showat` uses these values for the overlay
 * size and the clamping.
 */
public String  _setpopupsize(int _w,int _h) throws Exception{
_popupwidth = _w;
_popupheight = _h;
_pnl.setWidth(_popupwidth);
_pnl.setHeight(_popupheight);
return "";
}
public String  _setbackgroundstyle(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _radius,int _borderthickness,int _bordercolor,int _backgroundcolor1) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// `backgroundcolor1` is the fill and `bordercolor` the border color; the drawable replaces the
// view's whole background.
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_backgroundcolor1,_borderthickness,_radius,_bordercolor);
_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public String  _setbuttontextcolor(anywheresoftware.b4a.objects.ButtonWrapper _b,int _c) throws Exception{
_b.setTextColor(_c);
return "";
}
public String  _fitbuttonwidth(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
int _padding = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
// Called while the button is still 1 pixel wide, so 10% of its width is below 10 and the padding
// is 10. A 60-pixel text then yields an 80-pixel button.
_padding = (int) (anywheresoftware.b4a.keywords.Common.Max(_btn.getWidth()*0.1,10));
// a tiny canvas is only needed to measure the text
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_btn.setWidth((int) (_cvs.MeasureStringWidth(_btn.getText(),(android.graphics.Typeface)(_popup_typeface.getObject()),_btn.getTextSize())+_padding*2));
return "";
}
/**
 * Opens at the bottom-middle anchor; this is also the sub that `callSub` dispatches for `SHOW`.
 */
public String  _show(anywheresoftware.b4a.objects.ConcreteViewWrapper _vv) throws Exception{
_showat(_vv,_anchor_bottommiddle);
return "";
}
public String  _showattopleft(anywheresoftware.b4a.objects.ConcreteViewWrapper _vv) throws Exception{
_showat(_vv,_anchor_topleft);
return "";
}
public String  _showat(anywheresoftware.b4a.objects.ConcreteViewWrapper _vv,int _anchor) throws Exception{
int _pvheight = 0;
int _pvwidth = 0;
float[] _vvscreenlocation = null;
float[] _backscreenlocation = null;
int _offsetx = 0;
int _offsety = 0;
int _pnlx = 0;
int _pnly = 0;
// Acts as a toggle: a show request while the popup is visible closes it and returns.
if (_isshowing) { 
_hidepopup();
return "";};
_anchorview = _vv;
_pvheight = _vv.getHeight();
_pvwidth = _anchorview.getWidth();
_vvscreenlocation = _getscreenlocation(_anchorview);
_backscreenlocation = _getscreenlocation((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_activity1.getObject())));
// position of the anchor view relative to the activity
_offsetx = (int) (_vvscreenlocation[(int) (0)]-_backscreenlocation[(int) (0)]);
_offsety = (int) (_vvscreenlocation[(int) (1)]-_backscreenlocation[(int) (1)]);
switch (BA.switchObjectToInt(_anchor,_anchor_bottommiddle,_anchor_topleft)) {
case 0: {
// The list starts at the anchor's horizontal center and is pulled left so its right edge, spacing
// included, stays inside the popup width. Example: offset 600, anchor 100 wide gives 650; with a
// 90-pixel button, 650+96 > 720, so x becomes 624.
_pnlx = (int) (_offsetx+(_pvwidth/(double)2));
if ((_pnlx+_maxbuttonwidth+_itemspacing*2)>_popupwidth) {
_pnlx = (int) (_popupwidth-_maxbuttonwidth-_itemspacing*2);};
// An anchor in the lower half of the popup area opens the list above it, clamped at 0. Otherwise
// the list opens under the anchor, pulled up just enough that one button height fits.
if (_offsety>_popupheight*0.5) { 
// lower half: open above the anchor
_pnly = (int) (_offsety-_scrollv.getPanel().getHeight());
if (_pnly<0) { 
_pnly = (int) (0);};
 }else {
_pnly = (int) (_pvheight+_offsety);
if ((_pnly+_maxbuttonheight)>_popupheight) {
_pnly = (int) (anywheresoftware.b4a.keywords.Common.Max(_popupheight-_maxbuttonheight,0));};
 };
 break; }
case 1: {
// Aligns the list with the anchor's left edge, clamped without the spacing margin that case 0
// adds.
if (_offsetx+_maxbuttonwidth>_popupwidth) {
_pnlx = (int) (_popupwidth-_maxbuttonwidth);}
else {
_pnlx = _offsetx;};
if (_offsety>_popupheight*0.5) { 
_pnly = (int) (_offsety-_scrollv.getPanel().getHeight());
if (_pnly<0) { 
_pnly = (int) (0);};
 }else {
_pnly = (int) (_pvheight+_offsety);
if ((_pnly+_maxbuttonheight)>_popupheight) {
_pnly = (int) (anywheresoftware.b4a.keywords.Common.Max(_popupheight-_maxbuttonheight,0));};
 };
 break; }
}
;
// Android refuses to add a view that already has a parent, so the panel is detached from any
// earlier show first.
_pnl.RemoveView();
// The overlay covers the whole popup area, so any tap outside the list lands on the panel and
// hides the popup.
_activity1.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_popupwidth,_popupheight);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (99))));
_pnl.BringToFront();
// Alpha 40 of 255 gives a light black dimming over the activity.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (0),(int) (0),(int) (0)));
// The scroll view starts as a 1×1 box at the anchor's offset, and the `SetLayoutAnimated` calls
// below grow it to its final rectangle.
_pnl.AddView((android.view.View)(_scrollv.getObject()),_offsetx,_offsety,(int) (1),(int) (1));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_scrollv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_scrollv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// If the whole list fits below `_pnly` it gets its full height. Otherwise it is cut to the
// remaining space and scrolls: with a height of 1000, `_pnly` 900 and a 147-pixel list, it gets
// 100. `_popupmaxheight` is passed as the animation duration.
if (_scrollv.getPanel().getHeight()+_pnly<=_popupheight) {
_scrollv.SetLayoutAnimated(_popupmaxheight,_pnlx,_pnly,_scrollv.getPanel().getWidth(),_scrollv.getPanel().getHeight());
 }else {
_scrollv.SetLayoutAnimated(_popupmaxheight,_pnlx,_pnly,_scrollv.getPanel().getWidth(),(int) (_popupheight-_pnly));
 };
_scrollv.BringToFront();
_isshowing = anywheresoftware.b4a.keywords.Common.True;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Storing the sender lets `Sender` work inside the dispatched sub; names other than `SHOW` return
// `SubNotFound`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((anywheresoftware.b4a.objects.ConcreteViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
