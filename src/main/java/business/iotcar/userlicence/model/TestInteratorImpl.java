/*
 * Implements the empty model interface; it has no fields, state or behaviour.
 */
package business.iotcar.userlicence.model;

public class TestInteratorImpl implements TestInterator {
}
