package app.adapters;

/**
 * One drawer entry: its title and the drawable resource id of its icon.
 */
public class NavigationItem {
    private String title;
    private int iconResId;

    /**
     * Both values are kept as given; nothing checks that the id names a drawable.
     */
    public NavigationItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
