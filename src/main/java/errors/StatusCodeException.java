/*
 * Checked exception with an optional message and a statusCode field that starts at 500.
 */
package errors;

public class StatusCodeException extends Exception {
    private Integer statusCode = 500;
    public StatusCodeException() {
    }

    public StatusCodeException(String message) {
        super(message);
    }

}
