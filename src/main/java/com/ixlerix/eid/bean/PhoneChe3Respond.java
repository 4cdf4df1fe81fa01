/*
 * Declares a type with no fields or methods.
 */
package com.ixlerix.eid.bean;

public class PhoneChe3Respond {
}
