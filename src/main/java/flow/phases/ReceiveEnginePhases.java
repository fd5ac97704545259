/*
 * A d_2 phase list whose constructor flag is stored and reported by d().
 */
package flow.phases;

import H5.a_2;

import h6.d_2;
import h6.g_2;

public final class ReceiveEnginePhases extends d_2 {

    public static final a_2 FACTORY = new a_2(5, 0);
    public static final g_2 ENGINE = new g_2("Engine");
    public static final g_2 MONITORING = new g_2("Monitoring");
    public static final g_2 BEFORE = new g_2("Before");
    public static final g_2 RECEIVE = new g_2("Receive");
    public static final g_2 STATE = new g_2("State");
    public final boolean enabled;

    public ReceiveEnginePhases(boolean z) {
        // Phases are passed in the order Before, State, Monitoring, Engine, Receive, which differs
        // from the order the fields are declared in.
        super(new g_2[]{BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
        this.enabled = z;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
