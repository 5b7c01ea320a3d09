// Stand-in for the vendor's web API (an outside server the app reaches through branoza.APIFactory).
// A plain HTTP server on 127.0.0.1 that keeps accounts, sessions, one-time codes, devices, guests
// and tickets in memory and answers the form posts APIFactory sends, in the reply form that
// com.galvobex.webservice.APIHandler reads: {"ID": long, "Session": long, "Result": ...}.
// Sealed payloads use caldalia.security.XCipher: the default password before sign-in, the account
// key (the profile's "Password") after. A one-time code the real server would send by SMS is
// printed instead:  [web-api] SMS to <mobile>: code <12345>
// Licences are never granted: check_license always refuses and update_license is always unpaid.
//
// command (form field)                  -> ID   Result
// /auth/index.php
//   hi                                  -> 200  "hi"
//   user_auth=seal({Username,Password,..}) -> 1000 message; Session = guest session; code by SMS
//                                       |  101  wrong username or password | 102 unreadable request
//   auth_check=<guest session>, code    -> 1001 seal({"XID", "Profile":{XID,Name,Username,Mobile,
//                                               Password = account key, Admin}}) with the default password
//                                       |  103  wrong code (sign in again) | 104 unknown guest session
//   forgot=<username>                   -> 300  message; code by SMS | 400 unknown user
//   forgot_auth=<username>, code        -> 301  message | 401 wrong code (may retry) | 402 no code pending
//   reset_password=<username>,
//     password=seal({Password,Confirm}) -> 302  message | 403 code not confirmed | 404 unreadable/mismatch
// /register/index.php
//   register=seal({Name,Mobile,Password,..}) -> 1002 message; Session = guest session; code by SMS
//                                       |  105  mobile already registered | 102 unreadable request
// /user/index.php (xid = the XID from 1001; sealed with the account key)
//   any command with an unknown xid     -> 100  message (sign in again)
//   bugReport, section, target, report  -> 220  message (no session needed; printed to the log)
//   logout                              -> 201  message
//   check_android, target               -> 202  message (no newer version)
//   check_license                       -> 500  message: no licence (always)
//   update_license=<plan id>            -> 501  message: not paid (always)
//   license_list                        -> 1007 seal([{ID,Name,PeriodText,Price,Description}])
//   update_profile=seal({Name})         -> 203  message
//   update_password=seal({Old,New,Confirm}) -> 204 message | 205 wrong old password or mismatch
//   eq_check=<serial>                   -> 206  free to sign | 207 already signed
//   eq_list                             -> 1003 seal([{Serial,Title,IP,Chanels,Mobile,Gate,Safe,Key,
//                                               Type,Name,Build,MAC}]) (a guest sees the owner's devices
//                                               it is permitted)
//   eq_sign=seal({Serial,Title,IP,Chanels,Mobile,Gate}) -> 208 | 207 already signed; the server adds
//                                               what it knows of the device it made (Type, Name, Build,
//                                               MAC: standin.Devices.identity)
//   eq_update=seal({..same..,Safe,Key}) -> 209  message
//   eq_unsign=seal(<serial>)            -> 210  message
//   guest_register=seal({Name,Username,Mobile,Password,Equipments}) -> 211 | 212 username/mobile taken
//   guest_list                          -> 1004 seal([{Name,Username,Mobile,Permissions}])
//   guest_update=seal({Guest,Name,Permissions}) -> 213 (Guest = the guest's Mobile or Username)
//   guest_delete=<Mobile or Username>   -> 214  message
//   add_ticket=seal({Title,Content,Priority}) [+ file ticket_file] -> 215 <new ticket code>
//   getTickets                          -> 1005 seal([{Code,Title,State,Priority,Date}])
//   getTicketInfo, code                 -> 1006 seal({Code,Title,State,Priority,Date,
//                                               Messages:[{Type:"Text"|"File",Content,Operator,Date}]})
//   ticketReply, request=seal({Code,Reply}) -> 216 message
//   fileToTicket, code + file ticket_file -> 217 <stored file name>
//   getTicketFile=<code>, name          -> 1012 seal(Base64 of the file's bytes)
//   closeTicket, code                   -> 218  message
//   operatorRate, request=seal({Code,Operator,Rate,Comment}) -> 219 message
//   anything unreadable, unknown, not found, or a guest changing devices/guests -> 199 message
// State: 0 open, 1 answered, 2 closed. Date: seconds. Text contents are kept as sent (the app sends
// Base64 of UTF-8 text). Operator is 0 on the user's own messages. Plain messages are Persian text.
package standin;

