/*
 * Groups a PopupWindow with a main-looper Handler and a PopupTask that dismisses that window. The
 * dismissal can therefore be posted on, or removed from, the same handler.
 */
package app.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A drop-down popup: its window, the handler its tasks are queued on, and the task that hides it.
 */
public final class DropDownPopup
{
    public final PopupWindow window;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupTask popupTask = new PopupTask(this);

    public DropDownPopup(Context context) {
        window = new PopupWindow(context);
    }
}
