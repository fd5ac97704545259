/*
 * A d_2 phase list whose constructor flag is stored and returned by d().
 */
package flow.phases;

import H5.a_2;

import h6.d_2;
import h6.g_2;

public final class RenderPipelinePhases extends d_2 {

    public static final a_2 FACTORY = new a_2(4, 0);
    public static final g_2 BEFORE = new g_2("Before");
    public static final g_2 RENDER = new g_2("Render");
    public static final g_2 SEND = new g_2("Send");
    public static final g_2 STATE = new g_2("State");
    public static final g_2 TRANSFORM = new g_2("Transform");
    public final boolean enabled;

    public RenderPipelinePhases(boolean z) {
        // The order given to d_2 is Before, State, Transform, Render, Send, whereas the fields are
        // declared alphabetically.
        super(new g_2[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.enabled = z;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
