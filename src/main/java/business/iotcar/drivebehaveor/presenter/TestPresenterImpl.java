/*
 * Implements the empty TestPresenter interface and adds no fields or methods.
 */
package business.iotcar.drivebehaveor.presenter;

public class TestPresenterImpl implements TestPresenter {
}
