package async.callback;

/**
 * Called back when a task completes.
 */
public interface CompletionHandler {
}
