// Stand-in for the devices the app controls (outside hardware): shutter/motor controllers (SID,
// TUB), EHS security panels (EHS) and wireless remotes (WREM). Each device listens on UDP port 1010
// at its own address on this machine (any of 127.0.0.0/8), keeps its state and answers the app's
// commands in the message forms the app's own parsers read. Every message a device sends is
// "<serial>:<body>": the text before the first ':' names the device (guardcontroller._parsemessage
// and wizardcommunication drop it; the app's starter routes by it). A reply goes to the address
// the command came from; a device's own events go to every address that has sent it a command.
// The vendor's server knows the devices it made: identity(serial) is what the web-API stand-in
// adds to a device record (Type, Name, Build, MAC) when a device is signed (the devices made in
// its process, and always the defaults that main starts).
//
// command (packet text; a leading "<id>:" is dropped; hex sealed by xcipher with the device's key
// is opened when the device has one)  -> reply body
// SID, TUB
//   UP | DOWN                 -> UP | DOWN   (moves; a whole travel takes 20 s; at the end it stops
//                                             and sends STOP)
//   STOP                      -> STOP
//   SYS_ST                    -> Success     (the travel time becomes this run's time so far)
// EHS
//   start | stop              -> PROTECTED | UNPROTECTED   (stop also calms the zones)
//   siren1 siren0 ding1 ding0 out11 out10 out21 out20 -> the same word (the output's new state)
//   siren|N ding|N out1|N out2|N -> Success  (the output pulses for N ms)
//   events: ID<zone> Danger (an attack, on an armed panel), ID<zone> Critical (an emergency),
//   PWR OFF | PWR ON, BATT=<state>-<volts> (NC, CHARGED, IDLE, SLEEP, CHARGING or DAMAGED)
// every kind
//   ??                        -> <Type>
//   SYS_RADMIN                -> SYS_RADMIN|name=..\nusername=..\npassword=..\nweb=1\nrf=0  (xuiassets._parseadminconf)
//   SYS_RNET                  -> SYS_RNET|radio=..\ncloud=.. (18 lines, short keys)    (xuiassets._parsenetworkconf)
//   SYS_RSERVERS              -> SYS_RSERVERS|<an allowed server address a line>
//   SYS_RNODES                -> SYS_RNODES|state=..\ninit=..\nap=..\nst=..             (xuiassets._parsenodeconf)
//   SYS_RRF                   -> SYS_RRF|up=..\ndown=..\nstop=..
//   SYS_RMAC                  -> SYS_RMAC|state=..\nmac1=..\nmac2=..\nmac3=..           (xuiassets._parsemactableconf)
//   SYS_UPGRADE               -> SYS_UPGRADE|Success
//   SYS_REBOOT                -> Success
//   SYS_W<name>|<config>      -> Success (kept, its CRLF line ends as \n: it is what SYS_R<name> answers,
//                                e.g. SYS_WADMIN -> SYS_RADMIN, SYS_WNET -> SYS_RNET)
//   (the add-device wizard's setup messages, wizardcommunication, are ??, SYS_WADMIN, SYS_WNET,
//    SYS_WMODEM, SYS_WI and SYS_REBOOT: each is answered above)
// EHS: SYS_RADMIN also has mobile= and broadcast=, SYS_RUSER the users (empty at first)
//      (xuiassets._parseehsadminconf, _parseuserwidgets); WREM: SYS_RI the remote codes (empty at first)
//      (xuiassets._loadremotecodes)
//   anything else             -> failed
// Alone: java -cp <classes> standin.Devices, then one command a line on its input:
//   attack SERIAL ZONE | emergency SERIAL ZONE | event SERIAL BODY | list | quit
package standin;

