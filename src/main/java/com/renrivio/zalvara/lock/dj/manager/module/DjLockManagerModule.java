/*
 * Holds the view and data objects passed to its constructor and hands them to Dagger through two
 * @Provides methods, so the presenter receives exactly those references. Nothing is created or
 * checked here; the null checks happen where the values are consumed.
 */
package com.renrivio.zalvara.lock.dj.manager.module;

import com.renrivio.zalvara.lock.dj.manager.DjLockManagerData;
import com.renrivio.zalvara.lock.dj.manager.mvp.IDjLockManagerView;

import dagger.Module;
import dagger.Provides;

@Module
public class DjLockManagerModule {


    private IDjLockManagerView mIDjLockManagerView;

    private DjLockManagerData mDjLockManagerData;

    public DjLockManagerModule(IDjLockManagerView iDjLockManagerView, DjLockManagerData djLockManagerData) {
        mDjLockManagerData = djLockManagerData;
        mIDjLockManagerView = iDjLockManagerView;
    }

    @Provides
    public DjLockManagerData provideDjLockManager() {
        return mDjLockManagerData;
    }

    @Provides
    public IDjLockManagerView provideView(){
        return mIDjLockManagerView;
    }

}
