// Stands in for AppCompat's ActionBarDrawerToggle: b is its drawer layout.
package f;

import androidx.drawerlayout.widget.DrawerLayout;

public final class b_2 {
    public final DrawerLayout b;

    public b_2(DrawerLayout drawerLayout) {
        this.b = drawerLayout;
    }
}
