/*
 * Builds and manages a panel listing the client's equipment as rows, with a top button that opens
 * the wizard activity to add a device. A caller runs _initialize with its activity, then
 * _layoutviews once the panel has a size, then _refreshlist. _refreshlist rebuilds one xmotorrow
 * per entry of starter's _client_equipments inside a scroll view. Rows raise events under the Row
 * prefix, and a Delete reaches _row_delete, which removes the device locally or asks the server.
 * _motor, the last device submitted for deletion, is shared between _row_delete and _clearmotor.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xequipments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by every instance: the first instance to initialize loads the sub map from the class
	 * and stores it here, and later instances pass it to their BA.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance, then runs _class_globals, by reflection in shell mode or
     * as a raised event otherwise, which resets the view and motor fields to new empty wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xequipments");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.xequipments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
/**
 * _clearmotor calls the starter only while this device's IsInitialized flag is set, then swaps in
 * a new instance.
 */
public com.welsarix.trs.starter._motor_t _motor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addnewbutton = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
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
 * Fired by the button created with the AddNew event prefix; it only starts the wizard and does not
 * refresh the list.
 */
public String  _addnew_click() throws Exception{
__c.StartActivity(ba,(Object)(com.welsarix.trs.wizardactivity.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_motor = new com.welsarix.trs.starter._motor_t();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_addnewbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Creates views without placing them, since _layoutviews sets their bounds later. The first scroll
 * view gets a 1000 dip inner height, which _refreshlist replaces with one sized to the list.
 */
public String  _initializeviews() throws Exception{
_panel.Initialize(ba,"");
_addnewbutton.Initialize(ba,"AddNew");
com.welsarix.trs.xuiassets._applybuttonstyle(ba,_addnewbutton);
// icon glyph followed by the caption in the app typeface
_addnewbutton.setText(BA.ObjectToCharSequence(com.welsarix.trs.xuiassets._csbuilder.Initialize().Typeface(__c.Typeface.getFONTAWESOME()).Size((int)(20)).Color(com.welsarix.trs.xuiassets._backcolor).Append(BA.ObjectToCharSequence(__c.Chr((int)(0xf067)))).Pop().Typeface(com.welsarix.trs.xuiassets._apptypeface.getObject()).Size((int)(14)).Color(com.welsarix.trs.xuiassets._backcolor).Append(BA.ObjectToCharSequence(" افزودن دستگاه جدید ")).PopAll().getObject()));
_scroller.Initialize(ba,__c.DipToCurrent((int)(1000)));
return "";
}
/**
 * innerInitialize must run first because _class_globals resets _activity, so assigning _parent
 * afterwards keeps the caller's activity.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent) throws Exception{
innerInitialize(_ba);
_activity = _parent;
_initializeviews();
return "";
}
public String  _clearmotor() throws Exception{
// The check stops a repeat call from asking the starter to remove the same device twice, and the
// list is refreshed either way.
if (_motor.IsInitialized) {
__c.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"RemoveMotorOnLocal",(Object)(_motor));
_motor = new com.welsarix.trs.starter._motor_t();
}
_refreshlist();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the current call and reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Reads the panel's current size, so it must run after the panel is sized. With width w the button
 * sits at x = w - 180 dip and 10 dip from the top, 180 by 40 dip, flush with the right edge.
 */
public String  _layoutviews() throws Exception{
int _w = 0;
int _h = 0;
_w = _panel.getWidth();
_h = _panel.getHeight();
_panel.AddView((android.view.View)(_addnewbutton.getObject()),(int)(_w-__c.DipToCurrent((int)(180))),__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(180)),__c.DipToCurrent((int)(40)));
// The scroll view starts 10 dip below the button and ends at the panel's lower edge.
_panel.AddView((android.view.View)(_scroller.getObject()),(int)(0),(int)(com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_addnewbutton.getObject()))))+__c.DipToCurrent((int)(10))),_w,(int)(_h-com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_addnewbutton.getObject()))))-__c.DipToCurrent((int)(10))));
return "";
}
/**
 * Rebuilds every row rather than updating existing ones. Each row is 100 dip tall at top = index
 * times 110, leaving a 10 dip gap: three devices sit at 0, 110 and 220 dip in a 330 dip inner
 * panel.
 */
