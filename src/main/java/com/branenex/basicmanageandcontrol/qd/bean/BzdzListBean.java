/*
 * An empty public class; its instances hold no data.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

public class BzdzListBean   {
}
