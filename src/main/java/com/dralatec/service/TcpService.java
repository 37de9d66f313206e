package com.dralatec.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.dralatec.util.SharedUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login's heartbeat: a TCP connection to the host and port the login answered (t_host,
 * t_port). Every 30 seconds it sends "HEARTBEAT token"; each line the server answers is a code
 * posted to the handlers: 200 for a heartbeat taken, 601 when another login of the same user has
 * replaced this one (the connection then ends).
 */
public class TcpService extends Service {

    public static final int CODE_ALIVE = 200;
    public static final int CODE_REPLACED = 601;
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private volatile Socket mSocket;
    private Thread mThread;

    public class TcpBinder extends Binder {
        public TcpService getService() {
            return TcpService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new TcpBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTcp();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSession();
        super.onDestroy();
    }

    public void addTcpHandler(Handler handler) {
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    /** @return the live connection, or null when there is none */
    public Socket getIoSession() {
        Socket socket = mSocket;
        return socket != null && socket.isConnected() && !socket.isClosed() ? socket : null;
    }

    /** Connects, unless a connection runs already. */
    public synchronized void startTcp() {
        if (mThread != null && mThread.isAlive()) {
            return;
        }
        String host = SharedUtil.getString("t_host");
        int port = SharedUtil.getInt("t_port");
        if (TextUtils.isEmpty(host) || port <= 0) {
            return;
        }
        mThread = new Thread(() -> run(host, port), "TcpService");
        mThread.start();
    }

    /** Ends the connection. */
    public synchronized void stopSession() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        close(mSocket);
    }

    private void run(String host, int port) {
        Socket socket = new Socket();
        mSocket = socket;
        Thread writer = null;
        try {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            socket.connect(new InetSocketAddress(host, port), 10 * 1000);
            OutputStream out = socket.getOutputStream();
            writer = new Thread(() -> {
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        out.write(("HEARTBEAT " + SharedUtil.getString("token") + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        Thread.sleep(HEARTBEAT_INTERVAL);
                    }
                } catch (IOException | InterruptedException e) {
                    close(socket);
                }
            }, "TcpService-heartbeat");
            writer.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                int code;
                try {
                    code = Integer.parseInt(line.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                for (Handler handler : mHandlers) {
                    handler.sendEmptyMessage(code);
                }
                if (code == CODE_REPLACED) {
                    break;
                }
            }
        } catch (IOException e) {
            // no connection: the heartbeat check tries again later
        } finally {
            if (writer != null) {
                writer.interrupt();
            }
            close(socket);
            if (mSocket == socket) {
                mSocket = null;
            }
        }
    }

    private static void close(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }
}
