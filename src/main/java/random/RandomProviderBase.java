/*
 * Base type whose subclasses supply a java.util.Random through getImpl.
 */
package random;

import java.util.Random;

public abstract class RandomProviderBase {
    public abstract Random getImpl();
}
