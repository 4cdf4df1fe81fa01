/*
 * Empty class that implements TestPresenter and adds no members.
 */
package business.iotcar.historytrail.presenter;

public class TestPresenterImpl implements TestPresenter {
}
