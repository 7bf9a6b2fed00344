/*
 * Paints the swipe drawable across the full width of the list, but only while the item animator
 * runs. It finds the gap between moving rows from their Y translations. Because it draws in
 * onDraw, the drawable lies beneath the row views.
 */
package lv.smoothy.thenetworkhandbook.main.decorations;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fills the gap left by a removed (or restored) row with the swipe background while the item
 * animator moves the rows around it.
 */
public class AnimationItemDecoration extends RecyclerView.ItemDecoration {
    private static final String _DEBUG_TAG = AnimationItemDecoration.class.getSimpleName();

    private Drawable background;

    public AnimationItemDecoration(Drawable background) {
        this.background = background;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no animator, or once animations end, nothing is painted, so the background
        // disappears when the rows settle.
        if (parent.getItemAnimator() == null || !parent.getItemAnimator().isRunning()) {
            return;
        }

        // Rows above the gap move down (negative translation), rows below it move up.
        View lastViewComingDown = null;
        View firstViewComingUp = null;
        // Keeps the last child with negative translation and the first with positive translation.
        // Children with zero translation are skipped, and the gap lies between the two kept
        // children.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTranslationY() < 0) {
                lastViewComingDown = child;
            } else if (child.getTranslationY() > 0 && firstViewComingUp == null) {
                firstViewComingUp = child;
            }
        }

        int top;
        int bottom;
        if (lastViewComingDown != null && firstViewComingUp != null) {
            // Both kinds are present, so the gap runs from one shifted edge to the other. Bottom
            // 300 with translation -80 gives top 220; top 400 with translation 60 gives bottom
            // 460.
            top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
            bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
        } else if (lastViewComingDown != null) {
            // Only rows moving down, so the gap runs from the shifted bottom to the final bottom.
            // Bottom 300 with translation -80 paints from 220 to 300.
            top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
            bottom = lastViewComingDown.getBottom();
        } else if (firstViewComingUp != null) {
            // Only rows moving up, so the gap runs from the final top to the shifted top. Top 400
            // with translation 60 paints from 400 to 460.
            top = firstViewComingUp.getTop();
            bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
        } else {
            // No child is translated, so there is no gap to fill.
            return;
        }

        background.setBounds(0, top, parent.getWidth(), bottom);
        background.draw(c);
    }
}
