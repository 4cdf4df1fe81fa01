/*
 * Empty interface with no members.
 */
package business.iotcar.historytrail.model;

public interface TestInterator {
}
