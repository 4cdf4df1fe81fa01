/*
 * Holds an int id together with a list of integer ids. It also supplies a greenDAO
 * PropertyConverter that stores the list in one text column as comma-separated numbers and parses
 * it back.
 */
package com.zalvara.edun.db.table.msg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NoticeNumEntity {
    // 门锁id
    private int logId;
    // 未读警告id
    private List<Integer> noticeIdList;

    /**
     * Stores the id list as a comma separated string.
     */
    public static class NoticeIdListPropertyConverter implements PropertyConverter<List<Integer>, String> {

        @Override
        public List<Integer> convertToEntityProperty(String databaseValue) {
            // A NULL column comes back as a null list, which stays distinct from an empty list.
            if (databaseValue == null) {
                return null;
            }
            // an empty list is stored as ""
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            // For example, "3,17,42" splits into three parts and yields [3, 17, 42].
            // Integer.valueOf throws NumberFormatException on any part that is not a plain
            // integer, such as " 17" with a leading space.
            List<String> parts = Arrays.asList(databaseValue.split(","));
            List<Integer> entityList = new ArrayList<>();
            for (int i = 0, size = parts.size(); i < size; i++) {
                String noticeId = parts.get(i);

                entityList.add(Integer.valueOf(noticeId));
            }

            return entityList;
        }

        @Override
        public String convertToDatabaseValue(List<Integer> entityProperty) {
            StringBuilder sb = new StringBuilder();
            // lastIndex keeps the separator off the final element, so [3, 17] becomes "3,17".
            for (int i = 0, size = entityProperty.size(), lastIndex = size - 1; i < size; i++) {
                sb.append(entityProperty.get(i));
                if (i < lastIndex) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }
}
