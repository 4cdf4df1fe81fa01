/*
 * Empty type with no fields or methods; instances carry no data.
 */
package business.iotshop.VideoPlayBack.model;

public class SurfaceViewCreated {
}
