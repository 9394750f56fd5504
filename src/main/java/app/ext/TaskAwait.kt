package app.ext

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits completion on the Task without blocking a thread.
 *
 * This suspend function is cancellable.
 * If the Job of the current coroutine is cancelled while waiting for the Task to complete,
 * this function immediately resumes with [CancellationException].
 */
suspend fun <T> Task<T>.await(): T {
  // fast path
  if (isComplete) {
    // A failed task rethrows its own exception, checked before cancellation.
    val e = exception
    return if (e == null) {
      // A cancelled task carries no exception, so cancellation is reported separately.
      if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
      else @Suppress("UNCHECKED_CAST") (result as T)
    } else {
      throw e
    }
  }

  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener {
      val e = exception
      if (e == null) {
        if (isCanceled) {
          // Cancelling the continuation makes the suspended caller throw CancellationException.
          cont.cancel()
        } else {
          @Suppress("UNCHECKED_CAST")
          cont.resume(result as T)
        }
      } else {
        cont.resumeWithException(e)
      }
    }
  }
}
