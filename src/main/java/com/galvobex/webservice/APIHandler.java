/*
 * Wraps a remote web service for a B4A app: each public request method forwards its arguments to
 * an APIFactory call and returns true if that call does not throw, or raises an "_error" event and
 * returns false if it does. Replies arrive in the XResponse listener built by Initialize. The
 * listener parses the JSON body, updates the guest session and recovery username depending on the
 * reply's numeric ID, and deciphers some results with XCipher. It then raises "<event>_result" on
 * the UI thread. Initialize must run first, because the request methods and the listener use the
 * BA object and factory it stores. The client session and key taken from a login reply are pushed
 * into the factory before most requests, while the guest session and recovery username carry state
 * between the steps of the verification and password recovery flows.
 */
package com.galvobex.webservice;

import anywheresoftware.b4a.BA;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import branoza.APIFactory;
import caldalia.security.XCipher;
import branoza.XResponse;

// FrameWork - B4A WEBservice Extendet Event Handler
@BA.Version(2.2f)
@BA.ShortName("CharAPI")
public class APIHandler 
{
	/**
	 * B4A context through which every result and error event is raised back to the app.
	 */
	private BA parent_object = null;
	private Object callback = null;
	/**
	 * Event prefix; every raised event name is this value lowercased plus "_result" or "_error",
	 * so "Login" yields "login_result".
	 */
	private String event_name = null;
	/**
	 * Null until Initialize runs; one factory and its single listener serve every request.
	 */
	private APIFactory apiCenter = null;
	/**
	 * Filled from the "XID" field of a deciphered login profile or by setClientSession, then
	 * pushed into the factory before most requests.
	 */
	private String client_session = null;
	/**
	 * Holds the numeric "Session" of replies with ID 1000 or 1002 as decimal text and is reset to
	 * "" by IDs 101 to 110. UserAuthentication parses it back to a long, so an empty or null value
	 * makes that call report an error.
	 */
	private String guest_session = null;
	/**
	 * Taken from the profile's "Password" field at login. When non-empty, ExtractClearResult
	 * deciphers results with it.
	 */
	private String client_key = null;
	/**
	 * Set by ForgotPassword or its setter, read by RecoveryAuthentication and ResetPassword, and
	 * reset to "" by reply IDs 400, 402, 403, 404, 406 and 407.
	 */
	private String recover_username = null;
	/**
	 * Becomes true only after a login profile is fully parsed; nothing here sets it back to false.
	 */
	private boolean is_logged = false;
	
	
	
	//================================================================================================================================================================
	// Construction and class initilizor Code
	//================================================================================================================================================================
	
	// Class initialzor
	public void Initialize(final BA ba, Object object,String event,String server_url)
	{
		this.parent_object = ba;
		this.callback = object;
		this.event_name = event;
		
		// The listener is shared by all requests, so every reply, whichever method sent it, flows
		// through onResponse below.
		this.apiCenter = new APIFactory(server_url,new XResponse(){

			@Override
			public void onResponse(int status, String body, String tag, long elapsedMs) 
			{
				try 
				{
					// The body must be a JSON object with a numeric "ID". json-simple parses
					// integers as Long, hence the casts, and a missing ID makes the comparisons
					// below unbox null and throw into the catch.
					JSONParser parser=new JSONParser();
					JSONObject obj = (JSONObject)parser.parse(body);
					
					Long id = (Long)obj.get("ID");
					
					if((id == 1000) || (id == 1002))
					{
						// "Session" must also be numeric and is stored as text, so a Session of
						// 48213 becomes "48213".
						String session = Long.toString((Long)obj.get("Session"));                    
						guest_session = session;
					}
					
					// These checks do not end the method, so a reply with one of these IDs still
					// falls through to the event dispatch below.
					if((id == 101) || (id == 102) || (id == 103) || (id == 104) || (id == 105) || (id == 106) || (id == 107) || (id == 108) || (id == 109) || (id == 110))
						guest_session = "";
					// reset Recovery User key
					if((id == 400) || (id == 402) || (id == 404) || (id == 403) || (id == 406) || (id == 407))
						recover_username= "";
						
					
					// ID 1001 is caught here first, so the later branch that also lists 1001 only
					// ever handles the other IDs it names. ExtractProfile also stores the session,
					// key and login flag as a side effect.
					if(id == 1001) 
					{
						String exctactorResult= ExtractProfile((String)obj.get("Result"));
						
						// The result event is raised even after a failed extraction. It carries ""
						// if deciphering failed, or the deciphered text if only the JSON parsing
						// failed; in both cases an error event has already been raised.
						parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result",id, exctactorResult, tag, elapsedMs);
						
					} else if((id == 1001) || (id == 1003) || (id == 1004) || (id == 1007) || (id == 1008) || (id == 1009) || (id == 1006) || (id == 1005) || (id == 1010) || (id == 1012)) {
					
						// These IDs carry an enciphered "Result" that is deciphered without
						// parsing; a failure yields "" plus a separate error event.
						String exctactorResult= ExtractClearResult((String)obj.get("Result"));					
					
						parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result",id, exctactorResult, tag, elapsedMs);
					}						
					else
					{
						// Any other ID, including those handled by the session and recovery resets
						// above, passes the raw body through unchanged.
						parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result",id, body, tag, elapsedMs);
					}  
				} 
				catch (Exception e) 
				{
					// Any parse or cast failure turns a server reply into an error event. The code
					// passed on is the transport status, and the reply body is kept so the
					// handler can still inspect it.
					parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",status, body, tag, elapsedMs);
				}
			}

			@Override
			public void onError(int code, String message, String tag, long elapsedMs) {
				// Transport failures are forwarded with the factory's own code and message.
				parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",code, message, tag, elapsedMs);
			}
		});
	}
	

