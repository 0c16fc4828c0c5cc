/*
 * Checks that ResourceHelper resolves an AppCompat color state list and an app drawable against
 * the Robolectric application context.
 */
package compat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.appcompat.R;
import app.fragments.DrawableIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

    @Test
    public void resolvesColorsAndDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList colors =
                ResourceHelper.getColorStateList(context, R.color.abc_search_url_text);
        assertEquals(0xff7fa87f, colors.getDefaultColor());
        // The pressed state is expected to give a different color from the default, so the test
        // fails if only a single color was resolved.
        assertEquals(0xff000000,
                colors.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        Drawable shadow = ResourceHelper.getDrawable(context, DrawableIds.drawer_shadow);
        // A width of 16 confirms that the bitmap was actually decoded and not replaced by an empty
        // drawable.
        assertEquals(16, shadow.getIntrinsicWidth()); // drawer_shadow.png, 16 x 16
    }
}
