/*
 * Robolectric tests for the ad action panel view and its panel state. Each test builds its own
 * panel through the helper, which gives it fixed title, text and "Install" button text, a click
 * URL, and landscape orientation. The tests then lay it out at 320 pixels wide and check icon
 * binding, button placement for both orientations, click reporting to a local server and as a
 * broadcast, and how the state steps through its sections.
 */
package com.facebook.ads.internal.view.panel;

import static com.facebook.ads.internal.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import com.facebook.ads.internal.adapters.data.*;
import com.facebook.ads.internal.events.*;
import com.facebook.ads.internal.util.common.*;
import com.facebook.ads.internal.view.config.*;
import com.facebook.ads.internal.view.video.event.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class ActionPanelViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActionPanelView panel(String clickUrl) {
        // The 40 passed here matches the icon height asserted later, where an 80 by 80 PNG ends up
        // 40 pixels tall.
        ActionPanelView panel = new ActionPanelView(this.app, 40, new AdData("Title", "Text", "Install", clickUrl),
            new AdEventManager(this.app), new AdViewConfig(Color.BLUE, Color.WHITE), true, false, null, new EventLogger());
        panel.applyOrientation(Configuration.ORIENTATION_LANDSCAPE);
        return panel;
    }

    private static void layOut(View view) {
        // A height spec of 0 is UNSPECIFIED with size 0, so the view picks its own height, which
        // layout then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    @Test
    public void laysOutForEitherOrientationAndBindsInfo() throws Exception {
        ActionPanelView panel = panel("");
        ViewGroup iconContainer = (ViewGroup) panel.getChildAt(0);
        ImageView icon = (ImageView) iconContainer.getChildAt(0);
        panel.setInfo(new AdInfo(new JSONObject().put("icon_url", png(80, 80, Color.RED, Color.RED))));
        // The test waits on this condition instead of asserting right after setInfo, since the
        // drawable need not be set yet.
        await(() -> icon.getDrawable() != null);

        TextView button = (TextView) panel.getChildAt(1);
        assertEquals("Install", button.getText().toString());
        assertEquals(40, ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
        layOut(panel);
        assertTrue(iconContainer.getChildAt(1).getLeft() >= icon.getRight());
        assertEquals(320, button.getRight());
        // In landscape the button ends at the 320-pixel right edge and starts 16 pixels after the
        // icon container.
        assertEquals(iconContainer.getRight() + 16, button.getLeft());

        panel.applyOrientation(Configuration.ORIENTATION_PORTRAIT);
        layOut(panel);
        assertEquals(320, button.getWidth());
        // In portrait the button spans the full width and sits 16 pixels below the icon container.
        assertEquals(iconContainer.getBottom() + 16, button.getTop());
    }

    @Test
    public void clickPostsAndBroadcastsTheClickType() throws Exception {
        LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
        panel(server(requests) + "/click").getChildAt(1).performClick();

        String type = ClickType.REWARDED_VIDEO_AD_CLICK.getValue();
        // The poll returns null after 5 seconds without a request, which fails this comparison.
        assertEquals("POST /click click_type=" + type, requests.poll(5, TimeUnit.SECONDS));
        Intent intent = shadowOf(this.app).getBroadcastIntents().get(0);
        assertEquals(type, intent.getAction());
        assertEquals(this.app.getPackageName(), intent.getPackage());
    }

    @Test
    public void panelStateRefreshWalksTheSectionsThenDisables() {
        PanelState state = new PanelState();
        assertEquals(PanelState.PanelTab.SCREENSHOTS, state.getSection());
        // Three refreshes take the state from SCREENSHOTS to INFO, and the last one also disables
        // it.
        state.refresh();
        assertEquals(PanelState.PanelTab.MARKUP, state.getSection());
        state.refresh();
        state.refresh();
        assertEquals(PanelState.PanelTab.INFO, state.getSection());
        assertFalse(state.isEnabled());
    }
}
