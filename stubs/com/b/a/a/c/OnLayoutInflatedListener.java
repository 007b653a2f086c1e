// Stand-in for NewbieGuide's OnLayoutInflatedListener: told when a guide page's layout is shown.
package com.b.a.a.c;

import android.view.View;

import com.b.a.a.a.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
