/*
 * Holds the options menu resource id as a mutable static field.
 */
package app.fragments;

public abstract class MenuIds {

    public static int mainMenu = 0x7f0d0000;

}
