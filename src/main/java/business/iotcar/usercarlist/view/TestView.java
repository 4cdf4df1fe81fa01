/*
 * Declares a view interface with no members; implementing it requires no methods.
 */
package business.iotcar.usercarlist.view;

public interface TestView {
}
