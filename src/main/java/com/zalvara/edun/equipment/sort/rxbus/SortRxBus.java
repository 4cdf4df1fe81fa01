/*
 * Holds a scene id and a scene type as a pair of ints; the constructor sets both, and each can be
 * read or replaced later through its getter and setter.
 */
package com.zalvara.edun.equipment.sort.rxbus;

public class SortRxBus {

  private int mSceneId;
  private int mSceneType;

  public SortRxBus(int sceneId, int sceneType) {
    mSceneId = sceneId;
    mSceneType = sceneType;
  }

  public int getSceneId() {
    return mSceneId;
  }

  public void setSceneId(int sceneId) {
    mSceneId = sceneId;
  }

  public int getSceneType() {
    return mSceneType;
  }

  public void setSceneType(int sceneType) {
    mSceneType = sceneType;
  }
}
