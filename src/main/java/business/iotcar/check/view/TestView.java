/*
 * An empty interface with no methods of its own.
 */
package business.iotcar.check.view;

public interface TestView {
}
