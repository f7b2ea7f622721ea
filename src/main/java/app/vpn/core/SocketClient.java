package app.vpn.core;

import android.os.SystemClock;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.ByteBuffer;

public class SocketClient {
    public ConnectionThread connectionThread;
    public final String serverHost = "100.64.250.1";
    public final int serverPort = 5555;
    public final Logger logger = new Logger("Server2Client");
    /**
     * Gets each decoded message; while it is null, messages are only logged.
     */
    public StatusListener messageListener;

    public class ConnectionThread extends Thread {
        public MessageWriter sender;
        public Socket socket;
        public MessageReader receiver;
        /**
         * Set true when run starts; clearing it makes the thread clean up and return after the
         * current pass.
         */
        public boolean running = false;

        /**
         * Each step checks for null, so it can run before anything is open. The writer and reader
         * fields are cleared, but the socket is only closed, so the field still refers to the old
         * socket until a new Socket is made.
         */
        public void closeResources() {
            MessageWriter messageWriter = this.sender;
            if (messageWriter != null) {
                messageWriter.quit();
                this.sender = null;
            }
            MessageReader messageReader = this.receiver;
            if (messageReader != null) {
                try {
                    InputStream inputStream = this.receiver.stream;
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.receiver = null;
            }
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (IOException e3) {
                SocketClient.this.logger.error(e3, "close failed");
            }
        }

        /**
         * Interruption is checked only at the top of the loop, so a pass always runs to its end
         * first. SystemClock.sleep does not throw when interrupted and keeps the interrupt for
         * that check.
         */
        @Override
        public void run() {
            this.running = true;
            while (!isInterrupted() && this.running) {
                // Tears down the previous pass's writer, reader and socket, so each pass works on
                // a fresh connection.
                closeResources();
                try {
                    // The constructor blocks until it connects or throws. A failure is only
                    // logged, and the socket field keeps its old value.
                    this.socket = new Socket(SocketClient.this.serverHost, SocketClient.this.serverPort);
                } catch (Throwable e) {
                    SocketClient.this.logger.error(e, "failed");
                }
                if (this.socket != null) {
                    // Writer and reader are built only while null. closeResources at the top of
                    // the pass nulls them, so each pass builds them on that pass's socket.
                    if (this.sender == null) {
                        MessageWriter newWriter = null;
                        if (this.socket.isConnected()) {
                            try {
                                OutputStreamWriter writer = new OutputStreamWriter(this.socket.getOutputStream());
                                // Autoflush is on, so println, printf and format calls flush to
                                // the socket at once.
                                newWriter = new MessageWriter(new PrintWriter(new BufferedWriter(writer), true));
                            } catch (IOException e) {
                                MessageWriter.logger.error(e, "failed");
                            }
                        }
                        this.sender = newWriter;
                        if (newWriter != null) {
                            newWriter.start();
                        }
                    }
                    if (this.receiver == null) {
                        MessageReader newReader = null;
                        if (this.socket.isConnected()) {
                            try {
                                newReader = new MessageReader(this.socket.getInputStream());
                            } catch (Throwable e) {
                                MessageReader.logger.error(e, "failed");
                            }
                        } else {
                            MessageReader.logger.error(null, "not connected");
                        }
                        this.receiver = newReader;
                    }
                    if (this.receiver != null) {
                        MessageReader messageReader = this.receiver;
                        Logger logger = MessageReader.logger;
                        String message = null;
                        logger.debug(null, "Read message");
                        logger.debug(null, "Read message size");
                        // Each message is a 4-byte length prefix followed by that many bytes.
                        int size = 0;
                        try {
                            byte[] lenBuf = new byte[4];
                            logger.debug(null, "Try to read size buf");
                            // read may return fewer bytes than asked. For example, a first read of
                            // 1 byte leads to a read of 3 more at offset 1, stopping at 4 bytes or
                            // at end of stream (-1).
                            int read = messageReader.stream.read(lenBuf, 0, 4);
                            while (read >= 0 && read < 4) {
                                int n = messageReader.stream.read(lenBuf, read, 4 - read);
                                read = n < 0 ? -1 : read + n;
                            }
                            // At end of stream the buffer is reset to zeros, so the size becomes 0
                            // and the invalid-size branch rejects it.
                            if (read < 0) {
                                lenBuf = new byte[4];
                                logger.error(null, "failed to read len from stream");
                            }
                            ByteBuffer buffer = ByteBuffer.wrap(lenBuf);
                            logger.debug(null, "Getting size int");
                            // ByteBuffer reads big-endian by default, so bytes 00 00 01 00 give a
                            // size of 256.
                            size = buffer.getInt();
                        } catch (IOException e3) {
                            logger.error(e3, "failed");
                        }
                        // Accepted sizes are 1 to 67108864 (64 MiB). A size of 0 comes from end of
                        // stream or an IOException. A set top bit gives a negative size.
                        if (size <= 0 || size > 67108864) {
                            logger.error(null, "invalid size = %d", Integer.valueOf(size));
                        } else {
                            logger.debug(null, "size = %d", Integer.valueOf(size));
                            logger.debug(null, "Read message bytes");
                            byte[] dataBuf = new byte[size];
                            int bytesRead = 0;
                            int offset = 0;
                            // Reads until exactly size bytes are in. End of stream or an
                            // IOException drops the whole message instead of passing on part of
                            // it.
                            while (true) {
                                if (offset >= size || bytesRead < 0) {
                                    break;
                                }
                                try {
                                    bytesRead = messageReader.stream.read(dataBuf, offset, size - offset);
                                    if (bytesRead < 0) {
                                        dataBuf = null;
                                        break;
                                    }
                                    offset += bytesRead;
                                } catch (IOException e5) {
                                    logger.error(e5, "failed to read");
                                    dataBuf = null;
                                    break;
                                }
                            }
                            if (dataBuf != null) {
                                // Bytes are decoded with the platform default charset.
                                message = new String(dataBuf);
                            } else {
                                logger.error(null, "got null as data");
                            }
                        }
                        // message stays null if the size or the data could not be read, so the
                        // listener only ever sees complete messages.
                        if (message != null) {
                            SocketClient.this.logger.debug(null, message);
                            if (messageListener != null) {
                                messageListener.notifyStatus(message);
                            }
                        }
                    }
                }
                // Waits 5000 ms before reconnecting; with running false the connection is closed
                // at once and the thread ends.
                if (this.running) {
                    SystemClock.sleep(5000L);
                } else {
                    closeResources();
                    return;
                }
            }
            // Reached when the loop condition fails, for example after an interrupt; it releases
            // the last pass's connection.
            closeResources();
        }
    }
}
