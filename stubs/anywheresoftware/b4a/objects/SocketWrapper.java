package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A Network library's socket types (outside code); only UDP is used here. */
public class SocketWrapper {
    /**
     * A real DatagramSocket. A receiving thread raises "<event>_packetarrived(UDPPacket)" on the
     * main thread for each packet; Send goes out on a sending thread (errors are logged).
     */
    public static class UDPSocket extends AbsObjectWrapper<DatagramSocket> {
        private static final ExecutorService sender = Executors.newSingleThreadExecutor();

        /** Binds port (0: any free port); packets up to receiveBufferSize bytes are received. */
        public void Initialize(BA ba, String eventName, int port, int receiveBufferSize) throws SocketException {
            DatagramSocket socket = new DatagramSocket(port);
            setObject(socket);
            String event = eventName.toLowerCase(BA.cul) + "_packetarrived";
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    DatagramPacket p = new DatagramPacket(new byte[receiveBufferSize], receiveBufferSize);
                    try {
                        socket.receive(p);
                    } catch (IOException e) {
                        break;
                    }
                    UDPPacket packet = new UDPPacket();
                    packet.setObject(p);
                    ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[]{packet});
                }
            }, "UDPSocket " + port);
            t.setDaemon(true);
            t.start();
        }

        public void Send(UDPPacket packet) {
            DatagramSocket socket = getObject();
            DatagramPacket p = packet.getObject();
            sender.execute(() -> {
                try {
                    socket.send(p);
                } catch (IOException e) {
                    BA.LogInfo("UDP send failed: " + e);
                }
            });
        }

        public void Close() {
            if (IsInitialized()) getObject().close();
        }

        /** One datagram: the bytes to send and where to, or the bytes received. */
        public static class UDPPacket extends AbsObjectWrapper<DatagramPacket> {
            public void Initialize(byte[] data, String host, int port) throws IOException {
                setObject(new DatagramPacket(Arrays.copyOf(data, data.length), data.length, InetAddress.getByName(host), port));
            }

            public byte[] getData() {
                return getObject().getData();
            }

            public int getOffset() {
                return getObject().getOffset();
            }

            public int getLength() {
                return getObject().getLength();
            }
        }
    }
}
