/*
 * Holds the state of one Bluetooth lock exchange as a plain mutable object. Callers create it with
 * an operation and a lock mac and may change either one afterwards.
 */
package business.usual.lockconfig;

/**
 * The current Bluetooth lock session: the operation, the mac of the lock it is for, and the
 * password that a password operation sends (no screen of this app sets one).
 */
public class BleSession {

    private Operation operation;
    private String lockmac;
    private String password;

    private BleSession() {
    }

    /**
     * Despite the name, each call builds a new session rather than sharing one, and the password
     * is left null.
     */
    public static BleSession getInstance(Operation operation, String lockmac) {
        BleSession session = new BleSession();
        session.operation = operation;
        session.lockmac = lockmac;
        return session;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public String getPassword() {
        return password;
    }
}
