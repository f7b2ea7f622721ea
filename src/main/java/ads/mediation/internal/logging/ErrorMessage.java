package ads.mediation.internal.logging;

/**
 * Messages logged when an ad request or its answer fails.
 */
public enum ErrorMessage {
    ERR_HTTP_REQUEST("Failed to http request."),
    ERR_FAILED_TO_PARSE("Failed to parse the response."),
    ERR_INVALID_URL("Invalid request url.");

    private final String message;

    ErrorMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
