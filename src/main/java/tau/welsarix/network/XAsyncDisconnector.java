/*
 * Runs XCloud.stopConnection on its own thread, so the caller does not wait for the disconnect.
 */
package tau.welsarix.network;

public class XAsyncDisconnector extends Thread {

    private XCloud cloud_object = null;

    public XAsyncDisconnector (XCloud CloudObject) {
        this.cloud_object = CloudObject;
    }

    @Override
    public void run() {
        this.cloud_object.stopConnection();
    }
}
