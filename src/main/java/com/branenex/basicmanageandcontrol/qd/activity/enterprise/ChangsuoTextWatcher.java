/*
 * Shows or hides four layouts of RegisterXfzddwActivity as the watched text changes. Only the
 * exact text "是" makes them visible, and any other text collapses them. Only afterTextChanged does
 * any work; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChangsuoTextWatcher implements TextWatcher {
        final RegisterXfzddwActivity  activity;
        ChangsuoTextWatcher(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Concatenating with "" turns the Editable into its current String content, so it can
            // be compared by value with equals.
            String type=(s + "");

            if("是".equals(type)){
                activity.fenleiNineLayout.setVisibility(View.VISIBLE);
                activity.xiaofangLayout.setVisibility(View.VISIBLE);
                activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
                activity.phoneXfrLayout.setVisibility(View.VISIBLE);
            }
            else{
                // GONE, unlike INVISIBLE, also frees the layouts' space. An empty field, text with
                // surrounding spaces or any other text all land in this branch, for example "是 "
                // with a trailing space.
                activity.fenleiNineLayout.setVisibility(View.GONE);
                activity.xiaofangLayout.setVisibility(View.GONE);
                activity.cardXiaofangLayout.setVisibility(View.GONE);
                activity.phoneXfrLayout.setVisibility(View.GONE);
            }
        }

    }
