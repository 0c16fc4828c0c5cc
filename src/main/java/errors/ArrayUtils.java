/*
 * Flattens nested object arrays into one flat array, recursing into any element that is itself an
 * object array.
 */
package errors;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayUtils {

  /**
   * A null input gives an empty array, and null elements are kept. For example, {1, {2, {3}}}
   * becomes {1, 2, 3}.
   */
  public static Object[] flatten(final Object[] objects) {
    final List list = new ArrayList();
    if (objects != null) {
      for (final Object object : objects) {
        if (object instanceof Object[]) {
          final Object[] array = flatten((Object[]) object);
          for (final Object o : array) {
            list.add(o);
          }
        } else {
          list.add(object);
        }
      }
    }
    return list.toArray();
  }
}
