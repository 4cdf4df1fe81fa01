/*
 * Declares an empty interface with no members in the trip-detail presenter package.
 */
package business.iotcar.tripdetail.presenter;

public interface TestPresenter {
}
