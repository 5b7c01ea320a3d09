package com.welsarix.trs;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Controller screen for one motor: holds the zone status labels, the output buttons and the
 * timers, all created in _initializeviews.
 */
public class guardcontroller extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
    public anywheresoftware.b4a.objects.LabelWrapper topBar = null;
    public anywheresoftware.b4a.objects.LabelWrapper countLabel = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdstart = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdstop = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdcall = null;
    public anywheresoftware.b4a.objects.ButtonWrapper controlButton = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdsms = null;
    public anywheresoftware.b4a.objects.LabelWrapper ipLabel = null;
    public anywheresoftware.b4a.objects.LabelWrapper portLabel = null;
    public anywheresoftware.b4a.objects.LabelWrapper modeLabel = null;
    public anywheresoftware.b4a.objects.LabelWrapper callbackTarget = null;
    public anywheresoftware.b4a.objects.LabelWrapper alertIcon2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper labelZone3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper labelZone4 = null;
    public anywheresoftware.b4a.objects.LabelWrapper statusLabel = null;
    public anywheresoftware.b4a.objects.PanelWrapper leftPanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper iconLabel1 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper iconLabel2 = null;
    /**
     * The six arrays below must be allocated with a wrapper in every slot before _initializeviews
     * runs, since it calls Initialize on fixed indices: four slots for exitLabelBgs and
     * exitLabels, three for each button array.
     */
    public anywheresoftware.b4a.objects.LabelWrapper[] exitLabelBgs = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] exitLabels = null;
    public anywheresoftware.b4a.objects.ButtonWrapper[] sirenButtons = null;
    public anywheresoftware.b4a.objects.ButtonWrapper[] dingButtons = null;
    public anywheresoftware.b4a.objects.ButtonWrapper[] out1Buttons = null;
    public anywheresoftware.b4a.objects.ButtonWrapper[] out2Buttons = null;
    public anywheresoftware.b4a.objects.Timer attackTimer = null;
    public anywheresoftware.b4a.objects.Timer emergencyTimer = null;
    public anywheresoftware.b4a.objects.Timer onlineTimer = null;
    public com.welsarix.trs.starter._motor_t motor = null;
    public com.welsarix.trs.starter._sensor_conf_t[] sensorConfs = null;

    // Creates and styles every view and timer of the controller screen.
    public String  _initializeviews() throws Exception{
rootPanel.Initialize(ba,"");
// AttackTimer and EmergencyTimer share the 350 ms interval, while OnlineTimer ticks once per 1000
// ms; their event names must match the handler subs.
attackTimer.Initialize(ba,"AttackTimer",350L);
onlineTimer.Initialize(ba,"OnlineTimer",1000L);
emergencyTimer.Initialize(ba,"EmergencyTimer",350L);
leftPanel.Initialize(ba,"");
iconLabel1.Initialize(ba,"");
topBar.Initialize(ba,"");
topBar.setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
countLabel.Initialize(ba,"");
countLabel.setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
// The event name "Header" routes this label's events to Header_* subs.
_lbltitle.Initialize(ba,"Header");
_lbltitle.BringToFront();
_lbltitle.setBackground(xuiassets.createColorDrawable(ba, Common.Colors.Transparent, 0, 0, xuiassets.colorGray).getObject());
// Rounded background in the same gray as the flat one above, with 10 dip on the first two corner
// values and 0 on the others.
xuiassets.setRoundedBackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_lbltitle.getObject()))),new float[]{Common.DipToCurrent(10),Common.DipToCurrent(10),0.0F,0.0F},xuiassets.colorGray);
xuiassets.styleCaptionLabel(ba,_lbltitle);
_lbltitle.setGravity(Common.Gravity.CENTER);
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setTextSize(18.0F);
_cmdsms.Initialize(ba,"CMDSMS");
xuiassets.styleGhostButton(ba,_cmdsms);
// Zero padding leaves the whole button area to the single icon glyph.
_cmdsms.setPadding(new int[]{0,0,0,0});
_cmdsms.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Common.Colors.White).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
ipLabel.Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,ipLabel);
ipLabel.setGravity(Common.Gravity.CENTER);
ipLabel.setTextColor(Common.Colors.White);
// Starts hidden with a fixed initial text; code elsewhere has to make it visible.
ipLabel.setText(BA.ObjectToCharSequence("15"));
ipLabel.setVisible(false);
ipLabel.setTypeface(TypefaceWrapper.CreateNew(xuiassets.fontSecondary.getObject(),Typeface.BOLD));
ipLabel.setTextSize(20.0F);
portLabel.Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,portLabel);
portLabel.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(30).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57766)))).PopAll().getObject()));
modeLabel.Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,modeLabel);
modeLabel.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(30).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58940)))).PopAll().getObject()));
statusLabel.Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,statusLabel);
// The status text mixes the app typeface and an icon font in one CharSequence; Pop ends the first
// style run before the icon's typeface, size and colour apply.
statusLabel.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0633\u06cc\u062a: \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61453)))).PopAll().getObject()));
_cmdstart.Initialize(ba,"Start");
xuiassets.applyButtonStyle(ba,_cmdstart);
_cmdstart.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
// Sets the colour for text the CharSequence leaves without its own colour span.
_cmdstart.setTextColor(xuiassets.colorGray);
_cmdstop.Initialize(ba,"Stop");
xuiassets.styleRedButton(ba,_cmdstop);
_cmdstop.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(Common.Colors.White).Append(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644")).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(Common.Colors.White).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61453)))).PopAll().getObject()));
_cmdstop.setTextColor(xuiassets.colorGray);
_cmdcall.Initialize(ba,"Call");
xuiassets.styleGhostButton(ba,_cmdcall);
_cmdcall.setPadding(new int[]{0,0,0,0});
_cmdcall.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(Common.Colors.White).Size(25).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61589)))).PopAll().getObject()));
// Event name "Controll" is spelled this way, so the handler subs must carry the same spelling.
controlButton.Initialize(ba,"Controll");
xuiassets.applyButtonStyle(ba,controlButton);
controlButton.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(xuiassets.backColor).Size(25).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61536)))).Pop().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence(" \u06a9\u0646\u062a\u0631\u0644 \u062e\u0631\u0648\u062c\u06cc \u0647\u0627")).PopAll().getObject()));
controlButton.setTextColor(xuiassets.colorGray);
// Requires motor to be set before this call, and the returned array to hold at least four entries,
// because indices 0 to 3 are read below without a length check.
sensorConfs = starter._getsensorconfs(motor.Serial);
// The four zone labels use events Zone1 to Zone4 and take their captions from sensorConfs entries
// 0 to 3 in that order.
callbackTarget.Initialize(ba,"Zone1");
xuiassets.styleStatusLabel(ba,callbackTarget);
callbackTarget.setText(BA.ObjectToCharSequence(sensorConfs[0].Name));
// Every zone starts with the tag "Normal"; the tag stores the zone state, not the caption.
callbackTarget.setTag("Normal");
callbackTarget.setGravity(Common.Gravity.CENTER);
alertIcon2.Initialize(ba,"Zone2");
xuiassets.styleStatusLabel(ba,alertIcon2);
alertIcon2.setText(BA.ObjectToCharSequence(sensorConfs[1].Name));
alertIcon2.setTag("Normal");
alertIcon2.setGravity(Common.Gravity.CENTER);
labelZone3.Initialize(ba,"Zone3");
xuiassets.styleStatusLabel(ba,labelZone3);
labelZone3.setText(BA.ObjectToCharSequence(sensorConfs[2].Name));
labelZone3.setTag("Normal");
labelZone3.setGravity(Common.Gravity.CENTER);
labelZone4.Initialize(ba,"Zone4");
xuiassets.styleStatusLabel(ba,labelZone4);
labelZone4.setText(BA.ObjectToCharSequence(sensorConfs[3].Name));
labelZone4.setTag("Normal");
labelZone4.setGravity(Common.Gravity.CENTER);
// Event name "BackToMon" routes this button's clicks to BackToMon_* subs.
iconLabel2.Initialize(ba,"BackToMon");
xuiassets.applyButtonStyle(ba,iconLabel2);
iconLabel2.setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(25).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61537)))).PopAll().getObject()));
// Four gray background strips, one behind each output group below.
exitLabelBgs[0].Initialize(ba,"");
exitLabelBgs[0].setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
exitLabelBgs[1].Initialize(ba,"");
exitLabelBgs[1].setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
exitLabelBgs[2].Initialize(ba,"");
exitLabelBgs[2].setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
exitLabelBgs[3].Initialize(ba,"");
exitLabelBgs[3].setBackground(xuiassets.createColorDrawable(ba, xuiassets.colorGray, 0, 0, 0).getObject());
exitLabels[0].Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,exitLabels[0]);
exitLabels[0].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u0622\u0698\u06cc\u0631"));
exitLabels[0].setGravity(Common.Gravity.CENTER);
// All three siren buttons share the event name "Siren", so one handler serves them and the tag
// ("On", "Off", "Blink") tells which one was pressed. The Ding, Out1 and Out2 groups follow the
// same pattern.
sirenButtons[0].Initialize(ba,"Siren");
sirenButtons[0].setTag("On");
xuiassets.applyButtonStyle(ba,sirenButtons[0]);
sirenButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
sirenButtons[1].Initialize(ba,"Siren");
sirenButtons[1].setTag("Off");
xuiassets.applyButtonStyle(ba,sirenButtons[1]);
// The "Off" button in each group carries an extra icon after its text; "On" and "Blink" show text
// only.
sirenButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
sirenButtons[2].Initialize(ba,"Siren");
sirenButtons[2].setTag("Blink");
xuiassets.applyButtonStyle(ba,sirenButtons[2]);
sirenButtons[2].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
exitLabels[1].Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,exitLabels[1]);
exitLabels[1].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u0632\u0646\u06af"));
exitLabels[1].setGravity(Common.Gravity.CENTER);
dingButtons[0].Initialize(ba,"Ding");
dingButtons[0].setTag("On");
xuiassets.applyButtonStyle(ba,dingButtons[0]);
dingButtons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
dingButtons[1].Initialize(ba,"Ding");
dingButtons[1].setTag("Off");
xuiassets.applyButtonStyle(ba,dingButtons[1]);
dingButtons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
dingButtons[2].Initialize(ba,"Ding");
dingButtons[2].setTag("Blink");
xuiassets.applyButtonStyle(ba,dingButtons[2]);
dingButtons[2].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
exitLabels[2].Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,exitLabels[2]);
exitLabels[2].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u06cc\u06a9"));
exitLabels[2].setGravity(Common.Gravity.CENTER);
out1Buttons[0].Initialize(ba,"Out1");
out1Buttons[0].setTag("On");
xuiassets.applyButtonStyle(ba,out1Buttons[0]);
out1Buttons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
out1Buttons[1].Initialize(ba,"Out1");
out1Buttons[1].setTag("Off");
xuiassets.applyButtonStyle(ba,out1Buttons[1]);
out1Buttons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
out1Buttons[2].Initialize(ba,"Out1");
out1Buttons[2].setTag("Blink");
xuiassets.applyButtonStyle(ba,out1Buttons[2]);
out1Buttons[2].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
exitLabels[3].Initialize(ba,"");
xuiassets.styleCaptionLabel(ba,exitLabels[3]);
exitLabels[3].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c\u06cc \u062f\u0648"));
exitLabels[3].setGravity(Common.Gravity.CENTER);
out2Buttons[0].Initialize(ba,"Out2");
out2Buttons[0].setTag("On");
xuiassets.applyButtonStyle(ba,out2Buttons[0]);
out2Buttons[0].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646")).PopAll().getObject()));
out2Buttons[1].Initialize(ba,"Out2");
out2Buttons[1].setTag("Off");
xuiassets.applyButtonStyle(ba,out2Buttons[1]);
out2Buttons[1].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Size(12).Color(xuiassets.colorGray).Append(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634 ")).Pop().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18).Color(xuiassets.backColor).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452)))).PopAll().getObject()));
out2Buttons[2].Initialize(ba,"Out2");
out2Buttons[2].setTag("Blink");
xuiassets.applyButtonStyle(ba,out2Buttons[2]);
out2Buttons[2].setText(BA.ObjectToCharSequence(xuiassets.csBuilder.Initialize().Typeface(xuiassets.appTypeface.getObject()).Color(xuiassets.colorGray).Size(12).Append(BA.ObjectToCharSequence("\u062a\u062d\u0631\u06cc\u06a9")).PopAll().getObject()));
// Runs last, because it expects every control above to be initialized already; the screen starts
// with its controls disabled.
_setcontrolsenabled(false);
return "";
}
}
