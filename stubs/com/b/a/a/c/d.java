// Stand-in for NewbieGuide's OnLayoutInflatedListener under its obfuscated name: told when a guide page's layout is shown.
package com.b.a.a.c;

import android.view.View;

public interface d {
    void a(View view, com.b.a.a.a.b controller);
}
