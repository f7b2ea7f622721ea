/*
 * Turns tracking events into newline-delimited JSON, stamping each with a consecutive seq_no and
 * adding each written event's name to the caller's list. The returned SerializeResult carries the
 * text and the next unused sequence number, so the next batch can start from it.
 */
package app.vpn.core;

import java.util.List;

import com.google.gson.Gson;

public class BatchSerializer {

    public final Gson serializer;

    public BatchSerializer(final Gson serializer) {
        this.serializer = serializer;
    }

    public SerializeResult serialize(int seqCounter, final List<TrackingEvent> events,
                                     final List<String> names) {
        // The initial capacity equals the 3 MiB (3 * 1024 * 1024) limit checked in the loop.
        final StringBuilder contentBuilder = new StringBuilder(3145728);
        int eventCounter = 0;
        for (final TrackingEvent event : events) {
            // stop once more than 100 events or 3 MiB of content are written
            if (eventCounter > 100 || contentBuilder.length() > 3145728) {
                break;
            }
            // This writes into the event's own params map, so the seq_no stays on the event after
            // serialization.
            event.getParams().put("seq_no", seqCounter);
            // Double-escaped forms are removed before single-escaped ones; otherwise removing the
            // inner backslash-t would leave a stray backslash behind. Raw CR, LF and tab
            // characters go last, so each event stays on exactly one line.
            final CharSequence json = serializer.toJson(event)
                    .replace("\\\\t", "")
                    .replace("\\\\r", "")
                    .replace("\\\\n", "")
                    .replace("\\t", "")
                    .replace("\\r", "")
                    .replace("\\n", "")
                    .replaceAll("[\r\n\t]", "");
            contentBuilder.append(json);
            contentBuilder.append("\n");
            eventCounter++;
            seqCounter++;
            names.add(event.name);
        }

        // Example: starting at seq 10 with 3 events gives seq_no 10, 11 and 12 and returns 13.
        return new SerializeResult(contentBuilder.toString(), seqCounter);
    }

    public static final class SerializeResult {
        public final String data;
        public final int seq;

        public SerializeResult(final String data, final int seq) {
            this.data = data;
            this.seq = seq;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("SerializeResult{");
            sb.append("data='").append(data).append('\'');
            sb.append(", seq=").append(seq);
            sb.append('}');
            return sb.toString();
        }
    }
}
