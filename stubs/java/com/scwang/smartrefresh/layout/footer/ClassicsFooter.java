// Stand-in for the SmartRefreshLayout 1.x class com.scwang.smartrefresh.layout.footer.ClassicsFooter
// (1.x is not served by the registry): the registry's 2.1.0 ClassicsFooter under its 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
