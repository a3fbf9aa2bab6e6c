package j2;

import java.util.List;

/**
 * The viewer's data set: q is the list of image URLs.
 */
public final class a_2 {
    public List q;
}
