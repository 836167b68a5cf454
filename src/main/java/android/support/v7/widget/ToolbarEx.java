/*
 * A Toolbar subclass that adds nothing of its own: its three constructors pass their arguments
 * straight to the parent, so it inflates and behaves as a plain Toolbar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The app's toolbar, which the pedestrian guidance screen lays out and binds as its back button source. */
public class ToolbarEx extends Toolbar {

    public ToolbarEx(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument form.
     */
    public ToolbarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
