// Stand-in for the nend SDK's ad exception (renamed package exception): an error code and message.
package exception;

public class AdException extends RuntimeException {

    public final int code;

    public AdException(Enum<?> error) {
        super(error.name());
        code = error.ordinal();
    }

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }
}
