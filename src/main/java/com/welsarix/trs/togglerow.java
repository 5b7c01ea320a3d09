/*
 * Builds a bordered row holding a switch and a right-aligned caption label, loaded from the
 * "switchLayout" layout, and passes user changes of the switch to a listener as a delayed
 * "<eventname>_Clicked" call. _initialize runs innerInitialize and then _setupview. _layoutviews
 * places the children from the panel's current size, so it needs the panel already sized.
 * _setchecked raises _suppressevents around its write so the change handler returns early. The two
 * corner-rounding methods restyle the panel and separator alike, for rows that sit at the top or
 * bottom of a group.
 */
package com.welsarix.trs;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class togglerow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by all instances; the first instance to initialize fills it and
	 * later ones reuse the cached map.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;

	// Main container
	public PanelWrapper _panel = null;

	// Event callback and info
	public Object _callback = null;
	/**
	 * Prefix joined with "_Clicked" to name the sub called on the listener.
	 */
	public String _eventname = "";

	/**
	 * Set in _layoutviews to lie 1dip inside the panel on every side, leaving a 1dip strip of the
	 * panel background showing around it.
	 */
	public LabelWrapper _lblsep = null;

	// State
	public boolean _suppressevents = false;

	// Child controls
	public b4xswitch _switch1 = null;
	public LabelWrapper _lblswitch = null;

	// Module references
	public dateutils _dateutils = null;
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
	 * Creates this instance's BA only once. In shell mode it calls _class_globals by reflection;
	 * otherwise it raises class_globals through the BA, which resets every field listed there.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.welsarix.trs.togglerow");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", togglerow.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	//=====================================================
	// Round the bottom corners
	//=====================================================
	public String _roundbottomcorners() throws Exception {
		// Both views get the same radii, so the white separator's corners follow the gray panel's
		// curve.
		xuiassets._setroundedbackground(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _panel.getObject()),
				new float[]{0.0F, 0.0F, Common.DipToCurrent(10), Common.DipToCurrent(10)}, xuiassets._colorgray);
		// -1 is white
		xuiassets._setroundedbackground(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _lblsep.getObject()),
				new float[]{0.0F, 0.0F, Common.DipToCurrent(10), Common.DipToCurrent(10)}, -1);
		return "";
	}

	/**
	 * Runs from innerInitialize, so any value assigned before that call would be reset here.
	 */
	public String _class_globals() throws Exception {
		_panel = new PanelWrapper();
		_callback = new Object();
		_eventname = "";
		_lblsep = new LabelWrapper();
		_suppressevents = false;
		_switch1 = new b4xswitch();
		_lblswitch = new LabelWrapper();
		return "";
	}

	public PanelWrapper _getpanel() throws Exception {
		return _panel;
	}

	public boolean _getchecked() throws Exception {
		return _switch1._getvalue();
	}

	//=====================================================
	// Initialize with event callback
	//=====================================================
	public String _initialize(BA ba, Object _eventlistener, String _eventname, String _label, boolean _initialvalue) throws Exception {
		// Must come before the assignments below, because the class_globals run would otherwise
		// overwrite _callback and _eventname.
		innerInitialize(ba);
		_callback = _eventlistener;
		this._eventname = _eventname;
		_setupview(_label, _initialvalue);
		return "";
	}

	//=====================================================
	// Create the view
	//=====================================================
	public String _setupview(String _label, boolean _initialvalue) throws Exception {
		// The panel has to be initialized before LoadLayout can add the layout's views to it.
		_panel.Initialize(this.ba, "");
		_panel.LoadLayout("switchLayout", this.ba);
		_panel.setBackground(xuiassets._createcolordrawable(this.ba, 0, 0, Common.DipToCurrent(1),
				xuiassets._colorgray).getObject());
		xuiassets._stylecaptionlabel(this.ba, _lblswitch);
		_lblswitch.setText(BA.ObjectToCharSequence(_label));
		// right | center vertical
		_lblswitch.setGravity(21);
		// A value set by code raises no ValueChanged, so the initial value does not reach the
		// listener.
		_switch1._setvalue(_initialvalue);
		return "";
	}

	//=====================================================
	// Position the child views
	//=====================================================
	public String _layoutviews() throws Exception {
		// Example at density 1 with a 300x50 panel: the separator sits at (1,1) with size 298x48,
		// the label is 280 wide, and a 30-high switch gets top 25 - 15 = 10.
		int _w = _panel.getWidth();
		int _h = _panel.getHeight();
		_lblsep.setLeft(Common.DipToCurrent(1));
		_lblsep.setTop(Common.DipToCurrent(1));
		_lblsep.setWidth(_w - Common.DipToCurrent(2));
		_lblsep.setHeight(_h - Common.DipToCurrent(2));
		_switch1._mbase.setLeft(Common.DipToCurrent(10));
		// Kept as a double so the halving is only truncated once, in the casts below.
		double _cy = _h / 2.0;
		_switch1._mbase.setTop((int) (_cy - _switch1._mbase.getHeight() / 2.0));
		_lblswitch.setLeft(Common.DipToCurrent(10));
		_lblswitch.setTop((int) (_cy - _lblswitch.getHeight() / 2.0));
		_lblswitch.setWidth(_w - Common.DipToCurrent(20));
		return "";
	}

	//=====================================================
	// Public methods
	//=====================================================
	// Sets the value without raising the Clicked event
	public String _setchecked(boolean _v) throws Exception {
		// The flag must be set before _setvalue and cleared after it, so any ValueChanged raised
		// in between is ignored.
		_suppressevents = true;
		_switch1._setvalue(_v);
		_suppressevents = false;
		return "";
	}

	/**
	 * Applies the same state to the caption and the switch, so the label's look follows the
	 * switch.
	 */
	public String _setenabledstate(boolean _b) throws Exception {
		_lblswitch.setEnabled(_b);
		_switch1._setenabled(_b);
		return "";
	}

	//=====================================================
	// Switch value changed -> notify listener
	//=====================================================
	public String _switch1_valuechanged(boolean _v) throws Exception {
		// Reached with the flag set only from inside _setchecked.
		if (_suppressevents) {
			return "";
		}
		// Listeners without a matching sub get nothing. CallSubDelayed2 queues the call, so the
		// listener runs after this handler returns.
		if (Common.SubExists(ba, _callback, _eventname + "_Clicked")) {
			Common.CallSubDelayed2(ba, _callback, _eventname + "_Clicked", _v);
		}
		return "";
	}

	//=====================================================
	// Round the top corners
	//=====================================================
	public String _roundtopcorners() throws Exception {
		// Mirrors _roundbottomcorners with the radii moved to the first two entries.
		xuiassets._setroundedbackground(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _panel.getObject()),
				new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, xuiassets._colorgray);
		// -1 is white
		xuiassets._setroundedbackground(this.ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _lblsep.getObject()),
				new float[]{Common.DipToCurrent(10), Common.DipToCurrent(10), 0.0F, 0.0F}, -1);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and always returns SubNotFound, so this method calls no sub itself.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
