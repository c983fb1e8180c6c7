// Stand-in for kotlinx-coroutines' IO dispatcher under another name: hands on to Dispatchers.IO;
// f(key) reads an element of its context.
package kotlinx.coroutines.scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class c_2 : CoroutineContext by Dispatchers.IO {
    fun f(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)
}
