/*
 * Holds integer drawable resource ids as mutable static fields.
 */
package app.fragments;

public abstract class DrawableIds {

	public static int iconDrawable = 0x7f080057;
	public static int drawer_shadow = 0x7f080058;

}
