/*
 * Implements the empty TestInterator interface and adds no fields or methods.
 */
package business.iotcar.drivebehaveor.model;

public class TestInteratorImpl implements TestInterator {
}
