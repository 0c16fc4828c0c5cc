/*
 * Holds the integer layout resource ids the fragments inflate, as mutable static fields. A wrong
 * value here makes inflate load a different layout or fail to find one.
 */
package app.fragments;

public abstract class LayoutIds {

	/**
	 * NyquistFormFragment inflates formLayout as its own view, and it adds spinnerLayout into a
	 * container in the activity.
	 */
	public static int formLayout = 0x7f0c0022;
	public static int layoutAfterResult = 0x7f0c0025;
	public static int aboutLayout = 0x7f0c001f;
	public static int resultLayout = 0x7f0c0024;
	public static int layoutBeforeSpinner = 0x7f0c0026;
	public static int layoutAfterLicense = 0x7f0c0021;
	public static int spinnerItemLayout = 0x7f0c002a;
	public static int firstLayout = 0x7f0c001c;
	public static int dropdownItemLayout = 0x7f0c002b;
	public static int spinnerLayout = 0x7f0c0029;
	public static int layoutBeforeAbout = 0x7f0c001e;
	public static int linksLayoutRes = 0x7f0c0023;
	public static int licenseLayout = 0x7f0c0020;
	public static int activity_main = 0x7f0c002c;
	public static int fragment_navigation_drawer = 0x7f0c002d;
	public static int spareLayoutB = 0x7f0c002e;
	public static int spareLayoutI = 0x7f0c002f;
	public static int spareLayoutJ = 0x7f0c0030;

}
