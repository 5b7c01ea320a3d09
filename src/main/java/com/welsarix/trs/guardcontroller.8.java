package com.welsarix.trs;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class guardcontroller extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    public PanelWrapper _rootpanel = null;
    public LabelWrapper _labelzone3 = null;
    public LabelWrapper _countlabel = null;
    public LabelWrapper _lbltitle = null;
    public ButtonWrapper _cmdstart = null;
    public ButtonWrapper _cmdstop = null;
    public ButtonWrapper _cmdcall = null;
    public ButtonWrapper _alertbutton = null;
    public ButtonWrapper _cmdsms = null;
    public LabelWrapper _portlabel = null;
    public LabelWrapper _ipaddrlabel = null;
    public LabelWrapper _mdlb = null;
    public LabelWrapper _callbackip = null;
    public LabelWrapper _alerticon = null;
    public LabelWrapper _infolabel = null;
    public LabelWrapper _extralabel = null;
    public LabelWrapper _status = null;
    public PanelWrapper _menupanel = null;
    public PanelWrapper _mfp = null;
    public ButtonWrapper _hints = null;
    public LabelWrapper[] _exititems = null;
    public LabelWrapper[] _queues = null;
    public ButtonWrapper[] _dingbuttons = null;
    public ButtonWrapper[] _blinkbuttons = null;
    public ButtonWrapper[] _hintbuttons = null;
    public ButtonWrapper[] _menubuttons = null;
    public boolean _serialone = false;
    public starter._motor_t _motor = null;

