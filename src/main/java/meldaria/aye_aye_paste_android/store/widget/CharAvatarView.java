/*
 * Draws a filled circle avatar, optionally with centred text, on top of the ImageView's own
 * drawing. Constructors read the circle_view styleable attributes before initPaints, because
 * initPaints copies the chosen colours into the paints. onSizeChanged computes the radius, the
 * padded centre and the font metrics that drawAvatarText relies on, and the text-size setters
 * refresh those metrics. onMeasure falls back to a 200-pixel square that grows with the text
 * width, and setText4CircleImage stores the text, reduced to one uppercased character when
 * firstCharOnly is set, and triggers a redraw.
 */
package meldaria.aye_aye_paste_android.store.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import java.util.ArrayList;
import java.util.List;

public class CharAvatarView extends ImageView {
    private static final float DEFAULT_TEXT_RATIO = 0.4f;
    private String text;
    private float textSizeRatio = DEFAULT_TEXT_RATIO;
    private float textSize = 30;
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so resources are available here and readAttributes can still overwrite this default.
     */
    private int circleColor = getResources().getColor(R.color.c_d2d2d2);
    private int circleTextColor = Color.WHITE;
    private int radius;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint;
    private Paint fillPaint;
    private int centerX;
    private int centerY;
    private boolean randomColor = false;
    private boolean firstCharOnly = false;
    private Paint.FontMetrics fontMetrics;

    public CharAvatarView(Context context) {
        super(context);
        // The code-only constructor skips readAttributes, so the default grey circle, white text
        // and non-random colour apply.
        initPaints();
    }

