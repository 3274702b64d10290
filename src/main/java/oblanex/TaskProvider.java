package oblanex;

import javax.inject.Provider;

/**
 * Keeps no state; each call to get() builds a separate TaskRunner.
 */
public final class TaskProvider implements Provider<TaskRunner> {

  public static TaskRunner newTaskRunner() {
    return new TaskRunner();
  }

  @Override
  public TaskRunner get() {
    return newTaskRunner();
  }
}
