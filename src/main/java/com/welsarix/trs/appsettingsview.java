/*
 * Builds a scrollable settings screen of caption labels, toggle rows, a battery-optimization
 * button and an alarm selector, and keeps them in step with settings held by the starter module.
 * _initialize runs innerInitialize, which creates the wrapper objects through _class_globals, and
 * then _initviews, which initializes each view and checks every toggle whose stored setting is on.
 * The host adds the panel from _getpanel to its layout, sizes it, and then calls _layoutviews,
 * which stacks the rows using that size. Each toggle is given an event name that matches the
 * prefix of one of the _clicked handlers here. Those handlers pass the new value to a named
 * starter sub, and the service handler also starts or stops kepservice.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One view controller per instance, and every instance shares the static htSubs table. The views
 * stay null until innerInitialize has run _class_globals.
 */
public class appsettingsview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared across instances. innerInitialize fills it on the first instance and
     * passes it to the BA of each later one, so the class is scanned only once.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper  _mainpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper  _titlelabel = null;
public com.welsarix.trs.togglerow  _codetoggle = null;
public com.welsarix.trs.togglerow  _fingertoggle = null;
public anywheresoftware.b4a.objects.ButtonWrapper  _batterybutton = null;
public anywheresoftware.b4a.objects.LabelWrapper  _servicelabel = null;
public com.welsarix.trs.togglerow  _servicetoggle = null;
public com.welsarix.trs.togglerow  _stopalarmtoggle = null;
public com.welsarix.trs.alarmselectorview  _alarmselector = null;
public anywheresoftware.b4a.objects.LabelWrapper  _securitylabel = null;
public com.welsarix.trs.togglerow  _ehscountertoggle = null;
public com.welsarix.trs.togglerow  _ehstoggle = null;
public anywheresoftware.b4a.objects.LabelWrapper  _shutterlabel = null;
public com.welsarix.trs.togglerow  _rstoggle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper  _scroller = null;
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
 * Handles the "BattOpt" event set on _batterybutton in _initviews. If the app is still
 * battery-optimized it asks the system to exempt it. Otherwise there is nothing to request, so it
 * only shows a notice.
 */
public String  _battopt_click() throws Exception{
if (com.welsarix.trs.xuiassets._isbatteryoptimizationenabled(ba)) { 
com.welsarix.trs.xuiassets._requestignorebatteryoptimization(ba);
 }else {
// Asynchronous message box with an empty title. The text goes through the shared csbuilder so the
// app typeface is applied, and PopAll closes that span before the CharSequence is taken.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(com.welsarix.trs.xuiassets._csbuilder.Initialize().Typeface(com.welsarix.trs.xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0647\u06cc\u0646\u0647 \u0633\u0627\u0632\u06cc \u0628\u0627\u0637\u0631\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0627\u0633\u062a")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 };
return "";
}
/**
 * Only creates the wrapper objects and initializes none of them. Until _initviews calls Initialize
 * on each one, the views cannot be styled or added. innerInitialize runs this on every call, so
 * running it again replaces all views with fresh, uninitialized ones.
 */
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codetoggle = new com.welsarix.trs.togglerow();
_fingertoggle = new com.welsarix.trs.togglerow();
_batterybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_servicelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_servicetoggle = new com.welsarix.trs.togglerow();
_stopalarmtoggle = new com.welsarix.trs.togglerow();
_alarmselector = new com.welsarix.trs.alarmselectorview();
_securitylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ehscountertoggle = new com.welsarix.trs.togglerow();
_ehstoggle = new com.welsarix.trs.togglerow();
_shutterlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_rstoggle = new com.welsarix.trs.togglerow();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Exactly one of the two branches runs, because the conditions are opposites. Checking the toggle
 * does not store a pin. CallSubDelayed asks main to run SetNewCode after the current event
 * finishes, and _onpinentered reads this toggle's checked state when it saves a pin.
 */
public String  _code_clicked(boolean _checked) throws Exception{
if (_checked) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(com.welsarix.trs.main.getObject()),"SetNewCode");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_checked)) { 
// Unchecking clears the pin at once by passing False and an empty code to the starter's
// SetAppPinCode, with no confirmation.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetAppPinCode",anywheresoftware.b4a.keywords.Common.False,(Object)(""));
 };
return "";
}
/**
 * Synchronously passes the new checked state to the starter's SetEHSQuestion. No local state is
 * kept, and _initviews reads the stored value back through _isehsquestionset.
 */
