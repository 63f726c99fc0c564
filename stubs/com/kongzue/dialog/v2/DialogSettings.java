// Stand-in for Kongzue dialog v2's DialogSettings (not served by any registry): the global dialog
// settings the app sets at start.
package com.kongzue.dialog.v2;

public class DialogSettings {

    /** Blurred dialog background. */
    public static boolean use_blur = false;

    /** Dialog look: 0 Material, 1 Kongzue, 2 iOS. */
    public static int style = 0;
}
