/*
 * Builds HTTP form requests for a remote service and queues them: login and registration,
 * licences, equipment, guests and support tickets. Each public method stores the caller's token,
 * checks its arguments and the factory's state, and fills a string map of form fields. Many
 * payloads are JSON built by hand and passed through XCipher.cipherData. The map goes into an
 * XRequestImpl with a target URL and a response handler, and that request is handed to the shared
 * APIEngine. Client calls need setClientSession, and most also setClientPassword, called first.
 * Check failures are thrown as BranoZaException and sent through ExceptionErrorHandler to the
 * factory's default handler.
 */
package branoza;

import caldalia.security.XCipher;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

/**
 * Each instance holds one base URL, one default handler, one engine and at most one client session
 * and password. Every public method reads these fields and overwrites base_token, so the state
 * seen by a call is whatever the previous setters and calls left behind.
 */
public class APIFactory {
    /**
     * Overwritten at the start of every API method with that call's token. It therefore always
     * holds the token of the most recent call, and ExceptionErrorHandler passes it to onError so
     * an error report carries the token of the call that raised it.
     */
    private String base_token = "";
    /**
     * Created once in the constructor and shared by every request this factory builds. The factory
     * only ever calls addRequest on it and never reads results back.
     */
    private APIEngine engine = null;
    /**
     * Both stay null until setClientSession and setClientPassword are called. Methods that post to
     * /user/index.php send client_session_id as the xid field. Most of them also require
     * client_password and pass it as the second argument to XCipher.cipherData when they build a
     * JSON payload.
     */
    private String client_session_id = null, client_password = null;
    /**
     * Default receiver. A request uses it when its per-call handler is null, and
     * ExceptionErrorHandler reports every caught exception only to it, even when the failing call
     * was given its own handler.
     */
    private XResponse response_handler  = null;
    /**
     * Prefix for every endpoint. Paths that start with a slash are appended directly, so a base of
     * "srv" gives "srv/auth/index.php". It is assigned only in the constructor, so the null and
     * empty checks in each method reflect what was passed there.
     */
    private String base_url;

    /**
     * Stores the base URL and default handler as given and creates the engine. Neither argument is
     * checked here, which is why every checked method tests base_url again before it builds a
     * request.
     */
    public APIFactory(String base,XResponse handler)
    {
        base_url = base;
        response_handler = handler;
        engine = new APIEngine();
    }

