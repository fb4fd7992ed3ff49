/*
 * Checks that an ExpandableLayout that is reset and then expanded takes back its child's full
 * height. layOut measures and lays out the tree by hand at 480 by 800 pixels. It idles the main
 * looper one second before and after, so work posted by the layout finishes.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void layOut(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void afterAResetExpandShowsTheContentAgain() {
        FrameLayout root = new FrameLayout(activity);
        ExpandableLayout layout = new ExpandableLayout(activity);
        // The single child is fixed at 120 pixels high, which is the height expected after
        // expanding.
        layout.addView(new View(activity), new ExpandableLayout.LayoutParams(480, 120));
        root.addView(layout, new FrameLayout.LayoutParams(480, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        layOut(root);

        // expand is called only after the reset has been laid out twice.
        layout.reset();
        layOut(root);
        layOut(root);
        layout.expand();
        layOut(root);

        // The expanded layout's own height parameter must equal its child's 120 pixels.
        assertEquals(120, layout.getLayoutParams().height);
    }
}
