/*
 * Holds a single integer total, which reads 0 when never set.
 */
package base1;

public class SafeTotalJson {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