// Lays out the header, the menu panel and the off-screen (x = width) second panel.
public String _layout() throws Exception{
// All three panels are emptied first so this can run again without each view being added twice;
// every view below is re-added from scratch.
_rootpanel.RemoveAllViews();
_menupanel.RemoveAllViews();
_mfp.RemoveAllViews();
// Every width and x offset below comes from this value, so it must be read after the root panel
// has its final size. A zero width makes the computed widths negative.
int _t = _rootpanel.getWidth();
_rootpanel.AddView(_lbltitle.getObject(),0,0,_t,Common.DipToCurrent(40));
_rootpanel.AddView(_ipaddrlabel.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_mdlb.getObject(),Common.DipToCurrent(30),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_portlabel.getObject(),Common.DipToCurrent(55),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_cmdsms.getObject(),_t-Common.DipToCurrent(80),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_cmdcall.getObject(),_t-Common.DipToCurrent(40),Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_rootpanel.AddView(_menupanel.getObject(),0,Common.DipToCurrent(40),_t,Common.DipToCurrent(440));
_rootpanel.AddView(_mfp.getObject(),_t,Common.DipToCurrent(40),_t,Common.DipToCurrent(440));
_menupanel.AddView(_status.getObject(),Common.DipToCurrent(5),0,_rootpanel.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(30));
// Stop and start each take half the width less 15. For example, with _t = 400 and a scale of 1,
// stop sits at x 10 with width 185, and start sits at x 205 with width 185, ending at 390. That
// leaves a 10 gap between them and a 10 right margin.
_menupanel.AddView(_cmdstop.getObject(),Common.DipToCurrent(10),_status.getTop()+Common.DipToCurrent(40),(int) ((_t/(double)2)-Common.DipToCurrent(15)),Common.DipToCurrent(40));
_menupanel.AddView(_cmdstart.getObject(),(int) (Common.DipToCurrent(5)+(_t/(double)2)),_status.getTop()+Common.DipToCurrent(40),(int) ((_t/(double)2)-Common.DipToCurrent(15)),Common.DipToCurrent(40));
// Each view's top is taken from the previous view's getTop, so the AddView calls must keep this
// order; moving one shifts or breaks everything after it.
_menupanel.AddView(_labelzone3.getObject(),Common.DipToCurrent(5),_cmdstart.getTop()+Common.DipToCurrent(50),_t-Common.DipToCurrent(10),Common.DipToCurrent(2));
_menupanel.AddView(_alertbutton.getObject(),Common.DipToCurrent(10),_labelzone3.getTop()+Common.DipToCurrent(15),_t-Common.DipToCurrent(20),Common.DipToCurrent(40));
_menupanel.AddView(_countlabel.getObject(),Common.DipToCurrent(5),_alertbutton.getTop()+Common.DipToCurrent(55),_t-Common.DipToCurrent(10),Common.DipToCurrent(2));
_menupanel.AddView(_callbackip.getObject(),Common.DipToCurrent(10),_countlabel.getTop()+Common.DipToCurrent(25),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_menupanel.AddView(_alerticon.getObject(),Common.DipToCurrent(10),_callbackip.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_menupanel.AddView(_infolabel.getObject(),Common.DipToCurrent(10),_alerticon.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_menupanel.AddView(_extralabel.getObject(),Common.DipToCurrent(10),_infolabel.getTop()+Common.DipToCurrent(60),_t-Common.DipToCurrent(20),Common.DipToCurrent(50));
_mfp.AddView(_hints.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(40));
// This needs at least four entries in _exititems and _queues, and three in each button array, or
// the indexing throws.
_mfp.AddView(_exititems[0].getObject(),Common.DipToCurrent(10),_hints.getTop()+Common.DipToCurrent(50),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_mfp.AddView(_queues[0].getObject(),Common.DipToCurrent(10),_exititems[0].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
// Each row of three puts index 1 on the left, 2 in the middle and 0 on the right. The right one is
// 10 narrower to leave a margin. For example, with _t = 300, x is 10, 110 and 210, widths are 90,
// 90 and 80, and the row ends at 290.
_mfp.AddView(_dingbuttons[1].getObject(),Common.DipToCurrent(10),_queues[0].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_dingbuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_dingbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_dingbuttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_dingbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
// The separator is placed 45 below the button row, which is 35 tall, leaving a 10 gap.
_mfp.AddView(_exititems[1].getObject(),Common.DipToCurrent(10),_dingbuttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_mfp.AddView(_queues[1].getObject(),Common.DipToCurrent(10),_exititems[1].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_mfp.AddView(_blinkbuttons[1].getObject(),Common.DipToCurrent(10),_queues[1].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_blinkbuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_blinkbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_blinkbuttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_blinkbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
_mfp.AddView(_exititems[2].getObject(),Common.DipToCurrent(10),_blinkbuttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_mfp.AddView(_queues[2].getObject(),Common.DipToCurrent(10),_exititems[2].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_mfp.AddView(_hintbuttons[1].getObject(),Common.DipToCurrent(10),_queues[2].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_hintbuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_hintbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_hintbuttons[0].getObject(),(int) (Common.DipToCurrent(10)+_t*2/(double)3),_hintbuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
_mfp.AddView(_exititems[3].getObject(),Common.DipToCurrent(10),_hintbuttons[0].getTop()+Common.DipToCurrent(45),_t-Common.DipToCurrent(20),Common.DipToCurrent(2));
_mfp.AddView(_queues[3].getObject(),Common.DipToCurrent(10),_exititems[3].getTop()+Common.DipToCurrent(10),_t-Common.DipToCurrent(20),Common.DipToCurrent(30));
_mfp.AddView(_menubuttons[1].getObject(),Common.DipToCurrent(10),_queues[3].getTop()+Common.DipToCurrent(40),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
_mfp.AddView(_menubuttons[2].getObject(),(int) (Common.DipToCurrent(10)+_t/(double)3),_menubuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(10)),Common.DipToCurrent(35));
// Same three-column pattern as the rows above, with the terms of the x sum swapped but the same
// result.
_mfp.AddView(_menubuttons[0].getObject(),(int) (_t*2/(double)3+Common.DipToCurrent(10)),_menubuttons[1].getTop(),(int) (_t/(double)3-Common.DipToCurrent(20)),Common.DipToCurrent(35));
// SMS icon is green when the motor's serial is known, white otherwise
if (starter._isserialknown(_motor.Serial)) {
// This records which icon colour was chosen so other code can read the state without rechecking
// the serial.
_serialone = true;
CSBuilder _builder = xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME());
// -16711936 is the signed int form of opaque ARGB green. Both branches draw the same glyph at size
// 20, and only the colour differs.
_cmdsms.setText(BA.ObjectToCharSequence(_builder.Color(-16711936).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
}else {
_serialone = false;
CSBuilder _builder = xuiassets._csbuilder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME());
// -1 is opaque white in signed ARGB.
_cmdsms.setText(BA.ObjectToCharSequence(_builder.Color(-1).Size(20).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61664)))).PopAll().getObject()));
}
// The return value carries nothing; callers only need the side effects.
return "";
}
}
