package fragments;

/**
 * Array resource ids for the drawer: the section titles, the entry labels and the entry icons.
 */
public abstract class ArrayIds {

    /**
     * These fields are not final, so every use reads the current value and any code may reassign
     * them.
     */
    public static int section_titles = 0x7f020000;
    public static int navigation_labels = 0x7f020001;
    public static int navigation_icons = 0x7f020002;

}