    /**
     * Returns true only for a path that exists and is not a directory. A folder name passed as a
     * ticket attachment is therefore rejected like a missing file, and so is the empty path,
     * because new File("") does not exist.
     */
    private boolean fExists(String name)
    {
        File f = new File(name);
        if(f.exists() && !f.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Turns a thrown exception into one onError call on the default handler, with base_token and a
     * last argument that is always 0L. When response_handler is null the exception is dropped
     * silently. The numeric code and text come from the message when it follows the
     * TAPIE,<code>,<text> pattern; otherwise code 1 and the whole message are used.
     */
    private void ExceptionErrorHandler(Throwable t)
    {
        String message = t.getMessage();
        // The test is contains, not startsWith, so the marker may sit anywhere in the message. The
        // split below still cuts the whole message at every comma.
        if(message.contains("TAPIE,") && response_handler != null)
        {
            String data[] = message.split(",");
            // Exactly three fields are needed. "TAPIE,-15,Client Session is Empty" splits into
            // "TAPIE", "-15" and "Client Session is Empty" and gives onError(-15, "Client Session
            // is Empty", token, 0L). A text that contains a comma makes four or more fields, so it
            // falls to the else branch and is reported as code 1 with the raw message.
            if(data.length == 3)
            {
                 response_handler.onError(Integer.parseInt(data[1]),data[2],base_token,0L);
            }
            else {
                response_handler.onError(1,message, base_token,0L);
            }
        }
        else if(response_handler != null)
        {
            response_handler.onError(1,message, base_token,0L);
        }
    }


    /**
     * Stores the session id with every ampersand replaced by %26, so "a&b" becomes "a%26b". The
     * replaced form is what getClientSession returns and what every session call sends as xid.
     * Until this is called, methods that need a session report -15.
     */
    public void setClientSession(String Xid)
    {
        client_session_id = Xid;
        client_session_id = client_session_id.replace("&","%26");
    }

    /**
     * Returns the id after the ampersand replacement, not the value that was passed to
     * setClientSession.
     */
    public String getClientSession()
    {
        return client_session_id;
    }

    /**
     * Stored exactly as given. Most session methods reject a missing or empty value with -18, and
     * those that build JSON use it as the second argument to XCipher.cipherData, so changing it
     * changes every later payload.
     */
    public void setClientPassword(String Password)
    {
        client_password = Password;
    }

    /**
     * Checks the login and device fields, builds one JSON object from them, passes it through the
     * one-argument XCipher.cipherData and posts the result as the user_auth field to
     * /auth/index.php. No client session or password is needed, so the payload does not depend on
     * client_password.
     */
    public void authAPI(String token,String username,String password,
                 String os,String osv,String serial,String manufacturer,String model,String pid,
                 XResponse handler)
    {
        // Assigned before any check so that an error raised below is reported with this call's
        // token and not with the previous call's.
        base_token = token;
        try {
            // base_url is tested for null and for empty in turn, and both give -1. The same pair
            // opens every checked method in this class.
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            // The checks run in order and the first failure wins, so with both username and
            // password empty only -2 is reported. From the password check on, every field shares
            // code -3, so only the message tells which field was empty.
            if(username.length() <= 0)
            {
                throw new BranoZaException(-2,"Username is Empty in Authentication API");
            }
            if(password.length() <= 0)
            {
                throw new BranoZaException(-3,"Password is Empty in Authentication API");
            }
            if(os.length() <= 0)
            {
                throw new BranoZaException(-3,"Operating system name is empty in authentication api");
            }
            if(osv.length() <= 0)
            {
                throw new BranoZaException(-3,"Operating system version is empty in authentication api");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-3,"Client device serial number is empty i authentication api");
            }
            if(manufacturer.length() <= 0)
            {
                throw new BranoZaException(-3,"Client device manufacturer is empty in client authentication api");
            }
            if(model.length() <= 0)
            {
                throw new BranoZaException(-3,"Client device model is empty in client authentication api");
            }
            if(pid.length() <= 0)
            {
                throw new BranoZaException(-3,"Client device product id is empty in client authentication api");
            }
            // Username and password go through JSONValue.escape so that quotes or backslashes in
            // them keep the document valid JSON; a username a"b is written as a\"b. The key order
            // is Username, Password, then the six device keys ending in PID.
            String m1 = "{\"Username\": \"" + JSONValue.escape(username) + "\", \"Password\": \"" + JSONValue.escape(password) +
                    "\", \"OS\": \"" + os +
                    "\", \"OSV\": \"" + osv +
                    "\", \"Serial\": \"" + serial +
                    "\", \"Manufacturer\": \"" + manufacturer +
                    "\", \"Model\": \""+ model + "\"" +
                    ", \"PID\": \"" + pid +
                    "\"}";
            // Uses the one-argument form of cipherData. The result is the only form field this
            // request carries.
            String m2 = XCipher.cipherData(m1);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("user_auth",m2);
            // The per-call handler wins and null falls back to the factory default. Every method
            // below picks its handler the same way. Only the request gets this choice; a check
            // failure above never reaches a per-call handler.
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            // XRequestImpl receives the full URL, the field map, the token and the chosen handler.
            // The method returns nothing, so any response can reach the caller only through
            // handler1.
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }

    /**
     * Sends a JSON string m1 built by the caller as user_auth, with no field checks and no
     * base_url check. An exception here is printed to standard output and not passed to
     * ExceptionErrorHandler, so no handler is told about it.
     */
    public void authAPI(String token,String m1, XResponse handler)
    {
        base_token = token;
        try {
            String m2 = XCipher.cipherData(m1);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("user_auth",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    /**
     * Confirms a pending authentication using the numeric id aid and the numeric code. Both must
     * be positive, or the call fails with -4 or -5. They are sent as decimal strings without
     * cipherData, so aid 42 and code 1234 become auth_check=42 and code=1234.
     */
    public void authCheckAPI(String token,long aid,int code,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(aid <= 0)
            {
                throw new BranoZaException(-4,"Invalid Guest Session ID for Check Authentication Code");
            }
            if(code <= 0)
            {
                throw new BranoZaException(-5,"Invalid SMS Authentication Code");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("auth_check",Long.toString(aid));
            Map.put("code",Integer.toString(code));
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Sends the username in the forgot field to /auth/index.php. Only emptiness is checked, with
     * -6, and no client session is needed.
     */
    public void forgotPasswordAPI(String token,String username,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(username.length() <= 0)
            {
                throw new BranoZaException(-6,"Username is Empty Set in Forgot Password API");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("forgot",username);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Pairs the username, sent as forgot_auth, with a positive code. An empty username gives -7,
     * and a code of zero or less gives -5, the same code authCheckAPI uses for a bad code.
     */
    public void forgotPasswordAuthAPI(String token,String username,int code,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(username.length() <= 0)
            {
                throw new BranoZaException(-7,"Username is Empty in Check Forgot Password Authentication Code");
            }
            if(code <= 0)
            {
                throw new BranoZaException(-5,"Invalid SMS Authentication Code");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("forgot_auth",username);
            Map.put("code",Integer.toString(code));
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Requires username, password and confirm to be non-empty (-8, -9, -10) and password to equal
     * confirm (-11). equals is case-sensitive, so "Abc" and "abc" fail with -11. The username goes
     * out as reset_password, and only the password pair passes through the one-argument
     * cipherData, into the password field.
     */
    public void resetPasswordAPI(String token,String username,String password,String confirm,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(username.length() <= 0)
            {
                throw new BranoZaException(-8,"Username is Empty in Reset Password API");
            }
            if(password.length() <= 0)
            {
                throw new BranoZaException(-9,"Password is Empty in Reset Password API");
            }
            if(confirm.length() <= 0)
            {
                throw new BranoZaException(-10,"Pasword Confirmation is Empty in Reset Password API");
            }
            if(!password.equals(confirm))
            {
                throw new BranoZaException(-11,"Password Field Not Equal with Confirm Field in Reset Password API");
            }
            String m = "{\"Password\": \"" + password + "\", \"Confirm\": \"" + confirm + "\"}";
            String vm = XCipher.cipherData(m);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("reset_password",username);
            Map.put("password",vm);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Takes a payload m built by the caller for the password field alongside the username. Nothing
     * is checked, and an exception is only printed to standard output, as in the unchecked
     * authAPI.
     */
    public void resetPasswordAPI(String token,String username,String m,XResponse handler)
    {
        base_token = token;
        try {
            String vm = XCipher.cipherData(m);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("reset_password",username);
            Map.put("password",vm);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    /**
     * Registration follows the shape of authAPI. It checks name, mobile and password (-12, -13,
     * -14) and the six device fields (all -14), builds one JSON object, passes it through the
     * one-argument cipherData and posts it as register. It is one of only two methods that use
     * /register/index.php.
     */
    public void newClientAPI(String token,String name,String mobile,String password,
                      String os,String osv,String serial,String manufacturer,String model,String pid,
                      XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(name.length() <= 0)
            {
                throw new BranoZaException(-12,"Name is Empty in New Client Registration API");
            }
            if(mobile.length() <= 0)
            {
                throw new BranoZaException(-13,"Mobile Number is Empty in New Client Registration API");
            }
            if(password.length() <= 0)
            {
                throw new BranoZaException(-14,"Password is Empty in New Client Registration API");
            }
            if(os.length() <= 0)
            {
                throw new BranoZaException(-14,"Operating system name is empty in client registration api");
            }
            if(osv.length() <= 0)
            {
                throw new BranoZaException(-14,"Operating system version is empty in client registration api");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-14,"Client device serial number is empty in client registration api");
            }
            if(manufacturer.length() <= 0)
            {
                throw new BranoZaException(-14,"Client device manufacturer is empty in client registration api");
            }
            if(model.length() <= 0)
            {
                throw new BranoZaException(-14,"Client device model is empty in client registration api");
            }
            if(pid.length() <= 0)
            {
                throw new BranoZaException(-14,"Client device product id is empty in client registration api");
            }
            // Name, mobile and password are escaped with JSONValue.escape. The device block that
            // follows uses the same keys in the same order as in authAPI.
            String m1 = "{\"Name\": \"" + JSONValue.escape(name) + "\", \"Mobile\": \"" + JSONValue.escape(mobile) + "\", \"Password\": \"" + JSONValue.escape(password) +
                    "\", \"OS\": \"" + os +
                    "\", \"OSV\": \"" + osv +
                    "\", \"Serial\": \"" + serial +
                    "\", \"Manufacturer\": \"" + manufacturer +
                    "\", \"Model\": \""+ model + "\"" +
                    ", \"PID\": \"" + pid +
                    "\"}";
            String m2 = XCipher.cipherData(m1);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("register",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/register/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Posts a caller-built JSON string as register with no checks. As in the other unchecked
     * overloads, exceptions are printed to standard output instead of being reported to a handler.
     */
    public void newClientAPI(String token,String m1, XResponse handler)
    {
        base_token = token;
        try {
            String m2 = XCipher.cipherData(m1);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("register",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/register/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    /**
     * Needs only a non-empty session id (-15); client_password is not checked. It sends xid with
     * logout=1 and leaves client_session_id and client_password as they were, so later calls still
     * see the old session until setClientSession is called again.
     */
    public void logoutAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("logout","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Checks target first (-16), then session (-15), then password (-18), so an empty target is
     * reported even when no session is set. The password must be present but is not sent. The
     * request carries only xid, check_android=1 and target.
     */
    public void checkLatestAppVersionAPI(String token,String target,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(target.length() <= 0)
            {
                throw new BranoZaException(-16,"Target Application is Empty in Check Latest Application Version API");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            // target is sent as given, with no cipherData step, next to the fixed flag
            // check_android=1.
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("check_android","1");
            Map.put("target",target);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * A query made of flags only: xid plus check_license=1. Like the list methods below, it sends
     * no payload but still requires both session id and password.
     */
    public void checkLicenseAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("check_license","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Checks run as base URL, session, password, then name (-19). The new name is wrapped as a
     * one-key JSON object with the key Name, escaped, and passed through the two-argument
     * cipherData with client_password. The result is sent as update_profile next to xid.
     */
    public void updateProfileAPI(String token,String name,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(name.length() <= 0)
            {
                throw new BranoZaException(-19,"Name is Empty in Update Profile API");
            }
            String m1 = "{\"Name\": \"" + JSONValue.escape(name) + "\"}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("update_profile",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Requires old, now and confirm to be non-empty (-20, -21, -22) and confirm to equal now
     * (-23). old is never compared with client_password here. client_password stays unchanged, so
     * later calls keep using the previous value until setClientPassword is called.
     */
    public void updatePasswordAPI(String token,String old,String now,String confirm,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(old.length() <= 0)
            {
                throw new BranoZaException(-20,"Current Password is Empty in Update Account Password API");
            }
            if(now.length() <= 0)
            {
                throw new BranoZaException(-21,"New Password is Empty in Update Account Password API");
            }
            if(confirm.length() <= 0)
            {
                throw new BranoZaException(-22,"Confirm Password is Empty in Update Account Password API");
            }
            if(!confirm.equals(now))
            {
                throw new BranoZaException(-23,"New Password Field Not Equal with Confirm Password Field in Update Account Password API");
            }
            // All three passwords are escaped and stored under the keys Old, New and Confirm. The
            // object is passed through cipherData with the current client_password and sent as
            // update_password.
            String m1 = "{\"Old\": \"" + JSONValue.escape(old) + "\", \"New\": \"" + JSONValue.escape(now) + "\", \"Confirm\": \"" + JSONValue.escape(confirm) + "\"}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("update_password",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Sends the licence id as a decimal string in update_license, so id 5 is sent as "5". Zero or
     * negative ids are rejected with -24, the same code checkEquipmentAPI uses for an empty
     * serial.
     */
    public void updateLicenseAPI(String token,int id,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(id <= 0)
            {
                throw new BranoZaException(-24,"Invalid License ID in Update Client License API");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("update_license",Integer.toString(id));
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * A flag query: xid plus license_list=1, with both session id and password required.
     */
    public void licenseListAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("license_list","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * The serial is sent as given in eq_check, without cipherData. signEquipmentAPI and
     * unsignEquipmentAPI, by contrast, pass their serial through it. An empty serial gives -24.
     */
    public void checkEquipmentAPI(String token,String serial,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-24,"Device Serial Number is Empty in Check Equipment API");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("eq_check",serial);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * A flag query: xid plus eq_list=1, with both session id and password required.
     */
    public void eqListAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("eq_list","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Only serial, title and ip are checked (-25, -26, -27). chanels, mobile and gate may be empty
     * and are written into the JSON as given. Only title goes through JSONValue.escape, and the
     * key is spelled Chanels.
     */
    public void signEquipmentAPI(String token,String serial,String title,String ip,String chanels,String mobile,String gate,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-25,"Device Serial Number is Empty in Sign Equipment API");
            }
            if(title.length() <= 0)
            {
                throw new BranoZaException(-26,"Device Title is Empty in Sign Equipment API");
            }
            if(ip.length() <= 0)
            {
                throw new BranoZaException(-27,"Device IP Address is Empty in Sign Equipment API");
            }
            String m1 = "{\"Serial\": \"" + serial + "\", \"Title\": \"" + JSONValue.escape(title) + "\", \"IP\": \"" + ip + "\", \"Chanels\": \"" + chanels + "\", \"Mobile\": \"" + mobile + "\", \"Gate\": \"" + gate + "\"}";
            // Passed through the two-argument cipherData with client_password. The result is the
            // single eq_sign field next to xid.
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("eq_sign",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * An empty serial gives -28. The call needs both session id and password, because the serial
     * is passed through cipherData with client_password.
     */
    public void unsignEquipmentAPI(String token,String serial,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-28,"Device Serial Number is Empty in Unsign Equipment API");
            }
            // The bare serial string, not a JSON object, is passed to cipherData. A serial SN1 is
            // handed over as "SN1", and the result is sent as eq_unsign.
            String m2 = XCipher.cipherData(serial,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("eq_unsign",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Same fields as signEquipmentAPI plus safe and key, with codes -29 to -31 for empty serial,
     * title and ip. key is not checked and may be empty. The result goes out as eq_update.
     */
    public void updateEquipmentAPI(String token,String serial,String title,String ip,String chanels,String mobile,String gate,Boolean safe,String key,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(serial.length() <= 0)
            {
                throw new BranoZaException(-29,"Device Serial Number is Empty in Update Equipment API");
            }
            if(title.length() <= 0)
            {
                throw new BranoZaException(-30,"New Device Title is Empty in Update Equipment API");
            }
            if(ip.length() <= 0)
            {
                throw new BranoZaException(-31,"New IP Address of Deivce is Empty in Update Equipment API");
            }
            // safe is written as a bare JSON boolean, so true gives "Safe": true and not a quoted
            // string. Key is written as a quoted string. Title alone is escaped.
            String m1 = "{\"Serial\": \"" + serial + "\", \"Title\": \"" + JSONValue.escape(title) + "\", \"IP\": \"" + ip + "\", \"Chanels\": \"" + chanels + "\", \"Mobile\": \"" + mobile + "\", \"Gate\": \"" + gate + "\", \"Safe\": " + (safe ? "true" : "false") + ", \"Key\": \"" + key + "\"}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("eq_update",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Checks the guest's name, username, mobile and password (-32 to -35) and requires at least
     * one equipment entry (-36). It embeds them all in one JSON object, passes it through the
     * two-argument cipherData and sends it as guest_register.
     */
    public void guestRegistrationAPI(String token,String name,String username,String mobile,String password,String[] equipments,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(name.length() <= 0)
            {
                throw new BranoZaException(-32,"Guest Name is Empty in Guest User Registration API");
            }
            if(username.length() <= 0)
            {
                throw new BranoZaException(-33,"Guest Username is Empty in Guest User Registration API");
            }
            if(mobile.length() <= 0)
            {
                throw new BranoZaException(-34,"Guest Mobile is Empty in Guest User Registration API");
            }
            if(password.length() <= 0)
            {
                throw new BranoZaException(-35,"Guest Password is Empty in Guest User Registration API");
            }
            if(equipments.length <= 0)
            {
                throw new BranoZaException(-36,"Guest Equipments is Empty in Guest User Registration API");
            }
            // Joins the entries as escaped, quoted JSON strings with ", " between them. sb is
            // empty only before the first entry, so no leading separator is written; even an
            // empty-string entry adds two quote characters. For E1 and E2 the text becomes "E1",
            // "E2".
            StringBuilder sb = new StringBuilder();
            for (String eq: equipments) {
                if (sb.length() != 0) sb.append(", ");
                sb.append("\"" + JSONValue.escape(eq) + "\"");
            }
            // Wraps the joined entries in brackets with a leading space, giving [ "E1", "E2" ]
            // style text: " [" + ... + "]". The result is spliced in after the Equipments key
            // without quotes, so it reads as a JSON array.
            String eqstr = " [" + sb.toString() + "]";
            // Name, username, mobile and password are each escaped. Equipments is the only value
            // in this object that is not a quoted string.
            String m1 = "{\"Name\": \"" + JSONValue.escape(name) + "\", \"Username\": \"" + JSONValue.escape(username) + "\", \"Mobile\": \"" + JSONValue.escape(mobile) + "\", \"Password\": \"" + JSONValue.escape(password) + "\", \"Equipments\": " + eqstr + "}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("guest_register",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    public void guestListAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("guest_list","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    public void guestDeleteAPI(String token,String guest,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(guest.length() <= 0)
            {
                throw new BranoZaException(-37,"Guest Username/Mobile is Empty in Delete Guest API");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("guest_delete",guest);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Names the guest by username or mobile (guest, -38) and replaces its name (-39) and its list
     * of allowed equipment (-40). The array is joined as in guestRegistrationAPI, and the object
     * goes out through cipherData as guest_update.
     */
    public void updateGuestAPI(String token,String guest,String name,String[] equipments,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(guest.length() <= 0)
            {
                throw new BranoZaException(-38,"Guest Username/Mobile is Empty in Update Guest API");
            }
            if(name.length() <= 0)
            {
                throw new BranoZaException(-39,"New Guest Name is Empty  in Update Guest API");
            }
            if(equipments.length <= 0)
            {
                throw new BranoZaException(-40,"New Allowed Equipments of Guest is Empty in Guest Update API");
            }
            // Same joining loop as guestRegistrationAPI: the first entry gets no separator and
            // later ones get ", " before them. Here the entries are wrapped in quotes and appended
            // without JSONValue.escape.
            StringBuilder sb = new StringBuilder();
            for (String eq: equipments) {
                if (sb.length() != 0) sb.append(", ");
                sb.append("\"" + eq + "\"");
            }
            String eqstr = " [" + sb.toString() + "]";
            // The keys are Guest, Name and Permissions. The equipment array sits under
            // Permissions, not under Equipments as in guestRegistrationAPI.
            String m1 = "{\"Guest\": \"" + guest + "\", \"Name\": \"" + JSONValue.escape(name) + "\", \"Permissions\": " + eqstr + "}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("guest_update",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Title and content must be non-empty (-41, -42) and priority must be positive (-43). The
     * add_ticket field is the two-argument cipherData result, and the ticket may carry one
     * attachment, depending on file.
     */
    public void addTicketAPI(String token,String title,String content,int priority, String file,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(title.length() <= 0)
            {
                throw new BranoZaException(-41,"Ticket Subject is Empty in New Ticket Registration API");
            }
            if(content.length() <= 0)
            {
                throw new BranoZaException(-42,"Ticket Content is Empty in New Ticket Registration API");
            }
            if(priority <= 0)
            {
                throw new BranoZaException(-43,"Invalid Ticket Priority in New Ticket Registration API");
            }
            // Priority is written as a bare JSON number, so 2 gives "Priority": 2. Title and
            // content are escaped strings.
            String m1 = "{\"Title\": \"" + JSONValue.escape(title) + "\", \"Content\": \"" + JSONValue.escape(content) + "\", \"Priority\": " + Integer.toString(priority) + "}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("add_ticket",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }

            // An empty path means no attachment and a plain form request. Any other path must name
            // an existing file that is not a directory, or the call fails with -44.
            if(file.length() == 0)
            {
                XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map, token,handler1);
                engine.addRequest(request);
            }
            else {
                if(!fExists(file)) {
                    throw new BranoZaException(-44,"Ticket File is Not Exists - New Ticket Registration API");
                }
                // The longer XRequestImpl constructor adds the file path, the form field name
                // ticket_file and the MIME type image/png. The type is fixed whatever the file
                // actually contains.
                XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map, token,file,"ticket_file","image/png",handler1);
                engine.addRequest(request);
            }
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * A flag query: xid plus getTickets=1, with both session id and password required.
     */
    public void getTicketsAPI(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("getTickets","1");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * An empty code gives -45, the code every ticket method uses for a missing ticket code. The
     * flag getTicketInfo=1 and the ticket code are sent as two separate plain fields, without
     * cipherData.
     */
    public void getTicketInfoAPI(String token,String code,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-45,"Ticket Code is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("getTicketInfo","1");
            Map.put("code",code);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Only code is checked (-45). content may be empty and is escaped into the Reply key.
     */
    public void ticketReplyAPI(String token,String code,String content,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-45,"Ticket Code is Empty");
            }
            // The ciphered JSON goes into the generic request field next to ticketReply=1.
            // operatorRateAPI uses the same layout, so the flag field tells the two apart.
            String m1 = "{\"Code\": \"" + JSONValue.escape(code) + "\", \"Reply\": \"" + JSONValue.escape(content) + "\"}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("ticketReply","1");
            Map.put("request",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Attaches a file to an existing ticket. code must be non-empty (-45) and file must pass
     * fExists (-44). Unlike addTicketAPI, an empty path is rejected here, because fExists("") is
     * false.
     */
    public void fileToTicketAPI(String token,String code,String file,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-45,"Ticket Code is Empty");
            }
            if(!fExists(file))
            {
                throw new BranoZaException(-44,"Ticket File Not Exists");
            }
            // The plain fields are xid, fileToTicket=1 and the ticket code. The file goes as
            // ticket_file with the fixed type image/png through the longer XRequestImpl
            // constructor.
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("fileToTicket","1");
            Map.put("code",code);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map, token,file,"ticket_file","image/png",handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * operator must be positive (-46), but rate only needs to be non-negative (-47), so a rate of
     * 0 is accepted. comment is not checked for emptiness, and code must be non-empty (-45).
     */
    public void operatorRateAPI(String token,String code,int operator,int rate,String comment,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-45,"Ticket Code is Empty");
            }
            if(operator <= 0)
            {
                throw new BranoZaException(-46,"Invalid Operator ID in Operator Rating API");
            }
            if(rate < 0)
            {
                throw new BranoZaException(-47,"Invalid Rate Number in Operator Rating API");
            }
            // operator and rate are written as bare JSON numbers and only Comment is escaped. Code
            // T1, operator 7, rate 0 and comment ok give {"Code": "T1", "Operator": 7, "Rate": 0,
            // "Comment": "ok"}, which is then passed through cipherData and sent as request.
            String m1 = "{\"Code\": \"" + code + "\", \"Operator\": " + Integer.toString(operator) + ", \"Rate\": " + Integer.toString(rate) + ", \"Comment\": \"" + JSONValue.escape(comment) + "\"}";
            String m2 = XCipher.cipherData(m1,client_password);
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("operatorRate","1");
            Map.put("request",m2);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Sends xid, closeTicket=1 and the ticket code as plain fields. An empty code gives -45, and
     * both session id and password are required.
     */
    public void closeTicketAPI(String token,String code,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-45,"Ticket Code is Empty");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("closeTicket","1");
            Map.put("code",code);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map,token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Checks code and name for null before length, so a null value is reported as -48 or -49 with
     * its own message instead of through an exception from length().
     */
    public void downloadTicketFileAPI(String token,String code,String name,XResponse handler){
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(client_session_id == null)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_session_id.length() <= 0)
            {
                throw new BranoZaException(-15,"Client Session is Empty");
            }
            if(client_password == null)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(client_password.length() <= 0)
            {
                throw new BranoZaException(-18,"Client Password is Empty");
            }
            if(code == null)
            {
                throw new BranoZaException(-48,"Ticket Code is Not Set on Download Ticket File");
            }
            if(code.length() <= 0)
            {
                throw new BranoZaException(-48,"Ticket Code is Not Set on Download Ticket File");
            }
            if(name == null)
            {
                throw new BranoZaException(-49,"Ticket File Name is Not Set on Download Ticket File");
            }
            if(name.length() <= 0)
            {
                throw new BranoZaException(-49,"Ticket File Name is Not Set on Download Ticket File");
            }
            // The ticket code is sent as the value of getTicketFile, and name goes in a separate
            // field. Neither passes through cipherData.
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("getTicketFile",code);
            Map.put("name",name);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
    /**
     * Checks only base_url; it needs no client password and makes no check on the session id.
     * section, target and report are sent as given, as plain form fields without cipherData, next
     * to bugReport=1.
     */
    public void bugReport(String token,String section,String target,String report,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("xid",client_session_id);
            Map.put("bugReport","1");
            Map.put("section",section);
            Map.put("target",target);
            Map.put("report",report);
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/user/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }

    /**
     * Needs only a base URL. It posts the single field hi=hi to /auth/index.php, with no session,
     * token check or payload. The outcome reaches the caller only through the chosen handler.
     */
    public void checkServerConnection(String token,XResponse handler)
    {
        base_token = token;
        try {
            if(base_url == null)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            if(base_url.length() <= 0)
            {
                throw new BranoZaException(-1,"Base URL Not Set");
            }
            Map<String,String> Map = new HashMap<String,String>();
            Map.put("hi","hi");
            XResponse handler1 = null;
            if(handler == null)
            {
                handler1 = response_handler;
            }
            else {
                handler1 = handler;
            }
            XRequestImpl request = new XRequestImpl(base_url + "/auth/index.php",Map, token,handler1);
            engine.addRequest(request);
        }catch (Exception e)
        {
            ExceptionErrorHandler(e);
        }
    }
}
