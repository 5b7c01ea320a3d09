package com.welsarix.trs;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class xuiassets {

    // The lowest byte of the value is the first octet of the address.
    public static String intToIpAddress(BA ba, int i) throws Exception{
		return BA.NumberToString(Common.Bit.And(i,(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (8))),(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (16))),(int) (255))) +"."+ BA.NumberToString(Common.Bit.And((int) (Common.Bit.UnsignedShiftRight(i,(int) (24))),(int) (255)));
    }
    /**
     * Accepts text only if every line is a key=value pair and the keys name, username, password,
     * web and rf all appear. Duplicate and extra keys are allowed, and the extra lines count
     * toward the five-line minimum.
     */
    public static boolean isWebAccountConfig(BA ba, String _webaccconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		// Regex.Split follows Java split rules, so a trailing newline adds no empty last line. A
		// blank line in the middle, however, fails the per-line check below.
		_configsplit = _r.Split("\\n",_webaccconfig);
		if (_configsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				// Rejects the whole config if any line lacks '='. A line such as "web=" also
				// splits to a single element, so every key must have a non-empty value. Values
				// that themselves contain '=' split into more than two parts and still pass.
				if (_keyvalue.length<2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("name")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("username")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("password")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("web")) { 
				    _f4 = true;
				};
				if (_keyvalue[(int) (0)].equals("rf")) { 
				    _f5 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		return true;
    }
    /**
     * Requires the keys ap_ssid, ap_password, ap_ip, ap_netmask and ap_addressing. Unlike the web
     * account check, lines that are not exactly one key=value pair are skipped rather than
     * rejected.
     */
    public static boolean isApConfig(BA ba, String _apconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_apconfig);
		if (_configsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				// A line with no value, or with a second '=', is ignored here, so its key does not
				// count as present.
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_password")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_addressing")) { 
				        _f5 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		return true;
    }
    // True when the app is still subject to battery optimization (API 23 and up).
    public static boolean isBatteryOptimizationEnabled(BA ba) throws Exception{
		// Before API 23 there is no battery optimization, so false means nothing needs to be
		// requested.
		if (getSdkVersion(ba)<23) { 
		    return false;
		};
		try {
			JavaObject _powermgr = new JavaObject();
			_powermgr = getPowerManager(ba);
			// Inverts the result: the app counts as optimized unless the system reports it as
			// ignoring optimizations.
			return Common.Not(BA.ObjectToBoolean(_powermgr.RunMethod("isIgnoringBatteryOptimizations",(Object[])(new Object[]{Common.Application.getPackageName()}))));
		} catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);Common.LogImpl("024707086",BA.ObjectToString(Common.LastException(ba)),0);
			// Any failure is logged and treated as still optimized, so callers lean toward asking
			// again.
			return true;
		}
    }
    /**
     * Counts split pieces, so a single trailing newline does not add a 64th line.
     */
    public static boolean hasExactly63Lines(BA ba, String _txt) throws Exception{
        return Common.Regex.Split("\\n",_txt).length==63;
    }
    /**
     * Has the same rules as the web account check, but needs six lines and the keys name, mobile,
     * username, password, web and broadcast.
     */
    public static boolean isServerConfig(BA ba, String _webaccconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_webaccconfig);
		if (_configsplit.length<6) { 
		    return false;
		};
		{
			final int step11 = 1;
			final int limit11 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length<2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("name")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("mobile")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("username")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("password")) { 
				    _f4 = true;
				};
				if (_keyvalue[(int) (0)].equals("web")) { 
				    _f5 = true;
				};
				if (_keyvalue[(int) (0)].equals("broadcast")) { 
				    _f6 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		return true;
    }
    /**
     * Requires exactly nine lines. Fields 0 and 1 must each be 20 characters long and field 7 must
     * be numeric; the other fields are not inspected.
     */
    public static boolean isDeviceRecord(BA ba, String _device) throws Exception{
		String[] _field = null;
		Regex _r = Common.Regex;
		_field = _r.Split("\\n",_device);
		if (_field.length!=9) { 
		    return false;
		};
		if (_field[(int) (0)].length()!=20) { 
		    return false;
		};
		if (_field[(int) (1)].length()!=20) { 
		    return false;
		};
		if (Common.Not(Common.IsNumber(_field[(int) (7)]))==true)
		{  return false; };
		return true;
    }
    /**
     * All 18 keys must appear on their own key=value lines. Lines with no '=' or with several '='
     * are skipped, and the order in which the flags are tested does not matter.
     */
    public static boolean isFullWifiConfig(BA ba, String _wificonfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		boolean _f7 = false;
		boolean _f8 = false;
		boolean _f9 = false;
		boolean _f10 = false;
		boolean _f11 = false;
		boolean _f12 = false;
		boolean _f13 = false;
		boolean _f14 = false;
		boolean _f15 = false;
		boolean _f16 = false;
		boolean _f17 = false;
		boolean _f18 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_wificonfig);
		// The minimum equals the number of required keys, so a file with a missing key can still
		// pass this check and fail later.
		if (_configsplit.length<18) { 
		    return false;
		};
		{
			final int step26 = 1;
			final int limit26 = (int) (_configsplit.length-1);

			for (_i = 0;  (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26);  _i = _i + step26 ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("cloud")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f5 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f6 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_pass")) { 
				        _f7 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f8 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f9 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("ap_addr")) { 
				        _f10 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_ssid")) { 
				        _f11 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_pass")) { 
				        _f12 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_ip")) { 
				        _f13 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_netmask")) { 
				        _f14 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_gate")) { 
				        _f15 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("sta_addr")) { 
				        _f16 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("dns1")) { 
				        _f17 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("dns2")) { 
				        _f18 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		if (Common.Not(_f7)==true)
		{  return false; };
		if (Common.Not(_f9)==true)
		{  return false; };
		if (Common.Not(_f8)==true)
		{  return false; };
		if (Common.Not(_f10)==true)
		{  return false; };
		if (Common.Not(_f11)==true)
		{  return false; };
		if (Common.Not(_f12)==true)
		{  return false; };
		if (Common.Not(_f13)==true)
		{  return false; };
		if (Common.Not(_f14)==true)
		{  return false; };
		if (Common.Not(_f15)==true)
		{  return false; };
		if (Common.Not(_f16)==true)
		{  return false; };
		if (Common.Not(_f17)==true)
		{  return false; };
		if (Common.Not(_f18)==true)
		{  return false; };
		return true;
    }
    /**
     * These are plain substring tests, so a key only has to appear somewhere in the text and the
     * order of lines is free. A line counts toward the 25-line minimum even if it holds none of
     * the keys.
     */
    public static boolean isContactsConfig(BA ba, String _contactscfg) throws Exception{
		String[] _configsplit = null;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_contactscfg);
		if (_configsplit.length<25) { 
		    return false;
		};
		if (Common.Not(_contactscfg.contains("name1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl1="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl2="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl3="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl4="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("name5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("mobile5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("call5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("sms5="))==true)
		{  return false; };
		if (Common.Not(_contactscfg.contains("ctrl5="))==true)
		{  return false; };
		return true;
    }
    public static boolean isLocationEnabled(BA ba) throws Exception{
		JavaObject _activity = new JavaObject();
		// processBA is used when present so the context comes from the process rather than a
		// transient activity.
		_activity.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		JavaObject _lm = new JavaObject();
		_lm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _activity.RunMethod("getSystemService",(Object[])(new Object[]{(Object)("location")})));
		return BA.ObjectToBoolean(_lm.RunMethod("isLocationEnabled",(Object[])(Common.Null)));
    }
    /**
     * Requires an even number of hex digits in either case, for example "0aFF". An empty string
     * has length 0 and no characters to test, so it returns true.
     */
    public static boolean isHexString(BA ba, String _str) throws Exception{
		int _i = 0;
		if (_str.length()%2!=0) { 
		    return false;
		};
		{
			final int step4 = 1;
			final int limit4 = (int) (_str.length()-1);

			for (_i = 0;  (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4);  _i = _i + step4 ) {
				if ("0123456789ABCDEFabcdef".indexOf(BA.ObjectToString(_str.charAt(_i)))==-1) { 
				    return false;
				};
			}
		};
		return true;
    }
    public static boolean isIpv4Address(BA ba, String _ip) throws Exception{
		String[] _ipq = null;
		int _i = 0;
		Regex _r = Common.Regex;
		// The argument to Split is a regex, so the dot is escaped. "1.2.3" gives three parts and
		// "1.2.3.4.5" gives five, and both are rejected.
		_ipq = _r.Split("\\.",_ip);
		if (_ipq.length<4 || _ipq.length>4) { 
		    return false;
		};
		{
			final int step3 = 1;
			final int limit3 = (int) (_ipq.length-1);

			for (_i = 0;  (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);  _i = _i + step3 ) {
				if (Common.Not(Common.IsNumber(_ipq[_i]))==true)
				{  return false; }
				else if (Common.IsNumber(_ipq[_i])==true) { 
				    // The value is truncated to an int before the range test, so "255" passes and
				    // "256" fails.
				    if ((int)(Double.parseDouble(_ipq[_i]))>255) { 
				        return false;
				    };
				    } 
				else {
				    return false;
				};
			}
		};
		return true;
    }
    public static boolean isIpv4Format(BA ba, String _str) throws Exception{
        Regex _r = Common.Regex;
        return _r.IsMatch("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$",_str);
    }
    /**
     * Returns false only when both the plain initialization and the retry that reads an array
     * throw an exception.
     */
    public static boolean isJsonArray(BA ba, String _objstr) throws Exception{
		JSONParser _j = null;
		try {
			_j = new JSONParser();
			_j.Initialize(_objstr);
		} catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);try {
				_j = new JSONParser();
				_j.Initialize(_objstr);
				_j.NextArray();
			} catch (Exception e6) {
				(ba.processBA != null ? ba.processBA : ba).setLastException(e6);return false;
			};
		};
		return true;
    }
    /**
     * The separators may be mixed, so "AA:BB-CC:DD-EE:FF" matches. Exactly six pairs are required
     * because of the anchors.
     */
    public static boolean isMacAddress(BA ba, String _str) throws Exception{
		Regex.MatcherWrapper _m = new Regex.MatcherWrapper();
		Regex _r = Common.Regex;
		_m = _r.Matcher("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$",_str);
		if (_m.Find()) { 
		    return true;
		    } 
		else {
		    return false;
		}
    }
    /**
     * Stricter than the other key checks: any line that is not exactly one key=value pair rejects
     * the config. The keys state, mac1, mac2 and mac3 must all be present.
     */
    public static boolean isMacStateConfig(BA ba, String _macconfig) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_macconfig);
		if (_configsplit.length<4) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				if (_keyvalue.length!=2) { 
				    return false;
				};
				if (_keyvalue[(int) (0)].equals("state")) { 
				    _f1 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac1")) { 
				    _f2 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac2")) { 
				    _f3 = true;
				};
				if (_keyvalue[(int) (0)].equals("mac3")) { 
				    _f4 = true;
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		return true;
    }
    /**
     * The top level must be a JSON object containing the case-sensitive keys "State" and "MACS".
     * Parse errors are logged and yield false.
     */
    public static boolean isMacJsonConfig(BA ba, String _macjsonconfig) throws Exception{
		JSONParser _j = null;
		Map _mapobj = null;
		try {
			_j = new JSONParser();
			_j.Initialize(_macjsonconfig);
			_mapobj = _j.NextObject();
			if (Common.Not(_mapobj.ContainsKey("State"))==true)
			{  return false; };
			if (Common.Not(_mapobj.ContainsKey("MACS"))==true)
			{  return false; };
		} catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);Common.LogImpl("021495817",BA.ObjectToString(Common.LastException(ba)),0);
			return false;
		};
		return true;
    }
    /**
     * Uses the key max_conn, where the full Wi-Fi check uses max. Lines that are not single
     * key=value pairs are skipped.
     */
    public static boolean isRadioConfig(BA ba, String _txt) throws Exception{
		String[] _cfgsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		Regex _r = Common.Regex;
		_cfgsplit = _r.Split("\\n",_txt);
		if (_cfgsplit.length<5) { 
		    return false;
		};
		{
			final int step10 = 1;
			final int limit10 = (int) (_cfgsplit.length-1);

			for (_i = 0;  (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);  _i = _i + step10 ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_cfgsplit[_i]);
				if (_keyvalue.length==2) { 
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("cloud")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max_conn")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f5 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		return true;
    }
    /**
     * Checks only the length (11) and the "09" prefix; the remaining characters are not checked to
     * be digits.
     */
    public static boolean isMobileNumber(BA ba, String _txt) throws Exception{
		if (_txt.length()!=11) { 
		    return false;
		};
		if (_txt.startsWith("09")==false) { 
		    return false;
		};
		return true;
    }
    /**
     * "+98" followed by ten more characters gives 13 in total. The characters after the prefix are
     * not checked to be digits.
     */
    public static boolean isIranianMobileNumber(BA ba, String _txt) throws Exception{
		if (_txt.length()!=13) { 
		    return false;
		};
		if (Common.Not(_txt.startsWith("+98"))==true)
		{  return false; };
		return true;
    }
    /**
     * Like the contacts check, this is a substring test for the three keys with a three-line
     * minimum.
     */
    public static boolean isGprsConfig(BA ba, String _gprsconfig) throws Exception{
		String[] _configsplit = null;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_gprsconfig);
		if (_configsplit.length<3) { 
		    return false;
		};
		if (Common.Not(_gprsconfig.contains("apn="))==true)
		{  return false; };
		if (Common.Not(_gprsconfig.contains("active="))==true)
		{  return false; };
		if (Common.Not(_gprsconfig.contains("gprs="))==true)
		{  return false; };
		return true;
    }
    /**
     * Checks 17 keys but needs at least 18 lines. Lines without '=' are skipped, and lines with
     * more than one '=' still count their key.
     */
    public static boolean isFullApStaConfig(BA ba, String _apstacfg) throws Exception{
		String[] _configsplit = null;
		String[] _keyvalue = null;
		int _i = 0;
		boolean _f1 = false;
		boolean _f2 = false;
		boolean _f3 = false;
		boolean _f4 = false;
		boolean _f5 = false;
		boolean _f6 = false;
		boolean _f7 = false;
		boolean _f8 = false;
		boolean _f9 = false;
		boolean _f10 = false;
		boolean _f11 = false;
		boolean _f12 = false;
		boolean _f13 = false;
		boolean _f14 = false;
		boolean _f15 = false;
		boolean _f16 = false;
		boolean _f17 = false;
		Regex _r = Common.Regex;
		_configsplit = _r.Split("\\n",_apstacfg);
		if (_configsplit.length<18) { 
		    return false;
		};
		{
			final int step18 = 1;
			final int limit18 = (int) (_configsplit.length-1);
			_i = 0 ;
			for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
				_r = Common.Regex;
				_keyvalue = _r.Split("=",_configsplit[_i]);
				// A line with no '=' carries no key and is passed over on purpose.
				if (_keyvalue.length==1) { 
				    ;
				    } 
				else {
				    if (_keyvalue[(int) (0)].equals("radio")) { 
				        _f1 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("max_conn")) { 
				        _f2 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("channel")) { 
				        _f3 = true;
				    };
				    if (_keyvalue[(int) (0)].equals("hidden")) { 
				        _f4 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_ssid")) { 
				        _f5 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_password")) { 
				        _f6 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_ip")) { 
				        _f7 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_netmask")) { 
				        _f8 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_gate")) { 
				        _f9 = true;
				    };
					if (_keyvalue[(int) (0)].equals("dns1")) { 
				        _f10 = true;
				    };
					if (_keyvalue[(int) (0)].equals("dns2")) { 
				        _f11 = true;
				    };
					if (_keyvalue[(int) (0)].equals("sta_addressing")) { 
				        _f12 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_ssid")) { 
				        _f13 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_password")) { 
				        _f14 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_ip")) { 
				        _f15 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_netmask")) { 
				        _f16 = true;
				    };
					if (_keyvalue[(int) (0)].equals("ap_addressing")) { 
				        _f17 = true;
				    };
				};
			}
		};
		if (Common.Not(_f1)==true)
		{  return false; };
		if (Common.Not(_f2)==true)
		{  return false; };
		if (Common.Not(_f3)==true)
		{  return false; };
		if (Common.Not(_f4)==true)
		{  return false; };
		if (Common.Not(_f5)==true)
		{  return false; };
		if (Common.Not(_f6)==true)
		{  return false; };
		if (Common.Not(_f7)==true)
		{  return false; };
		if (Common.Not(_f8)==true)
		{  return false; };
		if (Common.Not(_f9)==true)
		{  return false; };
		if (Common.Not(_f10)==true)
		{  return false; };
		if (Common.Not(_f11)==true)
		{  return false; };
		if (Common.Not(_f12)==true)
		{  return false; };
		if (Common.Not(_f13)==true)
		{  return false; };
		if (Common.Not(_f14)==true)
		{  return false; };
		if (Common.Not(_f15)==true)
		{  return false; };
		if (Common.Not(_f16)==true)
		{  return false; };
		if (Common.Not(_f17)==true)
		{  return false; };
		return true;
    }
}
