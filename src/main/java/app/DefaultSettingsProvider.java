/*
 * Supplies a ClassicsHeader as the default pull-to-refresh header for SmartRefreshLayout, through
 * one shared instance that holds no state.
 */
package app;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class DefaultSettingsProvider
    implements DefaultRefreshHeaderCreator
{

    public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Builds a new header from the given context on each call.
        return new ClassicsHeader(context);
    }
}
