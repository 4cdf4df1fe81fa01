/*
 * Holds a single long, the lock-key sync time that ShopDetailInteratorImpl reads from and saves to
 * the database API.
 */
package business.iotshop.shopdetail.lock;

public class LockLastUpdateTime {

    private long lastUpdateDate;

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
