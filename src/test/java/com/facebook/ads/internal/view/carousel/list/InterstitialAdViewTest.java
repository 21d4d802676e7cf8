/*
 * Robolectric tests for the carousel view. They cover card layout and scrolling, the impression
 * broadcast and its POST with tracking params and touch data, the impression being logged only
 * once, and the sizes of a card built by the card factory.
 */
package com.facebook.ads.internal.view.carousel.list;

import static com.facebook.ads.internal.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.facebook.ads.internal.adapters.data.*;
import com.facebook.ads.internal.events.*;
import com.facebook.ads.internal.util.common.*;
import com.facebook.ads.internal.view.component.card.*;
import com.facebook.ads.internal.view.config.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private InterstitialAdView show(String trackingUrl) throws Exception {
        // The same item three times, with a 40 x 20 image and an empty click url.
        CarouselItem item = new CarouselItem(new AdData("Title", "Text", "Shop", ""), png(40, 20, 0, 0));
        InterstitialAdView view = new InterstitialAdView(this.activity, List.of(item, item, item),
            new AdViewConfig(Color.BLUE, Color.WHITE), trackingUrl,
            new TrackingParams(Map.of("placement", "p1", "touch", "replaced")));
        // The touch-down is dispatched before the view is attached, so it is already recorded when
        // the first draw can set off the impression.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        this.activity.setContentView(view);
        // Idling runs layout and the pre-draw pass in which the viewability tracker fires.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private List<Intent> events() {
        // Every broadcast the application sent, including those from AdEventManager.
        return shadowOf(this.activity.getApplication()).getBroadcastIntents();
    }

    @Test
    public void showsTheItemsAsCardsSideBySide() throws Exception {
        CarouselRecyclerView list = (CarouselRecyclerView) show("").getChildAt(0);

        assertTrue(list.getChildAt(0) instanceof BaseCardView);
        // Neighbouring cards meet edge to edge, with no gap between the first card's right and the
        // second card's left.
        assertEquals(list.getChildAt(0).getRight(), list.getChildAt(1).getLeft());
        // Scrolls far past the end, so the last of the three items, position 2, is fully visible.
        list.scrollBy(10000, 0);
        assertEquals(2, list.getLayoutManager().findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void impressionIsLoggedOnceWithTrackingParamsAndTouches() throws Exception {
        LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
        InterstitialAdView view = show(server(requests) + "/impression");

        assertEquals("com.facebook.ads.interstitial.impression.logged", events().get(0).getAction());
        // The recorded line is method, path, body; replacing the prefix with ? turns the form body
        // into a query that Uri can parse.
        Uri form = Uri.parse(requests.poll(5, TimeUnit.SECONDS).replace("POST /impression ", "?"));
        assertEquals("p1", form.getQueryParameter("placement"));
        // The touch value from the tracking params has been replaced by the touch data as JSON,
        // which this parse checks.
        JSONObject touch = new JSONObject(form.getQueryParameter("touch"));
        assertEquals(1, touch.getInt("count"));
        // 20 is the y of the touch-down sent in show.
        assertEquals(20, touch.getDouble("y"), 0);

        // A second impression on the same view must neither broadcast nor POST again.
        new ImpressionListener(view).onImpression();
        assertEquals(1, events().size());
        // Waits 200 ms to confirm that no second request arrives.
        assertNull(requests.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void emptyTrackingUrlSendsOnlyTheEvent() throws Exception {
        // Even with no tracking url, the impression is marked as logged and one event is
        // broadcast.
        assertTrue(show("").impressionState.isLogged());
        assertEquals(1, events().size());
    }

    @Test
    public void createCardBuildsACardSizedFromTheScreen() throws Exception {
        AdEventManager eventManager = new AdEventManager(this.activity);
        BaseCardView card = CardFactory.createCard(new CardData(this.activity, new AdData("Title", "Text", "Shop now", ""),
            png(60, 30, 0, 0), eventManager, new AdViewConfig(Color.BLUE, Color.WHITE), null, null));
        ImageView image = (ImageView) card.getChildAt(0);
        // The image loads asynchronously; waiting for its drawable means the image's height is
        // known at layout.
        await(() -> image.getDrawable() != null);

        assertSame(eventManager, card.getAdEventManager());
        TextView button = (TextView) card.getChildAt(2);
        assertEquals("Shop now", button.getText().toString());
        // Robolectric's screen is 320 x 470 px at density 1: 28 px large margins, 16 px small ones.
        assertEquals(320 - 2 * 28, card.getLayoutParams().width);
        // Measured at the expected width with an unspecified height, as a horizontal list would
        // measure it.
        card.measure(View.MeasureSpec.makeMeasureSpec(264, View.MeasureSpec.EXACTLY), 0);
        card.layout(0, 0, 264, card.getMeasuredHeight());
        // The 30 px image plus the 16 px small margin above the text.
        assertEquals(30 + 16, card.getChildAt(1).getTop());
        // The button's bottom sits one large margin, 28 px, above the card's bottom.
        assertEquals(card.getHeight() - 28, button.getBottom());
    }
}
