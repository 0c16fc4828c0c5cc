/*
 * Read-only x, y and z sampling rates, serializable together with their holder.
 */
package microscope;

import java.io.Serializable;

public interface NyquistRate extends Serializable {

  double getZ();

  double getX();

  double getY();
}
