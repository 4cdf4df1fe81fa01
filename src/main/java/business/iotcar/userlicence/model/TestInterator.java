/*
 * Declares an interface with no members, so implementers take on no obligations.
 */
package business.iotcar.userlicence.model;

public interface TestInterator {
}
