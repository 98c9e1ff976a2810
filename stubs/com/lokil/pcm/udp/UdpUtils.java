// Stand-in for com.lokil.pcm's UdpUtils: sends and receives real UDP datagrams to and from one host and port.
package com.lokil.pcm.udp;

import android.util.Log;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdpUtils {
    public interface OnUdpReceiveListener {
        void onReceived(String message);
    }

    private static final UdpUtils INSTANCE = new UdpUtils();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile DatagramSocket socket;
    private volatile OnUdpReceiveListener listener;
    private String host = "127.0.0.1";
    private int port;

    public static UdpUtils getInstance() {
        return INSTANCE;
    }

    public void setUdpHost(String host) {
        this.host = host;
    }

    public void setUdpPort(int port) {
        this.port = port;
    }

    public void setReceiveListener(OnUdpReceiveListener listener) {
        this.listener = listener;
    }

    /** Opens the socket and a thread that hands every datagram that comes back to the listener as text. */
    public synchronized void startUdpSocket() {
        if (socket != null) return;
        try {
            DatagramSocket s = new DatagramSocket();
            socket = s;
            Thread receiver = new Thread(() -> {
                byte[] buffer = new byte[2048];
                while (!s.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        s.receive(packet);
                        OnUdpReceiveListener l = listener;
                        if (l != null) l.onReceived(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        if (!s.isClosed()) Log.w("UdpUtils", "receive failed", e);
                    }
                }
            }, "UdpUtils-receive");
            receiver.setDaemon(true);
            receiver.start();
        } catch (Exception e) {
            Log.e("UdpUtils", "cannot open the UDP socket", e);
        }
    }

    /** Sends one datagram to host:port (off the calling thread). */
    public void sendMessage(byte[] data) {
        DatagramSocket s = socket;
        if (s == null) return;
        String toHost = host;
        int toPort = port;
        byte[] copy = data.clone();
        sender.execute(() -> {
            try {
                s.send(new DatagramPacket(copy, copy.length, InetAddress.getByName(toHost), toPort));
            } catch (Exception e) {
                Log.w("UdpUtils", "send to " + toHost + ":" + toPort + " failed", e);
            }
        });
    }

    public synchronized void stopUdpSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
