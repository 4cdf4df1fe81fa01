/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package business.usual.sos.sos.presenter;

public interface SOSPresenter {
}
