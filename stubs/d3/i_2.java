// Stands in for Material's navigation menu adapter: f holds its updates, i checks one item.
package d3;

import j.m_2;

public final class i_2 {
    public boolean f;
    public m_2 checkedItem;

    public void i(m_2 item) {
        if (checkedItem != null) {
            checkedItem.checked = false;
        }
        item.checked = true;
        checkedItem = item;
    }
}