    public CharAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must precede initPaints: the paints take their colours from the fields this sets.
        readAttributes(context, attrs);
        initPaints();
    }

    public CharAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(circleTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        fillPaint.setColor(circleTextColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // A random colour is picked once, at construction, and later setCircleColor calls replace
        // it.
        if (randomColor) {
            circlePaint.setColor(Color.parseColor(AvatarHelper.getRandomColor()));
        } else {
            circlePaint.setColor(circleColor);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Values are read by index 0 to 3, so these positions must follow the attribute order
        // declared in the circle_view styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.circle_view);
        circleColor = typedArray.getColor(0, getResources().getColor(R.color.c_d2d2d2));
        circleTextColor = typedArray.getColor(1, Color.WHITE);
        randomColor = typedArray.getBoolean(2, false);
        firstCharOnly = typedArray.getBoolean(3, false);
        typedArray.recycle();
    }

    /**
     * Solve for the TextSize whose line height matches the sample height
     *
     * @param sampleSize
     * @param targetSize
     * @return
     */
    float fitTextSize(float sampleSize, float targetSize) {
        Paint txtPt = new Paint();
        // Steps down from targetSize in 0.5 increments until ceil(descent - ascent) equals
        // sampleSize truncated to an int, so 40.7 is matched as 40. With a target of 100 this
        // tries at most 201 sizes and returns -1 when none fits.
        for (float lineWidth = targetSize; lineWidth >= 0; lineWidth -= 0.5f) {
            txtPt.setTextSize(lineWidth);
            TextPaint paint = new TextPaint(txtPt);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int height = (int) Math.ceil(metrics.descent - metrics.ascent);
            if (height == (int) sampleSize) {
                return lineWidth;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        int cx = contentWidth / 2;
        int cy = contentHeight / 2;
        int contentRadius = Math.min(contentWidth, contentHeight) / 2;
        // Null, empty or whitespace-only text draws just the circle, recomputed from the current
        // size.
        if (text != null && !text.trim().equals("")) {
            drawAvatarText(canvas);
        } else {
            canvas.drawCircle(cx, cy, contentRadius, circlePaint);
        }
    }

    private void drawAvatarText(Canvas canvas) {
        // The colour is reapplied on every draw, so setCircleTextColor takes effect at the next
        // invalidation without touching the paint itself.
        textPaint.setColor(circleTextColor);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // fontMetrics top is negative and bottom positive, so half of their absolute sum shifts
        // the baseline to centre the glyph box. For example, top -30 and bottom 8 place the
        // baseline at centerY + 11.
        canvas.drawText(text,
                0,
                text.length(),
                centerX,
                centerY + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2,
                textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int defaultParentSize = 200;
        if (text != null && !text.trim().equals("")) {
            float textWidth = textPaint.measureText(text);
            // With text the square is the text width plus 60 and at least 200, so a width of 180
            // gives 240. This is applied in any non-EXACTLY mode, including AT_MOST, without
            // capping it at the parent's limit.
            defaultParentSize = (int) textWidth + 60;
            if (defaultParentSize < 200) {
                defaultParentSize = 200;
            }
            if (widthSpecMode != MeasureSpec.EXACTLY) {
                widthSpecSize = defaultParentSize;
            }
            if (heightSpecMode != MeasureSpec.EXACTLY) {
                heightSpecSize = defaultParentSize;
            }
        } else {
            if (widthSpecMode != MeasureSpec.EXACTLY) {
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    // Without text, AT_MOST caps the 200-pixel default at the parent's size, while
                    // UNSPECIFIED takes 200 as it is.
                    widthSpecSize = Math.min(defaultParentSize, widthSpecSize);
                } else {
                    widthSpecSize = defaultParentSize;
                }
            }
            if (heightSpecMode != MeasureSpec.EXACTLY) {
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    heightSpecSize = Math.min(defaultParentSize, heightSpecSize);
                } else {
                    heightSpecSize = defaultParentSize;
                }
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = w - paddingLeft - paddingRight;
        int contentHeight = h - paddingTop - paddingBottom;
        // The radius is half the smaller content side and the centre sits at padding plus radius,
        // so on a 300 by 200 view without padding the circle is centred at (100, 100) against the
        // left edge.
        radius = contentWidth < contentHeight ? contentWidth / 2 : contentHeight / 2;
        centerX = paddingLeft + radius;
        centerY = paddingTop + radius;
        // This keeps fontMetrics set before the first onDraw once the view has a size.
        updateFontMetrics();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        // Updates the paint at once, but the change shows only at the next redraw, since nothing
        // here calls invalidate.
        circlePaint.setColor(this.circleColor);
    }

    public void setCircleTextColor(int circleTextColor) {
        this.circleTextColor = circleTextColor;
    }

    public void setCircleTextSize(float textSize) {
        this.textSize = textSize;
        // Changes the paint size and metrics but does not request a new measure or a redraw.
        updateFontMetrics();
    }

    public void setText4CircleImage(String text) {
        if (firstCharOnly) {
            // getFirstChar reads charAt(0), so an empty or null string throws here when
            // firstCharOnly is set.
            this.text = AvatarHelper.getFirstChar(text);
        } else {
            this.text = text;
        }
        invalidate();
    }


    private void updateFontMetrics() {
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
    }

    public void setTextSizeToView(float textSize) {
        // The parameter shadows the field. It is replaced by the fitted size, searched downward
        // from 100, and the -1 no-match result falls back to 30.
        textSize = fitTextSize(textSize, 100);
        if (textSize <= 0) {
            this.textSize = 30;
        } else {
            this.textSize = textSize;
        }
        updateFontMetrics();
    }

    static class AvatarHelper {
        static String getRandomColor() {
            return randomPaletteColor();
        }

        static String getFirstChar(String text) {
            return firstCharOf(text);
        }

        //随机颜色
        private static String randomPaletteColor() {
            List<String> colors = new ArrayList<>();
            colors.add("#303F9F");
            colors.add("#FF4081");
            colors.add("#59dbe0");
            colors.add("#f57f68");
            colors.add("#87d288");
            colors.add("#f8b552");
            colors.add("#990099");
            colors.add("#90a4ae");
            colors.add("#7baaf7");
            colors.add("#4dd0e1");
            colors.add("#4db6ac");
            colors.add("#aed581");
            colors.add("#fdd835");
            colors.add("#f2a600");
            colors.add("#ff8a65");
            colors.add("#f48fb1");
            colors.add("#7986cb");
            colors.add("#FFFFE0");
            colors.add("#ADD8E6");
            colors.add("#DEB887");
            colors.add("#C0C0C0");
            colors.add("#AFEEEE");
            colors.add("#F0FFF0");
            colors.add("#FF69B4");
            colors.add("#FFE4B5");
            colors.add("#FFE4E1");
            colors.add("#FFEBCD");
            colors.add("#FFEFD5");
            colors.add("#FFF0F5");
            colors.add("#FFF5EE");
            colors.add("#FFF8DC");
            colors.add("#FFFACD");
            // Math.random is in [0, 1), so scaling by the 32 entries gives an index from 0 to 31.
            final int randomIndex = (int) (Math.random() * colors.size());
            return colors.get(randomIndex);
        }

        //取首字符，字母转大写
        private static String firstCharOf(String name) {
            char topChar = name.charAt(0);
            // Letters are uppercased and anything else, such as a digit, is returned as it stands.
            if (Character.isLetter(topChar)) {
                return Character.toUpperCase(topChar) + "";
            } else {
                return name.charAt(0) + "";
            }
        }

    }
}
