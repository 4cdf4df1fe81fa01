/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package business.usual.sos.sos.model;

public interface SOSInterator {

}
