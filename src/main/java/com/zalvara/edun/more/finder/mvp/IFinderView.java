/*
 * Callbacks the finder presenter uses to deliver items to the screen, plus the lifecycle
 * transformer for the remote news request.
 */
package com.zalvara.edun.more.finder.mvp;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.more.model.finder.SecurityResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

/**
 *
 * 安防信息UI处理 */
public interface IFinderView extends IBaseView {

    /**
     * The presenter applies this transformer to the remote news call, so that request ends with
     * the view's lifecycle.
     */
    LifecycleTransformer<SecurityResp> getSecurityLife();

    /** 安防资讯信息 */
    void onFinders2(List<MultiItemEntity> finders);

    /** 单独刷新安防公告信息 */
    void onFindersSecurities(List<MultiItemEntity> finders, int securityStart);
}