	// Deciphers the login profile and keeps its session and key
	private String ExtractProfile(String result)
	{
	 // Starts empty so that a deciphering failure returns "".
	 String extactResult= "";

		try
		{
		 // Uses the one-argument form, without the client key.
		 extactResult= XCipher.decipherData(result);
		 
		 //EXtracting data from Json work
		 JSONParser parser1=new JSONParser();
		 
			JSONObject obj1 = (JSONObject)parser1.parse(extactResult);
			// The deciphered text must hold "XID" at the top level and "Password" inside
			// "Profile". If "Profile" is missing, the next line still replaces client_session
			// before the following line throws, leaving the key and login flag unchanged.
			JSONObject profile = (JSONObject)obj1.get("Profile");
					
			client_session = (String)obj1.get("XID");						
			client_key = (String)profile.get("Password");						
			// Set last, so it only becomes true when every earlier step succeeded.
			is_logged = true;
		}
		catch (Exception e) 
		{
		    // Code 0, an empty tag and 0 elapsed time mark a local failure rather than a server
		    // reply.
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
		}
		
		return extactResult;
		
		
	}
	

	// Deciphers a result, with the client key when one is set
	private String ExtractClearResult(String result)
	{
	 // Returned unchanged as "" when deciphering throws.
	 String extactResult= "";

		try
		{
			// A null or empty key selects the keyless form and a non-empty key selects the keyed
			// form. Before any login the key is null, so results are deciphered without it; after
			// a profile is read, its "Password" value is used.
			if (client_key == null)
			{
				extactResult= XCipher.decipherData(result);				
			}
			else if (client_key.length() > 0)
			{
				extactResult= XCipher.decipherData(result,client_key);
			}
			else
			{
				extactResult= XCipher.decipherData(result);	
			}
			
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
		}
		
		return extactResult;
		
		
	}
	
	
	//================================================================================================================================================================
	// Public Class Get & Set Code
	//================================================================================================================================================================	
	
	public boolean UserReady()
	{
		// Reflects only a successful ExtractProfile run, not whether the session is still valid on
		// the server.
		return is_logged;
	} 
	
	public String getClientSession()
	{
		// The getters map null to "" so B4A callers never receive null.
		if (this.client_session == null)
			return "";
		else
			return this.client_session;
	}
	
	public void setClientSession(String session)
	{
		// Updates both the local copy and the factory, whereas the guest session setter below only
		// changes the local field.
		this.client_session = session;
		this.apiCenter.setClientSession(session);
	}	
	

	public String getGuestSession()
	{
		if (this.guest_session == null)
			return "";
		else
			return this.guest_session;
	}
	
	
	public void setGuestSession(String session)
	{
		this.guest_session = session;
	}	

	
	public String getClientKEY()
	{
		if (this.client_key == null)
			return "";
		else
			return this.client_key;
	}
	
	
	public void setClientKEY(String key)
	{
		// Like setClientSession, keeps the factory's key in step with the local one.
		this.client_key = key;
		this.apiCenter.setClientPassword(key);
	}	
	
	
	public void setRecoveryUsername(String username)
	{
		this.recover_username = username;
	}	
	
	public String getRecoveryUsername()
	{
		if (this.recover_username == null)
			return "";
		else
			return this.recover_username;
	}	
	
