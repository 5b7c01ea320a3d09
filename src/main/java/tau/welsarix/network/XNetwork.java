/*
 * Exposes an MQTT-over-TLS connection to a B4A program as the TauNetwork object and hands its
 * network calls to one XCloud instance. Initialize creates that instance and wires its connection
 * and message callbacks to B4A events raised on the Callback object, so connection state arrives
 * as a boolean and messages arrive as topic and text. Initialize must run before any method other
 * than isInitialized, because the others use the XCloud it creates.
 */
package tau.welsarix.network;

import anywheresoftware.b4a.BA;

@BA.ShortName("TauNetwork")
@BA.Version(0.18f)
public class XNetwork {

    //Private variables
    private XCloud cloud_object = null;
    private boolean inited = false;
    private Object cb = null;
    private BA ba;

    public XNetwork() {
    }

    /**
     * Event names are the lower-cased Event prefix plus "_connection" (true on connect, false on
     * failure or loss) or "_dataarrived", so Event "Mqtt" gives mqtt_connection and
     * mqtt_dataarrived. Credentials and certificates are set afterwards through setCredential and
     * setCertificate, before startCloud.
     */
    public void Initialize(final BA ba, final Object Callback, final String Event, String ServerName, int Port, String ClientName, boolean CleanSession) {
        this.cloud_object = new XCloud(ServerName,Port,ClientName,CleanSession);
        this.cloud_object.setConnHandler(new XConnection() {
            @Override
            public void connected() {
                ba.raiseEvent(Callback, Event.toLowerCase() + "_connection", true);
            }
            @Override
            public void disconnected() {
                ba.raiseEvent(Callback, Event.toLowerCase() + "_connection", false);
            }
        });
        this.cloud_object.setMessageHandler(new XReceiver() {
            @Override
            public void received(String Topic, String Data) {
                ba.raiseEvent(Callback, Event.toLowerCase() + "_dataarrived", Topic, Data);
            }
        });
        this.inited = true;
    }

    /**
     * Tells only whether Initialize ran, not whether the broker is connected; Connected reports
     * that.
     */
    public boolean isInitialized() {
        return this.inited;
    }

    public void setCredential(String Username, String Password) {
        this.cloud_object.setUserPass(Username, Password);
    }

    public void setCertificate(byte[] CA, byte[] Cert, byte[] PrivKey){
        this.cloud_object.setTLS(CA,Cert,PrivKey);
    }

    public boolean startCloud() {
        return this.cloud_object.startConnection();
    }

    /**
     * Returns at once; the outcome arrives only through the _connection event.
     */
    public void asyncStart() {
        XAsyncConnector runner = new XAsyncConnector(this.cloud_object);
        runner.start();
    }

    public boolean stopCloud() {
        return this.cloud_object.stopConnection();
    }

    public void asyncStop() {
        XAsyncDisconnector runner = new XAsyncDisconnector(this.cloud_object);
        runner.start();
    }

    public boolean Publish(String Topic,String Data) {
        return this.cloud_object.publish(Topic,Data);
    }

    public void AsyncPublish(String Topic,String Data) {
        XAsyncSender runner = new XAsyncSender(this.cloud_object,Topic,Data);
        runner.start();
    }

    public boolean Publish2(String Topic,String Data,int QoS) {
        return this.cloud_object.publish(Topic,Data,QoS);
    }

    public boolean Publish3(String Topic,String Data,boolean Retained) {
        return this.cloud_object.publish(Topic,Data,Retained);
    }

    /**
     * XCloud takes Retained before QoS, hence the swapped argument order.
     */
    public boolean Publish4(String Topic,String Data,int QoS,boolean Retained) {
        return this.cloud_object.publish(Topic,Data,Retained,QoS);
    }

    public boolean Subscribe(String Topic) {
        return this.cloud_object.subscribe(Topic);
    }

    public boolean Subscribe2(String Topic,int QoS) {
        return this.cloud_object.subscribe(Topic,QoS);
    }

    public boolean Unsubscribe(String Topic) {
        return this.cloud_object.unsubscribe(Topic);
    }

    public boolean Connected() {
        return this.cloud_object.connected();
    }
}
