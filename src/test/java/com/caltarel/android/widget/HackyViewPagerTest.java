/*
 * Tests two behaviours of HackyViewPager on a pager built from the Robolectric application
 * context. The first reads the page transformer from the field mPageTransformer and checks the
 * alpha, scale and translation it sets on a 100-pixel page at several positions. The second sends
 * a down and then a move that lack a common pointer id through onInterceptTouchEvent. It runs
 * under a MotionEvent shadow that throws the way a device does.
 */
package com.caltarel.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMotionEvent;
import org.robolectric.util.ReflectionHelpers;

/**
 * HackyViewPager's page transform and its guarded touch interception.
 */
@RunWith(RobolectricTestRunner.class)
public class HackyViewPagerTest
{
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own pager with
     * no parent or Activity.
     */
    private final HackyViewPager pager = new HackyViewPager(RuntimeEnvironment.getApplication());

    @Test
    public void rightPageFadesAndShrinksInPlaceAndOthersAreReset()
    {
        // If no transformer was ever set, this is null and the transformPage call below fails with
        // NullPointerException.
        ViewPager.PageTransformer transformer = ReflectionHelpers.getField(pager, "mPageTransformer");
        View page = new View(RuntimeEnvironment.getApplication());
        // The width of 100 matters because the expected translation depends on it: at position
        // 0.5, the expected -50 equals minus the width times the position.
        page.layout(0, 0, 100, 100);
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 1e-6f);
        assertEquals(0.85f, page.getScaleX(), 1e-6f);
        assertEquals(0.85f, page.getScaleY(), 1e-6f);
        assertEquals(-50f, page.getTranslationX(), 1e-6f);
        // Each pass first applies 0.5 so the page starts out faded and shrunk. Passing then proves
        // the transformer itself resets the page for -0.5 and for 1, rather than merely leaving
        // the defaults in place.
        for (float position : new float[] {-0.5f, 1f})
        {
            transformer.transformPage(page, 0.5f);
            transformer.transformPage(page, position);
            // A delta of 0 demands an exact reset, not a value close to 1.
            assertEquals(1f, page.getAlpha(), 0f);
            assertEquals(1f, page.getScaleX(), 0f);
            assertEquals(0f, page.getTranslationX(), 0f);
        }
    }

    /**
     * A device's MotionEvent throws IllegalArgumentException for a pointer index out of range,
     * where Robolectric's throws IllegalStateException.
     */
    @Implements(MotionEvent.class)
    public static class DeviceMotionEventShadow extends ShadowMotionEvent
    {
        /**
         * MotionEvent.findPointerIndex gives -1 for an id that the event lacks. A lookup by that
         * id therefore reaches this method as a negative pointerIndex.
         */
        @Implementation
        protected static float nativeGetAxisValue(long nativePtr, int axis, int pointerIndex, int historyPos)
        {
            // Only negative indices are rejected here. An index at or past the pointer count still
            // goes to Robolectric's own check.
            if (pointerIndex < 0)
            {
                throw new IllegalArgumentException("pointerIndex out of range");
            }
            return ShadowMotionEvent.nativeGetAxisValue(nativePtr, axis, pointerIndex, historyPos);
        }
    }

    /**
     * The shadow applies to this test alone, so the transformer test keeps Robolectric's default
     * MotionEvent.
     */
    @Test
    @Config(shadows = DeviceMotionEventShadow.class)
    public void interceptAnswersFalseWhenTheSuperclassThrows()
    {
        long now = SystemClock.uptimeMillis();
        // This form of obtain gives its single pointer the id 0, so the pager sees pointer 0 go
        // down.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        pager.onInterceptTouchEvent(down);
        // A move that lacks the pointer of the down makes the superclass throw.
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        // The id 5 differs from the down's 0, so a lookup of pointer 0 in this move finds nothing.
        properties.id = 5;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = 50f;
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f,
                1f, 0, 0, 0, 0);
        // False shows that the exception from the superclass is caught and the pager declines to
        // intercept, instead of crashing.
        assertFalse(pager.onInterceptTouchEvent(move));
    }
}
