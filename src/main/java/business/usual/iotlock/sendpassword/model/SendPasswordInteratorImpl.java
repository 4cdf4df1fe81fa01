/*
 * Gives the empty model interface a concrete class whose constructor sets up no state.
 */
package business.usual.iotlock.sendpassword.model;

public class SendPasswordInteratorImpl implements SendPasswordInterator {

	public SendPasswordInteratorImpl() {

	}
}
