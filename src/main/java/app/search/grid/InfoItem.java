/*
 * Immutable value for a full-width message row, such as the error row a failed first page shows;
 * gravity takes Gravity constants such as CENTER.
 */
package app.search.grid;

/**
 * An info row of the grid: an icon, a title and a subtitle with its gravity.
 */
public final class InfoItem {
    public final int iconRes;
    public final int gravity;
    public final String title;
    public final String subtitle;

    public InfoItem(int iconRes, int gravity, String title, String subtitle) {
        this.iconRes = iconRes;
        this.gravity = gravity;
        this.title = title;
        this.subtitle = subtitle;
    }
}
