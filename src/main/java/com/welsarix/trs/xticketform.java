/*
 * Builds an Android ticket form and sends the entered ticket through the starter's API handler.
 * _initialize must run first: it sets up the BA context, gets fresh view wrappers from
 * _class_globals and then initializes and styles them. _layoutviews reads the root panel's current
 * size, so it places the views usefully only once the panel returned by _getpanel has been sized.
 * The attach button opens an image chooser, and its result is re-encoded as a PNG in the internal
 * folder with the path kept in _imagepath. The submit button checks both text fields, turns the
 * priority line into a number and passes the subject, the Base64 body, the priority and that path
 * to AddTicket.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class xticketform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub table; the first instance to initialize fills it
     * through loadHtSubs.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * After the first call ba stays set and the context is reused. Every call still reruns
     * class_globals, which replaces all view wrappers and clears _imagepath.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
		  ba = new BA(_ba, this, htSubs, "com.welsarix.trs.xticketform");
          if (htSubs == null) {
			  ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
		  }
          
      }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", xticketform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _mediachooser = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.PanelWrapper _root = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpriority = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public cvcombo _cmbpriority = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubject = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbody = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsubmit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdattach = null;
/**
 * Empty means no image is attached. Only _cc_result sets it to a path, and _class_globals and a
 * failed pick clear it.
 */
public String _imagepath = "";
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public kepservice _kepservice = null;
public xuiassets _xuiassets = null;
public settingsactivity _settingsactivity = null;
public wizardactivity _wizardactivity = null;
public remotecodesactivity _remotecodesactivity = null;
public ehsadminactivity _ehsadminactivity = null;
public ehsusersactivity _ehsusersactivity = null;
public xcipher _xcipher = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Runs for the "Attach" event name given to _cmdattach. Initializing the chooser with "cc" routes
 * its outcome to _cc_result, and the chooser offers only image MIME types.
 */
public String  _attach_click() throws Exception{
_mediachooser.Initialize("cc");
_mediachooser.Show(ba,"image/*","Select Image File");
return "";
}
/**
 * _success is false when the user picks nothing. On success the bitmap is decoded before any file
 * name is worked out.
 */
