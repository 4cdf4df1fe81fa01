/*
 * Implements SOSInterator without fields or methods, so it adds no behavior.
 */
package business.usual.sos.sos.model;

public class SOSInteratorImpl implements SOSInterator {

}
