/*
 * Holds integer view and menu item ids as mutable static fields. Most are looked up with
 * findViewById, but the five inputs, the spinner and its container are looked up in the activity's
 * hierarchy rather than a fragment's own view.
 */
package app.fragments;

public abstract class ViewIds {

    public static int versionText = 0x7f090106;
    public static int linksLayout = 0x7f0901cb;
    /**
     * resetMenuItem is compared with the selected menu item's id, not looked up as a view.
     */
    public static int resetMenuItem = 0x7f09012f;
    public static int resultSecondaryText = 0x7f09013a;
    /**
     * fragmentContainer is the activity-level container whose content is replaced to show the
     * license and result screens.
     */
    public static int fragmentContainer = 0x7f090149;
    public static int secondLinkText = 0x7f090150;
    public static int firstLinkText = 0x7f09016b;
    public static int licenseButton = 0x7f09016c;
    /**
     * formContainer lies inside the form screen and holds the child form fragment chosen by the
     * spinner.
     */
    public static int formContainer = 0x7f09017e;
    public static int calculateButton = 0x7f09017f;
    public static int secondInput = 0x7f090181;
    public static int thirdInput = 0x7f090182;
    public static int fourthInput = 0x7f090183;
    /**
     * The spinner view is found only after spinnerLayout has been inflated into the container with
     * the spinnerContainer id.
     */
    public static int microscopeSpinnerView = 0x7f090184;
    public static int primaryInput = 0x7f090185;
    public static int viewAfterPrimaryInput = 0x7f090186;
    public static int fifthInput = 0x7f090187;
    public static int viewBeforeResultPrimaryText = 0x7f09018a;
    public static int secondViewAfterFifthInput = 0x7f090189;
    public static int viewAfterFifthInput = 0x7f090188;
    public static int resultPrimaryText = 0x7f09018b;
    public static int linkText = 0x7f0901b5;
    public static int spinnerContainer = 0x7f0901ab;
    public static int finalView = 0x7f0901d0;
    public static int viewAfterLinksLayout = 0x7f0901cd;
    public static int viewAfterSecondLinkText = 0x7f090153;
    public static int viewBeforeFirstLinkText = 0x7f090163;
    public static int viewBeforeFormContainer = 0x7f090177;
    public static int viewAfterLicenseButton = 0x7f090176;
    public static int toolbar = 0x7f0901d1;
    public static int navigation_drawer = 0x7f0901d2;
    public static int drawer_layout = 0x7f0901d3;
    public static int drawer_list = 0x7f0901d4;
    public static int viewIdS = 0x7f0901d5;
    public static int viewIdU = 0x7f0901d6;
    public static int viewIdV = 0x7f0901d7;
    public static int viewIdW = 0x7f0901d8;
    public static int viewIdG = 0x7f0901d9;
    public static int viewIdB = 0x7f0901da;
}
