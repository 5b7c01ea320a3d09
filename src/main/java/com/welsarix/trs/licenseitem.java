/*
 * Builds one card-style panel for a license offer from a Map with the keys ID, Description, Name,
 * Price and PeriodText. _initialize resets the fields through innerInitialize, stores the ID,
 * splits Description on "<br>" and hands the map to _populatefrommap, which creates and styles
 * every view and works out the card height. _layoutfeatures then places those views, so it must
 * run after _initialize and after the panel has its final width. Pressing the buy button shows a
 * progress dialog and sends the stored ID to the starter's API handler.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class licenseitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize loads the sub
     * table, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is created only on the first call, so calling _initialize again on the same object
        // keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.licenseitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which rebuilds the view wrappers and zeroes the ID and
        // height before _initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", licenseitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _licenseid = 0;
/**
 * Pixel height the card needs, set by _populatefrommap from the number of description lines.
 */
public int _height = 0;
public anywheresoftware.b4a.objects.PanelWrapper _itempanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _pricelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _periodlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buybutton = null;
/**
 * One builder is shared by all styled text, and each use starts with Initialize(), which clears
 * what the last use left.
 */
public anywheresoftware.b4a.objects.CSBuilder _textbuilder = null;
public String[] _descriptionlines;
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
 * Reached through the "buy" event name given to the button in _populatefrommap.
 */
public String  _buy_click() throws Exception{
xuiassets._vibrate(ba,50L);
// Passing False makes the dialog non-cancelable, and nothing in this method closes it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_textbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
starter._apihandler.UpdateLicense(_licenseid,"Update License");
return "";
}
/**
 * Runs during innerInitialize, so it always runs before any map data is read.
 */
public String  _class_globals() throws Exception{
_itempanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_pricelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_periodlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_buybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// Starts with an empty array, so the fill that follows changes nothing until _initialize replaces
// it.
_descriptionlines = new String[(int) (0)];
java.util.Arrays.fill(_descriptionlines,"");
_licenseid = 0;
_height = 0;
_textbuilder = new anywheresoftware.b4a.objects.CSBuilder();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getitempanel() throws Exception{
return _itempanel;
}
public int  _getheight() throws Exception{
return _height;
}
/**
 * Returns the label's current text. After _populatefrommap that is the map's Name plus a space and
 * an icon character, not the bare Name.
 */
public String  _getname() throws Exception{
return _lblname.getText();
}
public String  _getperiod() throws Exception{
return _periodlabel.getText();
}
public String  _getprice() throws Exception{
return _pricelabel.getText();
}
/**
 * Order matters: innerInitialize must come first, or _class_globals would wipe the ID and lines
 * set here. For example, a Description of "a<br>b<br>c" gives three lines.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
innerInitialize(_ba);
_licenseid = (int)(BA.ObjectToNumber(_item.Get((Object)("ID"))));
_descriptionlines = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",BA.ObjectToString(_item.Get((Object)("Description"))));
_populatefrommap(_item);
return "";
}
/**
 * Worked layout for three lines: description labels at 60, 110 and 160dip, the period and price
 * row at 210dip, and the button at 260dip with a height of 60dip, ending at 320dip. _height is
 * 3*50+190 = 340dip, which leaves 20dip below the button.
 */
public String  _layoutfeatures() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _top = 0;
// Description labels start below the 60dip title bar.
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_itempanel.AddView((android.view.View)(_lblname.getObject()),(int) (0),(int) (0),_itempanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// one label per description line, each 50dip below the previous one
{
final int step4 = 1;
final int limit4 = (int) (_descriptionlines.length-1);
for (int i = (int) (0) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTypeface(xuiassets._apptypeface.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextSize((float) (16));
_lbl.setTextColor(xuiassets._colorgray);
// Each line is an icon glyph in the primary color, then the line text in the app typeface.
_lbl.setText(BA.ObjectToCharSequence(_textbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).PopAll().Typeface(xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence(" "+_descriptionlines[i])).PopAll().getObject()));
_itempanel.AddView((android.view.View)(_lbl.getObject()),(int) (0),_top,_itempanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 }
};
// The period label fills the left half minus 10dip. The price label starts 10dip past the middle
// and is 20dip narrower than half, so there is a 20dip gap between them.
_itempanel.AddView((android.view.View)(_periodlabel.getObject()),(int) (0),_top,(int) (_itempanel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_itempanel.AddView((android.view.View)(_pricelabel.getObject()),(int) (_itempanel.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_top,(int) (_itempanel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The button sits 50dip below the period and price row and is inset 10dip on each side.
_itempanel.AddView((android.view.View)(_buybutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_itempanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Must run before _layoutfeatures, because it creates the panel and the labels that method adds to
 * it.
 */
public String  _populatefrommap(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _titledrw = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Gives the card a white fill with 20dip rounded corners and a 2dip border in the primary color.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),xuiassets._primarycolor);
_itempanel.Initialize(ba,"");
_itempanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lblname.Initialize(ba,"");
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(xuiassets._apptypeface.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lblname.setTextSize((float) (25));
_lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The name and the trailing icon are separate spans. Pop() closes the name's styling so the icon
// gets the icon font.
_lblname.setText(BA.ObjectToCharSequence(_textbuilder.Initialize().Typeface(xuiassets._apptypeface.getObject()).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (25)).Append(BA.ObjectToCharSequence(BA.ObjectToString(_item.Get((Object)("Name"))))).Append(BA.ObjectToCharSequence(" ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (25)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0a3)))).PopAll().getObject()));
_titledrw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_titledrw.Initialize(xuiassets._primarycolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lblname.setBackground((android.graphics.drawable.Drawable)(_titledrw.getObject()));
// round only the top corners of the title
xuiassets._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblname.getObject())),new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(float) (0),(float) (0)},xuiassets._primarycolor);
_pricelabel.Initialize(ba,"");
_pricelabel.setTypeface(xuiassets._apptypeface.getObject());
_pricelabel.setTextSize((float) (16));
_pricelabel.setTextColor(xuiassets._colorgray);
_pricelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Price and PeriodText are shown as the map gives them, converted only to strings.
_pricelabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.Get((Object)("Price")))));
_periodlabel.Initialize(ba,"");
_periodlabel.setTypeface(xuiassets._apptypeface.getObject());
_periodlabel.setTextSize((float) (16));
_periodlabel.setTextColor(xuiassets._colorgray);
_periodlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_periodlabel.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.Get((Object)("PeriodText")))));
// The "buy" event name sends clicks to _buy_click.
_buybutton.Initialize(ba,"buy");
_buybutton.setTypeface(xuiassets._apptypeface.getObject());
_buybutton.setTextSize((float) (20));
_buybutton.setText(BA.ObjectToCharSequence(_textbuilder.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf283)))).Pop().Typeface(xuiassets._apptypeface.getObject()).Color(xuiassets._primarycolor).Append(BA.ObjectToCharSequence(" \u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9")).PopAll().getObject()));
xuiassets._stylebutton(ba,_buybutton);
// title, buttons and spacing take 190dip; each description line takes 50dip
_height = (int) (_descriptionlines.length*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
return "";
}
/**
 * Replaces the whole title text, which drops the icon and the span styling from _populatefrommap.
 * _height stays the same.
 */
public String  _setname(String _value) throws Exception{
_lblname.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Changes only the text, not the layout.
 */
public String  _setperiod(String _value) throws Exception{
_periodlabel.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  _setprice(String _value) throws Exception{
_pricelabel.setText(BA.ObjectToCharSequence(_value));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
