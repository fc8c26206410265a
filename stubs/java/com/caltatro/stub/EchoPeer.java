// Stand-in for the TCP server the app's SocketManage talks to (BuildConfig.SOCKET_ADDRESS): it accepts
// connections on this machine's loopback and writes every message it reads (SocketManage sends bare UTF-8
// strings, lines or not) straight back. Run: java com.caltatro.stub.EchoPeer [port] (0 or none: ephemeral),
// then point logistics.socket.address at the printed host:port.
package com.caltatro.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class EchoPeer {

    private static ServerSocket server;

    private EchoPeer() {
    }

    /** Starts the peer (0 = ephemeral port) and gives the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getLocalPort();
        final ServerSocket listening = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = listening;
        Thread acceptor = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    Thread echo = new Thread(() -> echo(client), "echo-peer-client");
                    echo.setDaemon(true);
                    echo.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "echo-peer");
        acceptor.setDaemon(true);
        acceptor.start();
        return listening.getLocalPort();
    }

    private static void echo(Socket client) {
        byte[] buffer = new byte[1024];
        try (InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
            // 对端断开了连接
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("logistics.socket.address=" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        Thread.currentThread().join(); // 服务线程是守护线程：一直运行到进程被结束
    }
}
