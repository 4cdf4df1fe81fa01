/*
 * Declares one method through which an implementer reports a home id as an int.
 */
package com.zalvara.edun.app.home;

public interface IHomeId {
    int getHomeId();
}
