package app.error;

import x4.e_2;

/**
 * Adds no state; the message goes straight to the superclass.
 */
public class AppError extends e_2 {
    public AppError(String message) {
        super(message);
    }
}
