/*
 * Wraps a mode number and a list as a no-argument function whose result depends on the mode. Modes
 * 0 to 2 return c() of the first element, and mode 3 returns the list itself. Any other mode,
 * negative ones included, returns the list size as an Integer.
 */
package binding.model;

import E6.p_2;

import K6.d_2;
import K6.k_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListQueryAction extends p_2 implements Function0 {

    public final int mode;
    public final List items;

    public ListQueryAction(int i, List list) {
        super(0);
        this.mode = i;
        this.items = list;
    }

    /**
     * Every mode takes the same path: the first element is cast to k_2 and its c() is returned. An
     * empty list throws IndexOutOfBoundsException, and an element that is not a k_2 throws
     * ClassCastException.
     */
    public final d_2 fetchItem() {
        switch (this.mode) {
            case 0:
                return ((k_2) this.items.get(0)).c();
            case 1:
                return ((k_2) this.items.get(0)).c();
            default:
                return ((k_2) this.items.get(0)).c();
        }
    }

    @Override
    public final Object invoke() {
        List list;
        int iSize;
        switch (this.mode) {
            case 0:
                return fetchItem();
            case 1:
                return fetchItem();
            case 2:
                return fetchItem();
            case 3:
                list = this.items;
                break;
            case 4:
                switch (this.mode) {
                    case 4:
                        iSize = this.items.size();
                        break;
                    default:
                        iSize = this.items.size();
                        break;
                }
                return Integer.valueOf(iSize);
            // Example: mode 7 with a three-element list returns Integer 3.
            default:
                switch (this.mode) {
                    case 4:
                        iSize = this.items.size();
                        break;
                    default:
                        iSize = this.items.size();
                        break;
                }
                return Integer.valueOf(iSize);
        }
        return list;
    }
}
