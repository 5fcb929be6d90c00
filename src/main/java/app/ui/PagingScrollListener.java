package app.ui;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import app.popup.DropDownPopup;
import app.popup.PopupTask;
import data.DictionaryStore;

import com.pritetix.pairLang.MainActivity;
import com.pritetix.pairLang.SearchActivity;

/**
 * Kind 0 pages MainActivity, kind 1 pages SearchActivity. Any other kind dismisses a DropDownPopup
 * once touch scrolling starts.
 */
public final class PagingScrollListener implements AbsListView.OnScrollListener
{
    public final int kind;
    public final Object host;

    public PagingScrollListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void onScrollBegin(final AbsListView absListView, final int scrollState) {
    }

    private final void onScrollEnd(final AbsListView absListView, final int scrollState) {
    }

    private final void onScrollPosition(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 0:
                // Fires when the last item is visible; requiring a nonzero total keeps an empty
                // list from triggering. loaded blocks repeated scroll callbacks and is not cleared
                // here. startPosition is global, so it grows by 100 per page across instances.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    MainActivity activity = (MainActivity) host;
                    if (!activity.loaded) {
                        activity.loaded = true;
                        DictionaryStore.startPosition += 100;
                        activity.startLoading();
                    }
                    return;
                }
                return;
            case 1:
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    SearchActivity activity = (SearchActivity) host;
                    if (!activity.searchRunning) {
                        activity.searchRunning = true;
                        // Each page asks for 20 more results. SearchNoDictRunnable clears
                        // searchRunning once results are shown, allowing the next page.
                        activity.resultCount += 20;
                        activity.startSearch();
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                // The queued popup task is cancelled and run at once instead of waiting.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    DropDownPopup popup = (DropDownPopup) host;
                    if (popup.window.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && popup.window.getContentView() != null) {
                        PopupTask hideTask = popup.popupTask;
                        popup.handler.removeCallbacks(hideTask);
                        hideTask.run();
                    }
                    break;
                }
                break;
        }
    }
}
