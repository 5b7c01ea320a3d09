/*
 * Receives XCloud's connect notice and its disconnect, loss or failed-connect notice.
 */
package tau.welsarix.network;

interface XConnection {
    void connected();
    void disconnected();
}
