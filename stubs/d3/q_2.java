// Stands in for Material's navigation menu presenter: its menu s and adapter u; f updates the menu view.
package d3;

import j.MenuBuilder;

public final class q_2 {
    public final MenuBuilder s = new MenuBuilder();
    public i_2 u = new i_2();
    public int updates;

    public void f() {
        updates++;
    }
}
