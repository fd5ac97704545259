/*
 * Platform kinds with integer codes from 0 to 3; a() returns the stored code.
 */
package messaging;

import o5.c_2;

@SuppressWarnings("unused")
public enum OsType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    OsType(int code){
        this.code = code;
    }

    @Override
    public final int a() {
        return code;
    }
}
