// Stands in for AppCompat's MenuItemImpl: a checkable item with an action and an action view.
package j;

public final class m_2 {
    public final Runnable action;
    public final boolean checkable;
    public boolean checked;
    public boolean actionViewExpanded;

    public m_2(Runnable action, boolean checkable) {
        this.action = action;
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}
