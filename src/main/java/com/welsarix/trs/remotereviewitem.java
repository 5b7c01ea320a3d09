/*
 * Builds a small card view for one remote-code record: a target caption and three status lines
 * labelled F0, F1 and F2. A caller first calls _initialize with the BA context and the record,
 * which sets up the class, stores the record and creates and fills the four labels. The caller
 * then adds the panel from _getpanel to a parent and calls _buildlayout, which stacks the labels
 * inside the panel using the panel's current width. The record and the views are held in instance
 * fields that these methods share.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class remotereviewitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from this class's
     * methods, and each later BA is handed the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public  anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    /**
     * Record whose Target, F0, F1 and F2 values fill the labels; _initialize replaces it with the
     * caller's record.
     */
    public com.welsarix.trs.starter._remcodes _remcodes = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltarget = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblf0 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblf1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblf2 = null;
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

private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
			// The BA is created only once per instance, so a repeated call keeps the existing
			// context.
			this.ba = new BA(ba, this, htSubs, "com.welsarix.trs.remotereviewitem");
			if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
			} 
    }
    // In shell mode the globals are set up through reflection instead of the event
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", remotereviewitem.class).invoke(this, new Object[] {null});
        return;
    }
    // Raising class_globals runs _class_globals, which resets every view field and _remcodes to
    // fresh objects.
    this.ba.raiseEvent2(null, true, "class_globals", false);
}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender, then always reports SubNotFound, so no sub is dispatched from here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public String  _class_globals() throws Exception{
// These are unset wrappers only; the views themselves are created later in _initviews.
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_remcodes = new com.welsarix.trs.starter._remcodes();
_lbltarget = new anywheresoftware.b4a.objects.LabelWrapper();
_lblf0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblf1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblf2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _initviews() throws Exception{
// An empty event name means none of these views raise events.
_panel.Initialize(ba,"");
_lbltarget.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_lbltarget);
_lbltarget.setText(BA.ObjectToCharSequence(_remcodes.Target));
_lbltarget.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltarget.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblf0.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_lblf0);
// LEFT and CENTER_VERTICAL are separate gravity flags, so adding them left-aligns the text and
// centers it vertically.
_lblf0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Each status goes through the xuiassets translation helper and is then prefixed with its field
// name, giving "F0: " followed by the returned text.
_lblf0.setText(BA.ObjectToCharSequence("F0: "+com.welsarix.trs.xuiassets._translatestatus2(ba,_remcodes.F0)));
_lblf0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblf1.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_lblf1);
_lblf1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblf1.setText(BA.ObjectToCharSequence("F1: "+com.welsarix.trs.xuiassets._translatestatus2(ba,_remcodes.F1)));
_lblf1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblf2.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_lblf2);
_lblf2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblf2.setText(BA.ObjectToCharSequence("F2: "+com.welsarix.trs.xuiassets._translatestatus2(ba,_remcodes.F2)));
_lblf2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.welsarix.trs.starter._remcodes _r) throws Exception{
innerInitialize(_ba);
// Must come after innerInitialize, because the class_globals step replaces _remcodes with an empty
// record and an earlier assignment would be lost; _initviews then reads this record.
_remcodes = _r;
_initviews();
return "";
}
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _w = 0;
// Clearing first lets _buildlayout run again, for example after a resize, without adding the same
// labels twice; Android rejects adding a view that already has a parent.
_panel.RemoveAllViews();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The background is a rectangle with 10dip rounded corners in a color with alpha 20 of 255, so it
// is mostly transparent.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.setBackground(_cd.getObject());
// The width is read at this point, so the panel must already be sized; with a width of 0, every
// label gets a negative width.
_w = _panel.getWidth();
// Each label is placed 10dip below the bottom of the view added before it
_panel.AddView((android.view.View)(_lbltarget.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Labels are stacked in the order target, F1, F0, F2. At density 1 on a 300px-wide panel, the
// target sits at left 5 and top 5 and is 290 wide and 30 high; F1 starts 10 below it.
_panel.AddView((android.view.View)(_lblf1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltarget.getObject()))))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// F0 is 20dip narrower than the panel, while the other labels are 10dip narrower; all share the
// 5dip left margin.
_panel.AddView((android.view.View)(_lblf0.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblf1.getObject()))))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_panel.AddView((android.view.View)(_lblf2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblf0.getObject()))))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
return "";
}
}
