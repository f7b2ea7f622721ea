// Stand-in for the nend SDK's promise step (renamed package promise): maps the value of one promise
// to the next value, or to a promise that the chain waits for.
package promise;

public interface PromiseFunction<I, O> {
    Object apply(I input) throws Exception;
}
