// Stand-in for the sliding-up panel layout of com.sothree.slidinguppanel (the served jar needs
// android.support): a small working layout, not the vendor's. The first child fills the view; the
// second child is the panel at the bottom, showing panelHeight pixels when COLLAPSED, its full
// height when EXPANDED or ANCHORED, nothing when HIDDEN. With touch enabled a vertical swipe on the
// panel's header expands (up) or collapses (down) it. Listeners hear every state change.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * The registered listeners; guard with synchronized when changing it from outside.
     */
    public final List<PanelSlideListener> F = new ArrayList<>();

    private int panelHeight;
    private PanelState panelState = PanelState.COLLAPSED;
    private boolean touchEnabled = true;
    private float downY;
    private final int touchSlop;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // The library throws IllegalArgumentException for a null or DRAGGING state; this stub
        // silently ignores both.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        View panel = getPanel();
        if (panel != null) {
            panel.setVisibility(state == PanelState.HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
        requestLayout();
        List<PanelSlideListener> listeners;
        synchronized (F) {
            listeners = new ArrayList<>(F);
        }
        // The library animates the slide and reports many offsets along the way; here the panel
        // jumps and each listener gets one offset, 1 or 0, right before the state change.
        float offset = state == PanelState.EXPANDED || state == PanelState.ANCHORED ? 1f : 0f;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, offset);
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        synchronized (F) {
            F.add(listener);
        }
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        synchronized (F) {
            F.remove(listener);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int childHeightSpec;
            LayoutParams lp = child.getLayoutParams();
            if (i == 0 || lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, height), MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            int top;
            switch (panelState) {
                case EXPANDED:
                case ANCHORED:
                    // The library places an ANCHORED panel at its anchor point, a fraction of the
                    // full slide that defaults to the whole; here ANCHORED always shows the full
                    // panel like EXPANDED.
                    top = height - panel.getMeasuredHeight();
                    break;
                case HIDDEN:
                    top = height;
                    break;
                default:
                    top = height - panelHeight;
                    break;
            }
            panel.layout(0, top, width, top + panel.getMeasuredHeight());
        }
    }

    /**
     * Only the top panelHeight pixels of the panel (its header) take swipes, so lists inside the
     * panel keep scrolling.
     */
    private boolean isOnPanelHeader(View panel, float y) {
        return y >= panel.getTop() && y <= panel.getTop() + panelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View panel = getPanel();
        if (!touchEnabled || panel == null || panelState == PanelState.HIDDEN) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return isOnPanelHeader(panel, downY) && Math.abs(event.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View panel = getPanel();
            downY = event.getY();
            return panel != null && isOnPanelHeader(panel, downY);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            // Unlike the library, where the panel follows the finger and settles by position and
            // fling speed, any move past touchSlop switches the state at once, even before the
            // finger lifts.
            if (dy < -touchSlop) {
                setPanelState(PanelState.EXPANDED);
            } else if (dy > touchSlop) {
                setPanelState(PanelState.COLLAPSED);
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
