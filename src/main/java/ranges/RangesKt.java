/*
 * Public entry points for int max, min and rangeTo, each passing straight to the same-named method
 * in _Ranges.
 */
package ranges;

import kotlin.ranges.IntProgression;

public abstract class RangesKt extends _Ranges {
    public static int maxOf(int a, int b) {
        return _Ranges.maxOf(a, b);
    }

    public static int minOf(int a, int b) {
        return _Ranges.minOf(a, b);
    }

    public static IntProgression rangeTo(int a, int b) {
        return _Ranges.rangeTo(a, b);
    }
}
