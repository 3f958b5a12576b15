package com.solteren.app.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteren.app.R;

import java.util.List;

/**
 * A group of tags (interests, topics) laid out left to right in rows that wrap at the group's
 * width. Each tag is inflated from {@link #getTagLayout()} (attribute app:tagLayout; item_tag_2
 * when none is given): a LinearLayout whose first child is the TextView that shows the tag's text.
 * Tags report clicks with their position in the list given to {@link #addTags(List)}, and can be
 * drawn as selected or not with {@link #setSelect(View, boolean)}.
 */
public class TagView extends ViewGroup {

    /** Told of each tag as it is added, then once when a list of tags is complete. */
    public interface TagViewLoadListener {
        void onTagLoadComplete();

        void onTagAddListener(View view, Integer position);
    }

    public interface OnTagClickListener {
        void onTagClick(View v, int position);
    }

    private int tagLayout;
    private TagViewLoadListener tagViewLoadListener;
    private OnTagClickListener onTagClickListener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, 0);
        tagLayout = a.getResourceId(R.styleable.TagView_tagLayout, R.layout.item_tag_2);
        a.recycle();
    }

    public int getTagLayout() {
        return tagLayout;
    }

    /** Applies to the tags added after the call. */
    public void setTagLayout(int tagLayout) {
        this.tagLayout = tagLayout;
    }

    public TagViewLoadListener getTagViewLoadListener() {
        return tagViewLoadListener;
    }

    public void setTagViewLoadListener(TagViewLoadListener tagViewLoadListener) {
        this.tagViewLoadListener = tagViewLoadListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Adds one tag per text, after the tags already shown. A tag's position is its index in
     * {@code tags}. The load listener hears of each tag once it is in the group, then of the end.
     */
    public void addTags(List<String> tags) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            View tag = inflater.inflate(tagLayout, this, false);
            TextView text = findText(tag);
            if (text != null) {
                text.setText(tags.get(i));
            }
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position);
                }
            });
            addView(tag);
            if (tagViewLoadListener != null) {
                tagViewLoadListener.onTagAddListener(tag, position);
            }
        }
        if (tagViewLoadListener != null) {
            tagViewLoadListener.onTagLoadComplete();
        }
    }

    /** Draws the tag (and, through it, its text) in its selected state or its normal one. */
    public void setSelect(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    private static TextView findText(View tag) {
        if (tag instanceof TextView) {
            return (TextView) tag;
        }
        if (tag instanceof ViewGroup && ((ViewGroup) tag).getChildCount() > 0
                && ((ViewGroup) tag).getChildAt(0) instanceof TextView) {
            return (TextView) ((ViewGroup) tag).getChildAt(0);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                usedHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        usedWidth = Math.max(usedWidth, rowWidth) + getPaddingLeft() + getPaddingRight();
        usedHeight += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec),
                resolveSize(usedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }
}
