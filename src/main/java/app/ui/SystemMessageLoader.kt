/*
 * Fetches a record title through MainActivity and then shows it on the main thread via
 * SystemMessageTask; the scope argument is never used.
 */
package app.ui

import com.example.diskeryexpressmobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemMessageLoader(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val layoutTitle = MainActivity.fetchRecordTitle(activity, activity)
        withContext(Dispatchers.Main) { SystemMessageTask(activity, layoutTitle, null).invoke(null, null) }
    }

}
