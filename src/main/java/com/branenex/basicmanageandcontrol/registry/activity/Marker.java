package com.branenex.basicmanageandcontrol.registry.activity;

/** 标志接口，无任何方法。 */
public interface Marker {
}
