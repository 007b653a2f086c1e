/*
 * Gives Gson the generic type List<XingzhengquhuaNewBean> so TestAddressCodeHandler can parse the
 * list array into an ArrayList of beans.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.reflect.TypeToken;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;

import java.util.List;

class TestAddressCodeTypeToken extends TypeToken<List<XingzhengquhuaNewBean>>{
    TestAddressCodeTypeToken(TestAddressCodeHandler testAddressCodeHandler) {
        this.owner = testAddressCodeHandler;
    }

    final TestAddressCodeHandler owner;
}
