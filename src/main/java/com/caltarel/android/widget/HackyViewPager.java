/*
 * A ViewPager that sets a custom page transformer when it is constructed. It also catches an
 * IllegalArgumentException thrown during touch interception, logs it and returns false, so that
 * event is not intercepted.
 */
package com.caltarel.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>
 * 相册普通界面显示
 * </p>
 */
public class HackyViewPager extends ViewPager
{
    public HackyViewPager(Context context)
    {
        super(context);
        // Both constructors call this, so every instance gets the same transformer.
        initialize();
    }

    public HackyViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    private void initialize()
    {
        this.setPageTransformer(true, new PageTransformer()
        {
            @Override
            public void transformPage(View view, float position)
            {
                // A page left of center (position below 0), or one full width or more to the
                // right, keeps its default look and slides normally.
                if (position < 0 || position >= 1f)
                {
                    view.setTranslationX(0f);
                    view.setAlpha(1.0f);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
                else
                {
                    // For a page coming in from the right (0 up to 1), the translation cancels its
                    // slide so it stays in place while it fades and shrinks. For example, position
                    // 0.5 gives alpha 0.5 and scale 1 - 0.3 * 0.5 = 0.85.
                    view.setTranslationX(-position * view.getWidth());
                    view.setAlpha(Math.max(0.0f, 1.0f - position));
                    float scale = Math.max(0f, 1.0f - 0.3f * position);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean ret = false;
        try
        {
            ret = super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            // The failure is only logged, and ret stays false.
            e.printStackTrace();
        }
        return ret;
    }
}
