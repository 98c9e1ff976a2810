// Stand-in for the Wi-Fi car (UDP 22221), the FPV box (UDP 7099) and the camera box (TCP 2001) on loopback: decodes and logs the 18-byte frames (spec: shared/notes/devices.md §1-4).
package devices;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Start in a test with DeviceStandIns.start(), or run `java -cp target/classes devices.DeviceStandIns`.
 * Each box keeps the last frame it decoded; a frame is logged when it differs from the one before.
 */
public class DeviceStandIns {
    public final Box car, fpv, cam;

    private DeviceStandIns() throws Exception {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        car = new Box("car", new DatagramSocket(22221, lo), null);
        fpv = new Box("fpv", new DatagramSocket(7099, lo), null);
        cam = new Box("cambox", null, new ServerSocket(2001, 4, lo));
    }

    public static DeviceStandIns start() throws Exception {
        return new DeviceStandIns();
    }

    public void stop() {
        car.close();
        fpv.close();
        cam.close();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("devices: car udp 22221, fpv udp 7099, cambox tcp 2001 on 127.0.0.1");
        Thread.currentThread().join();
    }

    /** One decoded frame: the fields of devices.md §1, and whether bytes 3-4 hold the sum the app computes. */
    public static class Frame {
        public final byte[] raw;
        public final int steering, throttle, rgb, vtx, headlight, wifi, lights;
        public final boolean checksumOk;

        Frame(byte[] f) {
            raw = f;
            steering = le(f, 5);
            throttle = le(f, 7);
            rgb = le(f, 9);
            vtx = le(f, 11);
            headlight = le(f, 13);
            wifi = le(f, 15);
            lights = f[17] & 0xFF;
            int sum = 0;
            for (int i = 5; i < 18; i++) sum += f[i]; // the app adds the bytes as signed values
            checksumOk = le(f, 3) == (sum & 0xFFFF);
        }

        public static int le(byte[] f, int i) {
            return (f[i] & 0xFF) | (f[i + 1] & 0xFF) << 8;
        }

        @Override
        public String toString() {
            return String.format("steer=%d throttle=%d rgb=%d vtx=%d head=%d wifi=%d lights=%s checksum %s",
                    steering, throttle, rgb, vtx, headlight, wifi, Integer.toBinaryString(lights), checksumOk ? "ok" : "BAD");
        }
    }

    public static class Box {
        final String name;
        final DatagramSocket udp;
        final ServerSocket tcp;
        volatile Socket client;
        volatile Frame last;
        volatile int frames;

        Box(String name, DatagramSocket udp, ServerSocket tcp) {
            this.name = name;
            this.udp = udp;
            this.tcp = tcp;
            Thread t = new Thread(udp != null ? this::receiveUdp : this::acceptTcp, "standin-" + name);
            t.setDaemon(true);
            t.start();
        }

        public Frame last() {
            return last;
        }

        public int frames() {
            return frames;
        }

        /** Waits up to ms for a frame that passes test; the last frame (or null) when none does. */
        public Frame await(Predicate<Frame> test, long ms) throws InterruptedException {
            long end = System.currentTimeMillis() + ms;
            while (System.currentTimeMillis() < end) {
                Frame f = last;
                if (f != null && test.test(f)) return f;
                Thread.sleep(20);
            }
            return last;
        }

        /** Whether a TCP client is connected now. */
        public boolean connected() {
            Socket c = client;
            return c != null && !c.isClosed();
        }

        /** Drops the TCP client, as a box that loses its link. */
        public void dropClient() {
            try {
                if (client != null) client.close();
            } catch (Exception ignored) {
            }
        }

        void close() {
            dropClient();
            try {
                if (udp != null) udp.close();
                if (tcp != null) tcp.close();
            } catch (Exception ignored) {
            }
        }

        void frame(byte[] f) {
            frames++;
            if (f[0] != 0x5F || f[1] != 0x01 || f[2] != 0x11) {
                System.out.println("[" + name + "] not a control frame: " + Arrays.toString(f));
                return;
            }
            Frame previous = last;
            last = new Frame(f);
            if (previous == null || !Arrays.equals(previous.raw, f)) System.out.println("[" + name + "] " + last);
        }

        private void receiveUdp() {
            byte[] buf = new byte[256];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    if (p.getLength() == 18) frame(Arrays.copyOf(buf, 18));
                    else System.out.println("[" + name + "] datagram of " + p.getLength() + " bytes ignored");
                } catch (Exception e) {
                    return;
                }
            }
        }

        /** The TCP stream carries frames back to back with no framing: resynchronise on the 5F 01 11 header. */
        private void acceptTcp() {
            while (!tcp.isClosed()) {
                try (Socket s = tcp.accept()) {
                    client = s;
                    System.out.println("[" + name + "] client connected");
                    InputStream in = s.getInputStream();
                    byte[] f = new byte[18];
                    int n = 0, b;
                    while ((b = in.read()) != -1) {
                        if (n < 3 && (byte) b != new byte[]{0x5F, 0x01, 0x11}[n]) {
                            n = (byte) b == 0x5F ? 1 : 0;
                            if (n == 1) f[0] = 0x5F;
                            continue;
                        }
                        f[n++] = (byte) b;
                        if (n == 18) {
                            frame(f.clone());
                            n = 0;
                        }
                    }
                } catch (Exception ignored) {
                }
                System.out.println("[" + name + "] client gone");
            }
        }
    }
}
