/*
 * Robolectric tests of the interstitial cycle, both through the real screens and with a manager
 * driven by hand. They check that a loaded ad shows once per load and that closing it loads a
 * fresh one. Offline and failed loads must show nothing and only log.
 */
package ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.*;
import android.app.*;
import android.net.*;
import android.os.*;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.LoadedInterstitial;
import com.pritetix.pairLang.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdCycleTest {
    /**
     * Runs the tasks posted to the main looper, where the ad callbacks arrive; each step below
     * idles before it asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsTheLoadedAdOnceAndClosingItLoadsTheNext() {
        // Setting up MainActivity creates the shared AppState.adManager and its first load.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        InterstitialAdManager m = AppState.adManager;
        assertTrue(m.loaded);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search).performClick();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // A second search while the ad is up must not show another dialog.
        search.findViewById(R.id.search).performClick();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Kept to prove that closing the ad replaces the state with a new ad.
        Object shown = m.state;
        ad.dismiss();
        idle();
        assertTrue(m.loaded);
        assertNotSame(shown, m.state);
    }

    @Test
    public void offlineSendsNothingAndFailuresAreOnlyLogged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        InterstitialAdManager m = new InterstitialAdManager();
        m.holder = activity;
        // Both a disconnected network and no network at all are tried; neither load may produce an
        // ad.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        m.loadNewAd();
        shadowOf(cm).setActiveNetworkInfo(null);
        m.loadNewAd();
        idle();
        m.showAd();
        assertNull(m.state);
        assertNull(ShadowDialog.getLatestDialog());

        // Error code 3 leaves no ad. It only adds a log line with the code and message, under the
        // manager's class name as tag.
        new InterstitialLoadCallback(m).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(m.state);
        assertTrue(ShadowLog.getLogsForTag(InterstitialAdManager.class.getName()).stream()
                .anyMatch(l -> l.msg.equals("onAdFailedToLoad Error={ Code: 3, Message: No fill }")));

        // A close callback that cannot be attached leaves the ad showable once, with no reload after it.
        LoadedInterstitial ad = new LoadedInterstitial("unit", new RemoteAd() {
            public void setContentCallback(ContentCallbackBridge callback) throws RemoteException {
                throw new RemoteException();
            }
        });
        // The ad is handed straight to the load callback, with a remote that throws on
        // setContentCallback.
        new InterstitialLoadCallback(m).onAdLoaded(ad);
        m.showAd();
        m.showAd();
        idle();
        // Closing the one dialog shown must not replace the ad.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertSame(ad, m.state);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // With no holder, loadNewAd still ends with loaded set.
        m.holder = null;
        m.loadNewAd();
        idle();
        assertTrue(m.loaded);
    }
}
