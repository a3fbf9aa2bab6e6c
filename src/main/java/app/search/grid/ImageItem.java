/*
 * Immutable value for one photo in the search or favourites grid; pixaUrl is the page the Visit
 * button opens, and colorRes is a colour resource id, not a colour.
 */
package app.search.grid;

/**
 * One photo of the grid: its image URL, its photographer and page, and the colour resource of its card.
 */
public final class ImageItem {
    public final String url;
    public final String userName;
    public final String pixaUrl;
    public final int colorRes;

    public ImageItem(String url, String userName, String pixaUrl, int colorRes) {
        this.url = url;
        this.userName = userName;
        this.pixaUrl = pixaUrl;
        this.colorRes = colorRes;
    }
}
