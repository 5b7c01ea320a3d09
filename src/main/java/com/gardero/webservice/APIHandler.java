package com.gardero.webservice;

import anywheresoftware.b4a.BA;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import branoza.APIFactory;
import branoza.XCipher;
import branoza.XResponse;

//Main class declaration
@BA.ShortName("CharAPI") //This value will be displayed as the object name in B4A
@BA.Version(2.00f) //This value will be displayed in the help file

public class APIHandler
{
  //Declare necessary variables
  private BA parent_object = null; //Declare a parent object (activity)
  private Object callback = null; //Object that receives the raised events
  private String event_name = null; //Event name required to raise that event on the parent object
  private APIFactory apiCenter = null; //Main API client
  private String client_session = null; //Store the correspondent login session
  private String guest_session = null; //Store the correspondent auth session
  private String client_key = null; //Access key to enter in the correspondent account
  private String recover_username = null; //Username used for recovering password
  private XCipher cipher_tools = null; //Tools to decrypt data received
  private boolean is_logged = false; //Set the system as logged variable
  
  /**
   * Call this before any other method. Every command and every session or key setter goes through
   * apiCenter, which stays null until this runs.
   */
  public void Initialize(BA ba, Object caller, String eventName, String URL) 
  {
    parent_object = ba; //Store parent object
    callback = caller; //Store the correspondent activity
    event_name = eventName; //Store the raised event name
    cipher_tools = new XCipher(); //Initialize cipher object
    
    // All server replies arrive through this listener, not through the command methods. Events are
    // named after the lower-cased event name plus "_result" or "_error", for example "Api" becomes
    // "api_result".
    apiCenter = new APIFactory(URL, new XResponse() { //Initialize main API client

      //On response event
      @Override
      public void onResponse(int responseCode, String responseBody, String tag, long executionTime) {
        
        try { //Process server response
          
          //Parse the server response
          JSONParser plainParser = new JSONParser(); //Initialize parser
          // A body that is not valid JSON throws here, and the catch below raises "_error" with
          // the HTTP response code and the raw body instead of a result.
          JSONObject plainObject = (JSONObject)plainParser.parse(responseBody);
          // "ID" must be a JSON integer, because the parser returns it as a Long. A missing ID or
          // a non-integer value fails the cast and ends up in the catch.
          long retCode = (Long)plainObject.get("ID");
          
          //Check if result is success (store auth session)
          if (retCode == 1000 || retCode == 1002) {
            //Store auth session
            guest_session = Long.toString((Long)plainObject.get("Session"));
          }
          
          //Reset auth session
          if (retCode == 101 || retCode == 102 || retCode == 103 || retCode == 104 || retCode == 105 || retCode == 106 || retCode == 107 || retCode == 108 || retCode == 109 || retCode == 110)
            guest_session = "";
          
          //Reset recovery username
          if (retCode == 400 || retCode == 402 || retCode == 404 || retCode == 403 || retCode == 406 || retCode == 407)
            recover_username = "";
          
          //Check if result is success (get profile)
          if (retCode == 1001) {
            //Get encrypted result
            String clearResult = (String)plainObject.get("Result");
            //Extract profile if possible
            String disclosedResult = ExtractProfile(clearResult);
            //Return event to main thread
            parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result", retCode, disclosedResult, tag, executionTime);
          }
          //Check for success result
          else if (retCode == 1001 || retCode == 1003 || retCode == 1004 || retCode == 1007 || retCode == 1008 || retCode == 1009 || retCode == 1006 || retCode == 1005 || retCode == 1010 || retCode == 1012) {
            //Get encrypted result
            String clearResult = (String)plainObject.get("Result");
            //Decipher the result
            String disclosedResult = ExtractClearResult(clearResult);
            //Return event to main thread
            parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result", retCode, disclosedResult, tag, executionTime);
          }
          else {
            //Return event to main thread
            parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_result", retCode, responseBody, tag, executionTime);
          }
          
        }
        catch (Exception executionError) { //Catch execution error
          //Return event to main thread
          parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", responseCode, responseBody, tag, executionTime);
        }
        
      }

      //On error event
      @Override
      public void onError(int errorCode, String errorBody, String tag, long executionTime) {
        //Return event to main thread
        parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", errorCode, errorBody, tag, executionTime);
      }
      
    });
    
  }
  
