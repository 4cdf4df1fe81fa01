/*
 * Declares an empty interface with no methods, implemented by TestPresenterImpl.
 */
package business.iotcar.drivebehaveor.presenter;

public interface TestPresenter {
}
