/*
 * Empty interface with no members.
 */
package business.iotcar.historytrail.presenter;

public interface TestPresenter {
}