public String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _origName = "";
if (_success) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_origName = "";
try { // keep the original file name when the provider reports one
// Looks up the display-name column for the returned file name. Any exception is logged and leads
// to the fixed fallback name.
_origName = xuiassets._querycolumnvalue(ba,"_display_name",_filename);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("087162889",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_origName = "ticket_image.png";
 };
// only the last segment of the reported name is used inside the internal folder
if (_origName != null) { 
// getName keeps only the last path segment, so a reported "a/b/photo.jpg" becomes "photo.jpg" and
// the file cannot leave the internal folder.
_origName = new java.io.File(_origName).getName();
 };
// A name that is null, empty, "." or ".." after stripping cannot serve as a file name, so the
// default name is used.
if (_origName == null || _origName.length()==0 || _origName.equals(".") || _origName.equals("..")) { 
_origName = "ticket_image.png";
 };
// Append is False, so an existing file of the same name is overwritten. Picking two images that
// report the same name leaves only the later one.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_origName,anywheresoftware.b4a.keywords.Common.False);
// The image is always written as PNG, whatever format the picked file had.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_imagepath = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_origName);
 }else {
// Clearing the path here means a failed pick after a successful one does not send the earlier
// image.
_imagepath = "";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("متاسفانه هیچ تصویری شناسایی نشد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 };
return "";
}
public String  _class_globals() throws Exception{
_mediachooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_root = new anywheresoftware.b4a.objects.PanelWrapper();
_lblpriority = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_cmbpriority = new cvcombo();
_txtsubject = new anywheresoftware.b4a.objects.EditTextWrapper();
_txtbody = new anywheresoftware.b4a.objects.EditTextWrapper();
_cmdsubmit = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdattach = new anywheresoftware.b4a.objects.ButtonWrapper();
_imagepath = "";
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _root;
}
/**
 * Must run before _layoutviews or _submit_click, because those use views that exist only after
 * this method has initialized them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mactivity) throws Exception{
innerInitialize(_ba);
_activity = _mactivity;
// An empty event name means these views raise no events.
_root.Initialize(ba,"");
_lblpriority.Initialize(ba,"");
_lblpriority.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_lblpriority.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblpriority.setText(BA.ObjectToCharSequence("الویت :"));
_lbltitle.Initialize(ba,"");
_lbltitle.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbltitle.setText(BA.ObjectToCharSequence("عنوان :"));
_lbldescription.Initialize(ba,"");
_lbldescription.setTypeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject()));
_lbldescription.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbldescription.setText(BA.ObjectToCharSequence("توضیحات :"));
// The combo receives this instance and the activity. Setting its text to the first line makes the
// default priority 1.
_cmbpriority._initialize(ba,this,"",_activity);
_cmbpriority.addLines(new String[]{"الویت: عادی","الویت: مهم","الویت: اظطراری"});
_cmbpriority._settext("الویت: عادی");
_txtsubject.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtsubject);
_txtsubject.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txtsubject.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txtsubject.setHint("عنوان تیکت");
_txtbody.Initialize(ba,"");
xuiassets._styleinputfield(ba,_txtbody);
// Multi-line and top-aligned, so the description fills the tall box placed in _layoutviews.
_txtbody.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_txtbody.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_txtbody.setHint("توضیحات خود را وارد  کنید");
// The event name "Attach" ties this button to _attach_click, and "Submit" below ties the other
// button to _submit_click.
_cmdattach.Initialize(ba,"Attach");
xuiassets._applybuttonstyle(ba,_cmdattach);
// FontAwesome icon followed by the caption in the app typeface
_cmdattach.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(xuiassets._backcolor).Size((int) (20)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf067)))).Pop().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" انتخاب تصویر ")).PopAll().getObject()));
_cmdsubmit.Initialize(ba,"Submit");
xuiassets._applybuttonstyle(ba,_cmdsubmit);
_cmdsubmit.setText(BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(xuiassets._backcolor).Size((int) (20)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).Pop().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Size((int) (14)).Color(xuiassets._backcolor).Append(BA.ObjectToCharSequence(" ثبت ")).PopAll().getObject()));
return "";
}
/**
 * Lays views top-down at fixed dip offsets, with a 10 dip margin each side. Example at density 1
 * with width 400: every full-width view is 380 wide.
 */
public String  _layoutviews() throws Exception{
int _w = 0;
int _h = 0;
// Clearing first lets this run again, for example after a resize. Adding a view that still has a
// parent would fail.
_root.RemoveAllViews();
_w = _root.getWidth();
_h = _root.getHeight();
_root.AddView((android.view.View)(_lblpriority.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The combo is placed through its arrow holder view, and its own children are positioned by
// _layoutchildren at the end.
_root.AddView((android.view.View)(_cmbpriority._getarrowholder().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_root.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_root.AddView((android.view.View)(_txtsubject.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_root.AddView((android.view.View)(_lbldescription.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The body stretches to fill the height left over. For a height of 600 it is 280 tall, from 250 to
// 530, which leaves the button row at 540 to 590. When the panel is 320 dip tall or less, the
// computed height is zero or negative.
_root.AddView((android.view.View)(_txtbody.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
// the two buttons share the bottom row, half the width each
_root.AddView((android.view.View)(_cmdattach.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (_w/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// With width 400 the attach button spans 10 to 190 and the submit button spans 200 to 390.
_root.AddView((android.view.View)(_cmdsubmit.getObject()),(int) (_w/2.0),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (_w/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_cmbpriority._layoutchildren();
return "";
}
/**
 * Reached through the "Submit" event name. An empty field stops the method before the progress
 * dialog appears, and focus moves to that field.
 */
public String  _submit_click() throws Exception{
int _prioritynumber = 0;
String _bodybase64 = "";
// Length is checked without trimming, so a subject made only of spaces passes.
if (_txtsubject.getText().length()<=0) { 
_txtsubject.RequestFocus();
return "";
 };
if (_txtbody.getText().length()<=0) { 
_txtbody.RequestFocus();
return "";
 };
// The dialog cannot be cancelled and is not closed in this method.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(xuiassets._csbuilder.Initialize().Typeface((android.graphics.Typeface)(xuiassets._apptypeface.getObject())).Append(BA.ObjectToCharSequence("در حال بررسی اطلاعات . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
// priority: 1 = normal, 2 = important, 3 = urgent
if (_cmbpriority._gettext().contains("مهم")) { 
_prioritynumber = (int) (2);}
else {
_prioritynumber = (int) (1);};
// This check runs after the first choice and overrides it. For the third combo line the first
// branch gives 1, then this sets 3.
if (_cmbpriority._gettext().contains("اظطراری")) { 
_prioritynumber = (int) (3);};
// The body is sent as Base64 of its UTF-8 bytes, for example "ab" becomes "YWI=".
_bodybase64 = new StringUtils().EncodeBase64(_txtbody.getText().getBytes("UTF8"));
// The final argument is always an empty string here, and _imagepath is empty when no image was
// picked. APIHandler hands its 1st, 2nd and 4th arguments on to the factory's title, content and
// file; the file is uploaded with the ticket when its path is not empty.
starter._apihandler.AddTicket(_txtsubject.getText(),_bodybase64,_prioritynumber,_imagepath,"");
return "";
}
/**
 * Records the sender and returns SubNotFound for every sub name, so no sub is run from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
