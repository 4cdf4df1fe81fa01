/*
 * Three strings fixed in the constructor and read only through getters. There are no setters, so a
 * posted message stays the same for every receiver.
 */
package basicmodule.web.model;

/**
 * EventBus message for an event fired from a page: the view id it is meant for, the event name and
 * its data text.
 */
public class WebViewBean {

    private String activityViewId;
    private String eventName;
    private String extdata;

    /**
     * Any argument may be null, and nothing here checks it.
     */
    public WebViewBean(String activityViewId, String eventName, String extdata) {
        this.activityViewId = activityViewId;
        this.eventName = eventName;
        this.extdata = extdata;
    }

    public String getActivityViewId() {
        return activityViewId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getExtdata() {
        return extdata;
    }
}
