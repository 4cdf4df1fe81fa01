/*
 * Implements the empty presenter interface; it has no fields, state or behaviour.
 */
package business.iotcar.userlicence.presenter;

public class TestPresenterImpl implements TestPresenter{
}
