/*
 * Declares a presenter interface with no members; implementing it requires no methods.
 */
package business.iotcar.usercarlist.presenter;

public interface TestPresenter {
}
