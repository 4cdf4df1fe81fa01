/*
 * Declares an empty interface with no members in the navigation view package.
 */
package business.iotcar.navigation.view;

public interface TestView {
}
