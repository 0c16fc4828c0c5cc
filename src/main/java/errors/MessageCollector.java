/*
 * Accumulates localized messages with their format arguments and renders them as one string for a
 * chosen locale. addMessage appends to two parallel lists, and joinMessages walks them by index.
 * It formats each localized pattern with MessageFormat and joins the results with a separator.
 */
package errors;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class MessageCollector implements Serializable {

  private Throwable cause;

  private List messages;

  // Holds one flattened Object[] per entry of messages, at the same index, so both lists must
  // always grow together.
  private List arguments;

  private Map extras;

  public MessageCollector(final Throwable cause) {
    this.cause = cause;
    this.messages = new ArrayList();
    this.arguments = new ArrayList();
    this.extras = new HashMap();
  }

  // Each localized text is treated as a MessageFormat pattern. For example, "A {0}" with argument
  // 5 followed by "B" with no arguments, joined by ": ", gives "A 5: B". With no messages the
  // result is an empty string.
  private String joinMessages(final Locale locale, final String separator) {
    final StringBuilder sb = new StringBuilder();
    int iter = 0;
    final int size = this.messages.size();
    for (int i = 0; i < size; i++) {
      final LocalizedMessage message = (LocalizedMessage) this.messages.get(i);
      final Object[] arguments = (Object[]) this.arguments.get(i);
      final MessageFormat format = new MessageFormat(message.localize(locale), locale);
      sb.append(format.format(arguments));
      iter++;
      if (iter < size) {
        sb.append(separator);
      }
    }
    return sb.toString();
  }

  public void addMessage(final LocalizedMessage message, final Object... arguments) {
    this.messages.add(message);
    this.arguments.add(ArrayUtils.flatten(arguments));
  }

  /**
   * Message in local locale
   *
   * @return String
   */
  public String getMessage() {
    return formatMessage(Locale.getDefault());
  }

  /**
   * Message in English
   *
   * @return String
   */
  public String getMessageInEnglish() {
    return formatMessage(Locale.US);
  }

  public String formatMessage(final Locale locale) {
    return this.joinMessages(locale, ": ");
  }
}
