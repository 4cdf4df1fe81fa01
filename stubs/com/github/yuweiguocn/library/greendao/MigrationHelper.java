// Stand-in for GreenDaoUpgradeHelper: only its log switch is used.
package com.github.yuweiguocn.library.greendao;

public class MigrationHelper {
    public static boolean DEBUG = false;
}
