/*
 * An immutable value for a text range from start to end, with a flag for right-to-left. Equality,
 * hash and text form each use all three fields.
 */
package ui.text;

import A1.d_2;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;

        BidiRun o = (BidiRun) other;
        if (this.start != o.start) return false;
        if (this.end != o.end) return false;
        return this.isRtl == o.isRtl;
    }

    @Override
    public int hashCode() {
        // start's hash times 31 is combined with end by d_2.d, and 1 is added for a right-to-left
        // run, so two runs that differ only in direction have hashes that differ by 1.
        int result = Integer.hashCode(this.start) * 31;
        result = d_2.d(this.end, result, 31);
        return result + (this.isRtl ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ')';
    }
}
