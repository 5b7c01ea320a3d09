/*
 * A drop-down picker: a panel shows a label and an arrow image, and its list of choices opens in a
 * transparent full-screen overlay panel added to the activity. `_initialize` must run first to
 * create the views and keep the activity. Then `_designercreateview` or `_layoutchildren` places
 * the label and arrow in the holder, adds the overlay, and records the list width and row height.
 * Clicking the label runs `_lbdb_click`, which sizes the list below the holder and shows it.
 * Picking a row or touching the overlay hides it again. A pick also sets the label text and, if
 * the sender has one, calls the sender's `<eventname>_Clicked` sub.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cvcombo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only on the first call. The sub table `htSubs` is static, so it is loaded once
     * and shared by every instance. Then `class_globals` runs, directly by reflection in shell
     * mode and otherwise as a raised event, and it resets every field to a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.cvcombo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cvcombo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Adds each element of `d` as a single-line row, in array order. An empty array adds nothing.
 */
public String  addLines(String[] d ) throws Exception{
for (int i=0;i<=d.length-1;i++)
{
	_listview.AddSingleLine(BA.ObjectToCharSequence(d[i]));	
}
		return "";
	}
	

/**
 * A single-line row's item value is its own text, so picking it copies that text into the label.
 */
public String addLine(String d) throws Exception {
	
	_listview.AddSingleLine(BA.ObjectToCharSequence(d));	
	 	return "";
	}

/**
 * `d3` is passed as the row's value. When the row is picked, `_lv_itemclick` puts `d3`, not `d1`
 * or `d2`, into the label.
 */
public String addTwoLines(String d1, String d2, String d3) throws Exception {
	
	_listview.AddTwoLines2(BA.ObjectToCharSequence(d1), BA.ObjectToCharSequence(d2), d3);
	 
	 
	 	return "";
	}


public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _eventsender = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * The visible combo box: holds the arrow image and the label, and its background border shows the
 * open, closed or highlighted state.
 */
public anywheresoftware.b4a.objects.PanelWrapper _arrowholder = null;
/**
 * Transparent overlay as large as the activity. The list is placed on it when open, and touching
 * it closes the list.
 */
public anywheresoftware.b4a.objects.PanelWrapper _dummypanel = null;
/**
 * Position of the holder relative to the activity, recomputed on each open, so the list follows
 * the combo if it moved.
 */
public int _leftoffset = 0;
public int _topoffset = 0;
/**
 * Set from the holder width during layout, so the open list is exactly as wide as the combo.
 */
public int _listwidth = 0;
/**
 * Height of one single-line row, used to size the open list.
 */
public int _itemheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _listpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _arrowimage = null;
public int _colornormal = 0;
public int _colorselected = 0;
public int _cornerradius = 0;
public int _activecolor = 0;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _mainmodule = null;
public com.welsarix.trs.starter _startermodule = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _uiassets = null;
public com.welsarix.trs.settingsactivity _settingsactivity = null;
public com.welsarix.trs.wizardactivity _wizardactivity = null;
public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
public com.welsarix.trs.xcipher _xcipher = null;
public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs from `innerInitialize` before the body of `_initialize`. Any wrapper initialized before
 * this call would be replaced by a new, uninitialized one.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_eventsender = new Object();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_arrowholder = new anywheresoftware.b4a.objects.PanelWrapper();
_dummypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_leftoffset = 0;
_topoffset = 0;
_listwidth = 0;
_itemheight = 0;
_listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbdb = new anywheresoftware.b4a.objects.LabelWrapper();
_arrowimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
 // border color of the combo while the list is open
_activecolor = com.welsarix.trs.xuiassets._backcolor;
_colornormal = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (20),(int) (135),(int) (85));
// Differs from `_colornormal` only in the first (alpha) argument, 40 against 20. It is the border
// color while the list is closed.
_colorselected = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (20),(int) (135),(int) (85));
_cornerradius = (int) (4);
_ime = new anywheresoftware.b4a.objects.IME();
_listview = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * Replaces `_arrowholder` with the panel the designer supplies, so the holder created in
 * `_initialize` is not used on this path. The activity is read from the "activity" entry of the
 * props map.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _b4a,anywheresoftware.b4a.objects.LabelWrapper _label1,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colornormal,(int) (7),_cornerradius,_colorselected);
