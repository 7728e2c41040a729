// Stand-in for an obfuscated Firebase executor: runs each task at once on the calling thread.
package androidx.arch.core.executor

import java.util.concurrent.Executor

class a_2(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
