/*
 * Serializable message that yields its pattern text for a given locale.
 */
package errors;

import java.io.Serializable;
import java.util.Locale;

public interface LocalizedMessage extends Serializable {

  String localize(Locale locale);
}