  //Extract profile and store client key and session
  private String ExtractProfile(String data)
  {
    //Get password and session to login
    String processedResult = "";
    
    // If deciphering succeeds but the JSON parse fails, the deciphered text is still returned. The
    // caller then raises "_result" as well, so the handler gets an "_error" event and then a
    // "_result" event for the same reply.
    try { //Try to extract login data
      
      //Decipher data with the default key
      processedResult = XCipher.decipherData(data);

      // client_session and client_key are set only after both the parse and the "Profile" lookup
      // succeed. If the profile is missing, the key lookup throws and the stored key keeps its
      // earlier value.
      JSONParser clientObject = new JSONParser();
      JSONObject clientData = (JSONObject)clientObject.parse(processedResult);
      //Get server client profile
      JSONObject profileData = (JSONObject)clientData.get("Profile");
      //Get server client key and session
      client_session = (String)clientData.get("XID");
      // The key is kept only in this field and is not passed to apiCenter here. The commands below
      // push it to apiCenter before each request.
      client_key = (String)profileData.get("Password");
      is_logged = true;
    }
    catch (Exception profileError) { //Catch extraction error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, profileError.getMessage(), "", 0);
    }
    
    return processedResult;
    
  }
  
  //Extract clear text without profile
  private String ExtractClearResult(String data)
  {
    //Deciphered result
    String processedResult = "";
    
    // Without a stored key, or with an empty one, the reply is deciphered with the default key;
    // otherwise the account key is used. So the answer to a logged-in request can be read only
    // after ExtractProfile or setClientKEY has stored the key.
    try { //Try to decipher data
      
      //Check if there is a client key (private or guest)
      if (client_key == null)
        processedResult = XCipher.decipherData(data);
      else if (client_key.length() <= 0)
        processedResult = XCipher.decipherData(data);
      else //User has a key
        processedResult = XCipher.decipherData(data, client_key);
    }
    catch (Exception profileError) { //Catch extraction error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, profileError.getMessage(), "", 0);
    }
    
    // On a decipher failure this returns "", and the caller still raises "_result" with that empty
    // text, right after the "_error" event.
    return processedResult;
    
  }
  
  //Return user ready (logged) state
  public boolean UserReady()
  {
    return is_logged;
  }
  
  //Get and return account session
  public String getClientSession()
  {
    // This returns "" rather than null so callers never receive null. An empty result means no
    // session has been stored yet.
    if (client_session == null) return "";
    return client_session;
  }
  
  //Set account session
  public void setClientSession(String account_session)
  {
    client_session = account_session;
    // The new session goes to apiCenter right away, as well as being stored for the push done
    // before each command.
    apiCenter.setClientSession(account_session);
  }
  
  //Get and return guest session
  public String getGuestSession()
  {
    // This returns "" when no session is stored. It also returns "" after a reset by codes 101 to
    // 110.
    if (guest_session == null) return "";
    return guest_session;
  }
  
  //Set guest session
  public void setGuestSession(String new_session)
  {
    // Only the field changes here; apiCenter is not updated. The value must be numeric text, or
    // UserAuthentication will fail to parse it.
    guest_session = new_session;
  }
  
  //Get and return account password
  public String getClientKEY()
  {
    // This returns "" when no key is stored. An empty key makes ExtractClearResult decipher with
    // the default key.
    if (client_key == null) return "";
    return client_key;
  }
  
  //Set account password
  public void setClientKEY(String new_password)
  {
    client_key = new_password;
    // Setting the key also sends it to apiCenter, so the next request uses it without waiting for
    // a command to push it.
    apiCenter.setClientPassword(new_password);
  }
  
  //Set recovery username
  public void setRecoveryUsername(String username)
  {
    recover_username = username;
  }
  
  //Get and return recovery username
  public String getRecoveryUsername()
  {
    // This returns "" when no username is stored, matching the value that error replies write into
    // the field.
    if (recover_username == null) return "";
    return recover_username;
  }
  
  ///!!!!API COMMANDS!!!!
  
