/*
 * Runs XCloud.startConnection on its own thread, so a blocking connect does not hold up the
 * caller.
 */
package tau.welsarix.network;

public class XAsyncConnector extends Thread {

    private XCloud cloud_object = null;

    public XAsyncConnector (XCloud CloudObject) {
        this.cloud_object = CloudObject;
    }

    @Override
    public void run() {
        this.cloud_object.startConnection();
    }
}
