/*
 * Gson type token that captures List<DaoJuBean>, so deserializing keeps the element type despite
 * erasure; owner holds the handler passed in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.DaoJuBean;

import java.util.List;

class DaoJuListTypeToken extends TypeToken<List<DaoJuBean>> {
    final DaoJuListPageHandler owner;

    DaoJuListTypeToken(DaoJuListPageHandler handler) {
        owner = handler;
    }
}
