/*
 * Tests EvaluationRatingView on its own, built on a bare Activity under the plain Application.
 * Each test checks the stars by the drawable resource each star image was created from. The tests
 * cover attributes read from XML, how setRating limits its value, and how the tag hides on empty
 * text.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaluationRatingViewTest {
    /**
     * The five star ids in display order, first to fifth.
     */
    private static final int[] STARS = {R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5};

    /**
     * JUnit creates a new instance for each test, so each test builds its view on a fresh
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Counts the stars drawn from the selected resource. Every other star must come from the
     * unselected resource, so an unexpected drawable fails the test instead of counting as
     * unselected. For a rating of 3, it finds three selected and two unselected and returns 3.
     */
    private static int selectedStars(View view) {
        int selected = 0;
        for (int id : STARS) {
            int res = shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
            if (res == R.mipmap.ic_evaluation_star_selected) {
                selected++;
            } else {
                assertEquals(R.mipmap.ic_evaluation_star_unselected, res);
            }
        }
        return selected;
    }

    @Test
    public void xmlAttributesSetTitleRatingAndTag() {
        // The rating is given as the attribute string "3", and three selected stars are expected.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.evaluationTitle, "Service")
                .addAttribute(R.attr.evaluationValue, "3")
                .addAttribute(R.attr.evaluationTagText, "Good")
                .build();
        EvaluationRatingView view = new EvaluationRatingView(activity, attrs);

        assertEquals("Service", ((TextView) view.findViewById(R.id.tv_rating_title)).getText().toString());
        assertEquals("Good", ((TextView) view.findViewById(R.id.tv_desc_tag)).getText().toString());
        assertEquals(3, selectedStars(view));
    }

    @Test
    public void ratingIsKeptBetweenZeroAndFive() {
        EvaluationRatingView view = new EvaluationRatingView(activity);

        // 7 is held at 5 and -2 at 0. Setting 1 afterwards shows the stars also go back up from
        // zero.
        view.setRating(7);
        assertEquals(5, selectedStars(view));
        view.setRating(-2);
        assertEquals(0, selectedStars(view));
        view.setRating(1);
        assertEquals(1, selectedStars(view));
    }

    @Test
    public void emptyTagTextHidesTheTag() {
        EvaluationRatingView view = new EvaluationRatingView(activity);
        TextView tag = view.findViewById(R.id.tv_desc_tag);

        // An empty tag hides the view. Setting "Kind" afterwards makes it visible again with that
        // text.
        view.setTagText("");
        assertEquals(View.GONE, tag.getVisibility());
        view.setTagText("Kind");
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("Kind", tag.getText().toString());
    }
}
