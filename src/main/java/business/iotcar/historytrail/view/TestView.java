/*
 * Empty interface with no members.
 */
package business.iotcar.historytrail.view;

public interface TestView {
}
