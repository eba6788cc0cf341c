/*
 * Static holders shared process-wide; BottomSheetFragment reads CODE_ITEM when building its view.
 */
package com.brivabex.dr11contestcode.Common;

import com.brivabex.dr11contestcode.Model.CodeItem;

public class Common {

    public static String CODE_ID_SELECTED;
    public static CodeItem CODE_ITEM;
}
