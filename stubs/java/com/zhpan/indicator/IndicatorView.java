// Stand-in for com.zhpan.indicator.IndicatorView of zhpan's ViewPagerIndicator library (served
// only from JitPack, which no registry here serves). Only the members the app calls: a row of
// slider marks, one per page of a ViewPager, the current page's mark in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFBDBDBD;
    private int checkedColor = 0xFF3F51B5;
    private float sliderWidth;
    private float sliderHeight;
    private ViewPager viewPager;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderHeight = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    /** The library's slide animation; marks here always jump to the current page. */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    /** The library's mark shape; marks here are always round. */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    /** Shows one mark per page of the pager's adapter and follows its page changes. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> requestLayout());
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private float gap() {
        return sliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) Math.ceil(count * sliderWidth + Math.max(0, count - 1) * gap())
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float total = count * sliderWidth + (count - 1) * gap();
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        float radius = Math.min(sliderWidth, sliderHeight) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            float x = left + i * (sliderWidth + gap());
            canvas.drawRoundRect(x, top, x + sliderWidth, top + sliderHeight, radius, radius, paint);
        }
    }
}
