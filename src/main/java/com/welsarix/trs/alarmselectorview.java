/*
 * Builds a small alarm-sound picker: a panel holding a spinner of five alarm choices, a preview
 * button and a title label over a white background label. _initialize first creates the view
 * wrappers through class_globals and then styles them in _initviews. The owner sizes the panel it
 * gets from _getpanel and then calls _layoutviews to place the children. The spinner's selection
 * is read from and written to starter, and the button loads the chosen sound from the assets
 * folder into previewPlayer and toggles playback, swapping its glyph.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class alarmselectorview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub map is shared by every instance; the first instance to initialize fills
     * it and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(final anywheresoftware.b4a.BA _ba) throws Exception {
        // The null check makes repeated calls keep the existing BA rather than build a second one.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.welsarix.trs.alarmselectorview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which must happen before _initviews because it creates
        // the wrappers that _initviews calls Initialize on; without it those fields are still
        // null.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", alarmselectorview.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper mainPanel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper alarmSpinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper playButton = null;
public anywheresoftware.b4a.objects.LabelWrapper backgroundLabel = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper previewPlayer = null;
public b4a.example.dateutils dateUtils = null;
public main mainRef = null;
public starter starterRef = null;
public kepservice kepServiceRef = null;
public xuiassets xuiAssetsRef = null;
public settingsactivity settingsRef = null;
public wizardactivity wizardRef = null;
public remotecodesactivity remoteCodesRef = null;
public ehsadminactivity ehsAdminRef = null;
public ehsusersactivity ehsUsersRef = null;
public xcipher xCipherRef = null;
public xuiviewsutils xuiViewsUtilsRef = null;
public String  _setbottomroundbackground() throws Exception{
// The radii are ordered top then bottom: zero for the first two values and 10dp for the last two
// round the bottom corners. _settoproundbackground uses the mirror-image array. The panel gets the
// gray fill, and the inner label gets white.
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mainPanel.getObject()))),new float[]{(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))},xuiassets._colorgray);
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(backgroundLabel.getObject()))),new float[]{(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))},anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Creates unattached wrappers only; none of them holds a real view until _initviews initializes
 * it.
 */
public String  _class_globals() throws Exception{
mainPanel = new anywheresoftware.b4a.objects.PanelWrapper();
alarmSpinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
playButton = new anywheresoftware.b4a.objects.ButtonWrapper();
backgroundLabel = new anywheresoftware.b4a.objects.LabelWrapper();
previewPlayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * The caller must size this panel before calling _layoutviews, which reads its width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return mainPanel;
}
/**
 * The index lines up with the five items added in _initviews, so 0 is the first entry and 4 the
 * last.
 */
public int  _getselectedalarm() throws Exception{
return alarmSpinner.getSelectedIndex();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_initviews();
return "";
}
public String  _initviews() throws Exception{
mainPanel.Initialize(ba,"");
// Gives the panel a transparent fill with a 1dp gray border; the 1dp inset in _layoutviews keeps
// the white label inside that border.
mainPanel.setBackground(xuiassets._createcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),xuiassets._colorgray).getObject());
backgroundLabel.Initialize(ba,"");
previewPlayer.Initialize();
// The event prefix "List" routes the spinner's item clicks to _list_itemclick.
alarmSpinner.Initialize(ba,"List");
alarmSpinner.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Alarm 1","Alarm 2","Alarm 3","Alarm 4","Alarm 5"}));
// Shows the stored choice, so the stored index must fall within 0 to 4 for one of the five entries
// to be selected.
alarmSpinner.setSelectedIndex(starter.getAlarm());
_lbltitle.Initialize(ba,"");
xuiassets._stylecaptionlabel(ba,_lbltitle);
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitle.setText(BA.ObjectToCharSequence("صدای اخطار"));
// The event prefix "Play" routes taps to _play_click.
playButton.Initialize(ba,"Play");
xuiassets._applybuttonstyle(ba,playButton);
// The button shows one glyph from this icon font; 0xf01d is the idle glyph and 0xf28c the one
// shown while a sound plays.
playButton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
playButton.setTextSize((float) (20));
playButton.setTextColor(xuiassets._backcolor);
playButton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf01d))));
return "";
}
/**
 * Stops any preview first, so a sound for the old choice does not keep playing after the selection
 * changes, and puts back the idle glyph.
 */
public String  _list_itemclick(int _index,Object _value) throws Exception{
if (previewPlayer.IsPlaying()) { 
previewPlayer.Stop();
 };
playButton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf01d))));
// Stores the new index through starter straight away; there is no separate save step.
starter.setAlarm(_index);
return "";
}
/**
 * Toggles on the player's state rather than on a flag, so the glyph and the player stay in step
 * even if the sound has already ended.
 */
public String  _play_click() throws Exception{
int _alarmindex = 0;
if (previewPlayer.IsPlaying()) { 
previewPlayer.Stop();
playButton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf01d))));
 }else {
playButton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf28c))));
// Reads the spinner at click time and loads the file each time, so a preview always uses the
// current selection.
_alarmindex = alarmSpinner.getSelectedIndex();
// starter.alarmSoundName maps the index to an asset file name.
previewPlayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),starter.alarmSoundName(_alarmindex));
previewPlayer.Play();
 };
return "";
}
/**
 * This reads mainPanel's current width and height, so call it only after the panel has been sized.
 * RemoveAllViews lets repeated calls rebuild the layout without adding duplicate children. At a
 * density of 1 with a width of 300, width/3 is 100. The spinner sits at x=5 with width 110. The
 * button sits at x=125 with width 30. The title sits at x=220 with width 75. The button width
 * stays positive only while width/3 is greater than 70dp.
 */
public String  _layoutviews() throws Exception{
mainPanel.RemoveAllViews();
// The 1dp inset on each side keeps the white label inside the 1dp gray border drawn on mainPanel in
// _initviews.
mainPanel.AddView((android.view.View)(backgroundLabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mainPanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mainPanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The spinner's right edge sits at w/3 + 15dp, which is 115 for a width of 300, leaving a 10dp gap
// before the button.
mainPanel.AddView((android.view.View)(alarmSpinner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mainPanel.getWidth()/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The button's right edge is at 2w/3 - 45dp, 155 for a width of 300, leaving 65dp before the
// title.
mainPanel.AddView((android.view.View)(playButton.getObject()),(int) ((mainPanel.getWidth()/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) ((mainPanel.getWidth()/(double)3)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Its right edge lands at 2w/3 + 20dp + w/3 - 25dp = w - 5dp, mirroring the spinner's 5dp left
// margin.
mainPanel.AddView((android.view.View)(_lbltitle.getObject()),(int) ((mainPanel.getWidth()/(double)3*2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((mainPanel.getWidth()/(double)3)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Shows the stored alarm again, for example after it was changed elsewhere.
 */
public String  _reset() throws Exception{
alarmSpinner.setSelectedIndex(starter.getAlarm());
return "";
}
public String  _stopplaying() throws Exception{
// Leaves playButton's glyph as it is; a later _play_click finds the player stopped and starts the
// preview again.
previewPlayer.Stop();
return "";
}
/**
 * Both calls style views that _initviews has initialized, so run this only after _initialize.
 */
public String  _settoproundbackground() throws Exception{
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mainPanel.getObject()))),new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (0),(float) (0)},xuiassets._colorgray);
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(backgroundLabel.getObject()))),new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (0),(float) (0)},anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the framework, then reports SubNotFound for every name, so no sub is
// dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
