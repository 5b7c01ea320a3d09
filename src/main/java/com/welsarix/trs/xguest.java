/*
 * Shows one guest as a row: a panel holding a label with the guest's name and two buttons, plus
 * the guest record behind it. Callers run _initialize first, which sets up the runtime context and
 * class globals, creates and styles the views, and starts with an empty guest. setGuest then fills
 * the record and label, and layoutViews places the views by the panel's current width. Clicking
 * edit hands the guest to Main's GuestEditor; clicking remove asks for confirmation and, on a
 * positive answer, asks the starter's api handler to remove the guest by mobile number.
 */
package com.welsarix.trs;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class xguest extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is loaded only on the first initialization and
     * reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is built only once per instance, so calling _initialize again reuses
        // it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xguest");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise through raiseEvent2;
        // either way it recreates the view wrappers and guest, so the Initialize calls that follow
        // act on fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xguest.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but always reports the sub as not found, so this method never runs a sub
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _removebutton = null;
public com.welsarix.trs.starter._guest_t _guest = null;
public b4a.example.dateutils _dateutils = null;
public com.welsarix.trs.main _main = null;
public com.welsarix.trs.starter _starter = null;
public com.welsarix.trs.kepservice _kepservice = null;
public com.welsarix.trs.xuiassets _uiassets = null;
public com.welsarix.trs.settingsactivity _settingsactivity = null;
public com.welsarix.trs.wizardactivity _wizardactivity = null;
public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
public com.welsarix.trs.xcipher _cipher = null;
public com.welsarix.trs.xuiviewsutils _uiviewsutils = null;
/**
 * Creates new, uninitialized wrappers and an empty guest record; because innerInitialize runs it,
 * each _initialize call replaces the earlier views.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Public lblName As Label";
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Public editButton As Button";
_editbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Public removeButton As Button";
_removebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private guest As Guest_t";
_guest = new com.welsarix.trs.starter._guest_t();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs when the edit button is clicked, since it was given the "Edit" event prefix. It does
 * nothing while the guest is uninitialized; otherwise it passes the guest and True as the two
 * arguments to Main's GuestEditor.
 */
public String  _edit_click() throws Exception{
 //BA.debugLine="private Sub Edit_Click";
 //BA.debugLine="If guest.IsInitialized Then";
if (_guest.IsInitialized) { 
 //BA.debugLine="CallSubNew3(Main, \"GuestEditor\", guest, True)";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_main.getObject()),"GuestEditor",(Object)(_guest),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 //BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="public Sub getPanel As Panel";
 //BA.debugLine="Return panel";
if (true) return _panel;
 //BA.debugLine="End Sub";
return null;
}
public com.welsarix.trs.starter._guest_t  _getguest() throws Exception{
 //BA.debugLine="public Sub getGuest As Guest_t";
 //BA.debugLine="Return guest";
if (true) return _guest;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Must run before any other member is used. The empty event name makes the panel and label raise
 * no events, while the "Edit" and "Remove" prefixes tie the buttons to _edit_click and
 * _remove_click. Both buttons get a FontAwesome glyph at size 20 in uiassets' gray, built with the
 * shared csBuilder, which is re-initialized for each use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="public Sub Initialize";
 //BA.debugLine="panel.Initialize(\"\")";
_panel.Initialize(ba,"");
 //BA.debugLine="lblName.Initialize(\"\")";
_lblname.Initialize(ba,"");
 //BA.debugLine="xUiAssets.StyleCaptionLabel(lblName)";
_uiassets._stylecaptionlabel(ba,_lblname);
 //BA.debugLine="lblName.Gravity = Gravity.CENTER";
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="editButton.Initialize(\"Edit\")";
_editbutton.Initialize(ba,"Edit");
 //BA.debugLine="xUiAssets.StyleBorderButton(editButton)";
_uiassets._styleborderbutton(ba,_editbutton);
 //BA.debugLine="editButton.Text = xUiAssets.csBuilder.Initialize.Typeface(Common.Typeface.FONTA";
_editbutton.setText((anywheresoftware.b4a.BA.ObjectToCharSequence(_uiassets._csbuilder /*anywheresoftware.b4a.objects.CSBuilder*/ .Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(_uiassets._colorgray /*int*/ ).Size((int)(20)).Append((CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf040))))).PopAll().getObject())));
 //BA.debugLine="removeButton.Initialize(\"Remove\")";
_removebutton.Initialize(ba,"Remove");
 //BA.debugLine="xUiAssets.StyleTextButton(removeButton)";
_uiassets._styletextbutton(ba,_removebutton);
 //BA.debugLine="removeButton.Text = xUiAssets.csBuilder.Initialize.Typeface(Common.Typeface.FON";
