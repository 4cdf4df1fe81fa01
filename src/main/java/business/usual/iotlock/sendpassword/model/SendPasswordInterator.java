/*
 * Declares an empty model interface, so implementers take on no methods.
 */
package business.usual.iotlock.sendpassword.model;

public interface SendPasswordInterator {

}
