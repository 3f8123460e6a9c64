/*
 * Restyles a toolbar: title and subtitle text turn white only when each is set, and the back
 * drawable becomes the navigation icon.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;

import sa.com.galvaren.vzool.aseel.R;

public class ToolbarUtils {

    public static void changeToolbar(Toolbar toolbar) {
        if (toolbar.getTitle() != null)
            toolbar.setTitleTextColor(Color.WHITE);
        if (toolbar.getSubtitle() != null)
            toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }
}
