/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvara.edun.app.shop.vh;

public class RxVideoThumb {
}
