/*
 * Declares an empty interface with no members in the trip-detail view package.
 */
package business.iotcar.tripdetail.view;

public interface TestView {
}
