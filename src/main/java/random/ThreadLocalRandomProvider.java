/*
 * Supplies the calling thread's ThreadLocalRandom as the Random implementation and checks that it
 * is not null before returning it.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import random.RandomProviderBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProviderBase {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
