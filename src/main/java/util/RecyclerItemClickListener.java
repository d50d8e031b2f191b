/*
 * Watches touches as they pass through a RecyclerView and reports taps and cancelled gestures to
 * one Callback, using a GestureDetector to tell a tap apart from a scroll or a press.
 */
package util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a list row into Callback.onItemClick with that row's adapter position. It never
 * takes the touch over, so the rows' own click listeners still run.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        void onCancel();

        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    private final Callback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // A cancelled gesture is reported before the tap check, whatever the detector says about
        // the event.
        if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            callback.onCancel();
        }
        if (gestureDetector.onTouchEvent(e)) {
            // The coordinates are the RecyclerView's own. A tap on space with no row under it
            // finds null and reports nothing.
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row != null) {
                callback.onItemClick(recyclerView.getChildAdapterPosition(row));
            }
        }
        return false;
    }

    /**
     * Only called after an intercept has returned true, which onInterceptTouchEvent never does.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
