/*
 * Declares an empty interface with no methods or constants.
 */
package business.iotcar.userlicence.view;

public interface TestView {
}
