package async.callback;

/**
 * Called back with a task's result.
 */
public interface ResultHandler {
}
