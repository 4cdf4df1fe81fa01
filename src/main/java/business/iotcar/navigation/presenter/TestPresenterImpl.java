/*
 * Declares an empty class implementing TestPresenter that adds no members.
 */
package business.iotcar.navigation.presenter;

public class TestPresenterImpl implements TestPresenter{
}
