package matcher;

import java.util.Iterator;

import app.reflect.ArrayIterator;
import app.reflect.ValueDescriptionIterator;

/**
 * Collects the text of rule and mismatch descriptions; toString returns what was appended.
 */
public class Description {
    private final StringBuilder out = new StringBuilder();

    public Description append(String text) {
        out.append(text);
        return this;
    }

    /**
     * Strings are put in double quotes and arrays are listed as [a, b]; anything else is written
     * with String.valueOf.
     */
    public Description appendValue(Object value) {
        // Only String gets quotes. A Character or a StringBuilder is written plain, and null is
        // written as null.
        if (value instanceof String) {
            out.append('"').append(value).append('"');
        } else if (value != null && value.getClass().isArray()) {
            // Each element goes through ValueDescriptionIterator, because appendList casts every
            // item to SelfDescribing.
            appendList("[", ", ", "]", new ValueDescriptionIterator(new ArrayIterator(value)));
        } else {
            out.append(String.valueOf(value));
        }
        return this;
    }

    public Description appendDescriptionOf(SelfDescribing value) {
        value.describeTo(this);
        return this;
    }

    /**
     * The items must be SelfDescribing.
     */
    public Description appendList(String start, String separator, String end, Iterable values) {
        return appendList(start, separator, end, values.iterator());
    }

    /**
     * The separator goes only between items: three give "a, b, c", and none give just start and
     * end, e.g. "[]". An item that is not SelfDescribing throws ClassCastException after the
     * earlier items are already appended.
     */
    private Description appendList(String start, String separator, String end, Iterator values) {
        out.append(start);
        boolean separate = false;
        while (values.hasNext()) {
            if (separate) {
                out.append(separator);
            }
            appendDescriptionOf((SelfDescribing) values.next());
            separate = true;
        }
        out.append(end);
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
