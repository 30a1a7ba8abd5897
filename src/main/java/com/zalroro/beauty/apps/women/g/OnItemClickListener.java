/*
 * Callback through which the menu and sticker adapters report a tapped row view and its adapter
 * position.
 */
package com.zalroro.beauty.apps.women.g;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
