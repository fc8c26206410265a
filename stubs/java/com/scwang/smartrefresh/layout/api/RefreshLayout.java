// Stand-in for the SmartRefreshLayout 1.x interface com.scwang.smartrefresh.layout.api.RefreshLayout
// (1.x is not served by the registry): the 2.1.0 RefreshLayout under its 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