  //User login into the API
  public boolean UserLogin(String username, String password, String auth_key)
  {
    // Returning true only means the request was handed to apiCenter. The server's answer, or a
    // transport failure, comes later through the "_result" or "_error" event.
    try { //Login user using credentials
      apiCenter.authAPI(auth_key, username, password, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    // False means the request was never sent. In that case an "_error" event has already been
    // raised with code 0, an empty tag and time 0, which separates local failures from server
    // replies.
    return false;
  }
  
  //User authentication into the API
  public boolean UserAuthentication(int auth_number, String request_key)
  {
    try { //Check authentication number for the auth session
      // The auth session is stored as text and parsed back to a number here. If no session is
      // stored, or it was reset to "" by codes 101 to 110, the parse throws. The catch then raises
      // "_error" and returns false, so authentication needs a fresh login reply first.
      apiCenter.authCheckAPI(request_key, Long.parseLong(guest_session), auth_number, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //User logout from the API
  public boolean UserLogout(String logout_key)
  {
    try { //Logout user using current session
      // The stored session and key are pushed before every account command, because values set by
      // ExtractProfile update only the fields and never reach apiCenter. A null field is passed
      // through as null.
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.logoutAPI(logout_key, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //User forgot password from the API
  public boolean ForgotPassword(String username, String request_key)
  {
    try { //Request new password recover
      // The username is stored before the request is sent, so RecoveryAuthentication and
      // ResetPassword can reuse it. Reply codes 400, 402, 403, 404, 406 and 407 clear it back to
      // "".
      recover_username = username;
      apiCenter.forgotPasswordAPI(request_key, username, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //User recovery authentication into the API
  public boolean RecoveryAuthentication(int auth_number, String request_key)
  {
    try { //Check recovery authentication number
      // This uses the username stored by ForgotPassword or setRecoveryUsername. If neither has
      // run, it sends null, or "" once an error reply has cleared it.
      apiCenter.forgotPasswordAuthAPI(request_key, recover_username, auth_number, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //User reset password from the API
  public boolean ResetPassword(String password, String confirmation, String request_key)
  {
    try { //Request new password change
      // This needs the same stored recovery username as RecoveryAuthentication, so call it after
      // ForgotPassword within the same instance.
      apiCenter.resetPasswordAPI(request_key, recover_username, password, confirmation, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //User register into the API
  public boolean UserRegistration(String username, String email, String password, String register_key)
  {
    try { //Register user using credentials
      apiCenter.newClientAPI(register_key, username, email, password, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check last app version from the API
  public boolean LatestAppVersion(String version_code, String request_key)
  {
    try { //Check version details from the server
      // This pushes the account session and key even for a version check, so it relies on whatever
      // login state is currently stored.
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.checkLatestAppVersionAPI(request_key, version_code, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check the system key from the API
  public boolean CheckLicense(String request_key)
  {
    try { //Get system license details from the server
      // The license check depends on the stored session and key, which must come from a login or
      // from the setters.
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.checkLicenseAPI(request_key, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Update account name from the API
  public boolean UpdateName(String new_name, String request_key)
  {
    try { //Update account name
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.updateProfileAPI(request_key, new_name, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Update account password from the API
  public boolean UpdatePassword(String old_password, String new_password, String confirm_password, String request_key)
  {
    try { //Update account password
      // The stored key is pushed before the change. The stored key is not replaced here, so after
      // a successful change the caller must set the new key with setClientKEY.
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.updatePasswordAPI(request_key, old_password, new_password, confirm_password, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Update the system key from the API
  public boolean UpdateLicense(int period_code, String request_key)
  {
    try { //Update system license on the server
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // The period code is passed through unchecked; the server decides which values are accepted.
      apiCenter.updateLicenseAPI(request_key, period_code, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check the system purchase list from the API
  public boolean LicenseList(String request_key)
  {
    try { //Get system license list from the server
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.licenseListAPI(request_key, null);
      return true;
    }
    catch (Exception userError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, userError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check the equipment serial from the API
  public boolean CheckSerial(String serial_number, String request_key)
  {
    try { //Check equipment serial id in the server database
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.checkEquipmentAPI(request_key, serial_number, null);
      return true;
    }
    catch (Exception eqError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, eqError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check the registered devices from the API
  public boolean RegisteredDevices(String request_key)
  {
    try { //List all registered equipments in catalog
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // The listing comes back through "_result". For most success codes it arrives deciphered
      // with the stored key.
      apiCenter.eqListAPI(request_key, null);
      return true;
    }
    catch (Exception eqError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, eqError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Register new device from the API
  public boolean DeviceRegistration(String serial_number, String device_name, String device_type, String manufacturer, String operating_system, String software_version, String request_key)
  {
    try { //Register new equipment in catalog
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // The parameters are forwarded in declaration order, with the serial first and the request
      // key moved to the front.
      apiCenter.signEquipmentAPI(request_key, serial_number, device_name, device_type, manufacturer, operating_system, software_version, null);
      return true;
    }
    catch (Exception eqError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, eqError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Remove current device from the API
  public boolean RemoveDevice(String serial_number, String request_key)
  {
    try { //Remove equipment from catalog
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.unsignEquipmentAPI(request_key, serial_number, null);
      return true;
    }
    catch (Exception eqError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, eqError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Update current device from the API
  public boolean UpdateDevice(String serial_number, String device_name, String device_type, String manufacturer, String operating_system, String software_version, String request_key)
  {
    try { //Update equipment in catalog
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.updateEquipmentAPI(request_key, serial_number, device_name, device_type, manufacturer, operating_system, software_version, null);
      return true;
    }
    catch (Exception eqError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, eqError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Guest registration from the API
  public boolean GuestRegistration(String name, String email, String dui, String phone, String[] extrafields, String request_key)
  {
    try { //Register new guest
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // The arguments reach apiCenter in a different order from this method's parameters: phone
      // goes before dui.
      apiCenter.guestRegistrationAPI(request_key, name, email, phone, dui, extrafields, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //List all registered guest from the API
  public boolean RegisteredGuest(String request_key)
  {
    try { //List registered guests
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.guestListAPI(request_key, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Remove guest from the API
  public boolean RemoveGuest(String guest_id, String request_key)
  {
    try { //Remove the selected guest
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.guestDeleteAPI(request_key, guest_id, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Update guest from the API
  public boolean UpdateGuest(String guest_id, String guest_data, String[] extrafields, String request_key)
  {
    try { //Update the selected guest
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // extrafields is forwarded as given, including null.
      apiCenter.updateGuestAPI(request_key, guest_id, guest_data, extrafields, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Add new support ticket from the API
  public boolean AddTicket(String subject, String message, int priority, String department, String request_key)
  {
    try { //Set new support ticket
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.addTicketAPI(request_key, subject, message, priority, department, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //List support tickets from the API
  public boolean TicketsList(String request_key)
  {
    try { // List support tickets
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.getTicketsAPI(request_key, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check ticket information from the API
  public boolean TicketInfo(String ticket_id, String request_key)
  {
    try { //Get support ticket information
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.getTicketInfoAPI(request_key, ticket_id, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Add new ticket reply from the API
  public boolean TicketReply(String ticket_id, String message, String request_key)
  {
    try { //Set new ticket reply
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.ticketReplyAPI(request_key, ticket_id, message, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Add a file to a support ticket from the API
  public boolean AddFileToTicket(String ticket_id, String file_path, String request_key)
  {
    try { //Add a file to the ticket
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // file_path is forwarded as given to apiCenter, which handles reading the file.
      apiCenter.fileToTicketAPI(request_key, ticket_id, file_path, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Rate a support ticket from the API
  public boolean TicketRate(String ticket_id, int operator_rating, int response_rating, String operator_comment, String request_key)
  {
    try { //Rate the ticket response using system
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.operatorRateAPI(request_key, ticket_id, operator_rating, response_rating, operator_comment, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Close a support ticket from the API
  public boolean CloseTicket(String ticket_id, String request_key)
  {
    try { //Close the selected ticket
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      apiCenter.closeTicketAPI(request_key, ticket_id, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Download a file available on the ticket info
  public boolean DownloadTicketFile(String ticket_id, String file_id, String request_key)
  {
    try { //Download the selected file from the server storage
      apiCenter.setClientSession(client_session);
      apiCenter.setClientPassword(client_key);
      // The downloaded data arrives through the response listener like any other reply, not as a
      // return value here.
      apiCenter.downloadTicketFileAPI(request_key, ticket_id, file_id, null);
      return true;
    }
    catch (Exception regError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, regError.getMessage(), "", 0);
    }
    return false;
  }
  
  //Check connection with the server
  public boolean CheckConnection(String URL)
  {
    try { //Check system domain
      // This uses the URL given here, not the one passed to Initialize. No session or key is
      // pushed first.
      apiCenter.checkServerConnection(URL, null);
      return true;
    }
    catch (Exception executionError) { //Catch execution error
      //Return event to main thread
      parent_object.raiseEventFromUI(callback, event_name.toLowerCase() + "_error", 0, executionError.getMessage(), "", 0);
    }
    return false;
  }
  
}
