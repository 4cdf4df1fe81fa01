/*
 * An empty class that implements TestInterator and adds no fields or methods.
 */
package business.iotcar.check.model;

public class TestInteratorImpl implements TestInterator {
}
