/*
 * Subscribers can react only to its type, since instances hold no state.
 */
package business.usual.addequipment.model;

/**
 * EventBus message posted once a lock was reset and its key may be deleted; it carries no data.
 */
public class DeletKeyBean {

    public DeletKeyBean() {
    }
}
