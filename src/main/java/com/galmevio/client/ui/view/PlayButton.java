/*
 * A compound button that inflates an icon layout and draws a progress ring around it, starting at
 * the top and running clockwise. Progress comes from the app's player service. updateProgress
 * turns position over duration into sweepAngle, and peakSweep stops the arc from shrinking.
 * dispatchDraw paints the ring over the child views. The handler runs reset and refresh messages
 * on the looper of the thread that constructed the view. applyIcon swaps the icon and decides
 * whether the ring is drawn, and resetRing cancels any timers.
 */
package com.galmevio.client.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.xiu.widget.app.GlobalApp;
import com.dranolin.widget.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ScreenUtils;

import app.config.AppManager;

public class PlayButton extends LinearLayout {
    /**
     * Resources below are read through this application-wide context, not the constructor's
     * argument; only inflation and styled attributes use the argument.
     */
    private Context context = GlobalApp.getContext();
    private ImageView icon;
    /**
     * Arc length in degrees; it reaches 360 when position equals duration.
     */
    private float sweepAngle = 0;
    /**
     * Largest sweep drawn since the last full reset; only resetRing(true) or a zero duration
     * clears it.
     */
    private float peakSweep = 0;
    private int ringColor;
    private Drawable iconDrawable;
    /**
     * When true, dispatchDraw draws only the children and skips the ring.
     */
    private boolean hideRing;
    private Timer timer;
    private TimerTask timerTask;
    private int currentTime = 0;
    private int duration = 0;
    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the ViewGroup skip-drawing flag so this view's own draw pass runs.
        setWillNotDraw(false);
        // The inflated layout is attached directly to this view and must contain an ImageView with
        // id iv, which icon and applyIcon depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_play_button, this, true);
        icon = findViewById(R.id.iv);
        ringColor = this.context.getResources().getColor(R.color.play_button_ring);
        iconDrawable = this.context.getResources().getDrawable(R.drawable.btn_play_loading_green);
        // Without XML attributes, the defaults read just above stay in force.
        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.PlayButton);
            ringColor = attr.getColor(3, this.context.getResources().getColor(R.color.play_button_ring));
            // No default is passed here, so an XML use without this attribute leaves iconDrawable
            // null.
            iconDrawable = attr.getDrawable(2);
            attr.recycle();
        }
    }

    // 1: reset the ring, 2: refresh the progress from the player
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    resetRing(true);
                    break;
                case 2:
                    // Zeros make updateProgress ask the player service for both position and
                    // duration.
                    updateProgress(0,0);
                    invalidate();
                    break;
            }
        }
    };


    /**
     * Arguments above zero are used as given, and zero or negative ones are replaced by player
     * queries. Example: position 30000 of 120000 gives 0.25 × 360 = 90 degrees. A later reading of
     * 15000 would give 45, but the arc stays at 90.
     */
    private synchronized void updateProgress(int pos,int duration) {
        currentTime = pos>0?pos:getCurrentTime();
        // The parameter shadows the field, so the result is stored through this.duration.
        this.duration = duration>0?duration:getDuration();
        if (this.duration > 0) {
            sweepAngle = ((float) currentTime / this.duration) * 360;
            // the arc never shrinks below the largest angle drawn so far
            if(sweepAngle<peakSweep){
                sweepAngle = peakSweep;
            }else {
                peakSweep = sweepAngle;
            }

        } else {
            // A zero duration, which includes having no player, clears both angles so no arc is
            // drawn.
            sweepAngle = 0;
            peakSweep = 0;
        }
    }



    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so polling needs new instances
     * afterwards.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }


    /**
     * Only sweepAngle is zeroed and peakSweep survives, so the next progress update brings the arc
     * back to at least its earlier peak.
     */
    private void applyIcon(int res, boolean hideRing) {
        sweepAngle = 0;
        icon.clearAnimation();
        icon.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(res));
        this.hideRing = hideRing;
        invalidate();
    }

    /**
     * Passing true also clears the peak, as at playback end. Passing false keeps the peak, so
     * later updates resume from the largest arc.
     */
    private void resetRing(boolean isPlayComplete) {
        sweepAngle = 0;
        if (isPlayComplete) {
            peakSweep = 0;
        }
        cancelTimers();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the ring lies on top of the icon.
        super.dispatchDraw(canvas);
        if (hideRing) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(ringColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ScreenUtils.dpToPx(context,1.8f));
        paint.setStyle(Paint.Style.STROKE);
        int wid = getWidth();
        int margin = ScreenUtils.dpToPx(context,2.1f);

        // Both axes use getWidth(), so the box is a square of side width minus twice the 2.1 dp
        // inset.
        RectF rect = new RectF(margin, margin, wid - margin, wid - margin);
        // An angle of -90 starts the arc at twelve o'clock, and a positive sweep runs clockwise; a
        // sweep of 90 ends it at three o'clock.
        canvas.drawArc(rect, -90, sweepAngle, false, paint);
    }


    public void setPlayerPauseIcon(int res) {
        applyIcon(res, false);
    }

    public void setPlayerStartIcon(int res) {
        applyIcon(res, true);
    }



    public int getCurrentTime(){
        // Returns 0 when no player exists, which leaves the ring empty.
        return AppManager.getInstance().getPlayerService().getPlayer()==null?0: AppManager.getInstance().getPlayerService().getPosition();
    }


    public int getDuration(){
        return AppManager.getInstance().getPlayerService().getPlayer()==null?0: AppManager.getInstance().getPlayerService().getDuration();
    }
}
