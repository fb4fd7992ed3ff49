/*
 * Animates a list of falling images and reports taps on them. While running, each onDraw moves
 * every item down by its speed, respawns items that passed the measured bottom, draws them and
 * calls invalidate again, which keeps the frame loop going. stop only clears the flag, so the next
 * frame draws items where they are and the loop ends. A down touch posts a scan over the items to
 * the handler, and a hit comes back as a message that respawns the item and calls the listener.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import meldaria.aye_aye_paste_android.personal.bean.RedPacketRain;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRainView extends View {

    /**
     * Receives no data about which item was hit; it is called once per tap that lands on an item.
     */
    public interface OnRedPacketClickListener {
        void onRedPacketClick();
    }

    private Paint paint;
    private OnRedPacketClickListener clickListener;
    /**
     * Read by both onDraw and the touch scan, and replaced as a whole by setRedPacketData.
     */
    private List<RedPacketRain> rains = new ArrayList<>();
    private static final int MSG_RAIN_HIT = 101;//命中
    /**
     * onDraw reads it to decide whether to keep animating, and the handler reads it to ignore hits
     * after a stop.
     */
    private boolean running;//正在执行。

    /**
     * Set in onMeasure; an item whose top passes this height is respawned.
     */
    private int viewHeight;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RAIN_HIT:
                    RedPacketRain rain = (RedPacketRain) msg.obj;
                    if (rain != null && running) {
                        // Moves the tapped item back to a fresh start position, the same way
                        // onDraw resets items that fall off the bottom.
                        rain.x = rain.getX();
                        rain.y = rain.getY();
                        if (clickListener != null) {
                            clickListener.onRedPacketClick();
                        }
                    }
                    break;
            }
        }
    };

    public RedPacketRainView(Context context) {
        super(context);
        initPaint();
    }

    public RedPacketRainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RedPacketRainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Extra margin added on every side of an item's box when a tap is tested.
     */
    private int hitRadius;

    /**
     * 命中的范围。
     */

    private boolean hitTest(RedPacketRain rain, float touchX, float touchY) {
        if (rain.x - hitRadius < touchX && rain.x + hitRadius + rain.dWidth > touchX) {
            if (rain.y - hitRadius < touchY && rain.y + hitRadius + rain.dWidth > touchY) {
                return true;
            }
        }
        return false;
    }

    private void dispatchTouch(final float x, final float y) {
         // The scan runs on the UI thread through the handler, and the result comes back through it too.
         handler.post(new Runnable() {
             @Override
             public void run() {
                 // Scans from the last item, which onDraw paints on top, and stops at the first
                 // hit, so one tap reports at most one item.
                 for (int i = rains.size() - 1; i >= 0; i--) {
                     RedPacketRain rain = rains.get(i);
                     if (hitTest(rain, x, y)) {
                         Message message = handler.obtainMessage();
                         message.what = MSG_RAIN_HIT;
                         message.obj = rain;
                         handler.sendMessage(message);
                         break;
                     }
                 }
             }
         });
    }

    public void start() {
        if (!running) {
            running = true;
            // Starts the first frame; onDraw then requests each next one.
            invalidate();
        }
    }

    public void stop() {
        if (running) {
            running = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (running) {
            running = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            for (int i = 0; i < rains.size(); i++) {
                RedPacketRain rain = rains.get(i);
                // A reset takes its position from getX and getY, so where an item respawns depends
                // on the item itself.
                if (rain.y > viewHeight) {
                    rain.x = rain.getX();
                    rain.y = rain.getY();
                } else {
                    rain.y = rain.y + rain.speed;
                }
                canvas.drawBitmap(rain.bitmap, rain.x, rain.y, paint);
            }
            // Requesting another frame from inside onDraw is what drives the animation.
            invalidate();
        } else {
            // When stopped, items stay drawn at their last positions without moving.
            for (int i = 0; i < rains.size(); i++) {
                RedPacketRain rain = rains.get(i);
                canvas.drawBitmap(rain.bitmap, rain.x, rain.y, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dispatchTouch(event.getX(), event.getY());
        }
        // Returning true for every event keeps the gesture's later events coming to this view,
        // though only down events are used.
        return true;
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.clickListener = listener;
    }

    public void setRedPacketData(List<RedPacketRain> data) {
        // The list is kept as given, not copied.
        this.rains = data;
    }

}
