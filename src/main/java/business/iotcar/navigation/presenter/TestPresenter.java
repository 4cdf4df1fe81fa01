/*
 * Declares an empty interface with no members in the navigation presenter package.
 */
package business.iotcar.navigation.presenter;

public interface TestPresenter {
}
