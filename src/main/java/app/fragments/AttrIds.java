/*
 * Holds integer attribute resource ids as mutable static fields.
 */
package app.fragments;

public abstract class AttrIds {

	public static int secondAttr = 0x7f030001;
	public static int firstAttr = 0x7f030000;
	public static int thirdAttr = 0x7f030002;

}
