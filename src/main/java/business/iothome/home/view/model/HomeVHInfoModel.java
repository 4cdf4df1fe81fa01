/*
 * Holds one int, the id of a home, with no behaviour.
 */
package business.iothome.home.view.model;

/**
 * State the home list shares with its rows: the id of the home shown.
 */
public class HomeVHInfoModel {

    public int mHomeId;
}
