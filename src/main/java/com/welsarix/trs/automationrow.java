/*
 * Builds one row of a list for a motor-like device: a bordered panel with a title bar, an icon, a
 * spinner of actions and a checkbox. _initialize creates and styles the views from the record
 * passed in, and _layoutrow later positions them from the panel's current width. The checkbox tag
 * keeps the spinner and the record together, so code holding only the checkbox can read the chosen
 * action.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class automationrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs once per _initialize call. The BA is built only when none exists yet, and the method
     * map is loaded once into the static htSubs, which every instance then shares. class_globals
     * runs on every call, replacing the view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.automationrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called through reflection; otherwise it is raised as an
        // event on this instance's BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.automationrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public Common __c = null;
    /**
     * The view wrappers are recreated in _class_globals and only become usable once _initialize
     * has initialised them.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox = null;
public anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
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
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_checkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the row's container so the caller can add it to a parent and give it a size before
 * calling _layoutrow.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * innerInitialize must come first so that _class_globals has created the wrappers that the
 * following lines initialise.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,com.welsarix.trs.starter._motor_t _motor) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd4 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd5 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _iconcd = null;
_panel.Initialize(ba,"");
// Transparent panel with a rounded border in the background color
_cd4 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd4.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),xuiassets._backcolor);
_panel.setBackground((android.graphics.drawable.Drawable)(_cd4.getObject()));
_cd5 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Solid background for the title bar with 5dip rounded corners, in the same colour as the panel
// border.
_cd5.Initialize(xuiassets._backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_lbltitle.Initialize(ba,"");
_lbltitle.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setEllipsize("END");
_lbltitle.setText(BA.ObjectToCharSequence(_motor.Title));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltitle.setBackground((android.graphics.drawable.Drawable)(_cd5.getObject()));
_lbltitle.setTextSize((float) (20));
_iconcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_iconcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_iconlabel.Initialize(ba,"");
_iconlabel.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()));
_iconlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// FontAwesome glyph
_iconlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2db))));
_iconlabel.setTextSize((float) (20));
_iconlabel.setBackground((android.graphics.drawable.Drawable)(_iconcd.getObject()));
_spinner.Initialize(ba,"");
// Available actions depend on the device type
if ((_motor.DevType.equals("TUB") || _motor.DevType.equals("SID"))) { 
_spinner.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"بالا","توقف","پایین"}));
_spinner.setSelectedIndex((int) (0));
 }else if((_motor.DevType.equals("EHS"))) { 
// Fourteen entries, with index 0 selected by default.
_spinner.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"امنیت فعال","امنیت غیرفعال","آژیر روشن","آژیر خاموش","تحریک آژیر","زنگ روشن","زنگ خاموش","تحریک زنگ","خروجی یک روشن","خروجی یک خاموش","تحریک خروجی یک","خروجی دو روشن","خروجی دو خاموش","تحریک خروجی دو"}));
_spinner.setSelectedIndex((int) (0));
 };
_checkbox.Initialize(ba,"");
// The checkbox carries the spinner and the motor so the selection can be read later
_checkbox.setTag((Object)(new Object[]{(Object)(_spinner.getObject()),(Object)(_motor)}));
return "";
}
public String  _layoutrow() throws Exception{
int _width = 0;
// Clearing the panel first lets this method be called again, for example after a resize, without
// adding the views twice.
_panel.RemoveAllViews();
// Width is read from the panel, so the panel must already be sized. With a width of 0 the spinner
// width becomes -50dip.
_width = _panel.getWidth();
_panel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The icon sits over the left end of the title bar, 10dip in from the panel's top-left corner.
_panel.AddView((android.view.View)(_iconlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Example at 1 px per dip with a 400 px width: the title fills 0,0 at 400x40, the spinner 0,40 at
// 350x50, and the checkbox 360,50 at 40x40, to the right of the spinner.
_panel.AddView((android.view.View)(_spinner.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_checkbox.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name gets SubNotFound, so nothing is dispatched through this delegator; only the
// sender is recorded.
return BA.SubDelegator.SubNotFound;
}
}
