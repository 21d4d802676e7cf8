/*
 * Robolectric tests for image loading. They cover scaling to a set size, failing at once on an
 * empty url, reporting an unreadable url, blurring for a callback and a container background, and
 * the round icon of the page detail view.
 */
package com.facebook.ads.internal.view.image;

import static com.facebook.ads.internal.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.widget.*;

import com.facebook.ads.internal.adapters.data.*;
import com.facebook.ads.internal.view.carousel.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoadTaskTest {
    private final List<Boolean> results = new ArrayList<>();
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh view and result list.
     */
    private final ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());

    @Test
    public void loadsTheImageAtTheRequestedSize() throws Exception {
        // setSize and setListener return the task, so it is fully configured before load starts
        // it.
        new BitmapLoadTask(this.imageView).setSize(20, 10).setListener(this.results::add)
                .load(png(40, 20, Color.RED, Color.BLUE));
        await(() -> !this.results.isEmpty());

        Bitmap bitmap = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
        assertEquals(20, bitmap.getWidth());
        assertEquals(10, bitmap.getHeight());
        assertEquals(List.of(true), this.results);
    }

    @Test
    public void emptyUrlFailsAtOnceWithoutStarting() {
        BitmapLoadTask task = new BitmapLoadTask(this.imageView).setListener(this.results::add);
        // An empty url reports false synchronously, and the task stays PENDING, so nothing runs in
        // the background.
        task.load("");

        assertEquals(List.of(false), this.results);
        assertEquals(AsyncTask.Status.PENDING, task.getStatus());
    }

    @Test
    public void unreadableUrlFailsAndIsReported() throws Exception {
        // A file url with no such file makes opening fail with FileNotFoundException.
        new BitmapLoadTask(this.imageView).setListener(this.results::add).load("file:///no/image.png");
        await(() -> !this.results.isEmpty());

        assertEquals(List.of(false), this.results);
        // The failure reaches ErrorReporter's log tag, with the exception type inside the JSON
        // text.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).msg.contains("FileNotFoundException"));
    }

    @Test
    public void callbackAndContainerGetABlurredCopy() throws Exception {
        List<Bitmap> blurred = new ArrayList<>();
        BitmapCallback callback = (source, copy) -> blurred.add(copy);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Radius 2, so each output pixel averages up to five pixels along each direction.
        new BitmapLoadTask(RuntimeEnvironment.getApplication(), callback, container, 2)
                .setListener(this.results::add)
                .load(png(8, 2, Color.BLACK, Color.WHITE));
        await(() -> !this.results.isEmpty());

        // Column 3 averages columns 1 to 5: three black, two white.
        assertEquals(Color.rgb(102, 102, 102), blurred.get(0).getPixel(3, 0));
        // Column 0 averages only columns 0 to 2, all black, because the window is cut off at the
        // edge.
        assertEquals(Color.BLACK, blurred.get(0).getPixel(0, 0));
        // The container's background holds the same blurred bitmap object that the callback
        // received.
        assertSame(blurred.get(0), ((BitmapDrawable) container.getBackground()).getBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageDetailViewShowsTextsAndRoundIcon() throws Exception {
        PageDetailView view = new PageDetailView(RuntimeEnvironment.getApplication());
        // A solid red 64 x 64 icon, so any drawn pixel inside the circle is red.
        view.setPageDetails(new PageDetails(png(64, 64, Color.RED, Color.RED), "A page", "Sponsored"));
        ImageView icon = (ImageView) view.getChildAt(0);
        await(() -> icon.getDrawable() != null);

        LinearLayout texts = (LinearLayout) view.getChildAt(1);
        assertEquals("A page", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("Sponsored", ((TextView) texts.getChildAt(1)).getText().toString());
        // 32 dp at Robolectric's density 1.
        assertEquals(32, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // Laid out by hand at 32 x 32 so that drawing has bounds.
        icon.layout(0, 0, 32, 32);
        Bitmap drawn = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        // The centre lies inside the circle of radius 16 and is drawn red.
        assertEquals(Color.RED, drawn.getPixel(16, 16));
        // The corner lies outside the circle, so the clip leaves it transparent.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
    }
}
