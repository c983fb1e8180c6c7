// Stand-in for kotlinx-coroutines' Dispatchers: the IO dispatcher.
package app.coroutines;

public final class CoroutineDispatchers {
    public static final kotlinx.coroutines.scheduling.c_2 io = new kotlinx.coroutines.scheduling.c_2();
}
