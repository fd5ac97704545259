/*
 * Two distinct StateMarker instances, INSTANCE_A and INSTANCE_B, which can only be told apart by
 * reference.
 */
package app.ui2;

@SuppressWarnings("unused")
public final class SingletonState extends StateMarker {

    public SingletonState() {
        super();
    }

    public static final SingletonState INSTANCE_A = new SingletonState();
    public static final SingletonState INSTANCE_B = new SingletonState();
}
