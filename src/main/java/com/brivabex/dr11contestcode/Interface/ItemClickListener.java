/*
 * Callback taking the clicked view, its position and whether the click was long.
 */
package com.brivabex.dr11contestcode.Interface;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, int position, boolean isLongClick);
}
