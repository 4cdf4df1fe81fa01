/*
 * Caches the DJ account response through CacheRepository under the key "djAccountCache". It
 * fetches the response remotely from HttpEquipmentRepository.getDjAccount with a null argument and
 * parses stored JSON as DjAccountResp.
 */
package com.zalvara.edun.lockdj.core.login;

import com.alibaba.fastjson.TypeReference;
import com.zalvara.edun.lockdj.core.cache.CacheRepository;
import com.zalvara.edun.lockdj.core.cache.ICacheRepository;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;

import io.reactivex.Flowable;

import java.lang.reflect.Type;

public class DjAccountRepository extends CacheRepository<DjAccountResp> {

    private static ICacheRepository<DjAccountResp> mICacheRepository;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ICacheRepository<DjAccountResp> getRepository() {
        if (mICacheRepository==null){
            mICacheRepository = new DjAccountRepository();
        }
        return mICacheRepository;
    }

    @Override
    protected String getCacheKey() {
        return "djAccountCache";
    }

    @Override
    protected Flowable<DjAccountResp> remote() {
        return HttpEquipmentRepository.getInstance().getDjAccount(null);
    }

    @Override
    public Type type() {
        // The anonymous TypeReference subclass captures DjAccountResp as the Type fastjson parses
        // into.
        return new TypeReference<DjAccountResp>() {
        }.getType();
    }

}
