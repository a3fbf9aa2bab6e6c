// Stands in for Material's navigation menu row, which shows one menu item.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import j.m_2;

public class NavigationMenuItemView extends FrameLayout {
    private final m_2 itemData;

    public NavigationMenuItemView(Context context, m_2 itemData) {
        super(context);
        this.itemData = itemData;
    }

    public m_2 getItemData() {
        return itemData;
    }
}