public String  _ehs_clicked(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetEHSQuestion",_checked);
return "";
}
/**
 * Passes the value to SetEHSCounterShow. _initviews reads it back from the starter's
 * _ehs_counter_show field, not from a getter.
 */
public String  _ehscounter_clicked(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetEHSCounterShow",_checked);
return "";
}
/**
 * Passes the value to SetAppFingerCheck. The toggle can only fire if _initviews found fingerprint
 * support and enabled it.
 */
public String  _finger_clicked(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetAppFingerCheck",_checked);
return "";
}
/**
 * The caller must add this panel to its layout and give it a size before calling _layoutviews,
 * because the layout reads the panel's width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _mainpanel;
}
/**
 * The order is required. innerInitialize must create ba and the wrapper objects before _initviews
 * can call Initialize on them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_initviews();
return "";
}
/**
 * Sets up and styles every view and loads the stored settings. It adds nothing to a parent, so
 * nothing is visible until _layoutviews runs.
 */
public String  _initviews() throws Exception{
_mainpanel.Initialize(ba,"");
_titlelabel.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_titlelabel);
_titlelabel.setText(BA.ObjectToCharSequence("\u0627\u0645\u0646\u06cc\u062a \u0628\u0631\u0646\u0627\u0645\u0647"));
_titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_titlelabel.setTextColor(com.welsarix.trs.xuiassets._backcolor);
_titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(com.welsarix.trs.xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
// The arguments are the BA, this object as the event target, the event prefix "Code" (matching
// _code_clicked), the caption, and an initial unchecked state.
_codetoggle._initialize(ba,this,"Code","\u067e\u06cc\u0646 \u06a9\u062f",anywheresoftware.b4a.keywords.Common.False);
_fingertoggle._initialize(ba,this,"Finger","\u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a",anywheresoftware.b4a.keywords.Common.False);
// Starts disabled. Only the fingerprint check below can enable it, so on devices without support
// the toggle stays disabled.
_fingertoggle._setenabledstate(anywheresoftware.b4a.keywords.Common.False);
// "BattOpt" is the event prefix that connects this button to _battopt_click.
_batterybutton.Initialize(ba,"BattOpt");
com.welsarix.trs.xuiassets._applybuttonstyle(ba,_batterybutton);
_batterybutton.setText(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0628\u0647\u06cc\u0646\u0647 \u0633\u0627\u0632\u06cc \u0628\u0627\u0637\u0631\u06cc"));
_batterybutton.setTextColor(com.welsarix.trs.xuiassets._backcolor);
_servicelabel.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_servicelabel);
_servicelabel.setText(BA.ObjectToCharSequence("\u0633\u0631\u0648\u06cc\u0633 \u0647\u0648\u0634\u0645\u0646\u062f"));
_servicelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(com.welsarix.trs.xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_servicelabel.setTextColor(com.welsarix.trs.xuiassets._backcolor);
_servicelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_servicetoggle._initialize(ba,this,"Service","\u0633\u0631\u0648\u06cc\u0633 \u0647\u0648\u0634\u0645\u0646\u062f",anywheresoftware.b4a.keywords.Common.False);
_stopalarmtoggle._initialize(ba,this,"StopAlarm","\u062a\u0648\u0642\u0641 \u0622\u0644\u0627\u0631\u0645 \u0628\u0627 \u0648\u0631\u0648\u062f \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647",anywheresoftware.b4a.keywords.Common.False);
_alarmselector._initialize(ba);
_securitylabel.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_securitylabel);
_securitylabel.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u0627\u0645\u0646\u06cc\u062a\u06cc"));
_securitylabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(com.welsarix.trs.xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_securitylabel.setTextColor(com.welsarix.trs.xuiassets._backcolor);
_securitylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// _ehstoggle and _rstoggle share the same caption but raise different events, "EHS" and "RS",
// which are saved through different starter subs.
_ehstoggle._initialize(ba,this,"EHS","\u062a\u0627\u0626\u06cc\u062f \u0642\u0628\u0644 \u0627\u0632 \u0627\u0631\u0633\u0627\u0644",anywheresoftware.b4a.keywords.Common.False);
_ehscountertoggle._initialize(ba,this,"EHSCounter","\u0646\u0645\u0627\u06cc\u0634 \u0634\u0645\u0627\u0631\u0646\u062f\u0647",anywheresoftware.b4a.keywords.Common.False);
_shutterlabel.Initialize(ba,"");
com.welsarix.trs.xuiassets._stylecaptionlabel(ba,_shutterlabel);
_shutterlabel.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06a9\u0631\u06a9\u0631\u0647"));
_shutterlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(com.welsarix.trs.xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_shutterlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_shutterlabel.setTextColor(com.welsarix.trs.xuiassets._backcolor);
_rstoggle._initialize(ba,this,"RS","\u062a\u0627\u0626\u06cc\u062f \u0642\u0628\u0644 \u0627\u0632 \u0627\u0631\u0633\u0627\u0644",anywheresoftware.b4a.keywords.Common.False);
// The inner scroll height of 820 dip covers the stack built in _layoutviews, whose last row,
// _rstoggle, ends at 806 dip.
_scroller.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (820)));
// the finger toggle is only usable when the starter reports fingerprint support
if (com.welsarix.trs.starter._fingerprint.isAvailable()) { 
_fingertoggle._setenabledstate(anywheresoftware.b4a.keywords.Common.True);};
// reflect the stored settings in the toggles
if (com.welsarix.trs.starter._hasvalidpincode()) { 
_codetoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (com.welsarix.trs.starter._isfingerpinenabled()) { 
_fingertoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (com.welsarix.trs.starter._issmartserviceset()) { 
_servicetoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (com.welsarix.trs.starter._isehsquestionset()) { 
_ehstoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (com.welsarix.trs.starter._isrsquestionset()) { 
_rstoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (com.welsarix.trs.starter._isstartupstopperset()) { 
_stopalarmtoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
// Unlike the checks above, this reads a starter field directly instead of calling a query sub.
if (com.welsarix.trs.starter._ehs_counter_show) { 
_ehscountertoggle._setchecked(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Clears both panels first, so it can be called again, for example after a resize, without adding
 * duplicate children. If the main panel has not been sized, each width of getWidth minus 20 dip
 * comes out negative.
 */
public String  _layoutviews() throws Exception{
_mainpanel.RemoveAllViews();
_scroller.getPanel().RemoveAllViews();
// The scroller fills the whole main panel, and all rows go into its inner panel so the 820 dip
// stack can scroll.
_mainpanel.AddView((android.view.View)(_scroller.getObject()),(int) (0),(int) (0),_mainpanel.getWidth(),_mainpanel.getHeight());
_scroller.getPanel().AddView((android.view.View)(_titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Each row's top is taken from the getTop of the view placed just before it, read after that
// view's AddView. Moving a row therefore shifts every row below it. Here the code row lands at 10
// + 40 = 50 dip.
_scroller.getPanel().AddView((android.view.View)(_codetoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_titlelabel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// An offset of 59 dip with a row height of 60 overlaps the rows by 1 dip, so they touch with no
// gap. Here that is 50 + 59 = 109 dip.
_scroller.getPanel().AddView((android.view.View)(_fingertoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_codetoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// An offset of 90 after a 60 dip row leaves a 30 dip gap before the next caption. Here 109 + 90 =
// 199 dip, while the finger row ends at 169.
_scroller.getPanel().AddView((android.view.View)(_servicelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_fingertoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_servicetoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_servicelabel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The button is 50 dip high, starting at 239 + 70 = 309 dip. The caption after it starts at 309 +
// 90 = 399.
_scroller.getPanel().AddView((android.view.View)(_batterybutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_servicetoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scroller.getPanel().AddView((android.view.View)(_securitylabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_batterybutton.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scroller.getPanel().AddView((android.view.View)(_ehstoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_securitylabel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_scroller.getPanel().AddView((android.view.View)(_ehscountertoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_ehstoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_scroller.getPanel().AddView((android.view.View)(_stopalarmtoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_ehscountertoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Continuing the chain, the EHS row is at 439, the counter row at 498, stop-alarm at 557, and the
// alarm selector at 616 dip.
_scroller.getPanel().AddView((android.view.View)(_alarmselector._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_stopalarmtoggle._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_scroller.getPanel().AddView((android.view.View)(_shutterlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_alarmselector._getpanel().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The shutter caption sits at 616 + 90 = 706 and this row at 746, so the content ends at 806 dip,
// inside the scroller's 820.
_scroller.getPanel().AddView((android.view.View)(_rstoggle._getpanel().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_shutterlabel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Each row lays out its own contents only after every row panel has been added and sized above.
// All eight row objects are covered here.
_codetoggle._layoutviews();
_fingertoggle._layoutviews();
_servicetoggle._layoutviews();
_alarmselector._layoutviews();
_ehstoggle._layoutviews();
_rstoggle._layoutviews();
_stopalarmtoggle._layoutviews();
_ehscountertoggle._layoutviews();
// The first and last rows of each run of touching rows get rounded top and bottom corners.
_codetoggle._roundtopcorners();
_fingertoggle._roundbottomcorners();
// In the second run, _ehscountertoggle and _stopalarmtoggle sit between the rounded ends and get
// no rounding. The alarm selector closes the run through its own bottom-round call.
_ehstoggle._roundtopcorners();
_alarmselector._setbottomroundbackground();
return "";
}
public String  _rs_clicked(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetRSQuestion",_checked);
return "";
}
public String  _onpinentered(String _pincode) throws Exception{
// only a six-digit pin is stored; anything else unchecks the code toggle
if (_pincode.length()==6) { 
// Passes the toggle's current checked flag as the enabled value together with the pin. For
// example, "123456" with the toggle checked stores True and "123456", while a five-digit entry
// such as "12345" takes the else branch.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetAppPinCode",_codetoggle._getchecked(),(Object)(_pincode));
 }else {
_codetoggle._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Only the first check can reject the change. When it does, the starter is never called, so the
 * stored setting stays as it was.
 */
public String  _service_clicked(boolean _checked) throws Exception{
// the smart service is refused while battery optimization is on (API 23+)
if (com.welsarix.trs.xuiassets._isbatteryoptimizationenabled(ba) && com.welsarix.trs.xuiassets._sdkversion(ba)>=23) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(com.welsarix.trs.xuiassets._csbuilder.Initialize().Typeface(com.welsarix.trs.xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0639\u0645\u0644\u06a9\u0631\u062f \u0628\u0647\u062a\u0631 \u0633\u0631\u0648\u06cc\u0633 \u0647\u0648\u0634\u0645\u0646\u062f \u062c\u0647\u062a \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u0628\u0647\u062a\u0631 \u0648 \u0628\u0647 \u0645\u0648\u0642\u0639 \u0631\u062e\u062f\u0627\u062f \u0647\u0627\u06cc \u0627\u0645\u0646\u06cc\u062a\u06cc\u060c")).Append(BA.ObjectToCharSequence("\u0628\u0627\u06cc\u062f \u0628\u0647\u06cc\u0646\u0647 \u0633\u0627\u0632\u06cc \u0628\u0627\u0637\u0631\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u0648\u062f.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
// Reverts the user's tap so the toggle matches the setting that was not saved.
_servicetoggle._setchecked(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The setting is saved before kepservice is touched. The two checks below act only when the
// service's running state differs from the new value, so repeated taps never start a running
// service or stop a paused one again.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"setSmartServiceState",_checked);
if (_checked && anywheresoftware.b4a.keywords.Common.IsPaused(ba,(Object)(com.welsarix.trs.kepservice.getObject()))) { 
com.welsarix.trs.xuiassets._startkepservice(ba);};
if (anywheresoftware.b4a.keywords.Common.Not(_checked) && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(ba,(Object)(com.welsarix.trs.kepservice.getObject())))) { 
// The service's own Stop sub runs synchronously before StopService, so it can run its own stop
// handling while it is still running.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(com.welsarix.trs.kepservice.getObject()),"Stop");
anywheresoftware.b4a.keywords.Common.StopService(ba,(Object)(com.welsarix.trs.kepservice.getObject()));};
return "";
}
public String  _stopalarm_clicked(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.welsarix.trs.starter.getObject()),"SetStopAlarmAtStartup",_checked);
return "";
}
/**
 * Lets the owning screen return the alarm selector to its reset state through this view, without
 * going through the _alarmselector field.
 */
public String  _refreshalarmselector() throws Exception{
_alarmselector._reset();
return "";
}

/**
 * ba is created only on the first call, and later calls keep the existing one. _class_globals
 * still runs on every call, so calling this twice replaces the views that _initviews set up.
 */
private void innerInitialize(BA _ba) throws Exception {
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "com.welsarix.trs.appsettingsview");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
  }
    
        // In shell mode _class_globals is called directly by reflection with a null argument.
        // Otherwise it is raised as the "class_globals" event through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.welsarix.trs.appsettingsview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Records the sender in BA's thread-local holder and then returns the SubNotFound marker for every
 * name. So this class dispatches no sub by name through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
