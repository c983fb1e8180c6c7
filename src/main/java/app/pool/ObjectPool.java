/*
 * Keeps up to a fixed number of objects in an array used as a stack, so they can be reused.
 * acquire pops the most recently stored object, while release and add push onto the top. size
 * counts the filled slots from index 0, and acquire nulls each slot it empties.
 */
package app.pool;

import pooled.PooledObject;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    public ObjectPool() {
        this.items = new Object[256];
    }

    public Object acquire() {
        if (this.size > 0) {
            int i = this.size - 1;
            Object obj = this.items[i];
            this.items[i] = null;
            this.size--;
            return obj;
        }
        // An empty pool returns null rather than throwing.
        return null;
    }

    public void release(PooledObject instance) {
        // A full pool drops the released instance without any signal, whereas add reports the same
        // case with false.
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
        }
    }

    public boolean add(Object instance) {
        // Checks identity against the filled slots only. A duplicate throws before the capacity
        // check, so adding an object already in a full pool still throws rather than returning
        // false.
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (this.size >= this.items.length) {
            return false;
        }
        this.items[this.size] = instance;
        this.size++;
        return true;
    }
}
