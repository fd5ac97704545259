package app.compose2;

/**
 * One entry of the bottom bar: the route it opens (also its key), the icon drawable and the label
 * string, in that constructor order.
 */
public abstract class TabBase {
    public final String title;
    public final int icon;
    public final int label;

    public TabBase(String title, int icon, int label) {
        this.title = title;
        this.icon = icon;
        this.label = label;
    }
}
