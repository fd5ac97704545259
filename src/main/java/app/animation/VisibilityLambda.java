/*
 * Zero-argument function over one transition. Kind 0 returns whether the transition is in Visible
 * or heading to it. Any other kind returns the longest duration among the transition's own
 * animations and its child transitions.
 */
package app.animation;

public final class VisibilityLambda extends lambdas.LambdaBase implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final core.Transition source;

    public VisibilityLambda(core.Transition transition, int kind) {
        super(0);
        this.kind = kind;
        this.source = transition;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final core.Transition transition = this.source;
        switch (kind) {
            case 0: {
                final Object currentState = transition.currentState();
                final EnterExitState visible = EnterExitState.Visible;
                // True when either the current or the target state is Visible, so an exit that
                // still starts from Visible counts as visible.
                return currentState == visible || transition.targetState.getValue() == visible;
            }
            default:
                // Longest duration among the own animations and the child transitions.
                long max = 0L;
                final snapshots.ListCursor itemsIterator = (snapshots.ListCursor) transition.infos.listIterator();
                while (itemsIterator.hasNext()) {
                    max = Math.max(max, ((core.AnimationInfo) itemsIterator.next()).data().duration);
                }
                final snapshots.ListCursor iterator = (snapshots.ListCursor) transition.items.listIterator();
                while (iterator.hasNext()) {
                    max = Math.max(max, ((Number) ((core.Transition) iterator.next()).durationState.getValue()).longValue());
                }
                return max;
        }
    }
}
