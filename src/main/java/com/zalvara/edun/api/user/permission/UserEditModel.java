/*
 * An empty class; it declares no fields, methods or supertype.
 */
package com.zalvara.edun.api.user.permission;

public class UserEditModel {
}
