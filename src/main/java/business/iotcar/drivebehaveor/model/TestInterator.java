/*
 * Declares an empty interface with no methods, implemented by TestInteratorImpl.
 */
package business.iotcar.drivebehaveor.model;

public interface TestInterator {
}
