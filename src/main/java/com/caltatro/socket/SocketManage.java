/*
 * Keeps one shared TCP client connection and reports its events to an optional SocketListener.
 * connect() starts a thread that closes any old socket, opens a new one, gets its streams and then
 * starts a reader thread. The connect, reader and send threads never call the listener directly:
 * they post a type code and text through setMessage, and the Handler runs the callbacks. The
 * Handler also appends each text to strMsg as an HTML-style log separated by "<br>". The sock and
 * stream fields are shared by all these threads.
 */
package com.caltatro.socket;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SocketManage {
    private Socket socket;
    private InputStream inputStream = null;//输入流
    private OutputStream outputStream = null;//输出流
    private Socket sock = null;
    private static SocketManage socketManage;
    private StringBuffer strMsg = new StringBuffer();
    private final int MESSAGE_ERROR = 0;
    private final int MESSAGE_SUCCEED = 1;
    private final int MESSAGE_RECEIVE = 2;


    private SocketListener socketListener;

    /**
     * The instance is created on the first call, and its field initializer builds the Handler
     * then. The no-argument Handler binds to the current thread's Looper, so the first call must
     * come from a thread that has one, and that thread runs every callback.
     */
    public static SocketManage getInstance() {
        if (socketManage == null) {
            socketManage = new SocketManage();
        }
        return socketManage;
    }

    /**
     * The address comes from the system property "logistics.socket.address" in host:port form.
     * Each call starts a separate ConnectThread.
     */
    public void connect() {
        new ConnectThread(System.getProperty("logistics.socket.address", "203.0.113.10:10002")).start();
    }

    public void setSocketListener(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // arg1 holds the type code set by setMessage, and obj holds the text.
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                // The socket is closed before connectError is called, so the listener sees a
                // disconnected state.
                case MESSAGE_ERROR:
                    disSocket();
                    if (socketListener != null) {
                        socketListener.connectError();
                    }
                    strMsg.append(msg.obj + "<br>");//代码中加入了HTML中的回车
                    break;
                case MESSAGE_SUCCEED:
                    if (socketListener != null) {
                        socketListener.connectSuccess();
                    }
                    strMsg.append(msg.obj + "<br>");//代码中加入了HTML中的回车
                    break;
                case MESSAGE_RECEIVE:
                    if (socketListener != null) {
                        socketListener.receiveManage(String.valueOf(msg.obj));
                    }
                    strMsg.append(msg.obj);
                    // The last four characters are checked so that text already ending in "<br>"
                    // gets no second one. For example, "ok" is logged as "ok<br>".
                    String substring = strMsg.toString().substring(strMsg.length() - 4, strMsg.length());
                    if (!substring.equals("<br>")) {
                        strMsg.append("<br>");//代码中加入了HTML中的回车
                    }
                    break;
            }
        }

    };


    class ConnectThread extends Thread {

        private String host = ""; // 以下为服务器ip地址及端口号


        private int port = 0;
        public ConnectThread(String address){
            String[] split = address.split(":");
            host = split[0];
            port = Integer.parseInt(split[1]);

        }
        @Override
        public void run() {
            // 获取socket
            try {
                // 连接
                disSocket();//先断开旧的socket
                // The connection blocks on this thread. Any exception is reported as
                // MESSAGE_ERROR, whose handling calls disSocket again.
                sock = new Socket(host, port);
                setMessage("连接成功", MESSAGE_SUCCEED);
            } catch (Exception e1) {
                setMessage("连接服务器时异常", MESSAGE_ERROR);
                e1.printStackTrace();
                return;
            }
            // 获取读写方法
            try {
                outputStream = sock.getOutputStream();
                inputStream = sock.getInputStream();
            } catch (Exception e1) {
                setMessage("获取输入输出流异常", MESSAGE_ERROR);
                e1.printStackTrace();
                return;
            }
            // 开启接收消息线程
            // A new reader thread starts for each successful connection.
            new ReceiveThread().start();
        }
    }

    /**
     * Called from the connect thread, the reader thread and the Handler. It returns at once when
     * there is no socket.
     */
    public void disSocket() {
        if (sock == null) {
            return;
        }
        try {
            // If any close throws, sock is still cleared and an error message is posted.
            outputStream.close();
            inputStream.close();
            sock.close();
            sock = null;
        } catch (Exception e) {
            sock = null;
            setMessage("断开连接时发生错误", MESSAGE_ERROR);
        }
    }

    // 线程--一直接收主机数据
    class ReceiveThread extends Thread {

        @Override
        public void run() {
            while (true) {
                // A fresh buffer is made for each read, so bytes past count are zero.
                byte[] buffer = new byte[1024];
                int count;
                try {
                    count = inputStream.read(buffer);
                    // A return of -1 means the server closed its end of the stream.
                    if (count == -1) {
                        setMessage("服务器断开", MESSAGE_ERROR);
                        disSocket();
                        return;
                    }
                    // Decodes all 1024 bytes, not just count; trim() strips the zero padding.
                    String str = new String(buffer, StandardCharsets.UTF_8).trim();//接收到消息
                    setMessage(str, MESSAGE_RECEIVE);
                } catch (IOException e) {
                    System.out.println(e);
                    // 流已关闭或出错，结束接收线程
                    return;
                }
            }
        }
    }

    /**
     * 发送消息
     *
     * @param data 消息
     */
    public void sendStrSocket(final String data) {
        // Each send runs on its own thread, so the order of successive sends is not guaranteed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Before the first connection outputStream is null; the exception is reported as a
                    // send error.
                    outputStream.write(data.getBytes(StandardCharsets.UTF_8));//写传输内容到服务端
                } catch (Exception e) {
                    setMessage("数据发送异常", MESSAGE_ERROR);
                }
            }
        }).start();
    }

    /**
     * The message is queued to the Handler's thread, so listener callbacks run there rather than
     * on a worker thread.
     */
    private void setMessage(String content, int type) {
        Message msg = new Message();
        msg.arg1 = type;
        msg.obj = content;
        handler.sendMessage(msg);// 交给 Handler 处理
    }
}
