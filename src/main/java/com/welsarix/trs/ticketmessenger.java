/*
 * Shows one ticket's conversation as a chat: a panel with a scroller, a text box, a send button
 * and an attach button, where message bubbles and image cards are stacked one under another. Each
 * new item's top comes from _getcontentheight, which adds up the heights of the views already in
 * the scroller, so items must be added one at a time in display order. Send encodes the text as
 * UTF-8 Base64 and passes it to _starter._apihandler.TicketReply. Attach saves the chosen image as
 * a PNG in the internal dir and calls AddFileToTicket. Tapping a card opens a full-screen viewer
 * that _closeimage removes. Callers must call _initialize first and _setticketid before sending.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ticketmessenger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub map shared by all instances; the first instance to initialize fills it and later
     * instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals so every view field holds a
     * fresh wrapper before any other method touches it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welsarix.trs.ticketmessenger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is run through reflection; otherwise it is raised as the
        // class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.welsarix.trs.ticketmessenger.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Keyword helper that the resumable CloseImage state machine uses through its parent.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Image picker that _cmdattach_click starts with the event prefix "cc", so its result arrives
     * in _cc_result.
     */
    public anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
    /**
     * Root view handed out by _asview; most bubble and card positions and widths are derived from
     * its width.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _txtmessage = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdsend = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _cmdattach = null;
    /**
     * The scroller's inner panel holds every bubble panel and image card; _getcontentheight and
     * _updatedownloadedimage scan its children recursively.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scroller = null;
    /**
     * Activity passed to _initialize; it hosts the temporary measuring label and the image viewer
     * overlay, and its size bounds the viewer.
     */
    public anywheresoftware.b4a.objects.ActivityWrapper _mainpage = null;
    /**
     * Ticket id is "-1" until _setticketid is called. Each download button copies the value into
     * its tag when created, so a later change does not affect existing cards.
     */
    public String _ticketid = "";
    /**
     * Overlay built by _tfile_click and torn down by CloseImage, which swaps in an uninitialized
     * wrapper so a second close finds nothing to do.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _viewerpanel = null;
    public boolean _vieweropen = false;
    public b4a.example.dateutils _dateutils = null;
    public com.welsarix.trs.main _main_2 = null;
    /**
     * Only _apihandler is used here: it receives replies, attached files and download requests.
     */
    public com.welsarix.trs.starter _starter = null;
    public com.welsarix.trs.kepservice _kepservice = null;
    /**
     * Supplies the background colour, app typeface, styled-text builder, input and button styling,
     * and the display-name lookup used for image captions.
     */
    public com.welsarix.trs.xuiassets _xuiassets = null;
    public com.welsarix.trs.settingsactivity _settingsactivity = null;
    public com.welsarix.trs.wizardactivity _wizardactivity = null;
    public com.welsarix.trs.remotecodesactivity _remotecodesactivity = null;
    public com.welsarix.trs.ehsadminactivity _ehsadminactivity = null;
    public com.welsarix.trs.ehsusersactivity _ehsusersactivity = null;
    public com.welsarix.trs.xcipher _xcipher = null;
    public com.welsarix.trs.xuiviewsutils _xuiviewsutils = null;

/**
 * Pixel position and size of one message bubble inside its row panel. A Width of -2 means the
 * label wraps its content instead of having a fixed width.
 */
public static class _messagegeo{
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
public int MaxWidth;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
MaxWidth = 0;
}

@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Picks the card variant by local presence. If "a.png" exists in the internal dir, the card gets
 * its thumbnail and no download button. Otherwise the dir is passed as "", so the image stays
 * blank and a download button is added.
 */