_arrowholder = _b4a;
_arrowimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"arrow-white.png").getObject()));
_b4a.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_b4a.AddView((android.view.View)(_arrowimage.getObject()),(int) (_b4a.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_b4a.getHeight());
_b4a.AddView((android.view.View)(_lbdb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),_b4a.getWidth(),_b4a.getHeight());
// The overlay is attached to this activity, and the offset loops in `_getleftoffset` and
// `_gettopoffset` stop when they reach it.
_activity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_props.Get((Object)("activity"))));
_activity.AddView((android.view.View)(_dummypanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_listwidth = _arrowholder.getWidth();
_itemheight = _listview.getSingleLineLayout().getItemHeight();
// Uses the same rounded drawable as the holder, replacing the white background set in
// `_initialize`.
_listpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getarrowholder() throws Exception{
return _arrowholder;
}
public anywheresoftware.b4a.objects.ListViewWrapper  _getlistview() throws Exception{
return _listview;
}
/**
 * Walks up through the parent chain until it reaches `_activity`. For example, a view at left 10
 * inside a panel at left 20 inside the activity gives 30. The view must sit inside the activity
 * for the loop to end there.
 */
public int  _getleftoffset(anywheresoftware.b4a.objects.B4XViewWrapper _b4aview) throws Exception{
int _sum = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _i = null;
 // sums the left positions of the view and its parents up to the activity
_i = _b4aview;
while (anywheresoftware.b4a.keywords.Common.Not(_i.equals((_activity.getObject())))) {
_sum = (int) (_sum+_i.getLeft());
_i = _i.getParent();
 }
return _sum;
}
/**
 * Same walk as `_getleftoffset`, summing tops instead. A view at top 15 in a panel at top 100
 * gives 115.
 */
public int  _gettopoffset(anywheresoftware.b4a.objects.B4XViewWrapper _b4aview) throws Exception{
int _sum = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _i = null;
 // sums the top positions of the view and its parents up to the activity
_i = _b4aview;
while (anywheresoftware.b4a.keywords.Common.Not(_i.equals((_activity.getObject())))) {
_sum = (int) (_sum+_i.getTop());
_i = _i.getParent();
 }
return _sum;
}
public String  _gettext() throws Exception{
return _lbdb.getText();
}
public float  _gettextsize() throws Exception{
return _lbdb.getTextSize();
}
public anywheresoftware.b4a.objects.LabelWrapper  _getdblabel() throws Exception{
return _lbdb;
}
/**
 * `innerInitialize` must come first because `class_globals` creates the wrappers that the
 * following lines initialize. The label's event prefix "lbDb" routes its clicks to `_lbdb_click`.
 * The list's prefix "lv" routes row picks to `_lv_itemclick`, and the overlay's prefix "pnlDummy"
 * routes touches to `_pnldummy_touch`.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventsender1,String _eventname1,anywheresoftware.b4a.objects.ActivityWrapper _acty) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
innerInitialize(_ba);
_eventname = _eventname1;
_eventsender = _eventsender1;
_ime.Initialize("");
_lbdb.Initialize(ba,"lbDb");
_lbdb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbdb.setTextSize((float) (16));
_lbdb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbdb.setTypeface((android.graphics.Typeface)(com.welsarix.trs.xuiassets._apptypeface.getObject()));
_arrowimage.Initialize(ba,"");
_listview.Initialize(ba,"lv");
// List rows copy the label's text size, color, typeface and gravity, so open and closed states
// look alike.
_listview.getSingleLineLayout().Label.setTextSize(_lbdb.getTextSize());
_listview.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_listview.getSingleLineLayout().Label.setTypeface((android.graphics.Typeface)(com.welsarix.trs.xuiassets._apptypeface.getObject()));
_listview.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (105),(int) (105),(int) (105)),anywheresoftware.b4a.keywords.Common.Colors.Black});
_listview.setColor(_colornormal);
_dummypanel.Initialize(ba,"pnlDummy");
_dummypanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Hidden until the label is clicked, so the overlay does not catch touches meant for the screen
// below.
_dummypanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listpanel.Initialize(ba,"pnlLv");
_listpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colornormal,(int) (7),_cornerradius,_colorselected);
_arrowholder.Initialize(ba,"");
_arrowimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"arrow-white.png").getObject()));
_arrowholder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_activity = _acty;
_listpanel.setBackground((android.graphics.drawable.Drawable)(com.welsarix.trs.xuiassets._setcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
return "";
}
/**
 * Switches the holder border to `_activecolor`, then works out the holder's position in activity
 * coordinates. It opens the list just below the holder, at the holder's width, and hides the soft
 * keyboard.
 */
public String  _lbdb_click() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _height = 0;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colornormal,(int) (7),_cornerradius,_activecolor);
_arrowholder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 // the list opens right below the combo
_leftoffset = _getleftoffset((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_arrowholder.getObject())));
_topoffset = (int) (_gettopoffset((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_arrowholder.getObject())))+_arrowholder.getHeight());
_listview.getSize();
// Both panels are emptied first. A view cannot be added to a new parent while it still has one, so
// a second open would otherwise fail when re-adding the list panel and list.
_dummypanel.RemoveAllViews();
_listpanel.RemoveAllViews();
// For example, 5 rows at 48 pixels gives 240. If the overlay is 800 high and the holder ends at
// 600, then 800 <= 840, so the height is cut to 200 and the list scrolls.
_height = (int) (_listview.getSize()*_itemheight);
 // keep the list inside the screen
