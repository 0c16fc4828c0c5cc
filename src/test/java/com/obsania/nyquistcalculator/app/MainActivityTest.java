/*
 * Drives MainActivity through Robolectric as a user would: typing into fields, clicking buttons,
 * the drawer and menu items, and pressing back. It then checks titles, shown fragments, field
 * errors, toasts and results. Each interaction ends with idle(), so posted work and the drawer's
 * slide finish before any assertion. Views are looked up by id each time because fragments replace
 * them. Tests that restart the activity take activity from the controller again.
 */
package com.obsania.nyquistcalculator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.fragments.AboutFragment;
import app.fragments.LicenseFragment;
import app.fragments.NyquistFormFragment;
import app.fragments.TextLinksFragment;
import app.fragments.ViewIds;
import microscope.CalculatorFactory;
import microscope.NyquistRate;
import model.MicroscopeParamsBuilder;
import model.MicroscopeType;
import model.StedParamsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Screen tests: MainActivity driven as a user would, on Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The five basic fields, in the order the STED test fills them: numerical aperture,
     * excitation, emission, photon count and refractive index.
     */
    private static final int[] SIMPLE = {ViewIds.primaryInput, ViewIds.secondInput,
            ViewIds.thirdInput, ViewIds.fourthInput, ViewIds.fifthInput};
    /**
     * Fields present only while STED is selected. The STED test fills them with pinhole, STED
     * wavelength, 3X share in percent and saturation.
     */
    private static final int[] STED_EXTRA = {ViewIds.viewIdS, ViewIds.viewIdV, ViewIds.viewIdU,
            ViewIds.viewIdW};

    /**
     * Kept so a test can pause, stop, destroy or recreate the same activity; activity must be
     * refreshed from it afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup runs create, start, post-create, resume and visible; idle then lets the first fragment
     * and the drawer settle.
     */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Runs posted work and draws frames as a screen would: the drawer slides from draw(). */
    private void idle() {
        // Only the draw calls matter, not the pixels, so a 1x1 bitmap is enough. 40 rounds of 20
        // ms give 800 ms of simulated time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Unchecked cast: a wrong view type surfaces as a ClassCastException where the caller assigns
     * it, and an unknown id returns null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** Edits the field's text in place, as the keyboard does. */
    private void type(int id, String text) {
        Editable editable = ((EditText) view(id)).getText();
        // Replacing from 0 to the end swaps out the whole content, so an empty text clears the
        // field.
        editable.replace(0, editable.length(), text);
        idle();
    }

    /**
     * Pairs ids and texts by index; texts needs at least as many entries as ids.
     */
    private void fill(int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            type(ids[i], texts[i]);
        }
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void assertTexts(int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(ids[i]));
        }
    }

    /**
     * Null means the field shows no error mark.
     */
    private String error(int id) {
        CharSequence error = ((TextView) view(id)).getError();
        return error == null ? null : error.toString();
    }

    private String title() {
        // The toolbar is the action bar, so the title set on the action bar shows on it.
        return toolbar().getTitle().toString();
    }

    private DrawerLayout drawer() {
        return view(ViewIds.drawer_layout);
    }

    /**
     * Whatever fragment fills the container now, whether a drawer section, the result or the
     * license.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /**
     * performClick runs the listener at once; idle then lets any fragment change it starts
     * complete.
     */
    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Clicks the toolbar's navigation button: the drawer toggle or the up arrow. */
    private void clickNavigation() {
        // Clicks every ImageButton among the toolbar's direct children, and the navigation button
        // is one of them.
        for (int i = 0; i < toolbar().getChildCount(); i++) {
            if (toolbar().getChildAt(i) instanceof ImageButton) {
                toolbar().getChildAt(i).performClick();
            }
        }
        idle();
    }

    private boolean drawerOpen() {
        return drawer().isDrawerOpen(GravityCompat.START);
    }

    private void openSection(int position) {
        // Only opens the drawer when it is closed, since the toggle would close an open one.
        if (!drawerOpen()) {
            clickNavigation();
        }
        ListView list = view(ViewIds.drawer_list);
        // The position doubles as the row id. The row view comes from the list's current children,
        // so the drawer must be laid out first.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /**
     * The spinner's selection listener runs from the looper, hence idle. Position 4 is STED and 1
     * is Confocal.
     */
    private void select(int position) {
        ((Spinner) view(ViewIds.microscopeSpinnerView)).setSelection(position);
        idle();
    }

    private static void assertLink(TextView link) {
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        // Needs a Spanned text with at least one URLSpan; plain text fails the cast.
        assertTrue(((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length > 0);
    }

    private Toolbar toolbar() {
        return view(ViewIds.toolbar);
    }

    /**
     * Home-as-up alone is not enough. While the drawer toggle owns the icon it is a
     * DrawerArrowDrawable, which counts as the drawer button rather than up.
     */
    private boolean upArrowShown() {
        return (activity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0
                && !(toolbar().getNavigationIcon() instanceof DrawerArrowDrawable);
    }

    /**
     * Robolectric starts each test with fresh app storage, so this first launch has no record of
     * the drawer having been opened.
     */
    @Test
    public void firstLaunchOpensDrawerUntilLearned() {
        launch();
        assertTrue(drawerOpen());
        ListView list = view(ViewIds.drawer_list);
        // One row per drawer entry, Calculator, Links and About, each with a label and an icon.
        assertEquals(3, list.getChildCount());
        String[] labels = {"Calculator", "Links", "About"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(ViewIds.viewIdB)).getText());
            assertNotNull(((ImageView) row.findViewById(ViewIds.viewIdG)).getDrawable());
        }
        assertTrue(shown() instanceof NyquistFormFragment);
        assertNotNull(view(ViewIds.primaryInput));

        // The drawer toggle sits in the toolbar; the title goes to the toolbar once closed.
        clickNavigation();
        assertFalse(drawerOpen());
        assertEquals("Calculator", title());
        // Opening the drawer by hand teaches it: the next launch keeps it closed.
        clickNavigation();
        assertTrue(drawerOpen());
        // A full shutdown followed by a new launch reads back what the manual opening stored.
        controller.pause().stop().destroy();
        launch();
        assertFalse(drawerOpen());
        assertEquals("Calculator", title());
    }

    /**
     * Each drawer row shows its fragment and puts its label in the title; a recreate must keep the
     * last section.
     */
    @Test
    public void drawerRowsOpenSectionsAndRecreateKeepsSection() {
        launch();
        openSection(1);
        assertTrue(shown() instanceof TextLinksFragment);
        assertEquals("Links", title());
        openSection(0);
        assertTrue(shown() instanceof NyquistFormFragment);
        assertEquals("Calculator", title());
        openSection(2);
        assertTrue(shown() instanceof AboutFragment);
        assertEquals("About", title());

        // recreate builds a new activity instance, so activity is reassigned before any view
        // lookup.
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(shown() instanceof AboutFragment);
        assertEquals("About", title());
    }

    @Test
    public void spinnerListsTypesAndStedSwapsForm() {
        launch();
        Spinner spinner = view(ViewIds.microscopeSpinnerView);
        String[] types = {"Widefield", "Confocal", "Spinning disk", "4Pi", "STED"};
        // Five entries: the spinner lists the types up to STED in enum order, without SPIM.
        assertEquals(types.length, spinner.getAdapter().getCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], spinner.getAdapter().getItem(i));
        }
        // No STED field exists before STED is chosen.
        assertNull(view(ViewIds.viewIdS));
        fill(SIMPLE, "1.2", "488", "520", "2", "1.33");

        select(4);
        for (int id : STED_EXTRA) {
            assertNotNull(view(id));
        }
        // Switching the type keeps what was typed in the shared fields.
        assertTexts(SIMPLE, "1.2", "488", "520", "2", "1.33");
        type(ViewIds.primaryInput, "1.1");

        select(1);
        // Going back to Confocal removes the STED fields but keeps the edit made while STED was
        // shown.
        assertNull(view(ViewIds.viewIdS));
        assertTexts(SIMPLE, "1.1", "488", "520", "2", "1.33");
    }

    @Test
    public void calculateShowsWidefieldRateAndBackAndUpReturn() {
        launch();
        // Widefield, one photon: x = y = 520 / (4 * 1.4) = 92.86; z = 520 / (2 * 1.518 * (1 -
        // cos(asin(1.4 / 1.518)))) = 279.21.
        fill(SIMPLE, "1.4", "488", "520", "1", "1.518");
        click(ViewIds.calculateButton);
        // The rates 92.86 and 279.21 show as 92 and 279, so the result drops the fraction instead
        // of rounding.
        assertEquals("X: 92 nm, Y: 92 nm, Z: 279 nm", text(ViewIds.resultPrimaryText));
        assertTrue(upArrowShown());

        // Back leaves the result and returns to the form.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof NyquistFormFragment);
        assertFalse(upArrowShown());

        // The form came back with new views: Reset and a new fill are all that Calculate checks.
        assertTrue(shadowOf(activity).clickMenuItem(ViewIds.resetMenuItem));
        fill(SIMPLE, "1.4", "488", "520", "1", "1.518");
        click(ViewIds.calculateButton);
        assertNotNull(view(ViewIds.resultPrimaryText));
        // While the result shows, the navigation button acts as up and returns to the form the way
        // back does.
        clickNavigation();
        assertTrue(shown() instanceof NyquistFormFragment);
        assertFalse(upArrowShown());
    }

    /**
     * The screen must show the same rate that the STED calculator gives for the same values. The
     * field entry 30 corresponds to the fraction 0.3 in the reference.
     */
    @Test
    public void calculateOnStedFormShowsSolverRate() {
        launch();
        select(4);
        fill(SIMPLE, "1.4", "488", "520", "1", "1.518");
        fill(STED_EXTRA, "500", "592", "30", "10");
        click(ViewIds.calculateButton);
        NyquistRate rate = CalculatorFactory.forType(MicroscopeType.STED).calculate(
                new MicroscopeParamsBuilder().setType(MicroscopeType.STED).setNumericalAperture(1.4)
                        .setExcitationWavelength(488).setEmissionWavelength(520).setPhotonCount(1)
                        .setImmersionRefractiveIndex(1.518)
                        .withBackProjectedPinhole(500).withStedParams(StedParamsBuilder.create()
                        .withStedWavelength(592).withSted3XPercentage(0.3)
                        .withSaturationFactor(10).build()).build());
        // The int casts truncate as the screen does, and the check below rejects a zero or
        // infinite rate before the text comparison.
        int xy = (int) rate.getX();
        int z = (int) rate.getZ();
        assertTrue(xy > 0 && z > 0 && !Double.isInfinite(rate.getX() + rate.getZ()));
        assertEquals("X: " + xy + " nm, Y: " + xy + " nm, Z: " + z + " nm",
                text(ViewIds.resultPrimaryText));
    }

    /**
     * Each field checks itself as it changes: the aperture rejects "." and 0, an empty field reads
     * Required, and the photon count asks for a whole number.
     */
    @Test
    public void fieldsMarkTheirOwnErrorsAsTyped() {
        launch();
        // The keys of a number field let "." through, which is not a number.
        type(ViewIds.primaryInput, ".");
        assertEquals("Enter a number greater than 0", error(ViewIds.primaryInput));
        type(ViewIds.primaryInput, "0");
        assertEquals("Enter a number greater than 0", error(ViewIds.primaryInput));
        type(ViewIds.primaryInput, "");
        assertEquals("Required", error(ViewIds.primaryInput));
        type(ViewIds.fourthInput, "0");
        assertEquals("Enter a whole number greater than 0", error(ViewIds.fourthInput));
        type(ViewIds.fourthInput, "2");
        assertNull(error(ViewIds.fourthInput));

        // Aperture 1.6 above index 1.5 marks both fields. Lowering the aperture to 1.4 clears
        // both, so changing one field rechecks the other.
        type(ViewIds.primaryInput, "1.6");
        type(ViewIds.fifthInput, "1.5");
        assertEquals("The numerical aperture must be below the refractive index.",
                error(ViewIds.primaryInput));
        assertEquals("The refractive index must be above the numerical aperture.",
                error(ViewIds.fifthInput));
        type(ViewIds.primaryInput, "1.4");
        assertNull(error(ViewIds.primaryInput));
        assertNull(error(ViewIds.fifthInput));

        // The percentage field exists only once STED is selected; it accepts 0 to 100, so 101
        // fails and 100 passes.
        select(4);
        type(ViewIds.viewIdU, "101");
        assertEquals("Enter a whole number from 0 to 100", error(ViewIds.viewIdU));
        type(ViewIds.viewIdU, "100");
        assertNull(error(ViewIds.viewIdU));
    }

    /**
     * Calculate with an empty field marks that field, shows a toast and stays on the form without
     * adding the result fragment.
     */
    @Test
    public void calculateWithAnErrorToastsAndResetClearsTheForm() {
        launch();
        // The photon count is left empty.
        fill(SIMPLE, "1.4", "488", "520", "", "1.518");
        click(ViewIds.calculateButton);
        assertEquals("Required", error(ViewIds.fourthInput));
        assertEquals("Please fill in every field with a valid value.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof NyquistFormFragment);
        // The result fragment would be found by this tag, so a null here means none was added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("nyquist_result_fragment"));

        // Reset empties all five fields and removes their error marks.
        assertTrue(shadowOf(activity).clickMenuItem(ViewIds.resetMenuItem));
        idle();
        assertTexts(SIMPLE, "", "", "", "", "");
        for (int id : SIMPLE) {
            assertNull(error(id));
        }
    }

    /**
     * Typed values outlive a full pause, stop and destroy, and fill the form again on the next
     * launch.
     */
    @Test
    public void formValuesComeBackOnNextLaunch() {
        launch();
        fill(SIMPLE, "1.2", "405", "450", "3", "1.33");
        controller.pause().stop().destroy();
        launch();
        assertTexts(SIMPLE, "1.2", "405", "450", "3", "1.33");
    }

    @Test
    public void linksTextsAreClickable() {
        launch();
        openSection(1);
        ViewGroup links = view(ViewIds.linksLayout);
        // Guards the loop, which would otherwise pass without checking anything if the layout had
        // no children.
        assertTrue(links.getChildCount() > 0);
        for (int i = 0; i < links.getChildCount(); i++) {
            // Every child must be a TextView, or the cast fails.
            assertLink((TextView) links.getChildAt(i));
        }
    }

    @Test
    public void aboutShowsVersionAndLicenseAndBackReturns() {
        launch();
        openSection(2);
        assertEquals("Nyquist Calculator version 2.0.0", text(ViewIds.versionText));
        assertLink(view(ViewIds.linkText));
        // The license screen is shown as a level below About, so the up arrow appears.
        click(ViewIds.licenseButton);
        assertTrue(shown() instanceof LicenseFragment);
        assertLink(view(ViewIds.firstLinkText));
        assertLink(view(ViewIds.secondLinkText));
        assertTrue(upArrowShown());
        // Back returns to About with new views, hence the fresh versionText lookup.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof AboutFragment);
        assertNotNull(view(ViewIds.versionText));
    }
}
