/*
 * Message event kinds with fixed integer codes from 0 to 2; a() returns that code for each
 * constant.
 */
package messaging;

import o5.c_2;

@SuppressWarnings("unused")
public enum EventType implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code){
        this.code = code;
    }

    @Override
    public final int a() {
        return code;
    }
}