import com.welsarix.trs.xcipher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Devices {
    public static final int PORT = 1010;
    /**
     * This map is static, so every Devices object writes here. A later add with the same serial
     * replaces the earlier record, and identity answers without start() being called.
     */
    private static final Map<String, Map<String, Object>> MADE = new ConcurrentHashMap<>();
    static {
        // This only fills MADE: the Devices it builds is dropped without binding any socket.
        defaults(); // known to the vendor's server even when they run in another process
    }

    /** One device: what it is and the state it keeps. */
    public static class Device {
        public final String type, serial, ip, name, build, mac;
        public String key = "";
        // SID, TUB: "UP", "DOWN" or "STOP"; position 0 (down) to 100 (up); travel in ms
        public String motor = "STOP";
        double position = 0, travel = 20000;
        long runStart;
        ScheduledFuture<?> endOfTravel;
        // EHS: armed, the outputs, each zone's state ("Normal", "Danger" or "Critical")
        public boolean armed;
        public final Map<String, Boolean> outputs = new LinkedHashMap<>();
        public final String[] zones = {"Normal", "Normal", "Normal", "Normal"};
        // every kind: the configs it answers with (by read command) and what it was sent
        public final Map<String, String> configs = new LinkedHashMap<>();
        public final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
        final Set<SocketAddress> clients = new LinkedHashSet<>();
        DatagramSocket socket;

        Device(String type, String serial, String ip) {
            this.type = type;
            this.serial = serial;
            this.ip = ip;
            name = "TRS-" + type;
            // Build and MAC come from the serial's last four characters: for ...0021 the build
            // ends in .0021 and the MAC in 00:21. A serial shorter than four characters throws
            // here.
            build = "2023.11." + serial.substring(serial.length() - 4);
            String t = serial.substring(serial.length() - 4);
            mac = "24:0A:C4:00:" + t.substring(0, 2) + ":" + t.substring(2);
            for (String o : new String[] {"siren", "ding", "out1", "out2"}) outputs.put(o, false);
            configs.put("SYS_RADMIN", "name=" + name + "\nusername=admin\npassword=admin\nweb=1\nrf=0");
            configs.put("SYS_RNET", "radio=3\ncloud=1\nmax=4\nhidden=0\nchannel=6\nap_ssid=" + name + "-" + t
                    + "\nap_pass=12345678\nap_ip=10.10.10.1\nap_netmask=255.255.255.0\nap_addr=1\nsta_ssid=Home"
                    + "\nsta_pass=home1234\nsta_ip=" + ip + "\nsta_netmask=255.0.0.0\nsta_gate=127.0.0.1\nsta_addr=1"
                    + "\ndns1=127.0.0.1\ndns2=127.0.0.1");
            configs.put("SYS_RSERVERS", "127.0.0.1");
            configs.put("SYS_RNODES", "state=1\ninit=1\nap=10.10.10.1\nst=" + ip);
            configs.put("SYS_RRF", "up=A1B2C3\ndown=A1B2C4\nstop=A1B2C5");
            configs.put("SYS_RMAC", "state=0\nmac1=00:00:00:00:00:00\nmac2=00:00:00:00:00:00\nmac3=00:00:00:00:00:00");
            // a panel's admin has a mobile and a broadcast switch (xuiassets._parseehsadminconf); its users
            // and a remote's codes are empty until the app writes them
            if (type.equals("EHS")) {
                configs.put("SYS_RADMIN", "name=" + name + "\nmobile=+989121112233\nusername=admin\npassword=admin\nweb=1\nbroadcast=0");
                configs.put("SYS_RUSER", "");
            }
            if (type.equals("WREM")) configs.put("SYS_RI", "");
        }

        /** The motor's position now, 0 (down) to 100 (up). */
        public synchronized double position() {
            // Example: with travel 20000, 5000 ms after an UP from 30 this gives 30 + 25 = 55; the
            // result is clamped to 0..100.
            double moved = (System.currentTimeMillis() - runStart) * 100 / travel;
            if (motor.equals("UP")) return Math.min(100, position + moved);
            if (motor.equals("DOWN")) return Math.max(0, position - moved);
            return position;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "devices timer");
        t.setDaemon(true);
        return t;
    });

    /** A device of that type (SID, TUB, EHS or WREM) at that address; started by start(). */
    public Device add(String type, String serial, String ip) {
        Device d = new Device(type, serial, ip);
        devices.put(serial, d);
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("Type", d.type);
        id.put("Name", d.name);
        id.put("Build", d.build);
        id.put("MAC", d.mac);
        MADE.put(serial, id);
        return d;
    }

    /** What the vendor's server knows of a device it made (Type, Name, Build, MAC); empty when unknown. */
    public static Map<String, Object> identity(String serial) {
        Map<String, Object> id = MADE.get(serial);
        return id == null ? new LinkedHashMap<>() : new LinkedHashMap<>(id);
    }

    public Device get(String serial) {
        return devices.get(serial);
    }

    public List<Device> list() {
        return new ArrayList<>(devices.values());
    }

    public Devices start() throws IOException {
        for (Device d : devices.values()) {
            d.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(d.ip), PORT));
            Thread t = new Thread(() -> listen(d), "device " + d.serial);
            t.setDaemon(true);
            t.start();
            log(d.type + " " + d.serial + " on " + d.ip + ":" + PORT);
        }
        return this;
    }

    public void stop() {
        for (Device d : devices.values()) if (d.socket != null) d.socket.close();
        timer.shutdownNow();
    }

    /** An attack on a zone (1 to 4): an armed panel reports it. */
    public void attack(String serial, int zone) {
        Device d = devices.get(serial);
        synchronized (d) {
            // An unarmed panel neither changes the zone nor sends anything. A serial that was
            // never added throws, and on an armed panel a zone outside 1 to 4 also throws.
            if (!d.armed) return;
            d.zones[zone - 1] = "Danger";
        }
        event(serial, "ID" + zone + " Danger");
    }

    /** An emergency on a zone (1 to 4), armed or not. */
    public void emergency(String serial, int zone) {
        Device d = devices.get(serial);
        synchronized (d) {
            d.zones[zone - 1] = "Critical";
        }
        event(serial, "ID" + zone + " Critical");
    }

    /** Sends the body to every address that has commanded the device. */
    public void event(String serial, String body) {
        Device d = devices.get(serial);
        List<SocketAddress> to;
        synchronized (d) {
            to = new ArrayList<>(d.clients);
        }
        for (SocketAddress a : to) send(d, a, body);
    }

    private void listen(Device d) {
        byte[] buf = new byte[8192];
        while (!d.socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                d.socket.receive(p);
            } catch (IOException e) {
                return;
            }
            String text = new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8);
            String reply;
            synchronized (d) {
                // Every sender becomes an event target here, and none is ever removed.
                d.clients.add(p.getSocketAddress());
                reply = handle(d, open(d, text));
            }
            send(d, p.getSocketAddress(), reply);
        }
    }

    /** The command in plain text: a leading "<id>:" is dropped, a sealed one opened with the key. */
    private static String open(Device d, String text) {
        // SYS_ commands keep their colons, so configs such as MAC tables survive; "5:UP" becomes
        // "UP". Only uppercase hex in groups of four is taken as sealed, and only once a key is
        // set.
        if (text.contains(":") && !text.startsWith("SYS_")) text = text.substring(text.indexOf(':') + 1);
        if (!d.key.isEmpty() && text.matches("([0-9A-F]{4})+")) text = xcipher.easy_decipher(text, d.key);
        return text;
    }

    private String handle(Device d, String cmd) {
        d.received.add(cmd);
        log(d.serial + " <- " + cmd);
        if (cmd.equals("??")) return d.type;
        if (cmd.equals("SYS_UPGRADE")) return "SYS_UPGRADE|Success";
        if (cmd.equals("SYS_REBOOT")) return "Success";
        if (d.configs.containsKey(cmd)) return cmd + "|" + d.configs.get(cmd);
        if (cmd.startsWith("SYS_W") && cmd.contains("|")) {
            String name = cmd.substring(0, cmd.indexOf('|')), config = cmd.substring(cmd.indexOf('|') + 1);
            d.configs.put("SYS_R" + name.substring(5), config.replace("\r\n", "\n"));
            return "Success";
        }
        if (d.type.equals("SID") || d.type.equals("TUB")) {
            if (cmd.equals("UP") || cmd.equals("DOWN") || cmd.equals("STOP")) return move(d, cmd);
            if (cmd.equals("SYS_ST")) {
                // A stopped motor keeps its travel. Otherwise, for example, a SYS_ST 12000 ms
                // after a move sets travel to 12000, and never below 1000.
                if (!d.motor.equals("STOP")) d.travel = Math.max(1000, System.currentTimeMillis() - d.runStart);
                return "Success";
            }
        }
        if (d.type.equals("EHS")) {
            if (cmd.equals("start")) {
                d.armed = true;
                return "PROTECTED";
            }
            if (cmd.equals("stop")) {
                d.armed = false;
                java.util.Arrays.fill(d.zones, "Normal");
                return "UNPROTECTED";
            }
            // "siren1" strips to "siren" and sets that output on. A bare "siren" equals its
            // stripped form and falls through to failed. A pulse such as "siren|500" answers
            // Success without changing the output.
            String out = cmd.replaceAll("[01]$", "");
            if (d.outputs.containsKey(out) && !out.equals(cmd)) {
                d.outputs.put(out, cmd.endsWith("1"));
                return cmd;
            }
            if (cmd.contains("|") && d.outputs.containsKey(cmd.substring(0, cmd.indexOf('|')))) return "Success";
        }
        return "failed";
    }

    private String move(Device d, String cmd) {
        // Freezes the position reached so far before the new run starts; for example, DOWN at 40
        // with travel 20000 ends 8000 ms later. STOP schedules nothing and sends no event.
        d.position = d.position();
        d.runStart = System.currentTimeMillis();
        d.motor = cmd;
        if (d.endOfTravel != null) d.endOfTravel.cancel(false);
        if (!cmd.equals("STOP")) {
            double left = cmd.equals("UP") ? 100 - d.position : d.position;
            d.endOfTravel = timer.schedule(() -> {
                synchronized (d) {
                    d.position = cmd.equals("UP") ? 100 : 0;
                    d.motor = "STOP";
                }
                event(d.serial, "STOP");
            }, (long) (left * d.travel / 100), TimeUnit.MILLISECONDS);
        }
        return cmd;
    }

    private static void send(Device d, SocketAddress to, String body) {
        byte[] b = (d.serial + ":" + body).getBytes(StandardCharsets.UTF_8);
        try {
            d.socket.send(new DatagramPacket(b, b.length, to));
            log(d.serial + " -> " + body.replace("\n", "\\n"));
        } catch (IOException e) {
            log(d.serial + " could not send to " + to + ": " + e);
        }
    }

    private static void log(String s) {
        System.out.println("[devices] " + s);
    }

    /** A motor of each kind, a panel and a remote on 127.0.0.2 to 127.0.0.5. */
    public static Devices defaults() {
        Devices d = new Devices();
        d.add("SID", "10250600000000010021", "127.0.0.2");
        d.add("TUB", "10250600000000010031", "127.0.0.3");
        d.add("EHS", "10250600000000010041", "127.0.0.4");
        d.add("WREM", "10250600000000010051", "127.0.0.5");
        return d;
    }

    public static void main(String[] args) throws Exception {
        Devices devices = defaults().start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] c = line.trim().split(" ", 3);
            if (c[0].equals("quit")) break;
            if (c[0].equals("list"))
                for (Device d : devices.list()) log(d.type + " " + d.serial + " " + d.ip + " motor=" + d.motor + " armed=" + d.armed);
            if (c[0].equals("attack")) devices.attack(c[1], Integer.parseInt(c[2]));
            if (c[0].equals("emergency")) devices.emergency(c[1], Integer.parseInt(c[2]));
            if (c[0].equals("event")) devices.event(c[1], c[2]);
        }
        devices.stop();
    }
}
