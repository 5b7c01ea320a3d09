/*
 * Publishes one message with default options on a separate thread; its true/false result is not
 * passed back, so failures show only in the log.
 */
package tau.welsarix.network;

public class XAsyncSender extends Thread {

    private String target_topic = null;
    private String target_message = null;
    private XCloud parent = null;

    public XAsyncSender(XCloud parent,String targetTopic,String targetMessage) {
        this.parent = parent;
        this.target_topic = targetTopic;
        this.target_message = targetMessage;
    }

    public void run() {
        this.parent.publish(this.target_topic,this.target_message);
    }
}
