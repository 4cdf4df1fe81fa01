/*
 * Declares the Dagger component that injects DjLockManagerActivity using bindings from
 * DjLockManagerModule; DaggerDjLockManagerComponent implements it.
 */
package com.renrivio.zalvara.lock.dj.manager.component;

import com.renrivio.zalvara.lock.dj.manager.DjLockManagerActivity;
import com.renrivio.zalvara.lock.dj.manager.module.DjLockManagerModule;

import dagger.Component;

@Component(modules = DjLockManagerModule.class)
public interface DjLockManagerComponent {

    void inject(DjLockManagerActivity signInActivity);
}
