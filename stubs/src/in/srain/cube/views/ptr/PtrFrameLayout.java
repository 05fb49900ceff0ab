// Stand-in for the load-more fork of in.srain.cube ultra-ptr's PtrFrameLayout: a small working replacement written from this app's calls.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one content view (its child from the layout) with an optional header above it and footer
 * below it. Dragging down while the content is at its top, and releasing after at least 60dp,
 * starts a refresh; dragging up while the content is at its end starts a load more. The Mode says
 * which of the two drags are allowed. The content follows the finger at half its travel, showing
 * the header or footer, and stays there until refreshComplete().
 */
public class PtrFrameLayout extends ViewGroup {
    public enum Mode { REFRESH, LOAD_MORE, BOTH }

    private static final int IDLE = 0, REFRESHING = 1, LOADING_MORE = 2;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private final int releaseDistance;
    private Mode mode = Mode.REFRESH;
    private PtrDefaultHandler2 ptrHandler;
    private View header, footer;
    private int state = IDLE;
    private float downY;
    private int pull; // 1 while pulling down, -1 while pulling up, 0 otherwise

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPtrHandler(PtrDefaultHandler2 handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public void setHeaderView(View view) {
        header = replace(header, view);
    }

    public void setFooterView(View view) {
        footer = replace(footer, view);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** True while a load more (not a refresh) is running. */
    public boolean isLoadingMore() {
        return state == LOADING_MORE;
    }

    /** Starts a refresh at once, as if the header had been pulled and released. */
    public void autoRefresh() {
        begin(REFRESHING);
    }

    /** Ends the running refresh or load more and puts the content back. */
    public void refreshComplete() {
        if (state == IDLE) {
            return;
        }
        state = IDLE;
        offset(0);
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) {
            h.onUIRefreshComplete(this);
        }
    }

    private void begin(int newState) {
        if (state != IDLE || ptrHandler == null) {
            return;
        }
        state = newState;
        View shown = newState == REFRESHING ? header : footer;
        int h = shown == null ? 0 : shown.getHeight();
        offset(newState == REFRESHING ? h : -h);
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        if (newState == REFRESHING) {
            ptrHandler.onRefreshBegin(this);
        } else {
            ptrHandler.onLoadMoreBegin(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void offset(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null || ptrHandler == null || state != IDLE) {
            return super.dispatchTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    if (dy > touchSlop && mode != Mode.LOAD_MORE && !content.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && mode != Mode.REFRESH && !content.canScrollVertically(1)) {
                        pull = -1;
                    } else {
                        if (content.canScrollVertically(dy > 0 ? -1 : 1)) {
                            downY = ev.getY(); // the pull is measured from where the content stops
                        }
                        return super.dispatchTouchEvent(ev);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                offset(pull > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull == 0) {
                    return super.dispatchTouchEvent(ev);
                }
                int was = pull;
                pull = 0;
                offset(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy * was >= releaseDistance) {
                    begin(was > 0 ? REFRESHING : LOADING_MORE);
                }
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else if (child == footer) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }
}
