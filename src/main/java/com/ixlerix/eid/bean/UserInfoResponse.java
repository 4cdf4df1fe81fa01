/*
 * Models the user-info reply: a code, error text, a login flag and a nested user record with role,
 * company, account-state flags and access data. Every member is a public field with no logic.
 */
package com.ixlerix.eid.bean;

import java.util.List;

/**
 * login is a primitive boolean, so it reads false when never assigned; user stays null until
 * assigned, so check it before reading its fields.
 */
public class UserInfoResponse {
    /**
     * code
     */
    public int code;
    /**
     * error
     */
    public String error;
    /**
     * login
     */
    public boolean login;
    /**
     * user
     */
    public UserBean user;

    /**
     * Several members are typed Object, among them password, address, authorities and the three
     * paging fields. They accept any value shape, so check them with instanceof before a cast;
     * accessList is a List of unknown element type. The account flags are primitive booleans that
     * read false when unset. created and updated are longs here, unlike the string time stamps in
     * the photo submission reply.
     */
    public static class UserBean {
        /**
         * roleId
         */
        public int roleId;
        /**
         * status
         */
        public int status;
        /**
         * password
         */
        public Object password;
        /**
         * companyId
         */
        public int companyId;
        /**
         * parentId
         */
        public int parentId;
        /**
         * typeId
         */
        public int typeId;
        /**
         * customerId
         */
        public int customerId;
        /**
         * userType
         */
        public int userType;
        /**
         * isDeleted
         */
        public int isDeleted;
        /**
         * created
         */
        public long created;
        /**
         * updated
         */
        public long updated;
        /**
         * userId
         */
        public int userId;
        /**
         * firstLogin
         */
        public int firstLogin;
        /**
         * enabled
         */
        public boolean enabled;
        /**
         * pageStartNum
         */
        public Object pageStartNum;
        /**
         * pageSize
         */
        public Object pageSize;
        /**
         * pageIndex
         */
        public Object pageIndex;
        /**
         * roleName
         */
        public String roleName;
        /**
         * linkManId
         */
        public int linkManId;
        /**
         * username
         */
        public String username;
        /**
         * companyName
         */
        public String companyName;
        /**
         * showReport
         */
        public int showReport;
        /**
         * realName
         */
        public String realName;
        /**
         * companyStatus
         */
        public int companyStatus;
        /**
         * address
         */
        public Object address;
        /**
         * withOutSelf
         */
        public Object withOutSelf;
        /**
         * accountNonExpired
         */
        public boolean accountNonExpired;
        /**
         * accountNonLocked
         */
        public boolean accountNonLocked;
        /**
         * credentialsNonExpired
         */
        public boolean credentialsNonExpired;
        /**
         * mobile
         */
        public String mobile;
        /**
         * authorities
         */
        public Object authorities;
        /**
         * accessList
         */
        public List<?> accessList;
        /**
         * currentAuthoritys
         */
        public Object currentAuthoritys;
    }
}
