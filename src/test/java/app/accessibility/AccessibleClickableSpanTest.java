/*
 * Checks that clicking an AccessibleClickableSpan passes its action code to the target and puts
 * its span id into the arguments Bundle.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibleClickableSpanTest {

    @Test
    public void clickReachesTarget() {
        // One-element arrays let the lambda record what it received, since captured locals must
        // stay effectively final.
        int[] action = {0};
        Bundle[] args = {null};
        new AccessibleClickableSpan(7, (a, b) -> {
            action[0] = a;
            args[0] = b;
            return true;
        }, 16).onClick(null);
        assertEquals(16, action[0]);
        assertEquals(7, args[0].getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
