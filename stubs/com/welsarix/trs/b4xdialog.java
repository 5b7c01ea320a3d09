package com.welsarix.trs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Stand-in for B4XDialog, a class of the XUI Views library (outside code), as remotecodesactivity
 * uses it: _showcustom shows a panel in a dialog with a title and up to three buttons (an empty
 * text leaves a button out) and hands back at once a ResumableSubWrapper; when the dialog closes,
 * "complete" is raised on the caller's process BA with that wrapper as Sender and the answer:
 * DialogResponse_Positive, _Negative or _Cancel (-1, -2, -3; closing it otherwise is Cancel), which
 * resumes the caller's Wait For. Here the dialog is an Android AlertDialog over the activity.
 * The public fields are named by what remotecodesactivity sets there; the two whose use shows no
 * meaning keep the names the app's obfuscated build of the library gives them. The comment of each
 * says what remotecodesactivity sets there and what the stand-in does with it.
 */
public class b4xdialog {
    public Object _title = "";
    /** the title's font (20) */
    public B4XViewWrapper.B4XFont _titlebarfont = null;
    /** the title bar's height (50dip) */
    public int _titlebarheight = Common.DipToCurrent(24);
    /** the title bar's colour */
    public int _titlebarcolor = 0xFF404040;
    /** the buttons' text colour (set twice: white, then the app's primary colour) */
    public int _buttonstextcolor = 0xFF404040;
    /** 100; kept: the stand-in shows the dialog at once */
    public int _visibleanimationduration = 0;
    /** the buttons' font (16) */
    public B4XViewWrapper.B4XFont _buttonsfont = null;
    /** true; kept */
    public boolean _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7 = false;
    /** 0; kept */
    public int _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2 = 0;
    /** the app's primary colour; kept: the stand-in draws no border */
    public int _bordercolor = 0;
    /** the panel's background colour (white) */
    public int _backgroundcolor = 0xFFFFFFFF;
    /** the buttons' background colour (white) */
    public int _buttonscolor = 0xFFFFFFFF;
    private BA ba;

    /**
     * The parent is ignored here, unlike B4XDialog, which shows the dialog over that panel;
     * _showcustom instead opens it over the activity that ba shows.
     */
    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        return "";
    }

    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) {
        Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
        BA caller = ba.processBA != null ? ba.processBA : ba;
        android.app.Activity a = ba.shownActivity();
        View view = content.getObject();
        ViewGroup.LayoutParams size = view.getLayoutParams();
        FrameLayout frame = new FrameLayout(a);
        frame.setBackgroundColor(_backgroundcolor);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.height));
        TextView title = new TextView(a);
        title.setText(String.valueOf(_title));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFFFFFFFF);
        title.setBackgroundColor(_titlebarcolor);
        title.setHeight(_titlebarheight);
        if (_titlebarfont != null) {
            title.setTypeface(_titlebarfont.typeface);
            title.setTextSize(_titlebarfont.size);
        }
        int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener click = (d, which) -> answer[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(a).setCustomTitle(title).setView(frame);
        if (String.valueOf(yes).length() > 0) b.setPositiveButton(String.valueOf(yes), click);
        if (String.valueOf(no).length() > 0) b.setNegativeButton(String.valueOf(no), click);
        if (String.valueOf(cancel).length() > 0) b.setNeutralButton(String.valueOf(cancel), click);
        AlertDialog d = b.create();
        d.setOnDismissListener(x -> {
            frame.removeView(view);
            caller.raiseEvent(rs, "complete", answer[0]);
        });
        Msgbox.show(d);
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = d.getButton(which);
            if (button == null) continue;
            button.setTextColor(_buttonstextcolor);
            button.setBackgroundColor(_buttonscolor);
            if (_buttonsfont != null) {
                button.setTypeface(_buttonsfont.typeface);
                button.setTextSize(_buttonsfont.size);
            }
        }
        return rs;
    }
}