public String  _addimage(String _imagename,String _title,boolean _right) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imagename)) { 
_createimageitem(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imagename,_right,anywheresoftware.b4a.keywords.Common.False);
 }else {
_createimageitem("",_imagename,_right,anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
/**
 * Builds a 150 by 100 dip card with a 25 dip caption on top and an 80 dip image from y 20 dip. It
 * places the card at the current content height, on the left or on the right, and then grows the
 * scroller's inner panel to fit. When _dwbtn is true, it also adds a hidden loading overlay and a
 * centred download button.
 */
public String  _createimageitem(String _dir,String _picname,boolean _right,boolean _dwbtn) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordraw = null;
anywheresoftware.b4a.objects.LabelWrapper _pcnamelbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_colordraw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Rounded background: fill colour from _xuiassets, 10 dip corner radius, no border.
_colordraw.Initialize2(_xuiassets._backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_pnl.setBackground(_colordraw.getObject());
_pcnamelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pcnamelbl.Initialize(ba,"");
_pcnamelbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))});
// The "Image" tag makes _getcontentheight skip this caption, so the card is counted once, through
// its ImageView.
_pcnamelbl.setTag((Object)("Image"));
_pcnamelbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_pcnamelbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pcnamelbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
try {
// Caption is the display-name value returned for _picname. When that is empty and the file exists
// locally, the raw file name is shown instead. Any exception during the lookup leaves the caption
// as "Error".
_pcnamelbl.setText(BA.ObjectToCharSequence(_xuiassets._querycolumnvalue(ba,"_display_name",_picname)));
if ((_pcnamelbl.getText()).equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_picname)) { 
_pcnamelbl.setText(BA.ObjectToCharSequence(_picname));
 }
 }
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
_pcnamelbl.setText(BA.ObjectToCharSequence("Error"));
 }
_pcnamelbl.setEllipsize("END");
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"TFile");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// An empty dir marks a file that is not on the device, so no bitmap is loaded and the image stays
// blank until _updatedownloadedimage fills it.
if ((_dir).equals("") == false) { 
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_dir,_picname,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.True).getObject()));
 }
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Tag layout {state, dir, name, caption} is what _tfile_click reads. Index 0 blocks opening
// "NotExists" cards, indexes 1 and 2 load the file, and index 3 is the viewer caption. The caption
// is read here, after the lookup above has set it.
_img.setTag((Object)(new String[]{"Exists",_dir,_picname,_pcnamelbl.getText()}));
if (_dwbtn) { 
_img.setTag((Object)(new String[]{"NotExists",_dir,_picname,_pcnamelbl.getText()}));}
// Left cards start at x 0. Right cards end 30 dip short of the main panel's edge: with a 400 px
// panel at density 1, x = 400 - 30 - 150 = 220.
if (anywheresoftware.b4a.keywords.Common.Not(_right)) { 
// The top is measured before this card is added, so the card itself is not part of the sum.
_scroller.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_getcontentheight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
 }
if (_right) { 
_scroller.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),_getcontentheight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
 }
