package ranges;

import kotlin.ranges.IntProgression;

public abstract class _Ranges {
    public static int maxOf(int a, int b) {
        return Math.max(a, b);
    }

    public static int minOf(int a, int b) {
        return Math.min(a, b);
    }

    /**
     * The range a..b with step 1; empty when a > b.
     */
    public static IntProgression rangeTo(int a, int b) {
        // Both ends count: rangeTo(1, 3) gives 1, 2, 3.
        return new IntRange(a, b);
    }
}
