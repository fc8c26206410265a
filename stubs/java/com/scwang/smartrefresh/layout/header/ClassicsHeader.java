// Stand-in for the SmartRefreshLayout 1.x class com.scwang.smartrefresh.layout.header.ClassicsHeader
// (1.x is not served by the registry): the registry's 2.1.0 ClassicsHeader under its 1.x name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
