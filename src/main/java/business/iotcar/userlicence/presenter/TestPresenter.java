/*
 * Declares a presenter interface with no members; implementing it requires no methods.
 */
package business.iotcar.userlicence.presenter;

public interface TestPresenter {
}
