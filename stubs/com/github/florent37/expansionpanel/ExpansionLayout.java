/* Stand-in for ExpansionPanel's ExpansionLayout (not served): a plain layout that shows its children. */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpansionLayout extends LinearLayout {
    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
