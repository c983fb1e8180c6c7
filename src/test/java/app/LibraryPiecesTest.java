/*
 * Unit checks under Robolectric for ObjectPool, IntRangeIterator and TextWidthMeasurer, each
 * tested through the rules its callers rely on: the pool's order and limits, how the range steps
 * and ends, and how the width is cached.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.navigation.TextWidthMeasurer;
import app.pool.ObjectPool;
import app.range.IntRangeIterator;

/** Job 11: the library pieces callers use directly, through their own rules. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void poolHandsBackTheLastReleasedFirstAndRefusesDuplicatesAndOverflow() {
        // Capacity 2. An empty pool hands back null, and acquire returns objects last in, first
        // out.
        ObjectPool pool = new ObjectPool(2);
        assertNull(pool.acquire());
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.add(first));
        // Adding an object the pool already holds throws instead of storing it twice.
        assertThrows(IllegalStateException.class, () -> pool.add(first));
        assertTrue(pool.add(second));
        // A full pool refuses a new object by returning false.
        assertFalse(pool.add(new Object()));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
        // A capacity of 0 is rejected when the pool is built.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void poolReleaseDropsWhatDoesNotFit() {
        ObjectPool pool = new ObjectPool(1);
        pooled.PooledObject kept = new pooled.PooledObject() { };
        // Releasing into a full pool drops the second object without an error, so only the first
        // one comes back.
        pool.release(kept);
        pool.release(new pooled.PooledObject() { });
        assertSame(kept, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void rangeStepsUpAndDownAndEndsWithNoSuchElement() {
        // The end is inclusive: 1 to 5 by 2 yields 1, 3 and 5, and a negative step counts down.
        assertEquals(List.of(1, 3, 5), drain(new IntRangeIterator(1, 5, 2)));
        assertEquals(List.of(5, 4, 3, 2, 1), drain(new IntRangeIterator(5, 1, -1)));
        // A step that points away from the end gives an empty range.
        IntRangeIterator empty = new IntRangeIterator(3, 1, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        assertThrows(UnsupportedOperationException.class, empty::remove);
    }

    @Test
    public void widthIsCachedUntilMarkedDirty() {
        TextWidthMeasurer measurer = new TextWidthMeasurer(null);
        float wide = measurer.getTextWidth("a long line of text");
        assertTrue(wide > 0);
        // The cached width stays until dirty is set, so "x" reports the long line's width.
        assertEquals(wide, measurer.getTextWidth("x"), 0f);
        measurer.dirty = true;
        assertTrue(measurer.getTextWidth("x") < wide);
        measurer.dirty = true;
        // null measures as 0.
        assertEquals(0f, measurer.getTextWidth(null), 0f);
    }

    private static List<Object> drain(IntRangeIterator iterator) {
        List<Object> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.next());
        }
        return values;
    }
}
