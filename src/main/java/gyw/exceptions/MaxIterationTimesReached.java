/*
 * Checked exception with no fields or constructors beyond the default.
 */
package gyw.exceptions;

public class MaxIterationTimesReached extends Exception {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

}
