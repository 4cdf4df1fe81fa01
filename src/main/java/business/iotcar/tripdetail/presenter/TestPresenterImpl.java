/*
 * Declares an empty class implementing TestPresenter that adds no members.
 */
package business.iotcar.tripdetail.presenter;

public class TestPresenterImpl implements TestPresenter{
}
