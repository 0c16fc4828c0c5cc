/*
 * Checks that lowNibble keeps the lowest four bits: 0x12ab gives 0xb, and -1, with all bits set,
 * gives 15.
 */
package bits;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NibbleTest {

    @Test
    public void lowNibble() {
        assertEquals(0xb, Nibble.lowNibble(0x12ab));
        assertEquals(15, Nibble.lowNibble(-1));
    }
}
