package lv.smoothy.thenetworkhandbook.main.decorations;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.View;

import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable.OnSwipeListener;

/**
 * Swipe-only callback: dragging is off (drag dirs 0 and onMove returns false). A swipe hands the
 * row position to the listener.
 */
public class SwipeToDeleteItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    private static final String _DEBUG_TAG = SwipeToDeleteItemTouchCallback.class.getSimpleName();

    private static final int ICON_MARGIN_DP = 16;
    /**
     * Computed once at class load from the system display metrics. At 480 dpi, 16 dp is 48 px, 40
     * dp is 120 px and 75 dp is 225 px.
     */
    private static final int ICON_MARGIN_PX = convertDpToPixel(ICON_MARGIN_DP);

    private static final int ICON_MARGIN_DP_RANGE_MIN = 40;
    private static final int ICON_MARGIN_PX_RANGE_MIN = convertDpToPixel(ICON_MARGIN_DP_RANGE_MIN);

    private static final int ICON_MARGIN_DP_RANGE_MAX = 75;
    private static final int ICON_MARGIN_PX_RANGE_MAX = convertDpToPixel(ICON_MARGIN_DP_RANGE_MAX);


    private OnSwipeListener swipeListener;

    private Drawable afterSwipeDrawableBackground;
    private Drawable afterSwipeDrawableIcon;
    private int afterSwipeDrawableIconMargin;

    public SwipeToDeleteItemTouchCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public SwipeToDeleteItemTouchCallback(int swipeDir, Drawable afterSwipeDrawableBackground, Drawable afterSwipeDrawableIcon, OnSwipeListener swipeListener){
        super(0, swipeDir);
        this.afterSwipeDrawableBackground = afterSwipeDrawableBackground;
        this.afterSwipeDrawableIcon = afterSwipeDrawableIcon;
        this.swipeListener = swipeListener;
        this.afterSwipeDrawableIconMargin = ICON_MARGIN_PX;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With fewer than two items no swipe is allowed, so the list never loses its last row.
        // NO_POSITION means the holder is not bound to an adapter position.
        int itemCount = swipeListener.getAdaptersItemCount();

        if(itemCount < 2 || viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        int position = viewHolder.getAdapterPosition();
        // The listener owns the removal and any adapter notification.
        swipeListener.onActionRemove(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;

        // Setting the drawable shown after swiping
        afterSwipeDrawableBackground.setBounds(
                itemView.getRight() + (int) dX,  // LEFT
                itemView.getTop(),               // TOP
                itemView.getRight(),             // RIGHT
                itemView.getBottom());           // BOTTOM
        // The background covers the strip from the row's right edge to right + dX. With a leftward
        // (negative dX) swipe, that is the area the row has vacated.
        afterSwipeDrawableBackground.draw(c);


        // Calculating the position and size of drawable icon
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int intrinsicWidth = afterSwipeDrawableIcon.getIntrinsicWidth();
        int intrinsicHeight = afterSwipeDrawableIcon.getIntrinsicHeight();


        // Within the range where the icon should be displayed
        if (dX < (-ICON_MARGIN_PX_RANGE_MIN)) {
            int drawableIconLeft = itemView.getRight() - afterSwipeDrawableIconMargin - intrinsicWidth;
            int drawableIconRight = itemView.getRight() - afterSwipeDrawableIconMargin;
            // Centers the icon vertically. For example, a 72 px row with a 48 px icon puts its top
            // 12 px below the row top.
            int drawableIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int drawableIconBottom = drawableIconTop + intrinsicHeight;

            afterSwipeDrawableIcon.setBounds(drawableIconLeft, drawableIconTop, drawableIconRight, drawableIconBottom);
            // Fades in from alpha 0 at 40 dp to 255 at 75 dp. At 480 dpi, dX = -172.5 gives 255 *
            // 0.5, truncated to 127.
            afterSwipeDrawableIcon.setAlpha((int) getAlpha(-ICON_MARGIN_PX_RANGE_MIN, -ICON_MARGIN_PX_RANGE_MAX, dX));

            afterSwipeDrawableIcon.draw(c);
        }

        // Called after the background and icon are drawn; super moves the row itself by dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    /**
     * Both bounds are negative pixel offsets, with maxRange lying further left than minRange.
     */
    private float getAlpha(int minRange, int maxRange, float dX){
        // To the left from maximum range
        if (dX < maxRange) {
            return 255;
        }
        // To the right from minimum range
        else if (dX > minRange) {
                return 0;
        }
        // Between the ranges
        else {
            return 255 * ((dX - minRange) / (maxRange - minRange));
        }
    }


    /**
     * This method converts density independent pixels to device specific pixels.
     *
     * @param dp - Value in density independent pixels that needs to be converted to device specific pixels.
     * @return Converted value
     */
    private static int convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 160 dpi is the baseline where 1 dp equals 1 px.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
