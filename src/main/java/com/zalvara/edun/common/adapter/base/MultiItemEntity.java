/*
 * Each list item reports its view type, which selects the layout and holder built for it.
 */
package com.zalvara.edun.common.adapter.base;

/**
 * Item 的类型，在多布局的情况下使用
 */
public interface MultiItemEntity {
    int getItemType();
}
