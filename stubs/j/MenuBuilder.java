// Stands in for AppCompat's MenuBuilder: q performs an item's action and tells whether one ran.
package j;

public final class MenuBuilder {
    public boolean q(m_2 item, Object presenter, int flags) {
        if (item == null || item.action == null) {
            return false;
        }
        item.action.run();
        return true;
    }
}
