/*
 * Declares an empty class implementing TestInterator that adds no members.
 */
package business.iotcar.tripdetail.model;

public class TestInteratorImpl implements TestInterator{
}
