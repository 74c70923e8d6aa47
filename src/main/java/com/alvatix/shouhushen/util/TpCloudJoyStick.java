/*
 * Draws a four-way pad and turns touches on it into direction callbacks. A touch listener on the
 * inflated pad measures the touch offset from the pad center recorded in onLayout and picks the
 * dominant axis. On each change of direction it posts a cancel for the old direction and a down
 * for the new one to an inner Handler. That handler reports a short press at once, starts a
 * long-press chain after 500 ms that repeats every mRequestInterval ms, and on cancel reports a
 * short- or long-press release depending on which stage was pending. resetJoyStick restores the
 * idle look and clears the recorded direction.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvatix.shouhushen.R;
import com.jaltatia.foundation.TPUtils;

public class TpCloudJoyStick extends FrameLayout {
    private static final String TAG = "TpCloudJoyStick";

    /**
     * Listener used to dispatch joystick event.
     */
    public interface IDirectionEventListener {
        /**
         * Sent at once when a direction is entered, either on touch-down or when sliding into a
         * new direction.
         */
        void onShortPress(Direction direction);

        /**
         * Sent when a direction ends before its first long press fired, that is within 500 ms of
         * entering it.
         */
        void onShortPressUp(Direction direction);

        /**
         * Sent 500 ms after entering a direction and then every mRequestInterval ms while it is
         * held.
         */
        void onLongPress(Direction direction);

        /**
         * Sent when a direction ends after at least one long press was reported for it.
         */
        void onLongPressUp(Direction direction);
    }

    /**
     * Enum used to identify the direction of the joystick.
     */
    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT,
    }

    /**
     * Gravity on center.
     */
    public static final int GRAVITY_CENTER = 0;

    /**
     * Gravity on high.
     */
    public static final int GRAVITY_HIGH = 1;

    /**
     * 最长短按时长.
     */
    private static final int MAX_SHORT_PRESS_TIME = 500;

    /**
     * real handler for longpress messages.
     */
    private class JoyStickHandler extends Handler {
        /*
         * Message types posted by JoyStickHandler instance.
         */
        private static final int MSG_DOWN = 0;
        private static final int MSG_CANCEL = 1;
        /**
         * FIRST and NEXT are handled alike; keeping them apart lets MSG_CANCEL tell, from which
         * one is pending, whether the press ever became long.
         */
        private static final int MSG_FIRST_LONG_PRESS = 2;
        private static final int MSG_NEXT_LONG_PRESS = 3;

        /**
         * Set by MSG_CANCEL and cleared by MSG_DOWN; a long-press message handled while it is set
         * neither notifies nor reschedules, which ends the chain.
         */
        private boolean mCanceled = false;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWN: {
                    mCanceled = false;

                    if (mIDirectionEvent != null) {
                        mIDirectionEvent.onShortPress((Direction) msg.obj);
                    }
                    // Only the first long press waits MAX_SHORT_PRESS_TIME; later ones wait
                    // mRequestInterval, so with the defaults long presses arrive 500, 1500, 2500
                    // ms after the down.
                    sendMessageDelayed(Message.obtain(JoyStickHandler.this,
                            MSG_FIRST_LONG_PRESS, msg.obj), MAX_SHORT_PRESS_TIME);
                }
                break;

                case MSG_FIRST_LONG_PRESS:
                case MSG_NEXT_LONG_PRESS: {
                    if (mCanceled) {
                        break;
                    }

                    if (mIDirectionEvent != null) {
                        mIDirectionEvent.onLongPress((Direction) msg.obj);
                    }

                    // While a direction is held, one long-press message stays queued, and that
                    // pending message is what MSG_CANCEL checks to choose the release callback.
                    sendMessageDelayed(Message.obtain(JoyStickHandler.this, MSG_NEXT_LONG_PRESS, msg.obj),
                            mRequestInterval);
                }
                break;

                case MSG_CANCEL: {
                    // The release callbacks get the direction carried by the cancel message, which
                    // is the previous direction and is null when none was held yet.
                    if (hasMessages(MSG_FIRST_LONG_PRESS)) {
                        removeMessages(MSG_FIRST_LONG_PRESS);
                        if (mIDirectionEvent != null) {
                            mIDirectionEvent.onShortPressUp((Direction) msg.obj);
                        }
                    }
                    if (hasMessages(MSG_NEXT_LONG_PRESS)) {
                        removeMessages(MSG_NEXT_LONG_PRESS);
                        if (mIDirectionEvent != null) {
                            mIDirectionEvent.onLongPressUp((Direction) msg.obj);
                        }
                    }
                    mCanceled = true;
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Default interval time between two long press message post.
     */
    private static final int DEFAULT_REQUEST_INTERVAL = 1000;

    /**
     * 默认不透明度，半透明
     */
    private static final float DEFAULT_ALPHA = 0.5f;

    /**
     * 默认大小(宽)
     */
    private static final int DEFAULT_JOYSTICK_WIDTH = 188;

    /**
     * 默认大小(高)
     */
    private static final int DEFAULT_JOYSTICK_HEIGHT = 188;

    /**
     * 默认不允许移动位置
     */
    private static final boolean DEFAULT_JOYSTICK_MOVE = false;

    /**
     * joy stick container.
     */
    private FrameLayout mTouchPad;

    /**
     * joy stick image.
     */
    private RelativeLayout mJoyStick;

    /**
     * up background.
     */
    private ImageView mUpBg;

    /**
     * down background.
     */
    private ImageView mDownBg;

    /**
     * left background.
     */
    private ImageView mLeftBg;

    /**
     * right background.
     */
    private ImageView mRightBg;

    /**
     * Interval time between two long press message post.
     */
    private int mRequestInterval;

    /**
     * 控件的不透明度（0-1）
     */
    private float mAlpha;

    /**
     * 控件的宽度
     */
    private int mJoyStickWidth;

    /**
     * 控件的高度
     */
    private int mJoyStickHeight;

    /**
     * 控件的重心（0居中、1偏高）
     */
    private int mGravity = GRAVITY_CENTER;

    /**
     * Joy stick container width.
     */
    private int mTouchPadWidth;

    /**
     * Joy stick container height.
     */
    private int mTouchPadHeight;

    /**
     * Touch pad center x position.
     */
    private int mCenterX;

    /**
     * Touch pad center y position.
     */
    private int mCenterY;

    /**
     * Last touch x position.
     */
    private int mCurrentX;

    /**
     * Last touch y position.
     */
    private int mCurrentY;

    /**
     * Record current joystick direction.
     */
    private Direction mDirection;

    /**
     * Joy stick handler.
     */
    private Handler mJoyStickHandler;

    /**
     * Listener used to dispatch joystick event.
     */
    private IDirectionEventListener mIDirectionEvent;

    public TpCloudJoyStick(Context context) {
        super(context);
        customizeView(context, null);
    }

    public TpCloudJoyStick(Context context, AttributeSet attrs) {
        super(context, attrs);
        customizeView(context, attrs);
    }

    public TpCloudJoyStick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customizeView(context, attrs);
    }

    /**
     * 设置重心
     *
     * @param gravity 重心
     */
    public void setGravity(int gravity) {
        // Rebuilds the stick's layout params for the new gravity, which also clears the current
        // direction and hides the highlights.
        mGravity = gravity;
        resetJoyStick();
        requestLayout();
    }

    /**
     * {@link View#onLayout(boolean, int, int, int, int)}
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Touch coordinates are relative to this view, because mTouchPad is the view itself, so
        // half the measured size is the center they are compared with; a 376 x 376 px view gives a
        // center of (188,188).
        mTouchPadWidth = getMeasuredWidth();
        mTouchPadHeight = getMeasuredHeight();
        mCenterX = mTouchPadWidth / 2;
        mCenterY = mTouchPadHeight / 2;
    }

    private void customizeView(Context context, AttributeSet attrs) {
        if (attrs == null) {
            mRequestInterval = DEFAULT_REQUEST_INTERVAL;
            mAlpha = DEFAULT_ALPHA;
            mJoyStickWidth = DEFAULT_JOYSTICK_WIDTH;
            mJoyStickHeight = DEFAULT_JOYSTICK_HEIGHT;
        } else {
            // attribute indices within R.styleable.JoyStick
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.JoyStick);
            // Each value falls back to its default when the attribute is not set in XML.
            mRequestInterval = arr.getInt(3, DEFAULT_REQUEST_INTERVAL);
            mAlpha = arr.getFloat(0, DEFAULT_ALPHA);
            mJoyStickWidth = arr.getInt(2, DEFAULT_JOYSTICK_WIDTH);
            mJoyStickHeight = arr.getInt(1, DEFAULT_JOYSTICK_HEIGHT);
            arr.recycle();
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height are read as dp and converted to pixels, so the default 188 becomes 376
        // px at a density of 2.0.
        mJoyStickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mJoyStickWidth, displayMetrics);
        mJoyStickHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mJoyStickHeight, displayMetrics);

        // A Handler built without a Looper binds to the constructing thread's Looper, so its
        // messages and the listener callbacks run on that thread.
        mJoyStickHandler = new JoyStickHandler();

        setClickable(true);

        // Any context works here. The layout is attached to this
        // view, so mTouchPad is this view itself.
        mTouchPad = (FrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.monitor_view_tp_cloud_joystick, this, true);

        mJoyStick = mTouchPad.findViewById(R.id.joystick_pad);

        mUpBg = mTouchPad.findViewById(R.id.joystick_up_press);
        mDownBg = mTouchPad.findViewById(R.id.joystick_down_press);
        mLeftBg = mTouchPad.findViewById(R.id.joystick_left_press);
        mRightBg = mTouchPad.findViewById(R.id.joystick_right_press);
        // Runs before the touch listener is installed, so the pad starts dimmed, disabled and with
        // no direction.
        resetJoyStick();

        mTouchPad.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // No break here: a down lights the stick fully and then falls into the move
                    // branch, so the first touch already picks a direction.
                    case MotionEvent.ACTION_DOWN: {
                        mJoyStick.setAlpha(1.0f);
                        mJoyStick.setEnabled(true);
                    }

                    case MotionEvent.ACTION_MOVE: {
                        mCurrentX = (int) event.getX();
                        mCurrentY = (int) event.getY();

                        double deltaX = mCurrentX - mCenterX;
                        double deltaY = mCurrentY - mCenterY;

                        Direction direction;
                        // The larger offset wins. With center (100,100), a touch at (150,120)
                        // gives deltaX 50 against deltaY 20, so RIGHT. Equal offsets take the
                        // vertical branch, and a touch exactly on center gives UP.
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            if (deltaX > 0) {
                                direction = Direction.RIGHT;
                            } else {
                                direction = Direction.LEFT;
                            }
                        } else {
                            if (deltaY > 0) {
                                direction = Direction.DOWN;
                            } else {
                                direction = Direction.UP;
                            }
                        }

                        // Messages are posted only on a change of direction, so moving within one
                        // direction keeps the long-press chain running. Both messages go to the
                        // same queue, so the old direction's cancel is handled before the new
                        // down.
                        if (mDirection != direction) {
                            // On the first touch mDirection is null, so this cancel carries null;
                            // it reaches the listener only if a long-press message is still
                            // pending.
                            Message cancelMsg = Message.obtain(mJoyStickHandler, JoyStickHandler.MSG_CANCEL, mDirection);
                            mJoyStickHandler.sendMessage(cancelMsg);

                            Message message = Message.obtain(mJoyStickHandler, JoyStickHandler.MSG_DOWN, direction);
                            mJoyStickHandler.sendMessage(message);

                            mDirection = direction;
                            // All highlights are hidden first, so only the one for the new
                            // direction ends up visible.
                            mUpBg.setVisibility(GONE);
                            mDownBg.setVisibility(GONE);
                            mLeftBg.setVisibility(GONE);
                            mRightBg.setVisibility(GONE);
                            switch (mDirection) {
                                case UP:
                                    mUpBg.setVisibility(VISIBLE);
                                    break;
                                case DOWN:
                                    mDownBg.setVisibility(VISIBLE);
                                    break;
                                case LEFT:
                                    mLeftBg.setVisibility(VISIBLE);
                                    break;
                                case RIGHT:
                                    mRightBg.setVisibility(VISIBLE);
                                    break;
                            }
                        }
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Release or cancel ends whatever stage is pending for the held direction.
                        // resetJoyStick then clears mDirection, so the next touch counts as a new
                        // direction.
                        Message cancelMsg = Message.obtain(mJoyStickHandler, JoyStickHandler.MSG_CANCEL, mDirection);
                        mJoyStickHandler.sendMessage(cancelMsg);
                        resetJoyStick();
                    }
                    break;

                    default:
                        break;
                }

                // Returning true consumes every event, so later moves and the release keep coming
                // to this listener.
                mTouchPad.invalidate();
                return true;
            }
        });
    }

    /**
     * Set listener used to dispatch joystick event.
     */
    public void setIDirectionEventListener(IDirectionEventListener listener) {
        mIDirectionEvent = listener;
    }

    /**
     * Reset joy stick.
     */
    private void resetJoyStick() {
        mDirection = null;

        // GRAVITY_HIGH adds a 20 dp bottom margin, which under Gravity.CENTER in a FrameLayout
        // lifts the stick 20 dp above center; any other value leaves it centered.
        int offsetY = mGravity == GRAVITY_HIGH ? TPUtils.dp2px(20, getContext()) : 0;

        // Fresh params on each call mean the margin from an earlier call never accumulates.
        FrameLayout.LayoutParams params = new LayoutParams(mJoyStickWidth, mJoyStickHeight);
        params.gravity = Gravity.CENTER;
        params.bottomMargin += offsetY;
        mJoyStick.setLayoutParams(params);
        mJoyStick.setAlpha(mAlpha);
        // The idle state is dimmed to mAlpha and disabled; ACTION_DOWN restores full opacity and
        // enables it.
        mJoyStick.setEnabled(false);

        mUpBg.setVisibility(GONE);
        mDownBg.setVisibility(GONE);
        mLeftBg.setVisibility(GONE);
        mRightBg.setVisibility(GONE);
    }
}
