/*
 * A Runnable form of dismissing one DropDownPopup's window, so that the dismissal can be queued on
 * a Handler.
 */
package app.popup;

/**
 * Dismisses the popup's window.
 */
public final class PopupTask implements Runnable
{
    public final DropDownPopup popup;

    public PopupTask(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.window.dismiss();
    }
}
