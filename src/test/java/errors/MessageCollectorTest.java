/*
 * Checks that MessageCollector formats each message in the requested locale and joins the messages
 * with ": ".
 */
package errors;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class MessageCollectorTest {

    @Test
    public void joinsLocalizedMessages() {
        MessageCollector c = new MessageCollector(null);
        c.addMessage(locale -> locale.getLanguage() + " {0}", 1234.5);
        // Nested Object arrays are flattened, so x, y and z fill {0}, {1} and {2}.
        c.addMessage(locale -> "{0}{1}{2}", "x", new Object[] {"y", new Object[] {"z"}});
        assertEquals("de 1.234,5: xyz", c.formatMessage(Locale.GERMANY));
        assertEquals("en 1,234.5: xyz", c.getMessageInEnglish());
    }
}
