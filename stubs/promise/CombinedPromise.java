// Stand-in for the nend SDK's combined promise (renamed package promise): settles once all the
// promises it waits for are in, or at the first error.
package promise;

public class CombinedPromise extends Promise<ResultHolder> {
}
