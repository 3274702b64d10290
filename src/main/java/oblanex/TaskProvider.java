package oblanex;

/**
 * Keeps no state; each call to a() builds a separate TaskRunner.
 */
public final class TaskProvider implements y3.a0_2<TaskRunner> {

  public static TaskRunner newTaskRunner() {
    return new TaskRunner();
  }

  @Override
  public TaskRunner a() {
    return newTaskRunner();
  }
}
