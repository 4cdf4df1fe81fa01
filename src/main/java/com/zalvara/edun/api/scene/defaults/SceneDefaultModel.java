/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.zalvara.edun.api.scene.defaults;

public class SceneDefaultModel {
}
