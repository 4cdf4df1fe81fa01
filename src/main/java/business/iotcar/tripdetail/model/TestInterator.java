/*
 * Declares an empty interface with no members in the trip-detail model package.
 */
package business.iotcar.tripdetail.model;

public interface TestInterator {
}