if ((_dummypanel.getHeight()<=_height+_topoffset)) { 
_height = (int) (_dummypanel.getHeight()-_topoffset);
 };
_dummypanel.AddView((android.view.View)(_listpanel.getObject()),_leftoffset,_topoffset,_listwidth,_height);
// Inset by 1 dip so the list panel's rounded background shows as a thin edge around the list.
_listpanel.AddView((android.view.View)(_listview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_listpanel.getWidth(),_listpanel.getHeight());
_dummypanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Focus moves to the overlay so no text field keeps focus while the list is open.
_dummypanel.RequestFocus();
_ime.HideKeyboard(ba);
return "";
}
/**
 * Only restores the closed-state border. The callers also hide the overlay themselves.
 */
public String  _hidedropdown() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colornormal,(int) (7),_cornerradius,_colorselected);
_arrowholder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * `_value` is the row's item value: the text for single-line rows, or `d3` for two-line rows. The
 * event name is trimmed before `_Clicked` is appended, so " cb " calls `cb_Clicked`. Sub existence
 * is checked first, so a sender without that sub is simply skipped.
 */
public String  _lv_itemclick(int _index,Object _value) throws Exception{
_hidedropdown();
_dummypanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbdb.setText(BA.ObjectToCharSequence(_value));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventsender,_eventname.trim()+"_Clicked")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventsender,_eventname.trim()+"_Clicked");};
return "";
}
/**
 * Any touch on the overlay outside the list closes the list without changing the selection.
 */
public String  _pnldummy_touch(int _action,float _x,float _y) throws Exception{
_hidedropdown();
_dummypanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The non-designer path for layout. It needs the holder to be already sized and placed, because
 * the arrow sits 40 dip from its right edge and the label fills its height.
 */
public String  _layoutchildren() throws Exception{
int _w = 0;
int _h = 0;
_w = _arrowholder.getWidth();
_h = _arrowholder.getHeight();
_arrowholder.AddView((android.view.View)(_arrowimage.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_h);
_arrowholder.AddView((android.view.View)(_lbdb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),_w,_h);
_activity.AddView((android.view.View)(_dummypanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_listwidth = _arrowholder.getWidth();
_itemheight = _listview.getSingleLineLayout().getItemHeight();
return "";
}
/**
 * Sets a border with full alpha (255) that stays until the next open or close resets it.
 */
public String  _sethighlight() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colornormal,(int) (7),_cornerradius,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (28),(int) (124),(int) (238)));
_arrowholder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public String  _settext(String _txt) throws Exception{
_lbdb.setText(BA.ObjectToCharSequence(_txt));
return "";
}
public String  _settextsize(float _txtsize) throws Exception{
_lbdb.setTextSize(_txtsize);
return "";
}
/**
 * Shows or hides the holder only. The overlay and an open list keep their own visibility.
 */
public String  _setvisible(boolean _b) throws Exception{
_arrowholder.setVisible(_b);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and always returns `SubNotFound`, so dispatch goes through the reflected sub
// table loaded in `innerInitialize`.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