_pnl.AddView((android.view.View)(_img.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_pnl.AddView((android.view.View)(_pcnamelbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Download variant: a "loading" layout covers the card but starts hidden, and a button sits on top
// to start the download.
if (_dwbtn) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.LoadLayout("loading",ba);
_pnl.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"StartDownload");
_btn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61677))));
_btn.setTextSize((float) (18));
// Tag layout {file name, ticket id, loading panel, image view, caption label};
// _startdownload_click and _updatedownloadedimage depend on these indexes.
_btn.setTag((Object)(new Object[]{(Object)(_picname),(Object)(_ticketid),(Object)(_p.getObject()),(Object)(_img.getObject()),(Object)(_pcnamelbl.getObject())}));
// Centres the 80 dip button on the card: with the 150 by 100 dip size set when the card was added,
// it lands at 75 - 40 = 35 dip across and 50 - 40 = 10 dip down.
_pnl.AddView((android.view.View)(_btn.getObject()),(int) ((_pnl.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_pnl.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }
// The card is now counted through its image (80 dip + 30 dip), so the inner panel ends 10 dip
// below the new content height.
_scroller.getPanel().setHeight((int) (_getcontentheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * Decodes the Base64 UTF-8 text, builds the bubble geometry and label, adds them to the scroller
 * and clears the text box. If decoding fails, the error is logged and the text is shown as
 * received.
 */
public String  _addmessage(String _msg,boolean _right) throws Exception{
anywheresoftware.b4a.objects.StringUtils _strconv = null;
byte[] _buffer = null;
_messagegeo _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_strconv = new anywheresoftware.b4a.objects.StringUtils();
try {
_buffer = _strconv.DecodeBase64(_msg);
_msg = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF-8");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("070844424",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 }
// Geometry has to be computed before the label is added, because its Top is the content height of
// what is already in the scroller.
_p = _createmessagegeo(_msg,_right);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = _createmessagelabel(_msg,_right);
_addmessagetoscroller(_lbl,_p,_right);
// The input box is cleared for every message added, whether the bubble sits on the right or the
// left.
_txtmessage.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Height is measured with a throw-away label that uses the bubble's font and size. The label is
 * briefly added to the activity at the same wrap width as _createmessagegeo's MaxWidth (panel
 * width minus 70 dip), so line breaks match the real bubble. It is removed again, and 10 dip is
 * added to the result.
 */
public int  _measuretextheight(String _msg) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _h = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextSize((float) (15));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl.setText(BA.ObjectToCharSequence(_msg));
_mainpage.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_h = (int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
_lbl.RemoveView();
return (int) (_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Single-line width of the text in the bubble typeface at size 15, measured on a canvas over the
 * activity, plus 10 dip of slack.
 */
public int  _measuretextwidth(String _msg) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _w = 0;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_mainpage.getObject()));
_w = (int) (_c.MeasureStringWidth(_msg,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"),(float) (15)));
return (int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * On success, shows a progress dialog and saves the picked image as a quality-100 PNG in the
 * internal dir. It then passes the full path and the bare name to AddFileToTicket. On failure,
 * shows a message box instead.
 */
public String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fos = null;
String _savename = "";
if (_success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال ارسال تصویر . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename);
_fos = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
try {
_savename = _xuiassets._querycolumnvalue(ba,"_display_name",_filename);
// Reduces the display name to a bare file name so the save stays inside the internal dir. Any
// failure here, including a null name, falls back to "ticket_image.png".
_savename = localFileName(_savename);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("071237642",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
_savename = "ticket_image.png";
 }
// Append is false, so a file that already has this name is overwritten.
_fos = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_savename,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_fos.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_fos.Close();
_starter._apihandler.AddFileToTicket(_ticketid,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_savename),_savename);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("متاسفانه هیچ تصویری شناسایی نشد.")).PopAll().getObject()),BA.ObjectToCharSequence(""),ba);
 }
return "";
}
/**
 * Keeps only the last path element: "docs/scan.png" becomes "scan.png". Names that are empty, ".",
 * or ".." fall back to the fixed default.
 */
private String localFileName(String name) {
String base = new java.io.File(name).getName();
if (base.length() == 0 || base.equals(".") || base.equals("..")) {
return "ticket_image.png";
}
return base;
}
/**
 * Creates empty wrappers for every view field, resets the ticket id to "-1" and marks the viewer
 * closed; innerInitialize runs it before the layout is loaded.
 */
public String  _class_globals() throws Exception{
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_txtmessage = new anywheresoftware.b4a.objects.EditTextWrapper();
_cmdsend = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdattach = new anywheresoftware.b4a.objects.ButtonWrapper();
_scroller = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mainpage = new anywheresoftware.b4a.objects.ActivityWrapper();
_ticketid = "-1";
_viewerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vieweropen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts the close sequence; the call returns at the first Sleep, and removal finishes later on
 * the resumed state.
 */
public void  _closeimage() throws Exception{
ResumableSub_CloseImage rsub = new ResumableSub_CloseImage(this);
rsub.resume(ba, null);
}
/**
 * State machine for closing the viewer. State 1 ends at once if no viewer exists. State 3 clears
 * the open flag and shrinks the panel to 1 by 1 dip over 100 ms, then sleeps 110 ms. State 5
 * removes the panel and stores a fresh uninitialized wrapper.
 */
public static class ResumableSub_CloseImage extends BA.ResumableSub {
public ResumableSub_CloseImage(ticketmessenger parent) {
this.parent = parent;
}
ticketmessenger parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _newpnl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A viewer that was never created, or was already closed, leaves IsInitialized false and skips
// straight to the end.
if (parent._viewerpanel.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The flag is cleared before the animation, so _getvieweropen reports closed while the panel is
// still shrinking.
parent._vieweropen = parent.__c.False;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = parent._viewerpanel;
_pnl.SetLayoutAnimated((int) (100),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)));
// resumes in state 5 once the shrink animation has finished
parent.__c.Sleep(ba,this,(int) (110));
this.state = 5;
return;
case 5:
this.state = 4;
_pnl.RemoveView();
_newpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Storing an uninitialized wrapper makes a later close pass through state 1 without doing
// anything.
parent._viewerpanel = _newpnl;
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The chooser is initialized on every click with the "cc" prefix, so the pick always reports to
 * _cc_result.
 */
public String  _cmdattach_click() throws Exception{
_cc.Initialize("cc");
_cc.Show(ba,"image/*","Select Image File");
return "";
}
/**
 * Sends the typed reply. An empty box does nothing. The text is encoded as UTF-8 Base64, so "Hi"
 * becomes "SGk=", and the same encoded string is passed as both text arguments. This method does
 * not add a bubble or clear the box; _addmessage does both.
 */
public String  _cmdsend_click() throws Exception{
String _enc = "";
if (_txtmessage.getText().length()<=0) { 
return "";}
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_xuiassets._csbuilder.Initialize().Typeface(_xuiassets._apptypeface.getObject()).Append(BA.ObjectToCharSequence("در حال ارسال پاسخ . . .")).PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
_enc = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_txtmessage.getText().getBytes("UTF8"));
_starter._apihandler.TicketReply(_ticketid,_enc,_enc);
return "";
}
/**
 * Finds the card whose download button carries _fname at tag index 0. It captions the card with
 * the name and loads the thumbnail from the internal dir. It retags the image "Exists" so a tap
 * opens the viewer, and hides the loading overlay. The button stays hidden from
 * _startdownload_click.
 */
public String  _updatedownloadedimage(String _fname) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
BA.IterableList _views = null;
int _count = 0;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
Object[] _t = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _scroller.getPanel().GetAllViewsRecursive();
_count = _views.getSize();
for (_i = 0; _i < _count; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i)));
// GetType gives the exact class name, so only plain Buttons match; download buttons are the only
// buttons placed in the scroller, and all of them have an Object[] tag.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.Button")) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
_t = (Object[])(_btn.getTag());
if (BA.ObjectToString(_t[(int) (0)]).equals(_fname)) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_t[(int) (2)]));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_t[(int) (3)]));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_t[(int) (4)]));
_lbl.setText(BA.ObjectToCharSequence((Object)(_fname)));
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.True).getObject()));
_img.setTag((Object)(new String[]{"Exists",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname,_fname}));
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
 }
 }
