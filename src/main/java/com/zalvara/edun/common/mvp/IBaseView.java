/*
 * Empty marker type bounding the view parameter of presenters.
 */
package com.zalvara.edun.common.mvp;

public interface IBaseView {
}
