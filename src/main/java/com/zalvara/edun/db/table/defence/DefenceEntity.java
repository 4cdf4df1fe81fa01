/*
 * Pairs an int shop id with an int unread count.
 */
package com.zalvara.edun.db.table.defence;

public class DefenceEntity {
    private int shopId;
    private int unReadNum;
}
