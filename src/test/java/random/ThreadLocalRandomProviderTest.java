/*
 * Checks that the provider returns the calling thread's ThreadLocalRandom instance.
 */
package random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ThreadLocalRandomProviderTest {

    @Test
    public void givesCallingThreadsGenerator() {
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().getImpl());
    }
}
