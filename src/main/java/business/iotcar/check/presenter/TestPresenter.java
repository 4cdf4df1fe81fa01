/*
 * An empty interface with no methods of its own.
 */
package business.iotcar.check.presenter;

public interface TestPresenter {
}
