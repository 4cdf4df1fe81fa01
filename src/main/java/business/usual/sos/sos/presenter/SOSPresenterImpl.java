/*
 * Implements SOSPresenter without fields or methods, so it adds no behavior.
 */
package business.usual.sos.sos.presenter;

public class SOSPresenterImpl implements SOSPresenter {

}
