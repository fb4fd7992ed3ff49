/*
 * Draws a vertical A–Z plus "#" index bar and turns touches into letter picks. dispatchTouchEvent
 * maps the touch y position to a letter index, notifies the listener and updates the optional hint
 * TextView. It then stores chosenIndex, which onDraw highlights with a filled circle. On release
 * the hint is hidden. setChoose lets callers move the highlight without a touch.
 */
package meldaria.aye_aye_paste_android.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class SideBar extends View {

    static String[] LETTERS = {"A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z","#"};

    private OnTouchingLetterChangedListener touchListener;
    private int chosenIndex = -1;
    private Paint paint = new Paint();

    private TextView letterHint;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {  
        super(context, attrs);   
    }  
  
    public SideBar(Context context) {  
        super(context);
    }

    /**
     * Any out-of-range position, negative or past the end, throws inside the array access and
     * yields "#".
     */
    public static String getLetter(int position){
        try{
            return LETTERS[position];
        }catch(Exception e){
            return "#";
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = chosenIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Scales y into equal bands over the full height. With height 540 and 27 letters each band
        // is 20 px, so y=45 gives index 2 ("C"). The cast truncates toward zero, so y from -19 up
        // to 0 still gives 0, while y at or below the bottom gives 27 or more.
        final int newIndex = (int) ((y / getHeight()) * LETTERS.length);

        // Release or cancel hides the hint and clears the background but keeps chosenIndex, so the
        // last letter stays highlighted.
        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP){
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            invalidate();

            if(this.letterHint!=null){
                letterHint.setVisibility(View.INVISIBLE);
            }
        }
        else if(oldIndex != newIndex || action == MotionEvent.ACTION_DOWN){
            // Indexes outside the bar are ignored, which leaves chosenIndex unchanged.
            if(newIndex >= 0 && newIndex < LETTERS.length) {

                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[newIndex]);
                }

                if (letterHint != null) {
                    letterHint.setText(LETTERS[newIndex]);
                    letterHint.setVisibility(VISIBLE);
                }

                chosenIndex = newIndex;
                invalidate();
            }
        }
        // Always true, so the bar consumes every touch it receives.
        return true;
    }
  
    @Override
    protected void onDraw(Canvas canvas) {   
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Rows here come from height minus 10, while touch bands use the full height. For example,
        // height 540 gives rows of 19 px (530/27 by integer division), with baselines at 19, 38
        // and so on.
        final int singleHeight = (height-10) / LETTERS.length;
        for(int i=0; i<LETTERS.length; i++){
            // The layout preview skips the resource lookup and keeps the default paint color.
            if(!isInEditMode()){
                paint.setColor(getResources().getColor(R.color.c_29cda0));
            }
            paint.setAntiAlias(true);
            paint.setTextSize(38);
            if(i == chosenIndex){
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width/2 - paint.measureText(LETTERS[i])/2;
            float yPos = singleHeight*i + singleHeight;
            if(i== chosenIndex){
                // highlight circle behind the chosen letter
                int w = width/2;
                // Raises the circle a quarter row (integer division) above the baseline so it sits
                // behind the glyph; the radius is fixed at 24 px.
                float h = singleHeight/4;
                Paint bgPaint = new Paint();
                bgPaint.setColor(getResources().getColor(R.color.c_29cda0));
                canvas.drawCircle(w+2,yPos-h-2+2,24f,bgPaint);
            }
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Reset clears the white color and bold flag so only the chosen row keeps them; each
            // pass reapplies its settings at the top.
            paint.reset();
        }   
  
    }   
  
    /**
     * No range check is made, so -1 clears the highlight because no row matches. The hint and
     * listener are not touched.
     */
    public void setChoose(int _index){
        chosenIndex = _index;
        invalidate();
    }
     
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        this.touchListener = listener;  
    }

    public interface OnTouchingLetterChangedListener{  
        void onTouchingLetterChanged(String s);
    }

    public void setTextView(TextView textView){
        this.letterHint = textView;
    }
}
