package worker;

import androidx.annotation.WorkerThread;

/**
 * Simple interface for running a task.
 */
@WorkerThread
public interface WorkerTaskRunner {

  /**
   * A task to be run by a {@link WorkerTaskRunner}.
   *
   * @param <T> The result type of the task
   */
  interface Task<T> {
    /**
     * Work that should be executed on a background thread.
     *
     * @return The result type
     */
    T execute();
  }

  <T> T runTask(Task<T> task);
}
