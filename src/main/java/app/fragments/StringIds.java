/*
 * Holds integer string resource ids as mutable static fields, passed to getString by the
 * fragments.
 */
package app.fragments;

public abstract class StringIds {

    public static int messageAfterIncomplete = 0x7f0e0032;
    public static int stringBeforeIncompleteMessage = 0x7f0e0030;
    public static int stringBeforeResults = 0x7f0e003e;
    public static int stringAfterErrors = 0x7f0e003d;
    public static int messageBeforeErrors = 0x7f0e0033;
    public static int messageBeforePrimaryError = 0x7f0e0034;
    public static int secondaryRequiredError = 0x7f0e0036;
    public static int primaryRequiredError = 0x7f0e0035;
    /**
     * resultPrimaryFormat and resultSecondaryFormat both receive the three rate components as
     * integers, in x, y, z order.
     */
    public static int resultPrimaryFormat = 0x7f0e004d;
    public static int resultSecondaryFormat = 0x7f0e004c;
    public static int appName = 0x7f0e0024;
    /**
     * aboutVersionFormat receives the app name first and then the version string.
     */
    public static int aboutVersionFormat = 0x7f0e0022;
    public static int incompleteMessage = 0x7f0e0031;
    public static int spareStringC = 0x7f0e004e;
    public static int spareStringE = 0x7f0e004f;
    public static int spareStringF = 0x7f0e0050;
    public static int spareStringG = 0x7f0e0051;
    public static int navigation_drawer_open = 0x7f0e0052;
    public static int navigation_drawer_close = 0x7f0e0053;
}