public String  _refreshlist() throws Exception{
com.welsarix.trs.xmotorrow _row = null;
int _w = 0;
int _h = 0;
int _top = 0;
int _index = 0;
com.welsarix.trs.starter._motor_t _m = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _newscroller = null;
_w = _panel.getWidth();
_h = _panel.getHeight();
// Only an initialized scroll view is detached and replaced, and the replacement goes where
// _layoutviews put it, under the button.
if (_scroller.IsInitialized()) { 
_scroller.getPanel().RemoveAllViews();
_scroller.RemoveView();
// a fresh scroll view sized for all rows replaces the removed one
_newscroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_newscroller.Initialize(ba,(int)(com.welsarix.trs.starter._client_equipments.getSize()*__c.DipToCurrent((int)(110))));
_scroller = _newscroller;
_panel.AddView((android.view.View)(_newscroller.getObject()),(int)(0),(int)(com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_addnewbutton.getObject()))))+__c.DipToCurrent((int)(10))),_w,(int)(_h-com.welsarix.trs.xuiassets._getviewbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_addnewbutton.getObject()))))-__c.DipToCurrent((int)(10))));
};
_top = (int)(0);
{
final int step13 = 1;
// With an empty list the limit is -1, so the loop never runs and the inner panel has zero height.
final int limit13 = (int)(com.welsarix.trs.starter._client_equipments.getSize()-1);
_index = (int)(0) ;
for (;_index <= limit13 ;_index = _index + step13 ) {
_m = (com.welsarix.trs.starter._motor_t)(com.welsarix.trs.starter._client_equipments.Get(_index));
_row = new com.welsarix.trs.xmotorrow();
// Passing this instance with the Row prefix routes each row's events, such as Delete, back to subs
// of this class.
_row._initialize(ba,_activity,xequipments.this,"Row");
_row._setmotor(_m);
_scroller.getPanel().AddView((android.view.View)(_row._getmainpanel().getObject()),(int)(0),_top,_w,__c.DipToCurrent((int)(100)));
// Called after AddView, so the row's main panel already has its width and 100 dip height.
_row._updatelayout();
_top = (int)(_top+__c.DipToCurrent((int)(110)));
 }
};
return "";
}
/**
 * Storing the device first lets _clearmotor reach it whichever branch runs. An empty
 * RegisterStatus takes the server branch, and a null one would throw NullPointerException at
 * length().
 */
public String  _row_delete(com.welsarix.trs.starter._motor_t _submitted) throws Exception{
_motor = _submitted;
// a device with a register status is only removed locally; others are removed through the server
if (_submitted.RegisterStatus.length()>0) { 
com.welsarix.trs.starter._removemotoronlocal(_submitted);
// The message box is asynchronous, so the refresh and the delayed call to main's ReloadController
// run without waiting for the user.
__c.Msgbox2Async(BA.ObjectToCharSequence(com.welsarix.trs.xuiassets._csbuilder.Initialize().Typeface(__c.Typeface.getFONTAWESOME()).Size((int)(40)).Color(com.welsarix.trs.xuiassets._backcolor).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(__c.Chr((int)(0xf00c)))).Append(BA.ObjectToCharSequence("\n")).Pop().Typeface(com.welsarix.trs.xuiassets._apptypeface.getObject()).Size((int)(15)).Color(__c.Colors.Black).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence("با موفقیت انجام شد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),"باشه","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(__c.Null))),ba,__c.True);
_refreshlist();
__c.CallSubDelayed(ba,(Object)(com.welsarix.trs.main.getObject()),"ReloadController");
 }else {
// This branch does not refresh the list: it sets the starter flag and shows a progress dialog the
// user cannot cancel, then sends the removal request with the device's serial.
com.welsarix.trs.starter._reload_equipments = __c.True;
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(com.welsarix.trs.xuiassets._csbuilder.Initialize().Typeface(com.welsarix.trs.xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال ارسال درخواست . . .")).PopAll().getObject()),__c.False);
com.welsarix.trs.starter._apihandler.RemoveDevice(_submitted.Serial,"Remove Device");
 };
return "";
}
}
