/*
 * Marker type for the visitor-count presenter; it declares no methods.
 */
package business.iotshop.shopdetail.keliu.presenter;

public interface KeLiuPresenter {
}
