// Stand-in for kotlinx-coroutines' launch: hands the block on to CoroutineScope.launch.
package app.coroutines

import app.ui.SystemMessageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, start: CoroutineStart?, block: SystemMessageLoader, defaults: Int): Job =
        scope.launch(start = start ?: CoroutineStart.DEFAULT) { block.invokeSuspend() }
}
