/*
 * Builds one row view for a single map entry: a title label showing the map's "Name" value, with
 * two buttons below it. _initialize must run first because it creates and styles the views, and
 * _layoutviews then places them by the panel's current width. Both buttons carry the same map as
 * their tag, so each click handler gets the entry back from the sender instead of from instance
 * state. Edit passes the map to the callback module's prefix_Edit sub. Remove asks for
 * confirmation, removes the entry by name through starter, calls prefix_Removed if it exists and
 * shows a success message.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class varow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances of this class. The first instance fills it by reflection over this
     * class, and later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA context is created only on the first call. The class_globals step then runs on every
	 * call, through reflection in shell mode or as a raised event otherwise, and replaces the view
	 * fields with fresh wrappers.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.varow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.welsarix.trs.varow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callbackmodule = null;
public String _eventprefix = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnremove = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnedit = null;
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
 * These wrappers are created but not initialized. _initialize calls Initialize on each of them
 * afterwards.
 */
public String  _class_globals() throws Exception{
_callbackmodule = new Object();
_eventprefix = "";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_btnremove = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnedit = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public String  _edit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.collections.Map _va = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is whichever Edit button was clicked. Because the entry map sits in that button's tag,
// one handler serves every row.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_va = new anywheresoftware.b4a.objects.collections.Map();
_va.setObject((java.util.Map)(_btn.getTag()));
// The SubExists check means a callback module without the handler just ignores the click. For
// example, the prefix "va" targets "va_Edit".
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callbackmodule,_eventprefix+"_Edit")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventprefix+"_Edit",(Object)(_va));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * _va must hold a "Name" key, which becomes the title text and later the confirmation text. The
 * event names "Remove" and "Edit" route the clicks to _remove_click and _edit_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _prefix,anywheresoftware.b4a.objects.collections.Map _va) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_callbackmodule = _callback;
_eventprefix = _prefix;
// The empty event name means the panel raises no events of its own.
_panel.Initialize(ba,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The arguments give a transparent fill, 5dip corner radius, and a 2dip border in backcolor, which
// outlines the row.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_xuiassets._backcolor);
_panel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbltitle.Initialize(ba,"");
_lbltitle.setTypeface(_xuiassets._apptypeface.getObject());
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setEllipsize("END");
_lbltitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(_va.Get((Object)("Name")))));
_lbltitle.setTextSize((float) (18));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The same wrapper is initialized again as a solid backcolor fill with 5dip corners, this time for
// the title background.
_cd.Initialize(_xuiassets._backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_lbltitle.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_btnremove.Initialize(ba,"Remove");
_xuiassets._applybuttonstyle(ba,_btnremove);
// The text has two parts: the label in the app typeface at size 14, then a FontAwesome glyph at
// size 20, both red. Pop closes the first part's styles before the glyph, and PopAll closes the
// rest.
_btnremove.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (14)).Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("حذف ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf014)))).PopAll().getObject()));
// The tag holds the underlying java.util.Map, so the handlers wrap this same object again when
// they read it.
_btnremove.setTag((Object)(_va.getObject()));
_btnedit.Initialize(ba,"Edit");
_xuiassets._applybuttonstyle(ba,_btnedit);
_btnedit.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Color(_xuiassets._backcolor).Size((int) (14)).Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("ویرایش ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (20)).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf040)))).PopAll().getObject()));
_btnedit.setTag((Object)(_va.getObject()));
return "";
}
public String  _layoutviews() throws Exception{
double _bw1 = 0;
int _pw = 0;
// Clearing the children first keeps repeated layout calls from stacking duplicate views.
_panel.RemoveAllViews();
_pw = _panel.getWidth();
_panel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_pw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Example with a width of 600px at density 1: bw1 is 300, so Remove spans x 10 to 290 and Edit
// spans x 300 to 580. Both are 50dip tall at y 40, under the 30dip title.
_bw1 = _pw/(double)2;
_panel.AddView((android.view.View)(_btnremove.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_bw1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.AddView((android.view.View)(_btnedit.getObject()),(int) (_bw1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_bw1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
public void  _msgbox_result(int _res) throws Exception{
}
public void  _remove_click() throws Exception{
ResumableSub_Remove_Click rsub = new ResumableSub_Remove_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then removes the entry and notifies the callback; resumes after the dialog result arrives.
public static class ResumableSub_Remove_Click extends BA.ResumableSub {
public ResumableSub_Remove_Click(com.welsarix.trs.varow parent) {
this.parent = parent;
}
com.welsarix.trs.varow parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.collections.Map _va = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back to this loop. Returning while the state is 11
    // suspends the sub until WaitFor resumes it with the dialog result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is read before the wait, and the map is kept in the field _va so it survives the
// suspension.
_btn.setObject((android.widget.Button)(parent.__c.Sender(ba)));
_va = new anywheresoftware.b4a.objects.collections.Map();
_va.setObject((java.util.Map)(_btn.getTag()));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Typeface(parent.__c.Typeface.getFONTAWESOME()).Size((int) (30)).Color(parent.__c.Colors.Red).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf014)))).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (15)).Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence("آیا میخواهید '")).Append(BA.ObjectToCharSequence(BA.ObjectToString(_va.Get((Object)("Name"))))).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_RIGHT")).Append(BA.ObjectToCharSequence("' را حذف کنید؟")).PopAll();
// The cancel text is empty and the final argument makes the dialog cancelable.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_csb.getObject()),BA.ObjectToCharSequence(""),"بله","","خیر",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// The state must be set to 11 before returning so that the resumed call enters the case that reads
// the result.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
// result[0] holds the DialogResponse code that the msgbox_result event delivers.
_res = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
// Any response other than POSITIVE moves straight to state 10 and ends the sub without removing
// anything.
if (_res==parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The removal is keyed by the "Name" string taken from the tag map.
parent._starter._removevoiceassistant(BA.ObjectToString(_va.Get((Object)("Name"))));
if (true) break;

case 4:
this.state = 9;
// Unlike Edit, the Removed notification passes no argument.
if (parent.__c.SubExists(ba,parent._callbackmodule,parent._eventprefix+"_Removed")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.CallSubNew(ba,parent._callbackmodule,parent._eventprefix+"_Removed");
 if (true) break;

case 9:
this.state = 10;
// The success message appears whether or not a Removed handler exists, because state 4 leads to
// state 9 in both cases.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._xuiassets._csbuilder.Initialize().Typeface(parent._xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("با موفقیت انجام شد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 if (true) break;

case 10:
// State -1 makes the next loop pass return, which ends the sub.
this.state = -1;
if (true) break;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.SubDelegator.SubNotFound;
}
}
