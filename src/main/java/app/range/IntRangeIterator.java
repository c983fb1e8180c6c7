/*
 * Walks an inclusive integer range from start to last in steps of step, returning each value boxed
 * as an Object. hasMore records whether a value remains, next holds the value to hand out, and
 * reaching end finishes the walk.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {
   public final int step;
   public final int end;
   public boolean hasMore;
   public int next;

   public IntRangeIterator(int start, int last, int step) {
      this.step = step;
      this.end = last;
      boolean nonEmpty;
      // A positive step needs start <= last, and a zero or negative step needs start >= last.
      // Example: (5, 1, -2) is non-empty and yields 5, 3, then 1; the next call throws.
      if (step > 0) {
         if (start <= last) {
            nonEmpty = true;
         } else {
            nonEmpty = false;
         }
      } else if (start >= last) {
         nonEmpty = true;
      } else {
         nonEmpty = false;
      }

      this.hasMore = nonEmpty;
      // An empty range parks next at end, so the first call to next() sees value == end with
      // hasMore false and throws NoSuchElementException.
      this.next = this.hasMore ? start : last;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final Object next() {
      int value = this.next;
      if (value == this.end) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         this.next += this.step;
      }

      return value;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
