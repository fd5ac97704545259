/*
 * Message kinds with fixed integer codes from 0 to 3, each returned by a(); UNKNOWN holds 0.
 */
package messaging;

import o5.c_2;

@SuppressWarnings("unused")
public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code){
        this.code = code;
    }

    @Override
    public final int a() {
        return code;
    }
}
