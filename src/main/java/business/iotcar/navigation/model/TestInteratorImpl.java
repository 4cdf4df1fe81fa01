/*
 * Declares an empty class implementing TestInterator that adds no members.
 */
package business.iotcar.navigation.model;

public class TestInteratorImpl implements TestInterator{
}