return "";
}
/**
 * MaxWidth is the main panel width minus 70 dip. A measured width at or above it becomes -2, so
 * the label wraps. Right-hand bubbles are pushed toward the right edge of their row panel, which
 * starts at 50 dip: with a 400 px panel at density 1 and a width of 120, Left = 400 - 100 - 120 +
 * 20 = 200. A wrapping right-hand bubble starts at 0.
 */
public _messagegeo  _createmessagegeo(String _msg,boolean _right) throws Exception{
_messagegeo _geo = null;
_geo = new _messagegeo();
_geo.Initialize();
_geo.MaxWidth = (int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_geo.Width = _measuremessagewidth(_msg);
// -2 lets the label wrap its content when the text is wider than allowed
if (_geo.Width>=_geo.MaxWidth) { 
_geo.Width = (int) (-2);
 }
_geo.Height = _measuretextheight(_msg);
_geo.Left = (int) (0);
if (_right) { 
_geo.Left = (int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-_geo.Width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
if (_geo.Width==-2) { 
_geo.Left = (int) (0);
 }
 }
// Read before the label is added, so the new bubble sits below everything already in the scroller.
_geo.Top = _getcontentheight();
return _geo;
}
/**
 * The host adds this panel to its own layout to show the messenger.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return _mainpanel;
}
public String  _getticketid() throws Exception{
return _ticketid;
}
public boolean  _getvieweropen() throws Exception{
return _vieweropen;
}
/**
 * Starts at 10 dip. Each plain TextView not tagged "Image" adds its height plus 10 dip, and each
 * ImageView adds its height plus 30 dip; panels and buttons add nothing. With one 50 px bubble and
 * one 80 px card image at density 1, the result is 10 + 60 + 110 = 180.
 */
public int  _getcontentheight() throws Exception{
int _h = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
BA.IterableList _views = null;
int _count = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _scroller.getPanel().GetAllViewsRecursive();
_count = _views.getSize();
// sums the heights of the message labels and images placed in the scroller
for (_i = 0; _i < _count; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i)));
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.TextView")) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Card captions are skipped; the card is already counted through its ImageView, whose 80 dip plus
// 30 dip covers the card's 100 dip.
if (_lbl.getTag().equals((Object)("Image"))) { 
continue;
 }
_h = (int) (_h+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.ImageView")) { 
_h = (int) (_h+((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject()))).getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }
 }
