/*
 * Builds a scrollable list of ticket cards with an add button and passes user actions back to a
 * host module as named events. `_initialize` records the host and event prefix and loads the
 * "ticketsList" layout into the root panel. `_style` then sizes the button and scroller from the
 * root panel's current size, so it belongs after that panel has been laid out. Each `_additem`
 * call stacks a new `ticketitem` card below those already in the scroller. Clicks become
 * `<prefix>_NewTicket` and `<prefix>_TicketClick` calls on the host.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xticketslist  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub lookup table is loaded once and shared by every instance of this class.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only on the first call, so repeated initialization reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xticketslist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs `_class_globals`, which replaces the wrapper fields with fresh,
        // uninitialized objects.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", xticketslist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Together with `_eventname`, identifies which host module receives the event subs built in the
 * click handlers.
 */
public Object _eventmodule = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdadd = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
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
public String  _additem(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
int _cmtop = 0;
com.welsarix.trs.ticketitem _ti = null;
// With two cards already present, the next top is 10 + 2×120 = 250dip.
_cmtop = (int) (_getnexttop());
_ti = new com.welsarix.trs.ticketitem();
// The "xTicket" prefix makes card clicks arrive at `_xticket_ticketclicked`.
_ti._initialize(ba,this,"xTicket",_item);
// The card is 110dip tall in a 120dip slot, leaving a 10dip gap. Its left is 10dip and its width
// is root width minus 40dip, so it sits 10dip in from each side of the scroller, which is root
// width minus 20dip wide.
_scroller.getPanel().AddView((android.view.View)(_ti._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_cmtop,(int) (_rootpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
_ti._layoutviews();
// The inner panel is grown so the new card can be scrolled to. In the example above its height
// becomes 250 + 110 = 360dip.
_scroller.getPanel().setHeight((int) (_cmtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))));
return "";
}
public String  _class_globals() throws Exception{
_eventmodule = new Object();
_eventname = "";
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cmdadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public String  _cmdadd_click() throws Exception{
// If the host has no such sub, the click is silently ignored.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventname+"_NewTicket")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventmodule,_eventname+"_NewTicket");};
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getrootpanel() throws Exception{
return _rootpanel;
}
public int  _getnexttop() throws Exception{
int _ret = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
// The first card starts 10dip below the top of the scroll panel.
_ret = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Views are collected recursively, so the count depends on each card contributing exactly one
// `BALayout`.
group1 = _scroller.getPanel().GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
// every loaded layout panel in the scroller already takes one 120dip slot
while (index1 < groupLen1) {
_v.setObject((android.view.View)(group1.Get(index1)));
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("anywheresoftware.b4a.BALayout")) { 
_ret = (int) (_ret+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
 }
index1++;
}
return _ret;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _ename) throws Exception{
// This must run before the assignments below, because `_class_globals` resets the event fields and
// the panel wrapper.
innerInitialize(_ba);
_eventmodule = _module;
_eventname = _ename;
_rootpanel.Initialize(ba,"");
_rootpanel.LoadLayout("ticketsList",ba);
return "";
}
public String  _style() throws Exception{
_xuiassets._applybuttonstyle(ba,_cmdadd);
_cmdadd.setText(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(_xuiassets._apptypeface.getObject())).Size((int) (14)).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence("تیکت جدید ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(_xuiassets._backcolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf067))).PopAll().getObject()));
// Right-aligned: a 140dip button starting 150dip from the right edge leaves a 10dip margin.
_cmdadd.setLeft((int) (_rootpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
_cmdadd.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cmdadd.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
_cmdadd.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_scroller.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The scroller starts below the button, which ends at 50dip. Its height of root height minus 80dip
// leaves 10dip at the bottom.
_scroller.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_scroller.setWidth((int) (_rootpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_scroller.setHeight((int) (_rootpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
return "";
}
public String  _xticket_ticketclicked(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
// The dialog is shown as not cancelable. It is not dismissed in this method.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(_xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("در حال بررسی اطلاعات . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
// The ticket's "Code" entry is converted to a string and sent to the starter's API handler before
// the host is notified.
_starter._apihandler.TicketInfo(BA.ObjectToString(_item.Get((Object)("Code"))),"");
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventname+"_TicketClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventname+"_TicketClick",(Object)(_item));};
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Returning `SubNotFound` means this class dispatches no sub itself. Only the sender is recorded.
return BA.SubDelegator.SubNotFound;
}
}
