/*
 * An empty class that implements TestPresenter and adds no fields or methods.
 */
package business.iotcar.check.presenter;

public class TestPresenterImpl implements TestPresenter {
}