return _h;
}
/**
 * Width of a multi-line message comes from its line with the most characters, and the first one
 * wins a tie: "ab\ncde\nf" is measured as "cde". Character count is used, not rendered width.
 */
public int  _measuremessagewidth(String _msg) throws Exception{
String[] _lines = null;
int _last = 0;
int _longestindex = 0;
int _longestlength = 0;
int _i = 0;
// a multi-line message is as wide as its longest line
if (_msg.contains("\n")) { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_msg);
_last = (int) (_lines.length-1);
_longestindex = 0;
_longestlength = 0;
for (_i = 0; _i <= _last; _i++) {
if (_lines[_i].length()>_longestlength) { 
_longestlength = _lines[_i].length();
_longestindex = _i;
 }
 }
return _measuretextwidth(_lines[_longestindex]);
 }
return _measuretextwidth(_msg);
}
/**
 * Loads the "messenger" layout into the main panel; the view fields styled below are used only
 * after this load. It then sets up the multi-line, right-aligned input box and gives both buttons
 * the icon font and background colour.
 */
public String  _initlayout() throws Exception{
_mainpanel.Initialize(ba,"");
_mainpanel.LoadLayout("messenger",ba);
_txtmessage.setForceDoneButton(anywheresoftware.b4a.keywords.Common.False);
_xuiassets._styleinputfield(ba,_txtmessage);
_txtmessage.setHint("پیام خود را وارد کنید . . .");
_txtmessage.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_txtmessage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_txtmessage.setTypeface((android.graphics.Typeface)(_xuiassets._apptypeface.getObject()));
_xuiassets._applybuttonstyle(ba,_cmdsend);
_cmdsend.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_cmdsend.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61912))));
_cmdsend.setTextColor(_xuiassets._backcolor);
_cmdsend.setTextSize((float) (20));
_xuiassets._applybuttonstyle(ba,_cmdattach);
_cmdattach.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_cmdattach.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61638))));
_cmdattach.setTextColor(_xuiassets._backcolor);
_cmdattach.setTextSize((float) (20));
return "";
}
/**
 * innerInitialize must run first so ba and the wrappers exist. The activity is stored before
 * _initlayout so later measuring and the viewer have a host.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
innerInitialize(_ba);
_mainpage = _act;
_initlayout();
return "";
}
/**
 * Font and size match _measuretextheight and _measuretextwidth so the measured geometry fits the
 * text. The "Message" tag keeps the label counted by _getcontentheight. Right-hand bubbles align
 * text right, others left, on a rounded 10 dip background.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createmessagelabel(String _msg,boolean _right) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordraw = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_colordraw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lbl.Initialize(ba,"");
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lbl.setTextSize((float) (15));
_lbl.setText(BA.ObjectToCharSequence(_msg));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
_lbl.setTag((Object)("Message"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (_right) { 
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }
if (anywheresoftware.b4a.keywords.Common.Not(_right)) { 
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }
_colordraw.Initialize2(_xuiassets._backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl.setBackground(_colordraw.getObject());
return _lbl;
}
/**
 * Fits the controls to the main panel's current size. With a 400 px panel at density 1, the text
 * box spans 10 to 290, attach 300 to 340 and send 350 to 390. The scroller fills all but the
 * bottom 110 dip.
 */
