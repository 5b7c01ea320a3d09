package com.welsarix.trs;

import anywheresoftware.b4j.object.JavaObject;

public class xuiassets {
/**
 * This is shared by every styling method below, which read it through getObject, so it has to be
 * set once at startup before any view is styled.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper appTypeface = null;
/**
 * backColor and colorGray are read at the moment a style is applied. The drawables copy the int
 * value then, so assigning new colours later does not restyle views that were already styled.
 */
public static int backColor = 0;
public static int colorGray = 0;
/**
 * Restricts the field to the characters in the list. The type argument 1 and the numeric filter's
 * 2 are passed straight to IME.SetCustomFilter; the character list alone decides what can be
 * typed.
 */
public static String  _sethexfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
_m = new anywheresoftware.b4a.objects.IME();
_m.Initialize("IME");
// Lower-case a to f are not in the list, so a hex value must be entered in upper case. ":" is
// allowed as a separator between byte pairs.
_m.SetCustomFilter((android.widget.EditText)(_et.getObject()),(int) (1),"ABCDEF0123456789:");
return "";
}
public static String  _setnumericfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
_m = new anywheresoftware.b4a.objects.IME();
_m.Initialize("IME");
// Only one decimal point per value is not enforced: "1.2.3" can still be typed, so parsing code
// must still reject it.
_m.SetCustomFilter((android.widget.EditText)(_et.getObject()),(int) (2),"0123456789.");
return "";
}
/**
 * Gives an input field a rounded 5 dip frame with a 1 dip border. The field is enabled, focused or
 * disabled, and the field is centred, single-line, 14 sp and has no padding.
 */
