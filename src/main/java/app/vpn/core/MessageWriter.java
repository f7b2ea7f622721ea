/*
 * Callers add strings to queue, and run writes them in arrival order until quit is called.
 */
package app.vpn.core;

import java.io.PrintWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends messages to the socket from a thread of its own, one per line.
 */
public class MessageWriter extends Thread {
    public static final Logger logger = new Logger("MessageWriter");

    public final PrintWriter writer;
    public final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

    public MessageWriter(PrintWriter writer) {
        this.writer = writer;
    }

    public void quit() {
        // Interrupting wakes a blocked take so that run ends. Closing the writer afterwards means
        // any message still in the queue is never written.
        interrupt();
        writer.close();
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                // take blocks until a message arrives. println adds one line ending, so a message
                // that contains line breaks still spans several lines.
                writer.println(queue.take());
            }
        } catch (InterruptedException e) {
            logger.debug(null, "stopped");
        }
    }
}
