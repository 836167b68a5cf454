/*
 * Arranges child views left to right in rows that wrap when the next child would not fit the
 * available width, up to maxLines rows. onMeasure and onLayout walk the children with the same
 * wrapping rule, so the measured size matches the positions laid out. Children past the last
 * allowed row get an empty rectangle in onLayout, and drawChild then skips them. When scrollable
 * is set, only measuring ignores the width limit of the spec. The spacing fields add gaps between
 * children in a row and between rows.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    /**
     * When true, onMeasure treats the width spec as unbounded, so children are measured as if one
     * row could hold all of them.
     */
    protected boolean scrollable = false;

    /**
     * Number of rows allowed; zero or below makes onMeasure report zero width and onLayout
     * collapse every child.
     */
    protected int maxLines = 1;

    protected int horizontalSpacing = 0;

    protected int verticalSpacing = 0;

    /**
     * Not read by this class; WordSuggestsView applies it as left and right padding of the items
     * it adds.
     */
    protected int itemHorizontalPadding = 0;

    public FlowLayout(final Context context) {
        super(context, null, 0);
    }

    /**
     * The setters only store values; they are read on the next measure and layout pass.
     */
    public void setScrollable(final boolean scrollable) {
        if (this.scrollable != scrollable) {
            this.scrollable = scrollable;
        }
    }

    public void setMaxLines(final int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
        }
    }

    public void setHorizontalSpacing(final int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setVerticalSpacing(final int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getItemHorizontalPadding() {
        return itemHorizontalPadding;
    }

    public void setItemHorizontalPadding(final int wordHorizontalPadding) {
        this.itemHorizontalPadding = wordHorizontalPadding;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With no rows allowed, the view measures to zero width and a height of only
        // verticalSpacing.
        if (maxLines <= 0) {
            setMeasuredDimension(
                    resolveSizeAndState(0, widthMeasureSpec, 0),
                    resolveSizeAndState(verticalSpacing, heightMeasureSpec, 0)
            );
            return;
        }

        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();
        // when scrollable, use a value matching neither AT_MOST nor EXACTLY so the width is unbounded
        final int sMode = scrollable ? Integer.MAX_VALUE : MeasureSpec.getMode(widthMeasureSpec);
        final int sSize = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED or the scrollable marker leave the limit at Integer.MAX_VALUE, so after
        // subtracting padding it stays large and positive.
        int limitWidth = sMode == MeasureSpec.AT_MOST || sMode == MeasureSpec.EXACTLY ? sSize : Integer.MAX_VALUE;
        limitWidth -= paddingWidth;
        // Padding fills or exceeds the offered width, so no child can fit; the size is taken from
        // the spec or the padding without measuring children.
        if (limitWidth <= 0) {
            final int hMode = MeasureSpec.getMode(heightMeasureSpec);
            final int hSize = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(
                    resolveSizeAndState(scrollable ? Integer.MAX_VALUE :
                            (sMode == MeasureSpec.AT_MOST || sMode == MeasureSpec.EXACTLY) ? sSize : paddingWidth, widthMeasureSpec, 0),
                    resolveSizeAndState(hMode == MeasureSpec.AT_MOST || sMode == MeasureSpec.EXACTLY ? hSize : paddingHeight, heightMeasureSpec, 0)
            );
            return;
        }

        final int count = getChildCount();

        // childWidth and childHeight track the row being filled; measuredWidth is the widest
        // finished row and measuredHeight the sum of finished rows with spacing between them.
        int childWidth = 0, childHeight = 0, measuredWidth = 0, measuredHeight = 0, line = 1;

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final int childMeasuredWidth = child.getMeasuredWidth();
            final int childMeasuredHeight = child.getMeasuredHeight();
            // Children with zero width or height take no space and never start or extend a row.
            if (childMeasuredWidth == 0 || childMeasuredHeight == 0) {
                continue;
            }
            if (childWidth == 0) {
                // The first child of a row is clamped to the limit, so a child wider than the view
                // still takes one row at the limit width.
                childWidth = Math.min(childMeasuredWidth, limitWidth);
                childHeight = childMeasuredHeight;
            } else if (childWidth + horizontalSpacing + childMeasuredWidth <= limitWidth) {
                // Example: limit 100, spacing 10, a row of 40 plus a child of 40 gives 90, which
                // fits; a further child of 30 would need 130 and wraps.
                childWidth += horizontalSpacing + childMeasuredWidth;
                childHeight = Math.max(childMeasuredHeight, childHeight);
            } else {
                // Close the current row before starting the next one.
                measuredWidth = Math.max(childWidth, measuredWidth);
                measuredHeight += childHeight + (measuredHeight > 0 ? verticalSpacing : 0);
                line += 1;
                // Once the row count passes maxLines, the new row is dropped by zeroing its totals
                // so the check after the loop does not add it; with maxLines 1 in the example
                // above, measuring ends at width 90.
                if (line > maxLines && maxLines != 0) {
                    childWidth = 0;
                    childHeight = 0;
                    break;
                }
                childWidth = Math.min(childMeasuredWidth, limitWidth);
                childHeight = childMeasuredHeight;
            }
        }
        // Add the last open row, if any child contributed to it.
        if (childWidth > 0 && childHeight > 0) {
            measuredWidth = Math.max(childWidth, measuredWidth);
            measuredHeight += childHeight + (measuredHeight > 0 ? verticalSpacing : 0);
        }

        // With no children at all, the height is verticalSpacing instead of the vertical padding.
        setMeasuredDimension(
            resolveSizeAndState(measuredWidth + paddingWidth, widthMeasureSpec, 0),
            resolveSizeAndState(measuredHeight + (count > 0 ? paddingHeight : verticalSpacing), heightMeasureSpec, 0)
        );
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        // Content width between the left and right padding, from the bounds given by the parent.
        final int width = r - l - (left + getPaddingRight());
        int line = 1;
        int childWidth = 0, childHeight = 0, wTop = top;

        // With no content width or no rows allowed, every child gets an empty rectangle.
        if (width > 0 && maxLines > 0) {
            final int count = getChildCount();
            int childRight = 0;
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                // Once the row limit has been passed, every remaining child is collapsed, even one
                // that would fit.
                if (line <= maxLines) {
                    final int measuredWidth = child.getMeasuredWidth();
                    final int measuredHeight = child.getMeasuredHeight();
                    // childRight is the right edge of the row so far, relative to the left
                    // padding; zero means an empty row, so the child starts at the left padding,
                    // clamped to the width as in onMeasure.
                    if (childRight == 0) {
                        childWidth = Math.min(measuredWidth, width);
                        child.layout(left, wTop, left + childWidth, wTop + measuredHeight);
                        childHeight = measuredHeight;
                        childRight = childWidth;
                    } else {
                        final int childLeft = childRight + horizontalSpacing;
                        // From here childWidth holds the candidate right edge rather than a width.
                        childWidth = childLeft + measuredWidth;
                        if (childWidth <= width) {
                            child.layout(childLeft + left, wTop, left + childWidth, wTop + measuredHeight);
                            childHeight = Math.max(measuredHeight, childHeight);
                            childRight = childWidth;
                        } else {
                            line += 1;
                            if (line > maxLines && maxLines != 0) {
                                // This child would open a row beyond maxLines, so it is collapsed
                                // and line stays past the limit for the rest of the loop.
                                child.layout(0, 0, 0, 0);
                            } else {
                                // The next row starts below the tallest child of the previous row
                                // plus verticalSpacing.
                                wTop += childHeight + verticalSpacing;
                                childWidth = Math.min(measuredWidth, width);
                                child.layout(left, wTop, left + childWidth, wTop + measuredHeight);
                                childHeight = measuredHeight;
                                childRight = childWidth;
                            }
                        }
                    }
                } else {
                    child.layout(0, 0, 0, 0);
                }
            }
        } else {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        // Skips children with an empty rectangle, which is how collapsed overflow children stay
        // hidden.
        return child.getWidth() > 0 && child.getHeight() > 0 && super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(final LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params wrap their content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
