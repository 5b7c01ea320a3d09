/*
 * Builds a one-row toggle: a panel holding a centered title label and a check box, with getters
 * and setters for the title, checked state and a stored caption. _initialize must run first. It
 * creates the shared BA and runs class_globals to create the wrappers, then initializes them.
 * buildLayout reads the panel's width, so the panel should already be sized when it is called. The
 * label's event prefix "Title" matches _title_click, so tapping the title flips the check box.
 */
package com.welsarix.trs;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xpermission
  extends B4AClass.ImplB4AClass
  implements BA.SubDelegator
{
  /**
   * Static, so it is shared by every instance; it is filled from the first instance's BA and
   * reused afterwards.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  public PanelWrapper panel = null;
  public LabelWrapper _lbltitle = null;
  public CompoundButtonWrapper.CheckBoxWrapper checkBox = null;
  public String caption = "";
  public dateutils dateUtils = null;
  public main mainModule = null;
  public starter starterModule = null;
  public kepservice kepService = null;
  public xuiassets uiAssets = null;
  public settingsactivity settingsActivity = null;
  public wizardactivity wizardActivity = null;
  public remotecodesactivity remoteCodesActivity = null;
  public ehsadminactivity ehsAdminActivity = null;
  public ehsusersactivity ehsUsersActivity = null;
  public xcipher xCipher = null;
  public xuiviewsutils uiViewsUtils = null;
  
  private void innerInitialize(BA ba)
    throws Exception
  {
    if (this.ba == null)
    {
      this.ba = new BA(ba, this, htSubs, "com.welsarix.trs.xpermission");
      // Only the first instance scans the class for subs; later instances pass the cached map into
      // their BA.
      if (htSubs == null)
      {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
      }
    }
    // In shell (debug) mode the globals are set up through reflection
    if (BA.isShellModeRuntimeCheck(this.ba))
    {
      getClass().getMethod("_class_globals", xpermission.class).invoke(this, new Object[] { null });
      return;
    }
    // Outside shell mode, class_globals is raised as an event, which creates the wrapper objects
    // that _initialize then initializes.
    this.ba.raiseEvent2(null, true, "class_globals", false);
  }
  
  public String _class_globals()
    throws Exception
  {
    this.panel = new PanelWrapper();
    this._lbltitle = new LabelWrapper();
    this.checkBox = new CompoundButtonWrapper.CheckBoxWrapper();
    this.caption = "";
    return "";
  }
  
  /**
   * Reports false until _initialize has initialized the check box.
   */
  public boolean isChecked()
    throws Exception
  {
    if (this.checkBox.IsInitialized()) {
      return this.checkBox.getChecked();
    }
    return false;
  }
  
  public PanelWrapper getPanel()
    throws Exception
  {
    return this.panel;
  }
  
  public String getCaption()
    throws Exception
  {
    return this.caption;
  }
  
  public String getTitle()
    throws Exception
  {
    if (this._lbltitle.IsInitialized()) {
      return this._lbltitle.getText();
    }
    return "";
  }
  
  public String _initialize(BA ba)
    throws Exception
  {
    innerInitialize(ba);
    this.panel.Initialize(this.ba, "");
    this._lbltitle.Initialize(this.ba, "Title");
    xuiassets._stylecaptionlabel(this.ba, this._lbltitle);
    LabelWrapper titleLabel = this._lbltitle;
    Gravity gravity = Common.Gravity;
    gravity = Common.Gravity;
    // 17 is the Android gravity value for centering on both axes.
    titleLabel.setGravity(17);
    this.checkBox.Initialize(this.ba, "");
    return "";
  }
  
  public String buildLayout()
    throws Exception
  {
    // Clearing first means a second call rebuilds the row instead of adding the views again.
    this.panel.RemoveAllViews();
    int width = this.panel.getWidth();
    this.panel.AddView(this._lbltitle.getObject(), 0, 0, width, Common.DipToCurrent(30));
    // The box sits 50 dip in from the right edge and is 30 dip square. At density 1 with width
    // 300, it spans x 250 to 280, on top of the label's right end.
    this.panel.AddView(this.checkBox.getObject(), width - Common.DipToCurrent(50), 0, Common.DipToCurrent(30), Common.DipToCurrent(30));
    return "";
  }
  
  public String setChecked(boolean checked)
    throws Exception
  {
    if (this.checkBox.IsInitialized()) {
      this.checkBox.setChecked(checked);
    }
    return "";
  }
  
  public String setCaption(String caption)
    throws Exception
  {
    this.caption = caption;
    return "";
  }
  
  public String setTitle(String title)
    throws Exception
  {
    if (this._lbltitle.IsInitialized()) {
      this._lbltitle.setText(BA.ObjectToCharSequence(title));
    }
    return "";
  }
  
  // Clicking the title toggles the check box
  public String _title_click()
    throws Exception
  {
    // Only the check box state changes here; the stored caption and the title text stay as they
    // are.
    if (this.checkBox.getChecked()) {
      this.checkBox.setChecked(false);
    } else {
      this.checkBox.setChecked(true);
    }
    return "";
  }
  
  @Override
  public Object callSub(String subName, Object sender, Object[] args)
    throws Exception
  {
    // Records the sender and returns SubNotFound for every name, so no sub is run through this
    // method.
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
  }
}