	//================================================================================================================================================================
	// API Class Code
	//================================================================================================================================================================	
	
	
	public boolean UserLogin(String username, String password,String os,String osv,String serial,String manufacturer, String model,String pid,String system)
	{
		try
		{
			// True only means the request was handed to the factory without throwing; the outcome
			// arrives later through onResponse as an event.
			apiCenter.authAPI(system,username, password,os,osv,serial,manufacturer,model,pid,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean UserAuthentication(int code,String system)
	{
		try
		{			
			// Long.parseLong throws on an empty or null guest_session, which lands in the catch
			// and returns false, so this step needs an earlier reply that stored a session.
			apiCenter.authCheckAPI(system,Long.parseLong(guest_session),code,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean UserLogout(String system)
	{
		try
		{
			// The stored session and key are pushed again before the call. They are not cleared
			// here, and is_logged stays true after logout.
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.logoutAPI(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean ForgotPassword(String username,String system)
	{
		try
		{
			// Stored before the call, so the later recovery steps reuse this name even if the
			// request itself throws.
			recover_username = username;
			apiCenter.forgotPasswordAPI(system,username,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean RecoveryAuthentication(int code,String system)
	{
		try
		{		
			// Relies on the name kept by ForgotPassword; once a reset ID has cleared it, an empty
			// name is sent.
			apiCenter.forgotPasswordAuthAPI(system,recover_username,code,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean ResetPassword(String password,String vpassword,String system)
	{
		try
		{		
			
			// Uses the same stored recovery name as the previous step.
			apiCenter.resetPasswordAPI(system,recover_username,password,vpassword,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}

	
	public boolean UserRegistration(String name,String mobile,String password,String os,String osv,String serial,String manufacturer,String model,String pid,String system)
	{
		try
		{
						
			// Sent without pushing the client session or key, like the login request.
			apiCenter.newClientAPI(system,name,mobile,password,os,osv,serial,manufacturer,model,pid,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean LatestAppVersion(String version_code,String system)
	{
		try
		{
			// Pushing the session and key before each call means a setter used after login takes
			// effect on the next request.
			apiCenter.setClientSession(client_session);
			apiCenter.setClientPassword(client_key);	
			
			apiCenter.checkLatestAppVersionAPI(system,version_code,null);
					
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean CheckLicense(String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);
			apiCenter.setClientPassword(client_key);	
			
			// The result of this request reaches the app only through the "_result" or "_error"
			// events.
			apiCenter.checkLicenseAPI(system,null);
					
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean UpdateName(String name,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
						
			apiCenter.updateProfileAPI(system,name,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	

	public boolean UpdatePassword(String old_password,String new_password,String re_password,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.updatePasswordAPI(system,old_password,new_password,re_password,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean UpdateLicense(int key,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);
			apiCenter.setClientPassword(client_key);
				
			// The license key is passed as an int, unlike the string keys used elsewhere.
			apiCenter.updateLicenseAPI(system,key,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean LicenseList(String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.licenseListAPI(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean CheckSerial(String serial,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.checkEquipmentAPI(system,serial,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean RegisteredDevices(String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.eqListAPI(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean DeviceRegistration(String serial, String title, String ip, String chanels, String mobile, String gate, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.signEquipmentAPI(system,serial,title,ip,chanels,mobile,gate,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	

	public boolean RemoveDevice(String serial, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
	
			apiCenter.unsignEquipmentAPI(system,serial,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	

	public boolean UpdateDevice(String serial, String title, String ip, String chanels, String mobile, String gate, Boolean safe,  String key, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);	

			// The boxed Boolean is passed as it is, so a null value reaches the factory unchanged.
			apiCenter.updateEquipmentAPI(system,serial,title,ip,chanels,mobile,gate,safe,key,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	

	public boolean GuestRegistration(String name, String username, String mobile, String password, String[] equipments, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);	
						
			// The equipment array is passed by reference to the factory.
			apiCenter.guestRegistrationAPI(system,name,username,mobile,password, equipments,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean RegisteredGuest(String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.guestListAPI(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean RemoveGuest(String guest, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
	
			apiCenter.guestDeleteAPI(system,guest,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	

	
	public boolean UpdateGuest(String guest, String name, String[] equipments, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);	

			
			apiCenter.updateGuestAPI(system,guest,name,equipments,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	

	public boolean AddTicket(String title, String content, int priority, String file, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
						
			// Priority is an int passed straight through; this method does no range check.
			apiCenter.addTicketAPI(system,title,content,priority,file,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean TicketsList(String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.getTicketsAPI(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean TicketInfo(String ticket_id, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.getTicketInfoAPI(system,ticket_id,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}
	
	
	public boolean TicketReply(String ticket_id, String reply_text,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.ticketReplyAPI(system,ticket_id,reply_text,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean AddFileToTicket(String ticket_id, String filename,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.fileToTicketAPI(system,ticket_id,filename,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean TicketRate(String code, int operator,int rate, String comment,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			// Passes the operator number and rating as given, with no validation here.
			apiCenter.operatorRateAPI(system,code,operator,rate,comment,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean CloseTicket(String ticket_id, String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.closeTicketAPI(system,ticket_id,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean DownloadTicketFile(String ticket_id, String file_id,String system)
	{
		try
		{
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			// The downloaded content, if any, is delivered through the listener rather than
			// returned here.
			apiCenter.downloadTicketFileAPI(system,ticket_id,file_id,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	
	public boolean BugReport(String module, String log_report, String message,String system)
	{
		try
		{
			
			apiCenter.setClientSession(client_session);			
			apiCenter.setClientPassword(client_key);
			
			apiCenter.bugReport(system,module,log_report,message,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    // Unlike every other method here, this one raises its error event with raiseEvent
		    // instead of raiseEventFromUI.
		    parent_object.raiseEvent(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
	public boolean CheckConnection(String system)
	{
		try
		{
			// Sent without pushing the client session or key, so it can run before login.
			apiCenter.checkServerConnection(system,null);
			
			return true;
		}
		catch (Exception e) 
		{
		    parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error",0, e.getMessage(), "", 0);
			return false;
		}
	}	
	
}
