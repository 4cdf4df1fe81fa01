package business.usual.sos.sos.view;

/**
 * Empty view interface for the SOS screen; no methods declared.
 */
public interface SOSView {
}
