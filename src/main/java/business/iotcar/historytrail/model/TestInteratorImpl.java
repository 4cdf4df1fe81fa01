/*
 * Empty class that implements TestInterator and adds no members.
 */
package business.iotcar.historytrail.model;

public class TestInteratorImpl implements TestInterator {
}
