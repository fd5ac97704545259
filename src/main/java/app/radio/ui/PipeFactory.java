/*
 * Opens pairs of PipeEnds over one shared handle, binding the second end to the port next to the
 * first, and hands out cursors over the same handle. openPair returns one end carrying the other
 * as its pairedEnd. If opening either end fails, both ends are closed and the IOException is
 * rethrown.
 */
package app.radio.ui;

import app.core.FileSource;
import app.io.IoException;
import app.io.Packet;
import app.media.MediaMetadataMappers;
import app.pipe.CursorFactory;
import app.pipe.PipeEnd;
import app.pipe.PipePair;
import app.pipe.PipeSource;
import app.state.StateCollector;
import java.io.IOException;

public final class PipeFactory implements FileSource, PipeSource {
    public long handle;

    public PipeFactory(long handle, int flags) {
        this.handle = handle;
    }

    @Override
    public PipePair openPair(int index) throws IoException {
        PipeEnd first = new PipeEnd(handle);
        PipeEnd second = new PipeEnd(handle);
        int even = 0;
        try {
            Packet packet = MediaMetadataMappers.createPacket(0);
            first.channel.open(packet);
            int port = first.getPort();
            // For example, port 10 makes the second end open 11 and first is returned. Port 11
            // makes it open 10 and second is returned.
            if (port % 2 == 0) {
                even = 1;
            }
            // The second end takes the neighbouring port; the even one is returned with the other linked to it.
            Packet pairedPacket = MediaMetadataMappers.createPacket(even != 0 ? port + 1 : port - 1);
            second.channel.open(pairedPacket);
            if (even != 0) {
                first.pairedEnd = second;
                return first;
            }
            second.pairedEnd = first;
            return second;
        } catch (IOException e) {
            StateCollector.closeQuietly(first);
            StateCollector.closeQuietly(second);
            throw e;
        }
    }

    @Override
    public PipeSource createCursor() {
        return new CursorFactory(handle);
    }

    /**
     * Leaves handle at 0.
     */
    public PipeFactory() {}
}
