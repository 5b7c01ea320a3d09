/*
 * Joins prefix, code and text with commas: code 3 and text x give TAPIE,3,x.
 */
package branoza;

/** A request refused before it is sent; APIFactory's error handler splits the message "TAPIE,code,text". */
public class BranoZaException extends Exception {
    public BranoZaException(int code, String message) {
        super("TAPIE," + code + "," + message);
    }
}
