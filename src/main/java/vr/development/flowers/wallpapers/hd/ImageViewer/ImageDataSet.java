/*
 * Mutable holder; ImageDialog reads each entry as a String URL, one page each.
 */
package vr.development.flowers.wallpapers.hd.ImageViewer;

import java.util.List;

/**
 * The viewer's data set: the list of image URLs.
 */
public final class ImageDataSet {
    public List images;
}
