/*
 * Groups a list of DefenceEntity records under one int log id.
 */
package com.zalvara.edun.db.table.defence;

import java.util.List;

public class DefenceRecodeEntity {
    private int logId;
    private List<DefenceEntity> list;
}
