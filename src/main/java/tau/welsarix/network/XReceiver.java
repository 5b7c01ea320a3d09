/*
 * Receives each MQTT message that XCloud gets, as topic and payload text.
 */
package tau.welsarix.network;

interface XReceiver {
    void received(String Topic,String Payload);
}
