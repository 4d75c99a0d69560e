/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package app.error;

public class AppError extends RuntimeException {
    public AppError(String message) {
        super(message);
    }
}
