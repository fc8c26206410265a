/*
 * Callbacks for socket connect success, connect failure and received text.
 */
package com.caltatro.socket;

public interface SocketListener {
    void connectSuccess();
    void connectError();
    void receiveManage(String value);
}
