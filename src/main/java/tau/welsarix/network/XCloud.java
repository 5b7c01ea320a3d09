package tau.welsarix.network;

import anywheresoftware.b4a.BA;

import javax.net.ssl.SSLContext;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class XCloud {

    //Variables for connection
    private MqttConnectOptions connection_options = null;
    /**
     * Created with MemoryPersistence, so in-flight QoS 1 and 2 state lives only in memory for the
     * life of this object.
     */
    private MqttClient mqtt_client = null;

    // A handler for the connection
    private XConnection conn_event = null;
    private XReceiver data_receiver = null;

    //Without credentials
    public XCloud(String IP,int Port,String ClientName,boolean NewSession) {
        try {
            this.mqtt_client = new MqttClient("ssl://"+IP+":"+Port, ClientName, new MemoryPersistence());
            this.connection_options = new MqttConnectOptions();
            this.connection_options.setCleanSession(NewSession);
            this.connection_options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            this.initEvents();
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
        }
    }

    //With user name and password
    public XCloud(String IP,int Port,String ClientName,boolean NewSession,String UserName,String Password) {
        try {
            String mqtt_url = "ssl://"+IP+":"+Port;
            BA.Log(mqtt_url);
            this.mqtt_client = new MqttClient(mqtt_url, ClientName, new MemoryPersistence());
            this.connection_options = new MqttConnectOptions();
            this.connection_options.setCleanSession(NewSession);
            this.connection_options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            this.connection_options.setUserName(UserName);
            this.connection_options.setPassword(Password.toCharArray());
            this.initEvents();
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
        }
    }

    private void initEvents() {
        try {
            //Events
            this.mqtt_client.setCallback(new MqttCallback() {
                // A dropped link is reported through the same disconnected() call used for a
                // failed connect or a normal stop.
                @Override public void connectionLost(final Throwable cause) {
                    if (conn_event != null) {
                        conn_event.disconnected();
                    }
                }

                // The payload bytes are turned into a String with the platform default charset
                // before being handed over with the topic.
                @Override public void messageArrived(final String topic, final MqttMessage message) throws Exception {
                    if (data_receiver != null) {
                        data_receiver.received(topic, new String(message.getPayload()));
                    }
                }
                // Delivery acknowledgements are not forwarded.
                @Override public void deliveryComplete(final IMqttDeliveryToken token) {}
            });
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
        }
    }

    public void setConnHandler(XConnection Conn) {
        this.conn_event = Conn;
    }

    public void setMessageHandler(XReceiver Receiver) {
        this.data_receiver = Receiver;
    }

    /**
     * Only changes the stored options; a link that is already open keeps its original credentials
     * until startConnection runs again.
     */
    public boolean setUserPass(String UserName,String Password) {
        try {
            this.connection_options.setUserName(UserName);
            this.connection_options.setPassword(Password.toCharArray());
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }
    /**
     * XSocket builds a TLS 1.2 context that trusts only the given CA and presents the client
     * certificate with its RSA PKCS#8 private key. A parse or key failure lands in the catch and
     * leaves the earlier socket factory in place.
     */
    public boolean setTLS(byte[] CACert,byte[] Cert,byte[] PrivKey) {
        try {
            SSLContext mqtt_ssl = XSocket.getSSLSocket(CACert,Cert,PrivKey);

            this.connection_options.setSocketFactory(mqtt_ssl.getSocketFactory());
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * Blocks until the broker accepts or refuses the connect. On success the handler gets
     * connected(), and on any failure it gets disconnected(), so listeners see a failed attempt
     * the same way as a lost link.
     */
    public boolean startConnection() {
        try {
            this.mqtt_client.connect(this.connection_options);

            if (this.conn_event != null) {
                this.conn_event.connected();
            }
            return true;
        } catch (Exception ex) {
            if (this.conn_event != null) {
                this.conn_event.disconnected();
            }
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * disconnected() is sent only after a disconnect that succeeds; if disconnect throws,
     * listeners are not told.
     */
    public boolean stopConnection() {
        try {
            this.mqtt_client.disconnect();
            if (this.conn_event != null) {
                this.conn_event.disconnected();
            }
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * With no level given, Paho subscribes at QoS 1.
     */
    public boolean subscribe(String Topic) {
        try {
            this.mqtt_client.subscribe(Topic);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    public boolean subscribe(String Topic,int QoS) {
        try {
            this.mqtt_client.subscribe(Topic, QoS);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    public boolean unsubscribe(String Topic) {
        try {
            this.mqtt_client.unsubscribe(Topic);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * The text is sent as UTF-8 bytes; with no QoS or retain flag set, the MqttMessage defaults
     * apply (QoS 1, not retained).
     */
    public boolean publish(String Topic,String Message) {
        try {
            MqttMessage msg = new MqttMessage(Message.getBytes("UTF-8"));
            this.mqtt_client.publish(Topic,msg);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    public boolean publish(String Topic,String Message,int QoS) {
        try {
            MqttMessage msg = new MqttMessage(Message.getBytes("UTF-8"));
            msg.setQos(QoS);
            this.mqtt_client.publish(Topic,msg);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    public boolean publish(String Topic,String Message,boolean Retain) {
        try {
            MqttMessage msg = new MqttMessage(Message.getBytes("UTF-8"));
            msg.setRetained(Retain);
            this.mqtt_client.publish(Topic,msg);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * Both retain and QoS go on the one message; a QoS other than 0, 1 or 2 makes setQos throw,
     * which ends up as false here.
     */
    public boolean publish(String Topic,String Message,boolean Retain,int QoS) {
        try {
            MqttMessage msg = new MqttMessage(Message.getBytes("UTF-8"));
            msg.setRetained(Retain);
            msg.setQos(QoS);
            this.mqtt_client.publish(Topic,msg);
            return true;
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }

    /**
     * Reports the client's live state, not the result of the last startConnection call.
     */
    public boolean connected() {
        try {
            return this.mqtt_client.isConnected();
        } catch (Exception ex) {
            BA.Log(ex.getMessage());
            return false;
        }
    }
}
