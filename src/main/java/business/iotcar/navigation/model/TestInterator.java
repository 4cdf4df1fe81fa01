/*
 * Declares an empty interface with no members in the navigation model package.
 */
package business.iotcar.navigation.model;

public interface TestInterator {
}
