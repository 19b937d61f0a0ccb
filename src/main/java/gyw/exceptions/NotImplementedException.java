/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package gyw.exceptions;

public class NotImplementedException extends RuntimeException {
    /**
     * uid for serilizable
     */
    private static final long serialVersionUID = 2995841420574956433L;



}