import caldalia.security.XCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebApi {
    /** A licence plan, as license_list shows it. */
    public static class Plan {
        final int id;
        final String name, periodText, price, description;

        public Plan(int id, String name, String periodText, String price, String description) {
            this.id = id;
            this.name = name;
            this.periodText = periodText;
            this.price = price;
            this.description = description;
        }
    }

    static class Account {
        /**
         * Each account gets its own 32-hex-character key when it is created; the key never
         * changes, even when the password does.
         */
        String name, username, mobile, password, key = hex();
        boolean admin;
        Account owner; // the account that registered this guest; null for an owner
        List<Object> permissions = new ArrayList<>();
        List<Map<String, Object>> devices = new ArrayList<>();
    }

    static class Ticket {
        Account account;
        Map<String, Object> head = new LinkedHashMap<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        Map<String, byte[]> files = new HashMap<>();
    }

    static class Req {
        Map<String, String> f = new HashMap<>();
        String fileName;
        byte[] file;
    }

    static final String SENT = "کد تایید ارسال شد.", DONE = "انجام شد.", BAD = "درخواست نامعتبر است.",
            NOT_FOUND = "یافت نشد.", WRONG_CODE = "کد تایید اشتباه است.";
    static final SecureRandom RND = new SecureRandom();

    private final int port;
    private final List<Plan> plans;
    private HttpServer server;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();          // XID -> account
    private final Map<Long, Object[]> pending = new HashMap<>();            // guest session -> {account, code}
    private final Map<String, String> recovery = new HashMap<>();           // username -> code
    private final Set<String> recovered = new HashSet<>();                  // usernames whose code was confirmed
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private long nextSession = 1, nextTicket = 1001;

    public WebApi(int port, List<Plan> plans) {
        this.port = port;
        this.plans = plans;
    }

    public WebApi start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        log("listening on http://127.0.0.1:" + getPort());
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The plans it is started with when none are given. */
    public static final List<Plan> PLANS = List.of(
            new Plan(1, "ماهانه", "یک ماه", "50000 تومان", "کنترل از راه دور<br>پشتیبانی آنلاین"),
            new Plan(2, "سالانه", "یک سال", "500000 تومان", "کنترل از راه دور<br>پشتیبانی آنلاین<br>دو ماه رایگان"));

    public static void main(String[] args) throws Exception {
        new WebApi(args.length > 0 ? Integer.parseInt(args[0]) : 8089, PLANS).start();
        Thread.currentThread().join();
    }

    /**
     * Synchronized, so requests run one at a time and the plain HashMaps and counters need no
     * other lock.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), reply;
        try {
            Req r = read(ex);
            if (path.endsWith("/auth/index.php")) reply = auth(r.f);
            else if (path.endsWith("/register/index.php")) reply = register(r.f);
            else if (path.endsWith("/user/index.php")) reply = user(r);
            else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (Exception e) {
            log("bad request to " + path + ": " + e);
            // Any thrown exception, such as a non-numeric auth_check or ticket Priority, becomes a
            // 199 reply.
            reply = json(199, 0, BAD);
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private String auth(Map<String, String> f) {
        if (f.containsKey("hi")) return json(200, 0, "hi");
        if (f.containsKey("user_auth")) {
            JSONObject o = obj(open(f.get("user_auth"), null));
            if (o == null) return json(102, 0, BAD);
            Account a = find(str(o, "Username"));
            if (a == null || !a.password.equals(str(o, "Password")))
                return json(101, 0, "نام کاربری یا کلمه عبور اشتباه است.");
            return sendLoginCode(1000, a);
        }
        if (f.containsKey("auth_check")) {
            // The pending entry is removed before the code is compared, so one wrong code spends
            // the guest session and a retry gets 104.
            Object[] p = pending.remove(Long.parseLong(f.get("auth_check")));
            if (p == null) return json(104, 0, "مهلت ورود تمام شده است، دوباره وارد شوید.");
            if (!p[1].equals(f.get("code"))) return json(103, 0, WRONG_CODE);
            Account a = (Account) p[0];
            String xid = hex();
            sessions.put(xid, a);
            Map<String, Object> profile = map("XID", xid, "Name", a.name, "Username", a.username,
                    "Mobile", a.mobile, "Password", a.key, "Admin", a.admin);
            // Sealed with the default password, because the account key is inside this payload.
            return json(1001, 0, XCipher.cipherData(JSONValue.toJSONString(map("XID", xid, "Profile", profile))));
        }
        if (f.containsKey("forgot")) {
            Account a = find(f.get("forgot"));
            if (a == null) return json(400, 0, "کاربری با این نام یافت نشد.");
            String code = code();
            // A new request replaces any earlier code and clears an earlier confirmation.
            recovery.put(f.get("forgot"), code);
            recovered.remove(f.get("forgot"));
            sms(a.mobile, code);
            return json(300, 0, SENT);
        }
        if (f.containsKey("forgot_auth")) {
            String u = f.get("forgot_auth"), c = recovery.get(u);
            if (c == null) return json(402, 0, "کد بازیابی درخواست نشده است.");
            if (!c.equals(f.get("code"))) return json(401, 0, WRONG_CODE);
            recovery.remove(u);
            recovered.add(u);
            return json(301, 0, DONE);
        }
        if (f.containsKey("reset_password")) {
            String u = f.get("reset_password");
            Account a = find(u);
            if (a == null || !recovered.contains(u)) return json(403, 0, "ابتدا کد بازیابی را تایید کنید.");
            JSONObject o = obj(open(f.get("password"), null));
            if (o == null || str(o, "Password").isEmpty() || !str(o, "Password").equals(str(o, "Confirm")))
                return json(404, 0, "کلمه عبور و تکرار آن یکسان نیست.");
            a.password = str(o, "Password");
            recovered.remove(u);
            return json(302, 0, "کلمه عبور تغییر کرد.");
        }
        return json(199, 0, BAD);
    }

    private String register(Map<String, String> f) {
        JSONObject o = obj(open(f.get("register"), null));
        if (o == null || str(o, "Name").isEmpty() || str(o, "Mobile").isEmpty() || str(o, "Password").isEmpty())
            return json(102, 0, BAD);
        // find matches usernames as well as mobiles, and a registered owner's username is its
        // mobile.
        if (find(str(o, "Mobile")) != null) return json(105, 0, "این شماره موبایل قبلا ثبت شده است.");
        Account a = new Account();
        a.name = str(o, "Name");
        a.username = a.mobile = str(o, "Mobile");
        a.password = str(o, "Password");
        a.admin = true;
        accounts.add(a);
        return sendLoginCode(1002, a);
    }

    private String user(Req r) {
        Map<String, String> f = r.f;
        // Handled before the session check, so a report needs no xid.
        if (f.containsKey("bugReport")) {
            log("bug report [" + f.get("section") + "/" + f.get("target") + "]: " + f.get("report"));
            return json(220, 0, DONE);
        }
        Account a = sessions.get(f.get("xid"));
        if (a == null) return json(100, 0, "نشست شما معتبر نیست، دوباره وارد شوید.");
        String k = a.key;
        if (f.containsKey("logout")) {
            sessions.remove(f.get("xid"));
            return json(201, 0, DONE);
        }
        if (f.containsKey("check_android")) return json(202, 0, "نسخه شما به روز است.");
        if (f.containsKey("check_license")) return json(500, 0, "شما اشتراک فعالی ندارید.");
        if (f.containsKey("update_license")) return json(501, 0, "پرداخت انجام نشد.");
        if (f.containsKey("license_list")) {
            List<Object> l = new ArrayList<>();
            for (Plan p : plans)
                l.add(map("ID", p.id, "Name", p.name, "PeriodText", p.periodText, "Price", p.price,
                        "Description", p.description));
            return sealed(1007, l, k);
        }
        if (f.containsKey("update_profile")) {
            JSONObject o = obj(open(f.get("update_profile"), k));
            if (o == null || str(o, "Name").isEmpty()) return json(199, 0, BAD);
            a.name = str(o, "Name");
            return json(203, 0, DONE);
        }
        if (f.containsKey("update_password")) {
            JSONObject o = obj(open(f.get("update_password"), k));
            if (o == null) return json(199, 0, BAD);
            if (!a.password.equals(str(o, "Old")) || str(o, "New").isEmpty() || !str(o, "New").equals(str(o, "Confirm")))
                return json(205, 0, "کلمه عبور فعلی اشتباه است یا کلمه عبور جدید با تکرار آن یکسان نیست.");
            a.password = str(o, "New");
            return json(204, 0, "کلمه عبور تغییر کرد.");
        }
        if (f.containsKey("eq_check"))
            return device(f.get("eq_check")) != null ? json(207, 0, "این دستگاه قبلا ثبت شده است.")
                    : json(206, 0, "دستگاه قابل ثبت است.");
        if (f.containsKey("eq_list")) {
            if (a.owner == null) return sealed(1003, a.devices, k);
            List<Object> l = new ArrayList<>();
            // Only the owner's devices whose Serial string equals an entry of the guest's
            // permissions are listed.
            for (Map<String, Object> d : a.owner.devices) if (a.permissions.contains(d.get("Serial"))) l.add(d);
            return sealed(1003, l, k);
        }
        if (f.containsKey("guest_list")) {
            List<Object> l = new ArrayList<>();
            // For a guest this list is always empty, since a guest can never register guests and
            // so owns none.
            for (Account g : accounts)
                if (g.owner == a)
                    l.add(map("Name", g.name, "Username", g.username, "Mobile", g.mobile, "Permissions", g.permissions));
            return sealed(1004, l, k);
        }
        if (f.containsKey("getTickets")) {
            List<Object> l = new ArrayList<>();
            for (Ticket t : tickets.values()) if (t.account == a) l.add(t.head);
            return sealed(1005, l, k);
        }
        if (f.containsKey("getTicketInfo")) {
            Ticket t = ticket(a, f.get("code"));
            if (t == null) return json(199, 0, NOT_FOUND);
            // A copy, so adding Messages never touches the stored head that getTickets lists.
            Map<String, Object> m = new LinkedHashMap<>(t.head);
            m.put("Messages", t.messages);
            return sealed(1006, m, k);
        }
        if (f.containsKey("getTicketFile")) {
            Ticket t = ticket(a, f.get("getTicketFile"));
            byte[] b = t == null ? null : t.files.get(f.get("name"));
            if (b == null) return json(199, 0, NOT_FOUND);
            return json(1012, 0, XCipher.cipherData(Base64.getEncoder().encodeToString(b), k));
        }
        if (f.containsKey("closeTicket")) {
            Ticket t = ticket(a, f.get("code"));
            if (t == null) return json(199, 0, NOT_FOUND);
            // Nothing here sets State 1, so a ticket stays at 0 until it is closed.
            t.head.put("State", 2);
            return json(218, 0, DONE);
        }
        if (f.containsKey("fileToTicket")) {
            Ticket t = ticket(a, f.get("code"));
            if (t == null || r.file == null) return json(199, 0, NOT_FOUND);
            addFile(t, r);
            return json(217, 0, r.fileName);
        }
        if (f.containsKey("add_ticket")) {
            JSONObject o = obj(open(f.get("add_ticket"), k));
            if (o == null) return json(199, 0, BAD);
            Ticket t = new Ticket();
            t.account = a;
            String code = String.valueOf(nextTicket++);
            // Priority must read as a whole number; otherwise parseLong throws and the request
            // gets 199, though the ticket code has already been used up.
            t.head.putAll(map("Code", code, "Title", str(o, "Title"), "State", 0,
                    "Priority", Long.parseLong(str(o, "Priority")), "Date", now()));
            t.messages.add(map("Type", "Text", "Content", str(o, "Content"), "Operator", 0, "Date", now()));
            if (r.file != null) addFile(t, r);
            tickets.put(code, t);
            return json(215, 0, code);
        }
        if (f.containsKey("ticketReply") || f.containsKey("operatorRate")) {
            JSONObject o = obj(open(f.get("request"), k));
            Ticket t = o == null ? null : ticket(a, str(o, "Code"));
            if (t == null) return json(199, 0, NOT_FOUND);
            // A rating is answered once the ticket is found, but nothing of it is kept, even on a
            // closed ticket.
            if (f.containsKey("operatorRate")) return json(219, 0, DONE);
            // State was stored as Integer 2, which equals the autoboxed 2 here.
            if (Objects.equals(t.head.get("State"), 2)) return json(199, 0, "این تیکت بسته شده است.");
            t.messages.add(map("Type", "Text", "Content", str(o, "Reply"), "Operator", 0, "Date", now()));
            return json(216, 0, DONE);
        }
        // The rest change devices or guests, which only an owner may do.
        if (a.owner != null) return json(199, 0, "فقط صاحب حساب می تواند این کار را انجام دهد.");
        if (f.containsKey("eq_sign") || f.containsKey("eq_update")) {
            boolean sign = f.containsKey("eq_sign");
            JSONObject o = obj(open(f.get(sign ? "eq_sign" : "eq_update"), k));
            if (o == null || str(o, "Serial").isEmpty()) return json(199, 0, BAD);
            Map<String, Object> d = device(str(o, "Serial"));
            if (sign && d != null) return json(207, 0, "این دستگاه قبلا ثبت شده است.");
            if (!sign && (d == null || !a.devices.contains(d))) return json(199, 0, NOT_FOUND);
            if (sign) a.devices.add(d = new LinkedHashMap<>());
            for (String key : new String[] {"Serial", "Title", "IP", "Chanels", "Mobile", "Gate"}) d.put(key, str(o, key));
            // Safe is true only for a JSON true; the other fields are kept as strings, and missing
            // ones as "".
            d.put("Safe", Boolean.TRUE.equals(o.get("Safe")));
            d.put("Key", str(o, "Key"));
            // Only a new sign adds Type, Name, Build and MAC; an update leaves them as they are,
            // and an unknown serial adds nothing.
            if (sign) d.putAll(Devices.identity(str(o, "Serial")));
            return json(sign ? 208 : 209, 0, DONE);
        }
        if (f.containsKey("eq_unsign")) {
            String serial = open(f.get("eq_unsign"), k);
            // A payload that does not open gives null, which matches no Serial, so the reply is
            // 199.
            return a.devices.removeIf(d -> d.get("Serial").equals(serial)) ? json(210, 0, DONE) : json(199, 0, NOT_FOUND);
        }
        if (f.containsKey("guest_register")) {
            JSONObject o = obj(open(f.get("guest_register"), k));
            if (o == null || str(o, "Username").isEmpty() || str(o, "Password").isEmpty()) return json(199, 0, BAD);
            if (find(str(o, "Username")) != null || find(str(o, "Mobile")) != null)
                return json(212, 0, "این نام کاربری یا شماره موبایل قبلا ثبت شده است.");
            Account g = new Account();
            g.name = str(o, "Name");
            g.username = str(o, "Username");
            g.mobile = str(o, "Mobile");
            g.password = str(o, "Password");
            g.owner = a;
            if (o.get("Equipments") instanceof List) g.permissions.addAll((List<?>) o.get("Equipments"));
            accounts.add(g);
            return json(211, 0, DONE);
        }
        if (f.containsKey("guest_update")) {
            JSONObject o = obj(open(f.get("guest_update"), k));
            Account g = o == null ? null : guest(a, str(o, "Guest"));
            if (g == null) return json(199, 0, NOT_FOUND);
            if (!str(o, "Name").isEmpty()) g.name = str(o, "Name");
            // Permissions are replaced whole, so leaving them out of the request clears them all.
            g.permissions.clear();
            if (o.get("Permissions") instanceof List) g.permissions.addAll((List<?>) o.get("Permissions"));
            return json(213, 0, DONE);
        }
        if (f.containsKey("guest_delete")) {
            Account g = guest(a, f.get("guest_delete"));
            if (g == null) return json(199, 0, NOT_FOUND);
            accounts.remove(g);
            sessions.values().removeIf(s -> s == g);
            return json(214, 0, DONE);
        }
        return json(199, 0, BAD);
    }

    private String sendLoginCode(long id, Account a) {
        String code = code();
        long session = nextSession++;
        pending.put(session, new Object[] {a, code});
        sms(a.mobile, code);
        return json(id, session, SENT);
    }

    private Account find(String username) {
        for (Account a : accounts) if (a.username.equals(username) || a.mobile.equals(username)) return a;
        return null;
    }

    private Account guest(Account owner, String id) {
        for (Account g : accounts) if (g.owner == owner && (g.mobile.equals(id) || g.username.equals(id))) return g;
        return null;
    }

    private Map<String, Object> device(String serial) {
        for (Account a : accounts) for (Map<String, Object> d : a.devices) if (d.get("Serial").equals(serial)) return d;
        return null;
    }

    private Ticket ticket(Account a, String code) {
        Ticket t = tickets.get(code);
        return t != null && t.account == a ? t : null;
    }

    private static void addFile(Ticket t, Req r) {
        t.files.put(r.fileName, r.file);
        t.messages.add(map("Type", "File", "Content", r.fileName, "Operator", 0, "Date", now()));
    }

    // ---- the wire: form or multipart in, {"ID","Session","Result"} out ----

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            // ISO-8859-1 maps each byte to one char and back, so file bytes survive; text fields
            // are re-read as UTF-8 below.
            String raw = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
            // The piece before the first boundary and the closing "--" piece have no blank line,
            // so they are skipped.
            for (String part : raw.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher n = name.matcher(head), fn = file.matcher(head);
                if (!n.find()) continue;
                // Only one file is kept: a later file part replaces an earlier one.
                if (fn.find()) {
                    r.fileName = fn.group(1);
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    r.f.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int e = pair.indexOf('=');
                // Pairs with no '=' or an empty name are dropped, and a repeated name keeps its
                // last value.
                if (e > 0) r.f.put(URLDecoder.decode(pair.substring(0, e), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static String json(long id, long session, String result) {
        return JSONValue.toJSONString(map("ID", id, "Session", session, "Result", result));
    }

    private static String sealed(long id, Object value, String key) {
        return json(id, 0, XCipher.cipherData(JSONValue.toJSONString(value), key));
    }

    /** Opens a sealed field with the key (the default password when null); null if it does not open. */
    private static String open(String sealed, String key) {
        try {
            String s = key == null ? XCipher.decipherData(sealed) : XCipher.decipherData(sealed, key);
            // An empty plaintext counts as not opened, the same as a thrown error.
            return s.isEmpty() ? null : s;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject obj(String s) {
        try {
            return s == null ? null : (JSONObject) new JSONParser().parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    private static String str(JSONObject o, String key) {
        Object v = o.get(key);
        // A missing key gives "", and a number gives its text; for example, 2 gives "2".
        return v == null ? "" : v.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String hex() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String code() {
        return String.valueOf(10000 + RND.nextInt(90000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void sms(String mobile, String code) {
        log("SMS to " + mobile + ": code " + code);
    }

    private static void log(String s) {
        System.out.println("[web-api] " + s);
    }
}
