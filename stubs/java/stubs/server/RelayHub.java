/*
 * Stand-in for the SyroRio relay server (the maker's RS-Net relay, not to be had): a TCP endpoint on 127.0.0.1
 * where clients join a room and every data frame a member writes goes to the room's other members (or to the
 * members it names). The relay-client stand-in (com.raltetix.rsnetcl.SyroRioCLL) and the agent console's Peer
 * speak this wire form:
 *   client -> relay: room, userId, userInfo (UTF); then frames 'D' type command nReceivers receivers[] length bytes,
 *                    or 'L' (leave)
 *   relay -> client: own tag, member count, members (tag userId userInfo); then 'I' tag userId userInfo (member in),
 *                    'O' tag userId disconnectType (member out), 'D' fromTag type command length bytes
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RelayHub {
    private final Map<String, List<Member>> rooms = new ConcurrentHashMap<>();
    private final AtomicLong tags = new AtomicLong(100);
    private ServerSocket server;

    private final class Member {
        final long tag = tags.incrementAndGet();
        final Socket socket;
        final DataOutputStream out;
        String room, userId, userInfo;

        Member(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }
    }

    public RelayHub start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "relay-hub");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (List<Member> members : rooms.values()) for (Member m : members) close(m);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "relay-member");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Member me = null;
        int reason = 3; // FORCE_SERVER unless the member leaves itself
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            me = new Member(socket);
            me.room = in.readUTF();
            me.userId = in.readUTF();
            me.userInfo = in.readUTF();
            List<Member> members = rooms.computeIfAbsent(me.room, r -> new CopyOnWriteArrayList<>());
            synchronized (me.out) {
                me.out.writeLong(me.tag);
                me.out.writeInt(members.size());
                for (Member m : members) {
                    me.out.writeLong(m.tag);
                    me.out.writeUTF(m.userId);
                    me.out.writeUTF(m.userInfo);
                }
                me.out.flush();
            }
            for (Member m : members) {
                synchronized (m.out) {
                    m.out.writeByte('I');
                    m.out.writeLong(me.tag);
                    m.out.writeUTF(me.userId);
                    m.out.writeUTF(me.userInfo);
                    m.out.flush();
                }
            }
            members.add(me);
            System.out.println("[relay] " + me.userId + " joined " + me.room + " as " + me.tag);
            while (true) {
                int op = in.readByte();
                if (op == 'L') {
                    reason = 1; // REQUEST_USER
                    break;
                }
                byte type = in.readByte();
                byte command = in.readByte();
                int n = in.readInt();
                List<Long> to = new ArrayList<>();
                for (int i = 0; i < n; i++) to.add(in.readLong());
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                for (Member m : members) {
                    if (m == me || (!to.isEmpty() && !to.contains(m.tag))) continue;
                    try {
                        synchronized (m.out) {
                            m.out.writeByte('D');
                            m.out.writeLong(me.tag);
                            m.out.writeByte(type);
                            m.out.writeByte(command);
                            m.out.writeInt(data.length);
                            m.out.write(data);
                            m.out.flush();
                        }
                    } catch (IOException e) {
                        close(m);
                    }
                }
            }
        } catch (IOException e) {
            // the member went away
        } finally {
            if (me != null && me.room != null) {
                List<Member> members = rooms.get(me.room);
                if (members != null && members.remove(me)) {
                    System.out.println("[relay] " + me.userId + " left " + me.room);
                    for (Member m : members) {
                        try {
                            synchronized (m.out) {
                                m.out.writeByte('O');
                                m.out.writeLong(me.tag);
                                m.out.writeUTF(me.userId);
                                m.out.writeInt(reason);
                                m.out.flush();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void close(Member m) {
        try {
            m.socket.close();
        } catch (IOException ignored) {
        }
    }

    /** A plain relay member (the agent console's side): joins a room, queues what the others write, writes data. */
    public static final class Peer implements AutoCloseable {
        private final Socket socket;
        private final DataOutputStream out;
        private final BlockingQueue<byte[]> data = new LinkedBlockingQueue<>();
        private final List<String> members = new CopyOnWriteArrayList<>();

        public Peer(int port, String room, String userId) throws IOException {
            socket = new Socket("127.0.0.1", port);
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.writeUTF(room);
            out.writeUTF(userId);
            out.writeUTF("agent");
            out.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            in.readLong();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                in.readLong();
                members.add(in.readUTF());
                in.readUTF();
            }
            Thread t = new Thread(() -> read(in), "relay-peer");
            t.setDaemon(true);
            t.start();
        }

        private void read(DataInputStream in) {
            try {
                while (true) {
                    int op = in.readByte();
                    if (op == 'I') {
                        in.readLong();
                        members.add(in.readUTF());
                        in.readUTF();
                    } else if (op == 'O') {
                        in.readLong();
                        members.remove(in.readUTF());
                        in.readInt();
                    } else {
                        in.readLong();
                        in.readByte();
                        in.readByte();
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        data.add(b);
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }

        /** The user ids of the room's other members. */
        public List<String> members() {
            return new ArrayList<>(members);
        }

        /** Reads exactly size bytes of what the others wrote, waiting at most timeoutMs for each piece. */
        public byte[] read(long size, long timeoutMs) throws IOException, InterruptedException {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            while (buf.size() < size) {
                byte[] b = data.poll(timeoutMs, TimeUnit.MILLISECONDS);
                if (b == null) throw new IOException("relay: nothing came for " + timeoutMs + " ms (" + buf.size() + " of " + size + ")");
                buf.write(b);
            }
            return buf.toByteArray();
        }

        /**
         * Writes data to the others of the room, in pieces of at most 32 KiB (binary type 11); with a rate (KiB/s,
         * 0: none), in 1 KiB pieces at that rate, as over a slow link.
         */
        public void write(byte[] bytes, int rateKiB) throws IOException {
            int piece = rateKiB > 0 ? 1024 : 32768;
            for (int off = 0; off < bytes.length || off == 0; off += piece) {
                int len = Math.min(piece, bytes.length - off);
                if (rateKiB > 0) {
                    try {
                        Thread.sleep(1000L / rateKiB);
                    } catch (InterruptedException e) {
                        throw new IOException("interrupted");
                    }
                    if (socket.isClosed()) throw new IOException("left the relay room");
                }
                synchronized (out) {
                    out.writeByte('D');
                    out.writeByte(11);
                    out.writeByte(0);
                    out.writeInt(0);
                    out.writeInt(len);
                    out.write(bytes, off, len);
                    out.flush();
                }
                if (bytes.length == 0) break;
            }
        }

        @Override
        public void close() {
            try {
                synchronized (out) {
                    out.writeByte('L');
                    out.flush();
                }
            } catch (IOException ignored) {
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
