/*
 * Builds a card that shows a title, a rich-text label, a value and an optional progress bar inside
 * a rounded panel. `_initialize` creates and styles the views. `_layout` places them on the panel
 * at its current width. `_setpercent` turns the value into a rounded percentage and moves the
 * progress bar. `_layout` reads `_percent`, so a percentage should be set before `_layout` runs,
 * and the panel must already have a width.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;

public class infoitem extends
		anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator {
	
    /**
     * Static, so every instance shares it; it is filled once from this class's methods, on the
     * first instance whose `ba` is still null.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so calling `_initialize` again keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.infoitem");
			
        	if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
		// In shell mode `_class_globals` is invoked by reflection; otherwise it is requested
		// through `raiseEvent2` under the name class_globals.
		if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", infoitem.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
		
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrich = null;
public float _percent = 0f;
public anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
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
 * Replaces every view wrapper with a new, uninitialized one, so each view must be initialized in
 * `_initialize` before use.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrich = new anywheresoftware.b4a.objects.LabelWrapper();
_percent = 0f;
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public int  _gettop() throws Exception{
return _panel.getTop();
}
/**
 * `innerInitialize` must run first because it recreates the wrappers that the following lines
 * initialize and style; `_rich` must already hold its text object.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _title,String _value,CSBuilder _rich) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"");
_panel.setBackground(xuiassets._createcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),xuiassets._backcolor).getObject());
_lblrich.Initialize(ba,"");
_lblrich.setText(BA.ObjectToCharSequence(_rich.getObject()));
_lblrich.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_lbltitle);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The four-value radius array sets its first two entries to 10dip and its last two to 0, so only
// one edge of the title is rounded.
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle.getObject()))),new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (0),(float) (0)},xuiassets._backcolor);
_lblvalue.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_lblvalue);
_lblvalue.setText(BA.ObjectToCharSequence(_value));
_lblvalue.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblvalue.setTextColor(xuiassets._colorgray);
// The bold face is derived from the shared default typeface, overriding the regular face set by
// stylecaptionlabel above.
_lblvalue.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
// Size 17 is for plain values; `_setpercent` drops it to 15 for the percentage text.
_lblvalue.setTextSize((float) (17));
_progressbar.Initialize(ba,"");
return "";
}
public String  _layout() throws Exception{
// Clearing first lets `_layout` be called repeatedly, for example after a resize or a new
// percentage, without adding views twice.
_panel.RemoveAllViews();
// The title spans the full width at 40dip high; the rich label, added next, sits on top of its
// left 40x40dip square.
_panel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel.AddView((android.view.View)(_lblrich.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// the progress bar is only shown once a percentage has been set
if (_percent>0) { 
_panel.AddView((android.view.View)(_lblvalue.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The bar is inset 10dip on each side: x is 10dip and the width is panel width minus 20dip, placed
// 70dip down.
_panel.AddView((android.view.View)(_progressbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
// Without a percentage the value gets a taller 40dip slot starting at 45dip, below the title.
_panel.AddView((android.view.View)(_lblvalue.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_panel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
return "";
}
public String  _setpercent(float _v) throws Exception{
// This does not re-run `_layout`, so the view switches to the progress layout only when `_layout`
// is called next; a value of 0 or below keeps the plain layout.
_percent = _v;
// For example, 33.456 rounds to 33.46 and is shown as "33.46%".
_lblvalue.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_percent,(int) (2)))+"%"));
_lblvalue.setTextSize((float) (15));
// The int cast truncates, so 33.46 sets progress 33.
_progressbar.setProgress((int) (_v));
return "";
}
  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; no sub is dispatched here, so every call returns `SubNotFound`.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