public static String  _styleinputfield(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The fill has alpha 20 and the border alpha 40 over the same green, so the border stays twice as
// opaque as the fill.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (25),(int) (135),(int) (85)));
// The blue channel here is 84 rather than the 85 above, and the border uses backColor instead of
// the green.
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (25),(int) (135),(int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),backColor);
_dd.Initialize2(((0xFFCCCCCC)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(0xFFCCCCCC));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// The StateListDrawable matches states in the order they were added and uses the first match.
// State_Enabled is added first, so an enabled field takes the _d background every time, and the
// checked, focused, pressed and selected entries below it are shadowed while the field is enabled.
_sld.AddState(_sld.State_Enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Checked,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Focused,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_sld.AddState(_sld.State_Selected,(android.graphics.drawable.Drawable)(_da.getObject()));
// A negative attribute id matches when that state is absent, so this entry applies only to a
// disabled field. It is reached only because the disabled field fails the State_Enabled entry
// above.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dd.getObject()));
_et.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
// appTypeface must be assigned before any style method that reads it is called. While it is still
// null, this line throws a NullPointerException.
_et.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_et.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_et.setTextSize((float) (14));
_et.setEllipsize("END");
_et.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_et.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_et.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_et.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Returns the field's text with the Extended Arabic-Indic digits converted, so the result can be
 * parsed with ASCII number routines.
 */
public static String  _getnormalizedtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et) throws Exception{
return _normalizedigits(_ba,_et.getText());
}
// Replaces Extended Arabic-Indic digits with ASCII digits.
public static String  _normalizedigits(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
_s = _s.replace("۰","0").replace("۱","1").replace("۲","2").replace("۳","3").replace("۴","4").replace("۵","5").replace("۶","6").replace("۷","7").replace("۸","8").replace("۹","9");
return _s;
}
/**
 * The outlined button uses a transparent fill with a 2 dip colorGray border. The pressed state is
 * a solid colorGray fill with the same 5 dip corner radius.
 */
public static String  _styleaccentbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),colorGray);
_p.Initialize(colorGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// This is added before the pressed entry so a disabled button shows the outline even if a press
// state is reported. An enabled button that is not pressed matches neither entry and has no
// background drawn.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _stylesmallbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextSize((float) (12));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleredbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
_sld.Initialize();
// The disabled entry comes first for the same reason as in the other button styles. Here the
// disabled fill is alpha 180 and the pressed fill is alpha 200, so the two states differ only
// slightly in opacity.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _stylegreenbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_da.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)));
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (25),(int) (135),(int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (25),(int) (135),(int) (85)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleneutralbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The border is transparent as well, so a disabled neutral button shows no background at all. Only
// the pressed state with backColor is visible.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_p.Initialize(backColor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextColor(colorGray);
_b.setTextSize((float) (16));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleghostbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// The ghost button shows nothing when disabled and a colorGray fill when pressed.
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_p.Initialize(colorGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _stylewhitebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_da.Initialize(colorGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleflatbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// This is a single drawable with no state list, so the button looks the same when pressed,
// disabled or idle.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),backColor);
_b.setTextColor(colorGray);
_b.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styleborderbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),backColor);
_da.Initialize(backColor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _stylesolidbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _da = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_da = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize(backColor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_da.Initialize(colorGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_da.getObject()));
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTextSize((float) (16));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
public static String  _styletextbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_p = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The disabled look is a red 2 dip outline and the pressed look a solid red fill. The text stays
// colorGray in both.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Red);
_p.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_p.getObject()));
_b.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_b.setTextColor(colorGray);
_b.setTextSize((float) (16));
_b.setTextColor(colorGray);
_b.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * The background is set to red first, and then the colour is animated from DarkGray to red over
 * 300 ms. The end colour matches the static background, so the label settles on red.
 */
public static String  _styleredalert(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl.SetTextSizeAnimated((int) (300),(float) (16));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(appTypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
public static String  _styleorangealert(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The orange alert also uses a red drawable. SetColorAnimated then replaces the background with a
// colour that ends at orange (255,165,0), so the corner radius set here does not stay visible.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
_lbl.SetTextSizeAnimated((int) (300),(float) (16));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(appTypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
public static String  _stylecaptionlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setTypeface((android.graphics.Typeface)(appTypeface.getObject()));
_lbl.setTextColor(colorGray);
_lbl.setTextSize((float) (14));
_lbl.setEllipsize("END");
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
// Returns the text after the delimiter when the data splits into exactly two parts, else "".
public static String  _splitsecondpart(anywheresoftware.b4a.BA _ba,String _data,String _delimiter) throws Exception{
String[] _parts = null;
// The delimiter is treated as a regular expression, so characters such as "." or "|" must be
// escaped by the caller. Example: splitting "key:value" on ":" gives two parts and returns
// "value"; "a:b:c" gives three parts and returns "".
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(_delimiter,_data);
// The result is strict: no delimiter (one part) and more than one delimiter both return "". An
// empty second part is returned as "" too, so the caller cannot tell it apart from a failed split.
if (_parts.length==2) { 
return _parts[(int) (1)];
 }else {
return "";
 }
}
public static String  _stylehighlightlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A 2 dip DarkGray border with a 10 dip radius. The animation on the next line ends on plain
// yellow, and the text grows to 25 sp over 500 ms.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.SetColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.SetTextSizeAnimated((int) (500),(float) (25));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(appTypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
return "";
}
/**
 * Flashes the label in a colour chosen by its tag and then returns it to DarkGray, so the label
 * ends on DarkGray whatever the tag is.
 */
public static String  _stylestatuslabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _ed) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ed.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The branch depends on the tag's exact text. Both comparisons are case-sensitive, and any other
// tag, including a missing one, takes the yellow branch. All three branches animate back to
// DarkGray.
if ((anywheresoftware.b4a.BA.ObjectToString(_ed.getTag())).equals("Attack")) { 
_ed.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (300),(float) (16));
 }else if((anywheresoftware.b4a.BA.ObjectToString(_ed.getTag())).equals("Emergency")) { 
_ed.SetColorAnimated((int) (300),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (300),(float) (16));
 }else {
_ed.SetColorAnimated((int) (500),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_ed.SetTextSizeAnimated((int) (500),(float) (16));
 };
_ed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew((android.graphics.Typeface)(appTypeface.getObject()),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
return "";
}
/**
 * Returns a JavaObject bound to a context so native Android methods can be called through it.
 */
public static JavaObject  _createjavaobject(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// Uses the process-level BA when there is one, so the JavaObject is bound to that context rather
// than the caller's own BA.
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
return _jo;
}
}