_removebutton.setText((anywheresoftware.b4a.BA.ObjectToCharSequence(_uiassets._csbuilder /*anywheresoftware.b4a.objects.CSBuilder*/ .Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(_uiassets._colorgray /*int*/ ).Size((int)(20)).Append((CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf014))))).PopAll().getObject())));
 //BA.debugLine="guest.Initialize";
_guest.Initialize();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clearing the panel first means repeated calls do not add the views twice. For example, a 400 px
 * panel at density 1 gets a 400 x 30 label at the top, the remove button at x 0 and the edit
 * button at x 200, both at y 40, 190 px wide and 50 px high, which leaves a 10 px gap after each
 * button. The int casts truncate, so w = 401 gives x 200 and width 190.
 */
public String  _layoutviews() throws Exception{
int _w = 0;
 //BA.debugLine="Public Sub layoutViews";
 //BA.debugLine="Dim w As Int = panel.Width";
_w = _panel.getWidth();
 //BA.debugLine="panel.RemoveAllViews";
_panel.RemoveAllViews();
 //BA.debugLine="panel.AddView(lblName, 0, 0, w, Common.DipToCurrent(30))";
_panel.AddView((android.view.View)(_lblname.getObject()),(int) (0),(int) (0),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(30)));
 //BA.debugLine="panel.AddView(removeButton, 0, Common.DipToCurrent(40), (w/2)-Common.DipToCurre";
_panel.AddView((android.view.View)(_removebutton.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)),(int) ((_w/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
 //BA.debugLine="panel.AddView(editButton, (w/2), Common.DipToCurrent(40), (w/2)-Common.DipToC";
_panel.AddView((android.view.View)(_editbutton.getObject()),(int) ((_w/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)),(int) ((_w/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Named in WaitFor("msgbox_result"); its body is empty because the answer reaches the waiting sub
 * through resume.
 */
public void  _msgbox_result(int _res) throws Exception{
}
public void  _remove_click() throws Exception{
// Each click starts a new state machine at state 0.
ResumableSub_Remove_Click rsub = new ResumableSub_Remove_Click(this);
rsub.resume(ba, null);
}
/**
 * Its fields keep the dialog answer and the message builder between resumes, and state decides
 * which step runs next.
 */
public static class ResumableSub_Remove_Click extends BA.ResumableSub {
public ResumableSub_Remove_Click(com.welsarix.trs.xguest parent) {
this.parent = parent;
}
com.welsarix.trs.xguest parent;
int _res = 0;
anywheresoftware.b4a.objects.CSBuilder _csb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// ask for confirmation, then wait for the dialog result
state = 1;
_csb = new CSBuilder();
// The guest's name is placed between two fixed text pieces in the app typeface.
_csb.Initialize().Typeface(parent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0627\u0631\u0628\u0631 '")).Append(BA.ObjectToCharSequence(parent._guest.Name)).Append(BA.ObjectToCharSequence("' \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f")).PopAll();
// Shows positive and negative button texts with an empty cancel text and no icon; the final False
// makes the dialog non-cancelable.
Common.Msgbox2Async(BA.ObjectToCharSequence(_csb.getObject()),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,Common.False);
// Registers this sub to be resumed when msgbox_result fires. Setting state 5 before returning
// makes the next resume read the answer.
Common.WaitFor("msgbox_result", ba, this, null);
state = 5;
return;

case 5:
state = 1;
// result[0] holds the dialog response code.
_res = (Integer) result[0];
break;

case 1:
// only a positive answer removes the guest
state = 4;
// Any answer other than positive leaves state 4, which ends the sub without removing anything.
if (_res == Common.DialogResponse.POSITIVE) {
state = 3;
}
break;

case 3:
state = 4;
// A non-cancelable progress dialog appears before the removal request is sent.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(parent._uiassets._csbuilder.Initialize().Typeface(parent._uiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Starter.apiHandler.RemoveGuest(guest.Mobile, \"R";
com.welsarix.trs.starter._apihandler.RemoveGuest(parent._guest.Mobile,"Remove Guest");
 if (true) break;

case 4:
// Setting state -1 makes the next loop pass return, which finishes the sub.
state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Replaces the guest record and shows its name at once; the layout stays as it is, so layoutViews
 * does not need to run again.
 */
public String  _setguest(com.welsarix.trs.starter._guest_t _g) throws Exception{
 //BA.debugLine="public Sub setGuest(g As Guest_t)";
 //BA.debugLine="guest = g";
_guest = _g;
 //BA.debugLine="lblName.Text = g.Name";
_lblname.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_g.Name));
 //BA.debugLine="End Sub";
return "";
}
}