public String  _layoutcontrols() throws Exception{
int _height = 0;
int _width = 0;
_height = _mainpanel.getHeight();
_width = _mainpanel.getWidth();
_scroller.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scroller.setWidth((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_scroller.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scroller.setHeight((int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))));
// Inner height is reset to 0; the next added item sets it again from the content height.
_scroller.getPanel().setHeight((int) (0));
_txtmessage.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_txtmessage.setTop((int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
_txtmessage.setWidth((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))));
_txtmessage.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_cmdattach.setLeft((int) (_txtmessage.getWidth()+_txtmessage.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cmdattach.setTop((int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_cmdattach.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cmdattach.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cmdsend.setLeft((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_cmdsend.setTop((int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_cmdsend.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cmdsend.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
public String  _setticketid(String _id) throws Exception{
_ticketid = _id;
return "";
}
/**
 * Wraps the label in a full-width row panel at geo.Top. Right rows start at 50 dip and place the
 * label at geo.Left and geo.Width; left rows start at 0 with a wrapping label. The inner panel
 * grows to fit and the scroller moves to the bottom.
 */
public String  _addmessagetoscroller(anywheresoftware.b4a.objects.LabelWrapper _lbl,_messagegeo _geo,boolean _right) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
if (_right) { 
_scroller.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_geo.Top,(int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),(int) (-2));
_pnl.AddView((android.view.View)(_lbl.getObject()),_geo.Left,(int) (0),_geo.Width,(int) (-2));
 }else {
_scroller.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_geo.Top,(int) (_mainpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (-2));
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (-2),(int) (-2));
 }
_scroller.getPanel().setHeight((int) (_geo.Top+_geo.Height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// Aims at or past the end of the content so the newest bubble is shown.
_scroller.setScrollPosition((int) (_scroller.getPanel().getHeight()+_geo.Height));
// Label height is fixed last; _getcontentheight reads it, so the next item's Top includes this
// bubble.
_lbl.setHeight(_geo.Height);
return "";
}
/**
 * Uses the clicked button's tag: index 0 is the file name, index 1 the ticket id captured when the
 * card was built, and index 2 the loading overlay. It hides the button, shows the overlay and
 * requests the download; _updatedownloadedimage finishes the card later.
 */
public String  _startdownload_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
Object[] _t = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _fname = "";
String _ticketid = "";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_t = (Object[])(_btn.getTag());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_t[(int) (2)]));
_fname = BA.ObjectToString(_t[(int) (0)]);
_ticketid = BA.ObjectToString(_t[(int) (1)]);
_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
_starter._apihandler.DownloadTicketFile(_ticketid,_fname,_fname);
return "";
}
/**
 * Opens the tapped image in an overlay. "NotExists" cards are ignored. The bitmap is loaded to fit
 * the activity minus 40 dip, keeping its aspect ratio. The caption from tag index 3 sits in a 40
 * dip strip at the top. The overlay grows from 0 by 0 to full size over 200 ms, and its "Viewer"
 * event closes it.
 */
public String  _tfile_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
String[] _t = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
String _caption = "";
anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colord = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_t = (String[])(_img.getTag());
if ((_t[(int) (0)]).equals("NotExists")) { 
return "";}
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_t[(int) (1)],_t[(int) (2)],(int) (_mainpage.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_mainpage.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.True);
_caption = _t[(int) (3)];
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"Viewer");
_colord = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background is black at alpha 80 of 255, so the conversation stays faintly visible behind the
// image.
_colord.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (0),(int) (0),(int) (0)),(int) (0));
_pnl.setBackground(_colord.getObject());
_viewerpanel = _pnl;
_vieweropen = anywheresoftware.b4a.keywords.Common.True;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setBitmap(_b.getObject());
_img.setGravity((int) (0));
_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_colord = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colord.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblcaption.Initialize(ba,"");
_lblcaption.setText(BA.ObjectToCharSequence(_caption));
_lblcaption.setTextSize((float) (15));
_lblcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblcaption.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblcaption.setEllipsize("END");
_lblcaption.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
_lblcaption.setBackground(_colord.getObject());
// Added at zero size so the SetLayoutAnimated call below grows it to fill the activity.
_mainpage.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_pnl.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_mainpage.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_mainpage.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_pnl.AddView((android.view.View)(_lblcaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_mainpage.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl.SetLayoutAnimated((int) (200),(int) (0),(int) (0),_mainpage.getWidth(),_mainpage.getHeight());
return "";
}
/**
 * A tap anywhere on the overlay closes the viewer.
 */
public String  _viewer_click() throws Exception{
_closeimage();
return "";
}

/**
 * Stores the sender so Sender(ba) works in the click handlers, then reports SubNotFound so BA
 * dispatches the event itself through its sub map.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
